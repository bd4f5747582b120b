/*
 * Resolves paths for APK files held in an ApkFileCache under a per-package folder on external
 * storage. A cached file's path is returned only after its hash check passes, and a file that
 * fails or throws during that check is removed from the cache.
 */
package com.brivitro.updatelib.data.local;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.brivitro.updatelib.util.ApkFileCache;
import com.brivitro.updatelib.util.Logger;

import java.io.File;

public class LocalDataSource {
    ApkFileCache cache = null;

    public LocalDataSource(Context context) {
        // The package name keeps each app's APK folder separate on shared external storage.
        String dir = Environment.getExternalStorageDirectory() + "/com.brivitro.sdk/" + context.getPackageName() + "/apk/";
        cache = new ApkFileCache(dir);
    }

    /**
     * Returns null when either argument is empty, the file is absent, or verification fails or
     * throws.
     */
    public String getVerifiedFilePath(Context context, String fileName, String fileHash) {
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileHash)) {
            fileName = sanitizeName(fileName);
            File file = cache.getFile(fileName);
            if (file != null && file.exists()) {
                try {
                    if (ApkFileCache.verifyHash(context, file.getPath())) {
                        return file.getPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("计算本地文件Hash值出问题了：" + file.getPath() + ",e:" + e.toString());
                }

                // Cached file failed verification: drop it
                cache.remove(fileName);
            }
        }
        return null;
    }

    public String getFilePath(String fileName) {
        // Builds the path without checking that the file exists, e.g. "a/b.apk" becomes the base
        // directory plus "a_*_b.apk".
        return cache.getBaseDir() + sanitizeName(fileName);
    }

    // Path separators are replaced so the name maps to a single file in the cache directory
    public String sanitizeName(String fileName) {
        return fileName.replaceAll("/", "_*_");
    }

    public void clear() {
        cache.clear();
    }

}
