/*
 * Receives the byte progress of a download and whether it has finished.
 */
package com.brivitro.framework.upgrade.callback;

public interface ProgressCallback {
    public void onProgress(long download, long total, boolean done);
}
