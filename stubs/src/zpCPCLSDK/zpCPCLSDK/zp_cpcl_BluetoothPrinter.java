// Stand-in for the Zicox CPCL printer SDK (zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter, vendor jar not to be had):
// keeps every page command drawn, and each printed page, so that a run can read what was printed.
package zpCPCLSDK.zpCPCLSDK;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class zp_cpcl_BluetoothPrinter {
    /** Commands of the page being drawn, one line each. */
    public final List<String> page = new ArrayList<>();
    /** Every page sent by print(), in order. */
    public final List<List<String>> printed = new ArrayList<>();
    private final Context context;

    public zp_cpcl_BluetoothPrinter(Context context) {
        this.context = context;
    }

    /** Starts a new page of width x height dots. */
    public void pageSetup(int width, int height) {
        page.clear();
        page.add("PAGE " + width + " " + height);
    }

    public void drawText(int x, int y, String text, int font, int rotate, int bold, boolean reverse, boolean underline, int mag) {
        page.add("TEXT " + x + " " + y + " " + font + " " + rotate + " " + bold + " " + reverse + " " + underline + " " + mag + " " + text);
    }

    /** Text wrapped in a width x height box at x, y. */
    public void drawText(int x, int y, int width, int height, String text, int font, int rotate, int bold, boolean reverse, boolean underline) {
        page.add("TEXTBOX " + x + " " + y + " " + width + " " + height + " " + font + " " + rotate + " " + bold + " " + reverse + " " + underline + " " + text);
    }

    public void drawLine(int width, int x0, int y0, int x1, int y1, boolean full) {
        page.add("LINE " + width + " " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + full);
    }

    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height, int showText) {
        page.add("BARCODE " + x + " " + y + " " + type + " " + rotate + " " + lineWidth + " " + height + " " + showText + " " + text);
    }

    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        page.add("GRAPHIC " + x + " " + y + " " + (bitmap == null ? "0 0" : bitmap.getWidth() + " " + bitmap.getHeight()));
    }

    public void drawQrCode(int x, int y, String text, int rotate, int version, int ecc) {
        page.add("QRCODE " + x + " " + y + " " + rotate + " " + version + " " + ecc + " " + text);
    }

    /** Sends the page; true when it went out. */
    public boolean print(int rotate, int skip) {
        printed.add(new ArrayList<>(page));
        return true;
    }
}
