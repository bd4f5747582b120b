/*
 * Adapts FileDownloader events for the upgrade download. Progress and success go to a
 * ProgressCallback if one was given, and otherwise to the DownloadCallback set through
 * setListener. Errors go to that listener, or else straight to the ErrorCallback. On success it
 * starts APK installation through UpgradeHelper after notifying. The last byte counts and the done
 * flag are kept for callers to read.
 */
package com.brivitro.framework.upgrade.download;

import android.content.Context;

import com.brivitro.framework.net.FileDownloader;
import com.brivitro.framework.upgrade.callback.DownloadCallback;
import com.brivitro.framework.upgrade.callback.ErrorCallback;
import com.brivitro.framework.upgrade.callback.ProgressCallback;
import com.brivitro.framework.upgrade.util.UpgradeHelper;

import java.io.File;

public class FileDownloadCallback implements FileDownloader.DownloadListener2 {
	private long bytesDone;
	private long totalBytes;
	private boolean done;
	private ProgressCallback progressDialog;// 进度条窗口
	private DownloadCallback listener;
	private ErrorCallback errorCallback;
	private Context context;// 用于安装app
	/**
	 * Passed to installApk together with the downloaded file's path.
	 */
	private String savePath;

	public FileDownloadCallback(
			ProgressCallback progressDialog, ErrorCallback errorCallback, Context context, String savePath) {
		super();
		this.progressDialog = progressDialog;
		this.errorCallback = errorCallback;
		this.context = context;
		this.savePath = savePath;
	}

	@Override
	public void onProgress(String progress, long downloaded, long total) {
		this.bytesDone = downloaded;
		this.totalBytes = total;
		this.done = false;
		if (this.progressDialog != null) {
			this.progressDialog.onProgress(this.bytesDone, this.totalBytes,
					this.done);
		} else {
			// The listener takes an int percent, so "42%" parses to 42. An empty string or a
			// non-numeric remainder throws a runtime exception here.
			if (this.listener != null) {
				// 去掉末尾的百分号
				String percent = progress.substring(0, progress.length() - 1);
				this.listener.onProgress(Integer.parseInt(percent),
						this.bytesDone, this.totalBytes);
			}
		}
	}

	@Override
	public void onSuccess(File file) {
		// Set before notifying so the ProgressCallback sees done as true.
		this.done = true;
		if (this.progressDialog != null) {
			this.progressDialog.onProgress(this.bytesDone, this.totalBytes,
					this.done);
		} else {
			if (this.listener != null) {
				this.listener.onDownloaded(file);
			}
		}
		// Runs whichever callback, if any, was notified.
		UpgradeHelper.installApk(context,file.getAbsolutePath(), savePath,errorCallback);
	}

	/**
	 * Zero until the first onProgress; UpgradeDownloader reads these to seed an external
	 * ProgressCallback.
	 */
	public long getBytesDone() {
		return bytesDone;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	public boolean isDone() {
		return done;
	}

	public void setListener(DownloadCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onError(int e, String message) {
		// The listener receives the ErrorCallback and decides how to report. Type 4 is sent
		// directly only when there is no listener. The numeric error code is not forwarded.
		if (this.listener != null) {
			this.listener.onFailed(errorCallback, message);
		}else if(errorCallback != null){
			errorCallback.onError(4, "网络连接异常,请重试");
		}
	}
}
