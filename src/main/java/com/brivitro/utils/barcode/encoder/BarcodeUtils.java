/*
 * Turns a text string into a black-and-white Android Bitmap that holds either a QR code or a Code
 * 128 barcode. Each public encoder asks ZXing's MultiFormatWriter for a BitMatrix at the requested
 * size, passing the same hint table from createEncodeHints. It then hands that matrix to toBitmap,
 * which paints one pixel per matrix cell. The class keeps no state, so its methods can be called
 * in any order.
 */
package com.brivitro.utils.barcode.encoder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public final class  BarcodeUtils {

    /**
     * Copies the matrix row by row into a flat array at index y*width+x, so in a 3-wide matrix
     * cell (1,2) lands at index 7. Set cells become opaque black and clear cells opaque white.
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[offset + x] = Color.BLACK;
                } else {
                    pixels[offset + x] = Color.WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        Log.e("jdoe", "width:" + bitmap.getWidth() + " height:" + bitmap.getHeight());
        return bitmap;
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param QR_WIDTH  宽
     * @return Bitmap
     */
    public static Bitmap encodeQrCode(String content, int QR_WIDTH) throws WriterException, UnsupportedEncodingException {
        MultiFormatWriter writer = new MultiFormatWriter();
        // The single width is passed for both sides, so the QR bitmap is square.
        BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, createEncodeHints());
        return toBitmap(matrix);
    }

    /**
     * 生成Code128 Bitmap
     *
     * @param orderMasterCode  内容
     * @param QR_WIDTH 宽
     * @param QR_HEIGHT 高
     * @return Bitmap
     */
    public static Bitmap encodeCode128(String orderMasterCode, Integer QR_WIDTH, Integer QR_HEIGHT) throws Exception {
        MultiFormatWriter writer = new MultiFormatWriter();
        // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
        BitMatrix matrix = writer.encode(orderMasterCode, BarcodeFormat.CODE_128, QR_WIDTH.intValue(), QR_HEIGHT.intValue(), createEncodeHints());
        return toBitmap(matrix);

    }

    /**
     * UTF-8 lets non-ASCII text such as Chinese be encoded, and level H is the strongest QR error
     * correction, recovering about 30% of damaged modules.
     */
    private static Hashtable<EncodeHintType, Object> createEncodeHints() {
        Hashtable<EncodeHintType, Object> hs = new Hashtable<>();
        hs.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        return hs;
    }


}
