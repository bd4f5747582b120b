/*
 * Downloads a file through Android's DownloadManager and tracks it by polling. start enqueues one
 * Wi-Fi-only request with a hidden notification and a file destination. A Timer then checks the
 * request's status every 10 ms on its own thread. cancel stops the polling and removes the
 * request. A downloadId of 0 means no active download, and a non-null pollTimer means polling is
 * running; both change only under this object's lock, which the timer task also takes.
 */
package com.brivitro.framework.upgrade.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class SystemDownloadManager {
    DownloadManager downloadManager;
    Timer pollTimer = null;
    /**
     * 0 marks no active download; it is reset on cancel or once polling sees the download end.
     */
    long downloadId = 0;

    /**
     * 初始化DownloadManager下载
     */
    public SystemDownloadManager(Context context) {
        this.downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public synchronized void cancel() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        // Nothing was enqueued, or the download already ended: there is no request to remove.
        if (downloadId == 0) {
            return;
        }
        if (downloadManager != null) {
            downloadManager.remove(downloadId);
        }
        downloadId = 0;
    }

    public synchronized void start(String url,String savePath){
        // Only one download at a time: while polling runs, start is a no-op, so callers cancel
        // first, as UpgradeDownloader does.
        if (pollTimer != null) {
            return;
        }
        // 使用系统自带下载器下载apk文件
        DownloadManager.Request down = new DownloadManager.Request(Uri
                .parse(url));
        // Restricted to Wi-Fi; on other networks the request does not proceed.
        down.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI);
        // 隐藏下载通知
        down.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_HIDDEN);
        // 设置保存文件的路径和文件名
        Uri destinationPath = Uri.fromFile(new File(savePath));
        down.setDestinationUri(destinationPath);
        // 将请求加入请求队列
        downloadId = downloadManager.enqueue(down);
        try {
            pollTimer = new Timer();
            // Starts at once and repeats every 10 ms until the download ends or cancel is called.
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(query);
                    if(cursor != null  && cursor.moveToFirst()) {
                        cursor.moveToFirst();
                        long downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Polling ends on success, on failure, or when all bytes have arrived. A
                        // total of -1 means the size is not yet known, and the downloaded != 0
                        // check keeps a 0/0 start from matching.
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED
                                || (downloaded != 0 && total != -1 && downloaded == total)) {
                            // Takes the same lock as start and cancel so this reset cannot
                            // interleave with them.
                            synchronized (SystemDownloadManager.this) {
                                if (pollTimer != null) {
                                    pollTimer.cancel();
                                    pollTimer = null;
                                }
                                downloadId = 0;
                            }
                            Log.d("hugebug-->", "hugebug----"+downloadId+"===bytesTotal="+total+",bytesDownloaded="+downloaded);
                        }
                        Log.d("hugebug-->----", "hugebug----"+downloadId+"===bytesTotal="+total+",bytesDownloaded="+downloaded);
                    }
                    // Closed whether or not a row was found.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }, 0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so it sees the reset written by the timer thread.
     */
    public synchronized long getDownloadId() {
        return downloadId;
    }
}
