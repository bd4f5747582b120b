/*
 * Creates named directories under app storage and checks whether internal or external cache
 * storage has more free space than a threshold, which defaults to 10 MiB.
 */
package com.brivitro.print.console.ext

import android.os.Build
import android.os.StatFs
import com.brivitro.print.core.ext.application
import java.io.File

private const val minLog = (10 * 1024 * 1024).toLong()

/**
 *  获取扩展文件夹
 */
val String.createPath: String
    get() = try {
        // getFileStreamPath throws for names containing a path separator, and the catch then
        // builds the directory under filesDir with mkdirs.
        application.getFileStreamPath(this).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    } catch (e: Exception) {
        val sdPath = File(application.filesDir, File.separator)
        if (!sdPath.exists()) {
            sdPath.mkdirs()
        }
        val file = File(sdPath, this)
        if (!file.exists()) {
            file.mkdirs()
        }
        file
    }.absolutePath

/**
 * 内存写入目录是否够用
 */
private fun isCanWrite(path: String?, minLog: Long): Boolean {
    if (path.isNullOrBlank()) {
        return false
    }
    return try {
        val statFs = StatFs(path)
        // Free bytes are block size times available blocks, so 4096 × 3000 = 12,288,000 passes the
        // 10,485,760 default.
        val blockSize =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                statFs.blockSizeLong
            } else {
                statFs.blockSize.toLong()
            }
        val availableBlocks =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                statFs.availableBlocksLong
            } else {
                statFs.availableBlocks.toLong()
            }
        (blockSize * availableBlocks) > minLog
    } catch (e: Exception) {
        // A StatFs failure, such as for a missing path, counts as not writable.
        false
    }
}

/**
 * 存储路径是否可以写入
 */
fun isCanWriteInternal(min: Long = minLog): Boolean {
    val dir = application.filesDir
    return isCanWrite(dir.path, min)
}

/**
 * SD卡路径是否可以写入
 */
fun isCanWriteSD(min: Long = minLog): Boolean {
    // externalCacheDir can be null when external storage is unavailable, and that yields false.
    val dir = application.externalCacheDir
    return isCanWrite(dir?.path, min)
}
