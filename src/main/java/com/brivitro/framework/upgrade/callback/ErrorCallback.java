/*
 * Reports upgrade errors by a numeric type with a user-facing message.
 */
package com.brivitro.framework.upgrade.callback;

public interface ErrorCallback {
    // type: 4 apk下载异常
    public void onError(int type, String message);
}
