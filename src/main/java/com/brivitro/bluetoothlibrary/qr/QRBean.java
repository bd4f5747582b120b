/*
 * Holds the two QR bitmaps and the tag text that the QR page printer draws; which bitmap gets used
 * depends on the printer's reported version.
 */
package com.brivitro.bluetoothlibrary.qr;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * qr 对象填充
 */

public class QRBean implements Serializable {

    /**
     * Drawn centred as if 256 dots wide, at x (560−256)/2 = 152, when the printer version contains
     * "588".
     */
    private Bitmap smartBitmap;
    /**
     * Used for every other printer, drawn at x 104.
     */
    private Bitmap largeBitmap;
    private String tag;

    public QRBean(Bitmap smartBitmap, Bitmap largeBitmap, String tag) {
        this.smartBitmap = smartBitmap;
        this.largeBitmap = largeBitmap;
        this.tag = tag;
    }

    public Bitmap getLargeBitmap() {
        return largeBitmap;
    }

    public Bitmap getSmartBitmap() {
        return smartBitmap;
    }

    public String getTag() {
        return tag;
    }

    public void setLargeBitmap(Bitmap largeBitmap) {
        this.largeBitmap = largeBitmap;
    }

    public void setSmartBitmap(Bitmap smartBitmap) {
        this.smartBitmap = smartBitmap;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
