/*
 * Gathers the UI and file steps of the app upgrade flow. Two non-cancelable dialogs, built by one
 * shared helper, either start a download through an UpgradeDownloader or install an APK already on
 * disk; the cancel button of either passes the bean's hot-fix list to a HotFixCallback. Before
 * install, validateApk checks a file's version name against an expected value, and its package
 * name and signature set against the running app, deleting the file on any mismatch. The remaining
 * methods resolve the upgrade cache folder, file names, a stored upload version and
 * per-environment base URLs.
 */
package com.brivitro.framework.upgrade.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brivitro.framework.tools.AppUtils;
import com.brivitro.framework.tools.FileUtils;
import com.brivitro.framework.ui.dialog.BaseDialog;
import com.brivitro.framework.ui.dialog.ZTPDialog;
import com.brivitro.framework.upgrade.R;
import com.brivitro.framework.upgrade.callback.ErrorCallback;
import com.brivitro.framework.upgrade.callback.HotFixCallback;
import com.brivitro.framework.upgrade.download.UpgradeDownloader;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpgradeHelper {

    public static int upgradeState;

    /**
     * 构建dialog
     * @param activity activity
     * @param title 标题
     * @param content 内容
     * @param confirmStr 确认按钮
     * @param cancelStr 取消按钮
     * @param showCancel 取消按钮是否显示
     * @param confirmListener 确认回调
     * @param cancelListener 取消回调
     * @return dialog构建器
     */
    private static ZTPDialog.Builder buildDialog(Activity activity, String title, String content, String confirmStr, String cancelStr, boolean showCancel, BaseDialog.OnButtonClickListener confirmListener, BaseDialog.OnButtonClickListener cancelListener) {
        // Cancelable and cancel-on-outside-touch are both set false, leaving the buttons as the
        // way out. The cancel button is added only when showCancel is true and cancelListener is
        // non-null.
        ZTPDialog.Builder builder = new ZTPDialog.Builder(activity);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setConfirmButton(confirmStr, confirmListener);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        if (showCancel && cancelListener != null) {
            builder.setCancelButton(cancelStr, cancelListener);
        }
        return builder;
    }

    /**
     * 检查apk的文件完整性
     *
     * @param apkPath  apk路径
     * @param context  上下文
     * @param versionName apk的版本名称
     * @return true/false
     */
    public static boolean validateApk(Context context, String apkPath, String versionName) {
        // The && short-circuits, so signatures are read only when the version name matches. On any
        // mismatch the file at apkPath is deleted before false is returned.
        boolean matching = isApkVersionMatch(context, apkPath, versionName) && isApkSignerMatch(context, apkPath);
        if (matching) {
            return true;
        } else {
            //不相等时删除文件
            FileUtils.deleteFile(apkPath);
            return false;
        }
    }

    /**
     * 安装apk
     *
     * @param context 上下文
     * @param apkPath apk路径
     * @param errorCallback 错误回调
     * @param authority FileProvider authority
     */
    public static void installApk(Context context, String apkPath, String authority, ErrorCallback errorCallback) {
        // Paths not ending in lowercase ".apk" return at once, without reaching errorCallback.
        if (!apkPath.endsWith(".apk")) {
            return;
        }
        try {
            File apkFile = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(context, authority, apkFile);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures such as an authority with no matching provider, or no activity to handle
            // the intent, reach the callback as code 3 with the exception message.
            if (errorCallback != null) {
                errorCallback.onError(3, e.getMessage());
            }
        }
    }

    /**
     * 获取升级缓存文件夹
     *
     * @param context 上下文
     * @return 下载目录
     */
    static File getUpgradeCacheDir(Context context) {
        // The folder name is appended to the cache root from getCacheFile, and nothing is created
        // here.
        return getCacheFile(context, "ztoUpgrade");
    }

    /**
     * 获取文件名
     *
     * @param url 下载地址
     * @return 文件名
     */
    public static String getFileName(String url) {
        // The result keeps the leading slash: "dl/app-2.apk" gives "/app-2.apk". With no slash,
        // lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        return url.substring(url.lastIndexOf('/'));
    }

    /**
     * 获取文件夹的绝对路径
     *
     * @param context 上下文
     * @return 文件夹的绝对路径
     */
    public static String getUpgradeDirPath(Context context) {
        File file = getUpgradeCacheDir(context);
        if (!file.exists()) {
            // mkdir creates only the last folder, under the cache root chosen by getCacheFile.
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取缓存目录下的子文件夹
     *
     * @return 缓存文件夹
     */
    public static File getCacheFile(Context context, String cacheDir) {
        String cachePath;
        // The external cache is used when storage is mounted or built in, and only removable,
        // unmounted storage falls back to the internal cache. Example: non-removable external
        // storage reported as unmounted still takes the external branch.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + cacheDir);
    }

    /**
     * 比较上传时记录的版本和当前版本是否一致
     *
     * @return true/false
     */
    public static boolean isUploadVersionCurrent() {
        // getConfigValue reads UpgradeConfig's static prefs, so UpgradeConfig.getPrefs must have
        // run first.
        return UpgradeConfig.getConfigValue("UPLOAD_VERSION").equals(AppUtils.getVersionName());
    }

    /**
     * 判断apk版本是否一致
     *
     * @param apkPath apk路径
     * @param versionName  apk版本名字
     * @return  true/false
     */
    private static boolean isApkVersionMatch(Context context, String apkPath, String versionName) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            // Version names are compared as exact strings. An unreadable archive gives null info
            // and false, and a null name on either side throws inside the try, which also gives
            // false.
            if (info != null && versionName.compareTo(info.versionName) == 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断apk的包名和签名是否与当前应用一致
     *
     * @param apkPath apk路径
     * @return true/false
     */
    @SuppressLint("PackageManagerGetSignatures")
    private static boolean isApkSignerMatch(Context context, String apkPath) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The archive's package name must equal the running app's before any signature is
            // compared.
            if (archive == null || installed == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            // An archive without signatures, or a null array on either side, fails here.
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            // Sets ignore order and duplicates: archive {A, B} against installed {B, A} matches,
            // while {A} against {A, B} does not.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 弹窗提示安装新版本，用户点击后安装
     *
     * @param activity        activity
     * @param upgradeBean upgradeBean
     * @param cachePath       apk路径
     * @param authority       FileProvider authority
     * @param callback        错误回调
     * @param hotFixCallback  回调
     */
    public static void showUpgradeDialog(final Activity activity, final UpgradeBean upgradeBean, final String cachePath, final String authority, final ErrorCallback callback, final HotFixCallback hotFixCallback) {
        // For a mandatory update the cancel label is empty and showCancel is false, so only the
        // install button appears. Otherwise cancel passes the hot-fix list on.
        ZTPDialog.Builder builder = UpgradeHelper.buildDialog(activity, String.format(activity.getString(R.string.find_new_version), upgradeBean.getVersion()),
                upgradeBean.getVersionDesc(), activity.getString(R.string.install), upgradeBean.isMustUpdate() ? "" : activity.getString(R.string.tip_cancel),
                !upgradeBean.isMustUpdate(),
                new BaseDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        //本地安装
                        UpgradeHelper.installApk(activity, cachePath, authority, callback);
                    }
                }, new BaseDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        if (hotFixCallback != null) {
                            hotFixCallback.onHotFixes(upgradeBean.getHotFixList());
                        }
                    }
                });
        builder.show();
    }

    /**
     * 弹窗提示下载新版本，用户点击后下载
     *
     * @param activity        activity
     * @param upgradeBean    upgradeBean
     * @param hotFixCallback   回调
     */
    @SuppressLint({"StringFormatInvalid", "LocalSuppress"})
    public static void showUpdateDialog(final Activity activity, final UpgradeBean upgradeBean,
                                        final HotFixCallback hotFixCallback, final UpgradeDownloader downloader, final ErrorCallback errorCallback) {
        // Here the cancel label is passed even for mandatory updates, and only showCancel hides
        // the button. Both listeners dismiss the dialog before acting.
        ZTPDialog.Builder builder = UpgradeHelper.buildDialog(activity, String.format(activity.getString(R.string.find_new_version), upgradeBean.getVersion()), upgradeBean.getVersionDesc(),
                activity.getString(R.string.update), activity.getString(R.string.cancel_update), !upgradeBean.isMustUpdate(), new BaseDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.dismiss();
                        // getSavePath and download take the same URL, so the file lands at the
                        // path derived from it.
                        String savePath = downloader.getSavePath(activity, upgradeBean.getDownloadUrl());
                        downloader.download(activity, upgradeBean.getDownloadUrl(), savePath, false);
                    }
                }, new BaseDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.dismiss();
                        if (hotFixCallback != null) {
                            hotFixCallback.onHotFixes(upgradeBean.getHotFixList());
                        }
                    }
                });
        builder.show();
    }

    public static void showToast(Context context, String content) {
        // A Toast needs a Looper thread, which is why PermissionHelper posts its call to the main
        // handler.
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * 根据开发环境获取接口baseurl
     *
     * @param flag   环境标志
     * @return url
     */
    public static String getBaseUrl(int flag) {
        String url;
        // Flags 0 to 3 each pick a base URL. Any other value falls back to the flag-0 URL. The two
        // private-LAN hosts (0 and 2) can be pointed elsewhere with the system properties
        // upgrade.url.0 and upgrade.url.2.
        switch (flag) {
            case 0:
                // The property is read on every call, so setting it before a lookup changes the
                // result.
                url = System.getProperty("upgrade.url.0", "http://10.9.22.36:8081");
                break;
            case 1:
                url = "https://upgrade-test.example";
                break;
            case 2:
                url = System.getProperty("upgrade.url.2", "http://10.9.26.142:8081");
                break;
            case 3:
                url = "https://upgrade.example";
                break;
            default:
                url = System.getProperty("upgrade.url.0", "http://10.9.22.36:8081");
                break;
        }
        return url;
    }

}
