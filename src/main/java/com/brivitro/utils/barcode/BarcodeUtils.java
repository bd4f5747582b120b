/*
 * Builds QR and Code 128 bitmaps through the encoder package's BarcodeUtils, printing encoding
 * failures and returning null instead of throwing. The logo path encodes a 400-pixel QR code and
 * scales a drawable resource to an imgsize square. It then draws that logo centred onto the QR
 * bitmap in place, so the returned bitmap carries the logo itself.
 */
package com.brivitro.utils.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.widget.Toast;

import com.google.zxing.WriterException;

import java.io.UnsupportedEncodingException;

/**
 * 这个类属于一个工具类，合并了条形码或者二维码开发会用到的知识点
 */

public class BarcodeUtils {

    /**
     *  生成二维码，根据数据来源，生成二维码BITMAP
     */
    public static Bitmap createQrBitmap(String qrNO, int imgsize){
        // Stays null when encoding throws, so callers must null-check the result.
        Bitmap bitmap = null;
        try {
            bitmap = com.brivitro.utils.barcode.encoder.BarcodeUtils.encodeQrCode(qrNO, imgsize);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     *  生成条形码
     */
    public static Bitmap createBarcodeBitmap(Context context, String barcodeNo){
        Bitmap bitmap_barcode = null;
        try {
            // Size is fixed at 800 by 150; any failure shows a toast, so context must allow
            // Toast.makeText, which needs a Looper thread.
            bitmap_barcode = com.brivitro.utils.barcode.encoder.BarcodeUtils.encodeCode128(barcodeNo,800,150);
        } catch (Exception e) {
            Toast.makeText(context, "输入的内容条形码不支持！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return bitmap_barcode;
    }

    /**
     *  生成带logo的二维码
     *  把BITMAP和LOGO,结合在一起，然后生成新的BITMAP
     */
    public static Bitmap createQrWithLogo(String qrNo,Context context,int imgsize,int resid){
        Bitmap bitmap_qr = null;
        try {
            // The QR edge is always 400; imgsize only sets the logo edge, so imgsize 80 covers the
            // middle 80×80 of the 400×400 code.
            bitmap_qr = com.brivitro.utils.barcode.encoder.BarcodeUtils.encodeQrCode(qrNo, 400);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //1.把logo调整到合适的尺寸
        Bitmap bitmap_logo = scaleLogo(context,imgsize,resid);
        //2.把两张图片合并在一起
        if (bitmap_qr != null && bitmap_logo != null) {
            // Draws into bitmap_qr itself, and Canvas requires that bitmap to be mutable.
            overlayCentered(bitmap_qr,bitmap_logo);
        }
        //3.合并在一起的二维码结果
        return bitmap_qr;
    }

    private static void overlayCentered(Bitmap bitmap, Bitmap overLay) {
        int overlayWidth = overLay.getWidth();
        int overlayHeight = overLay.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // With a 400 bitmap and an 80 overlay, left = (400 - 80) / 2 = 160 and right = 240; an
        // overlay wider than the bitmap gives a negative left and is clipped.
        int left = (bitmapWidth - overlayWidth) / 2;
        int top = (bitmapHeight - overlayHeight) / 2;
        int right = left + overlayWidth;
        int buttom = top + overlayHeight;
        Rect rectDec = new Rect(left, top, right,
                buttom);

        Canvas canvas = new Canvas(bitmap);

        Rect rectSrc = new Rect(0, 0, overLay.getWidth(),
                overLay.getHeight());

        canvas.drawBitmap(overLay, rectSrc, rectDec, null);
    }

    private static Bitmap scaleLogo(Context context,int imgsize,int resid){
        try{
            Bitmap resLogo = BitmapFactory.decodeResource(context.getResources(), resid);
            //调整缩放的scale
            Matrix matrix = new Matrix();
            // Separate factors force a square result whatever the aspect ratio: a 200×100 logo
            // with imgsize 80 gets sx 0.4 and sy 0.8, giving 80×80.
            float sx = (float) imgsize / resLogo.getWidth();
            float sy = (float) imgsize / resLogo.getHeight();
            matrix.setScale(sx, sy);
            return Bitmap.createBitmap(resLogo, 0, 0, resLogo.getWidth(),
                    resLogo.getHeight(), matrix, true);

        }catch (Exception e){
            // Any failure, including a failed decode, ends in null, which makes createQrWithLogo
            // skip the overlay.
            e.printStackTrace();
        }
        return null;
    }



}
