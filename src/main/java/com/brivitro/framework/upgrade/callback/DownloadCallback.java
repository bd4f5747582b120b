/*
 * Receives progress, completion and failure of an APK download; failures carry an ErrorCallback
 * for reporting.
 */
package com.brivitro.framework.upgrade.callback;

import java.io.File;

public interface DownloadCallback {
    public void onDownloaded(File file);// 文件下载完成
    public void onFailed(ErrorCallback errorCallback, String message);
    public void onProgress(int pro, long download, long total);
}
