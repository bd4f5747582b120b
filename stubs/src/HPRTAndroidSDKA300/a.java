// Stand-in for the HPRT A300 printer SDK's helper (HPRTAndroidSDKA300, vendor jar renamed by R8, not to be had;
// its obfuscated names kept): keeps the CPCL page commands drawn, and each printed page, so that a run can read them.
package HPRTAndroidSDKA300;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** Text rotations 0, 90, 180, 270. */
    public static final String g = "T", h = "T90", i = "T180", j = "T270";
    /** Barcode directions: horizontal, vertical. */
    public static final String k = "BARCODE", l = "VBARCODE";
    /** Barcode type: Code 128. */
    public static final String m = "128";
    /** Printer model. */
    public static final String r = "A300";

    /** Commands of the page being drawn, one CPCL line each. */
    public static final List<String> page = new ArrayList<>();
    /** Every page printed, in order. */
    public static final List<List<String>> printed = new ArrayList<>();
    static String connected;

    private final Context context;
    private final String model;

    public a(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    /** Opens the port "Bluetooth,&lt;mac&gt;": 0 when opened, -2 for a bad address. */
    public int h(String port) {
        String[] parts = port.split(",");
        if (parts.length != 2 || !BluetoothAdapter.checkBluetoothAddress(parts[1])) {
            return -2;
        }
        connected = parts[1];
        return 0;
    }

    /** Closes the port. */
    public static void g() {
        connected = null;
    }

    /** Page header "! offset hres vres height qty". */
    public static void t(String offset, String hRes, String vRes, String height, String qty) {
        page.clear();
        page.add("! " + offset + " " + hRes + " " + vRes + " " + height + " " + qty);
    }

    public static void f(String width) {
        page.add("PAGE-WIDTH " + width);
    }

    public static void s(boolean on) {
        page.add("COMPRESS " + (on ? "ON" : "OFF"));
    }

    public static void k(String bold) {
        page.add("SETBOLD " + bold);
    }

    public static void l(String w, String hMag) {
        page.add("SETMAG " + w + " " + hMag);
    }

    /** Text: command (rotation), font, size, x, y, text. */
    public static void m(String command, String font, String size, String x, String y, String text) {
        page.add(command + " " + font + " " + size + " " + x + " " + y + " " + text);
    }

    public static void d(String x0, String y0, String x1, String y1, String width) {
        page.add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static void e(String x0, String y0, String x1, String y1, String width) {
        page.add("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static void b(String x, String y, Bitmap bitmap, int mode) {
        page.add("CG " + x + " " + y + " " + (bitmap == null ? "0 0" : bitmap.getWidth() + " " + bitmap.getHeight()));
    }

    public static void a(String command, String type, String width, String ratio, String height, String x, String y, boolean underText,
                         String textFont, String textSize, String offset, String data) {
        page.add(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
    }

    public static void c() {
        page.add("FORM");
    }

    public static void i() {
        page.add("PRINT");
        printed.add(new ArrayList<>(page));
    }

    /** Status after printing: 0 ready, -1 when no printer is open. */
    public static int q(int timeout) {
        return connected == null ? -1 : 0;
    }
}
