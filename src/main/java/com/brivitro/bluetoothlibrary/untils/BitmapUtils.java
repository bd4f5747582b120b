/*
 * Loads a drawable resource and scales it to an exact dot size for printing.
 */
package com.brivitro.bluetoothlibrary.untils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 打印用图片工具
 */
public class BitmapUtils {

    /**
     * 读取图片资源并缩放到 width x height 点
     */
    public static Bitmap getBitMap(Context context, int id, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        // The result is exactly width by height, so the source's aspect ratio is lost unless the
        // two match; passing true smooths the scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
