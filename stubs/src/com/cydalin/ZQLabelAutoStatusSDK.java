// Stand-in for the ZQ serial label printer SDK (com.cydalin.ZQLabelAutoStatusSDK, vendor jar not to be had):
// keeps every page command drawn, and each printed page, so that a run can read what was printed.
package com.cydalin;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ZQLabelAutoStatusSDK {
    /** Commands of the page being drawn, one line each ("TEXT x y font mag rot bold u inverse text", ...). */
    public final List<String> page = new ArrayList<>();
    /** Every page sent by prn_PagePrint, in order. */
    public final List<List<String>> printed = new ArrayList<>();
    private final Context context;
    private String port;

    public ZQLabelAutoStatusSDK(Context context) {
        this.context = context;
    }

    public int prn_Connect(String port) {
        this.port = port;
        return 0;
    }

    public void prn_DisConnect() {
        port = null;
    }

    /** The stand-in has no serial hardware to read an id from: blank, and the app makes its own. */
    public String prn_GetDeviceID() {
        return "";
    }

    public void prn_PageClear() {
        page.clear();
    }

    public void prn_PageSetup(int height, int width) {
        page.add("PAGE " + width + " " + height);
    }

    public void prn_DrawText(int x, int y, String text, String font, int mag, int rotate, int bold, int underline, int inverse) {
        page.add("TEXT " + x + " " + y + " " + font + " " + mag + " " + rotate + " " + bold + " " + underline + " " + inverse + " " + text);
    }

    public void prn_DrawLine(int width, int x0, int y0, int x1, int y1) {
        page.add("LINE " + width + " " + x0 + " " + y0 + " " + x1 + " " + y1);
    }

    public void prn_DrawBarcode(int x, int y, String text, int type, int rotate, int ratio, int height) {
        page.add("BARCODE " + x + " " + y + " " + type + " " + rotate + " " + ratio + " " + height + " " + text);
    }

    public void prn_PrintBitmap(int x, int y, Bitmap bitmap) {
        page.add("BITMAP " + x + " " + y + " " + (bitmap == null ? "0 0" : bitmap.getWidth() + " " + bitmap.getHeight()));
    }

    public void prn_PagePrint(int rotate) {
        printed.add(new ArrayList<>(page));
    }

    public void prn_PrinterStop() {
    }
}
