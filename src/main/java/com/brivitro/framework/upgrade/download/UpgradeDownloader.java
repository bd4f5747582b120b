/*
 * Fetches an upgrade APK through either the system DownloadManager or FileDownloader and wires up
 * the progress UI. With FileDownloader, progress goes to the ProgressCallback field if one is set.
 * Otherwise it goes to a new DownloadProgressView shown in a non-cancelable dialog, and
 * FileDownloadCallback installs the APK when done. setUpgradeBean must be called before a
 * dialog-based download, since the title and the cancel button come from it.
 */
package com.brivitro.framework.upgrade.download;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.brivitro.framework.net.FileDownloader;
import com.brivitro.framework.ui.dialog.BaseDialog;
import com.brivitro.framework.ui.dialog.ZTPDialog;
import com.brivitro.framework.upgrade.R;
import com.brivitro.framework.upgrade.callback.ErrorCallback;
import com.brivitro.framework.upgrade.callback.ProgressCallback;
import com.brivitro.framework.upgrade.util.UpgradeHelper;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

/**
 * 封装需要下载组件
 */
public class UpgradeDownloader {
	private FileDownloader netClient;
	private SystemDownloadManager systemDownloader;
	private ProgressCallback progressDialog;
	private ErrorCallback errorCallback;
	private UpgradeBean upgradeBean;
	/**
	 * Handed to FileDownloadCallback as its save-path argument for installation.
	 */
	private String url;
	
	public UpgradeDownloader(Context context,String url){
		this.url = url;
		this.netClient = FileDownloader.getInstance();
		this.systemDownloader =new SystemDownloadManager(context);
	}

	/**
	 * Stops both mechanisms, whichever one was used.
	 */
	public void stop() {
		cancelSystemDownload();
		// 取消所有下载
		if (netClient != null) {
			netClient.cancel();
		}
	}

	public void cancelSystemDownload() {
		if (systemDownloader != null) {
			systemDownloader.cancel();
		}
	}

	/**
	 * savePath is used only by the system downloader. FileDownloader saves into the upgrade
	 * directory under the URL's file name, and the callback receives the constructor's url rather
	 * than this one.
	 */
	public void download(final Activity activity, String url,final String savePath, boolean useSystemDownloader){
		if (useSystemDownloader) {// 使用系统自带下载
			// Cancels first because start ignores calls while a previous download is still
			// polling.
			this.systemDownloader.cancel();
			this.systemDownloader.start(url, savePath);
		} else {
			// 创建下载回调
			FileDownloadCallback callback = new FileDownloadCallback(progressDialog, errorCallback, activity,this.url);
			if (progressDialog != null) {// 更新进度条
				// Seeds the external progress display with the callback's initial state: zero
				// bytes, not done.
				progressDialog.onProgress(callback.getBytesDone(), callback.getTotalBytes(), callback.isDone());
			} else {
				//1、创建dialog
				final DownloadProgressView progressView = new DownloadProgressView(activity);
				String text = activity.getString(R.string.downloading);
				// The downloading string is formatted with the version; upgradeBean must already
				// be set, or this throws NullPointerException.
				text = String.format(text, this.upgradeBean.getVersion());
				progressView.setTitle(text);
				// A mandatory update hides the cancel button.
				progressView.setShowCancel(!this.upgradeBean.isMustUpdate());
				// 2、初始化dialog
				ZTPDialog.Builder builder = new ZTPDialog.Builder(activity);
				builder.setContentView(progressView);
				builder.setOnViewBindListener(new BaseDialog.OnViewBindListener() {
					@Override
					public void onBind(BaseDialog dialog, View rootView, int postition) {
						// The view receives its dialog only at bind time and drops progress
						// updates until then.
						progressView.setDialog(dialog);
					}
				});
				// Neither the back key nor an outside touch closes it; only the cancel button,
				// completion or failure do.
				builder.setCancelable(false);
				builder.setCanceledOnTouchOutside(false);
				builder.show();
				// Set before the download starts so that no events miss the view.
				callback.setListener(progressView);
			}
			// 后台下载
			String saveUrl = UpgradeHelper.getUpgradeDirPath(activity) + UpgradeHelper.getFileName(url);
			// Uses the same path that buildSavePath returns for this url.
			this.netClient.download(url, saveUrl, callback);
		}
	}

	public String getSavePath(Activity activity,String url) {
		return buildSavePath(activity.getApplicationContext(),url);
	}

	/**
	 * The upgrade directory plus the file name taken from the URL, matching the FileDownloader
	 * target in download.
	 */
	public String buildSavePath(Context context,String url){
		return UpgradeHelper.getUpgradeDirPath(context) + UpgradeHelper.getFileName(url);
	}

	/**
	 * Reflects only the system downloader; 0 when it has no active download.
	 */
	public long getDownloadId() {
		return systemDownloader.getDownloadId();
	}

	public void setUpgradeBean(UpgradeBean upgradeBean) {
		this.upgradeBean = upgradeBean;
	}
}
