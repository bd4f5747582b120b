/*
 * Implements LabelPrinter by passing connection, page setup, drawing and printing calls to class a
 * from the printer SDK, turning integer sizes, rotation codes and coordinates into the string
 * arguments those calls take. A page runs as createPage, then the draw methods, then print, with
 * createPage calling a.s(true) and print calling a.s(false). init stores a ConnectCallback that
 * receives connection results and link drops. The receiver registered in the constructor compares
 * each drop with connectedMac, which only a successful connect sets. getPrinterInfo returns the
 * PrinterInfo built by the latest successful connect made while a callback was set.
 */
package solravia;

import HPRTAndroidSDKA300.BTOperator;
import HPRTAndroidSDKA300.a;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import device.printer.api.LabelPrinter;
import device.printer.api.PrinterInfo;
import device.printer.api.callback.ConnectCallback;
import device.printer.api.callback.PrintCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ZTOPrint implements LabelPrinter {
    /**
     * Used to build the connection object and to register and unregister disconnectReceiver.
     */
    Context context;
    /**
     * Null until init runs. Every connect and disconnect report is skipped while it is null.
     */
    ConnectCallback callback;
    private PrinterInfo result;
    /**
     * Holds the address of the last successful connect. A later failed attempt leaves it
     * unchanged, so drops are still matched against the earlier address.
     */
    private String connectedMac;

    int successCode = 0;//打印机返回正常码0

    /**
     * Registers the receiver at construction. It stays registered until disconnect unregisters it.
     */
    public ZTOPrint(Context context) {
        this.context = context;
        //接收广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // disconnectReceiver is a field initializer, and these run before the constructor body, so
        // it is already non-null here even though it is declared below.
        this.context.registerReceiver(disconnectReceiver, filter);
    }

    //蓝牙断开接收器
    public final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This broadcast is sent for any remote device, so only a drop of the connected
            // printer's link reports -5.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Before any successful connect, connectedMac is null and equals returns false, so no
            // drop is reported.
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action) && device != null
                    && device.getAddress().equals(connectedMac)) {
                if (callback != null) {
                    callback.onError(-5, "蓝牙断开连接");
                }
            }
        }
    };

    /**
     * Builds a new a on each call and hands it "Bluetooth," followed by the device address. The a
     * instance lives only in the local bt and is not kept in a field.
     */
    @Override
    public void connect(BluetoothDevice device, int labelPrint) {
        a bt = null;
        try {
            // A null device throws NullPointerException here, which the catch reports as -1 when a
            // callback is set.
            String mac = device.getAddress();
            bt = new a(context, a.r);
            int re = bt.h("Bluetooth," + mac);
            // Only codes -1 to -4 reach the callback, and an exception reports -1. Any other
            // nonzero code ends with no callback. result is built only when a callback is set, so
            // getPrinterInfo() can return an earlier value.
            if (re == successCode) {//连接成功
                connectedMac = mac;
                if (callback != null) {
                    // Each success replaces result with a fresh object. Only the device name from
                    // BTOperator.i() and the address vary; the manufacturer, version and model are
                    // fixed strings.
                    result = new PrinterInfo();
                    result.setDeviceName(BTOperator.i());
                    result.setAddress(mac);
                    result.setManufacturer("HY");
                    result.setVersion("V1.01.17.01");
                    result.setModelName("A320");
                    callback.onSuccess(result);
                }
            } else {
                if (callback != null) {
                    switch (re) {
                        case -1:
                            callback.onError(-1, "连接失败");
                            break;
                        case -2:
                            callback.onError(-2, "蓝牙地址错误");
                            break;
                        case -3:
                            callback.onError(-3, "不是汉印打印机");
                            break;
                        case -4:
                            callback.onError(-4, "找不到so库");
                            break;
                    }
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(-1, "连接失败");
            }
        }
    }

    /**
     * code picks one of four font constants, and any other code keeps a.g. size picks one of six
     * branches, so a size not listed sends nothing. The bold line length is the GBK byte count
     * times size over 2. For example, size 24 with "AB中" gives 1+1+2 = 4 bytes and 4*24/2 = 48, so
     * from xm 100 the line ends at 148. Any exception, such as NullPointerException on null text,
     * is caught and ignored, and the caller gets no signal.
     */
    @Override
    public void drawText(int xm, int ym, String text, int size, int code, int printMode, boolean isBold, boolean isZx) {

        try {
            String font = a.g;
            // A code outside 0 to 3 also matches no case in the inner switches, so no bold line is
            // drawn for it.
            switch (code) {
                case 0:
                    font = a.g;
                    break;
                case 1:
                    font = a.h;
                    break;
                case 2:
                    font = a.i;
                    break;
                case 3:
                    font = a.j;
                    break;
            }
            // With printMode 1, a.k("1") comes before the text and a.k("0") after it, so later
            // drawing starts from "0" again.
            if (printMode == 1) {
                a.k("1");
            }
            // 加粗时沿文字方向画一条与字号同宽的线
            switch (size) {
                case 16:
                    a.m(font, "55", "0", "" + xm, "" + ym, text);
                    switch (code) {
                        case 0: {
                            // Code 0 runs the line toward larger x from the text origin, code 1
                            // toward smaller y, and code 2 toward smaller x shifted up by one
                            // size. Code 3 runs toward larger y, shifted left by one size.
                            float xmEnd = xm + text.getBytes("GBK").length * 16.0F / 2.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xmEnd, "" + ym, "16");
                            }
                            break;
                        }
                        case 1: {
                            float ymEnd = ym - text.getBytes("GBK").length * 16.0F / 2.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xm, "" + ymEnd, "16");
                            }
                            break;
                        }
                        case 2: {
                            float xmEnd = xm - text.getBytes("GBK").length * 16.0F / 2.0F;
                            if (isBold) {
                                int ymLine = ym - 16;
                                a.d("" + xm, "" + ymLine, "" + xmEnd, "" + ymLine, "16");
                            }
                            break;
                        }
                        case 3: {
                            float ymEnd = ym + text.getBytes("GBK").length * 16.0F / 2.0F;
                            int xmLine = xm - 16;
                            if (isBold) {
                                a.d("" + xmLine, "" + ym, "" + xmLine, "" + ymEnd, "16");
                            }
                            break;
                        }
                    }
                    break;
                case 20:
                    a.m(font, "3", "0", "" + xm, "" + ym, text);
                    switch (code) {
                        case 0: {
                            float xmEnd = xm + text.getBytes("GBK").length * 20.0F / 2.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xmEnd, "" + ym, "20");
                            }
                            break;
                        }
                        case 1: {
                            float ymEnd = ym - text.getBytes("GBK").length * 20.0F / 2.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xm, "" + ymEnd, "20");
                            }
                            break;
                        }
                        case 2: {
                            float xmEnd = xm - text.getBytes("GBK").length * 20.0F / 2.0F;
                            if (isBold) {
                                int ymLine = ym - 20;
                                a.d("" + xm, "" + ymLine, "" + xmEnd, "" + ymLine, "20");
                            }
                            break;
                        }
                        case 3: {
                            float ymEnd = ym + text.getBytes("GBK").length * 20.0F / 2.0F;
                            int xmLine = xm - 20;
                            if (isBold) {
                                a.d("" + xmLine, "" + ym, "" + xmLine, "" + ymEnd, "20");
                            }
                            break;
                        }
                    }
                    break;
                case 24:
                    a.m(font, "8", "0", "" + xm, "" + ym, text);
                    switch (code) {
                        case 0: {
                            float xmEnd = xm + text.getBytes("GBK").length * 24.0F / 2.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xmEnd, "" + ym, "24");
                            }
                            break;
                        }
                        case 1: {
                            float ymEnd = ym - text.getBytes("GBK").length * 24.0F / 2.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xm, "" + ymEnd, "24");
                            }
                            break;
                        }
                        case 2: {
                            float xmEnd = xm - text.getBytes("GBK").length * 24.0F / 2.0F;
                            if (isBold) {
                                int ymLine = ym - 24;
                                a.d("" + xm, "" + ymLine, "" + xmEnd, "" + ymLine, "24");
                            }
                            break;
                        }
                        case 3: {
                            float ymEnd = ym + text.getBytes("GBK").length * 24.0F / 2.0F;
                            int xmLine = xm - 24;
                            if (isBold) {
                                a.d("" + xmLine, "" + ym, "" + xmLine, "" + ymEnd, "24");
                            }
                            break;
                        }
                    }
                    break;
                case 32:
                    // For 32, 48 and 56, a.m gets the same second argument as a smaller size,
                    // wrapped between a.l("2","2") and a.l("1","1"). The factor here is half the
                    // size, so bytes*16 gives the same bytes*size/2 length as the other branches.
                    a.l("2", "2");
                    a.m(font, "55", "0", "" + xm, "" + ym, text);
                    a.l("1", "1");
                    switch (code) {
                        case 0: {
                            float xmEnd = xm + text.getBytes("GBK").length * 16.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xmEnd, "" + ym, "32");
                            }
                            break;
                        }
                        case 1: {
                            float ymEnd = ym - text.getBytes("GBK").length * 16.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xm, "" + ymEnd, "32");
                            }
                            break;
                        }
                        case 2: {
                            float xmEnd = xm - text.getBytes("GBK").length * 16.0F;
                            if (isBold) {
                                int ymLine = ym - 32;
                                a.d("" + xm, "" + ymLine, "" + xmEnd, "" + ymLine, "32");
                            }
                            break;
                        }
                        case 3: {
                            float ymEnd = ym + text.getBytes("GBK").length * 16.0F;
                            int xmLine = xm - 32;
                            if (isBold) {
                                a.d("" + xmLine, "" + ym, "" + xmLine, "" + ymEnd, "32");
                            }
                            break;
                        }
                    }
                    break;
                case 48:
                    a.l("2", "2");
                    a.m(font, "8", "0", "" + xm, "" + ym, text);
                    a.l("1", "1");
                    switch (code) {
                        case 0: {
                            float xmEnd = xm + text.getBytes("GBK").length * 24.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xmEnd, "" + ym, "48");
                            }
                            break;
                        }
                        case 1: {
                            float ymEnd = ym - text.getBytes("GBK").length * 24.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xm, "" + ymEnd, "48");
                            }
                            break;
                        }
                        case 2: {
                            float xmEnd = xm - text.getBytes("GBK").length * 24.0F;
                            if (isBold) {
                                int ymLine = ym - 48;
                                a.d("" + xm, "" + ymLine, "" + xmEnd, "" + ymLine, "48");
                            }
                            break;
                        }
                        case 3: {
                            float ymEnd = ym + text.getBytes("GBK").length * 24.0F;
                            int xmLine = xm - 48;
                            if (isBold) {
                                a.d("" + xmLine, "" + ym, "" + xmLine, "" + ymEnd, "48");
                            }
                            break;
                        }
                    }
                    break;
                case 56:
                    a.l("2", "2");
                    a.m(font, "28", "0", "" + xm, "" + ym, text);
                    a.l("1", "1");
                    switch (code) {
                        case 0: {
                            float xmEnd = xm + text.getBytes("GBK").length * 28.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xmEnd, "" + ym, "56");
                            }
                            break;
                        }
                        case 1: {
                            float ymEnd = ym - text.getBytes("GBK").length * 28.0F;
                            if (isBold) {
                                a.d("" + xm, "" + ym, "" + xm, "" + ymEnd, "56");
                            }
                            break;
                        }
                        case 2: {
                            float xmEnd = xm - text.getBytes("GBK").length * 28.0F;
                            if (isBold) {
                                int ymLine = ym - 56;
                                a.d("" + xm, "" + ymLine, "" + xmEnd, "" + ymLine, "56");
                            }
                            break;
                        }
                        case 3: {
                            float ymEnd = ym + text.getBytes("GBK").length * 28.0F;
                            int xmLine = xm - 56;
                            if (isBold) {
                                a.d("" + xmLine, "" + ym, "" + xmLine, "" + ymEnd, "56");
                            }
                            break;
                        }
                    }
                    break;
            }
            if (printMode == 1) {
                a.k("0");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Splits text into lines by GBK byte count, then draws each line horizontally with code 0.
     * Example: xm 20, xmEnd 380 and size 24 give (360/24)*2 = 30 bytes per line. A size of 0
     * throws ArithmeticException out of this method, because there is no try around the division.
     */
    @Override
    public void drawBlockText(int xm, int ym, int xmEnd, int mmMax, String text, int size, int printMode, boolean isBold, boolean isZx) {
        // 按可打印宽度把文字拆成多行
        int maxBytes = ((xmEnd - xm) / size) * 2;
        int bytes = 0;
        // Each character becomes its own string, so its GBK width can be counted one at a time: 1
        // byte for ASCII and 2 for Chinese.
        String[] texts = new String[text.length()];
        String nowText = "";
        List<String> lsTextList = new ArrayList<String>();
        lsTextList.clear();
        for (int i = 0; i < text.length(); i++) {
            texts[i] = text.charAt(i) + "";
            try {
                bytes = bytes + texts[i].getBytes("GBK").length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            nowText = nowText + texts[i];
            // A line closes once the count reaches maxBytes. A 2-byte character can push it to
            // maxBytes+1. When the width is smaller than one size, maxBytes is 0 or less, and
            // every character becomes its own line.
            if (bytes >= maxBytes) {
                lsTextList.add(nowText);
                nowText = "";
                bytes = 0;
            }
        }
        // Keeps the trailing part that did not reach maxBytes. Empty text gives no lines and draws
        // nothing.
        if (!nowText.equals("")) {
            lsTextList.add(nowText);
        }
        for (int i = 0; i < lsTextList.size(); i++) {
            // Line i sits at ym + i*(size+5), so size 24 puts lines at ym, ym+29 and ym+58.
            this.drawText(xm, ym + size * i + i * 5, lsTextList.get(i), size, 0, printMode, isBold, isZx);
        }
    }

    /**
     * Calls a.c and a.i, then waits up to sleepTime in a.q for a status. That status is mapped to
     * pcb: printer 1 becomes -3 and printer 2 becomes -2, so the callback codes differ from the
     * status codes. A status outside -1 to 2 produces no callback at all.
     */
    @Override
    public void print(PrintCallback pcb, int sleepTime) {
        try {
            a.c();
            a.i();
            int pre = a.q(sleepTime);//等待打印机返回当前状态
            switch (pre) {
                case -1:
                    pcb.onError(-1, "超时");
                    break;
                case 0:
                    pcb.onSuccess();
                    break;
                case 1:
                    pcb.onError(-3, "缺纸");
                    break;
                case 2:
                    pcb.onError(-2, "开盖");
                    break;
            }
            // Pairs with a.s(true) in createPage(). It also runs if an earlier call throws.
            a.s(false);
        } catch (Exception e) {
            pcb.onError(-1, "打印失败");
            try {
                a.s(false);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends the endpoints and thickness to a.e as strings. The bold lines in drawText use a.d
     * instead. Exceptions are caught and dropped.
     */
    @Override
    public void drawLine(int thickness, int xmStart, int ymStart, int xmEnd, int ymEnd, boolean isBold) {
        try {
            a.e("" + xmStart, "" + ymStart, "" + xmEnd, "" + ymEnd, "" + thickness);
        } catch (Exception e) {
        }
    }

    /**
     * When centered, the text width is GBK bytes times size over 2. Example: "AB中" at size 24
     * gives 48. From xm 0 to xmMax 200, xmNew = (200-48)/2 = 76. With ym 10 and mmMax 50, the
     * height 40 is at least 24, so ymNew = 10 + 16/2 = 18.
     */
    @Override
    public void drawTextInRect(int xm, int ym, int xmMax, int mmMax, String text, int size, int mode, boolean printPic, boolean isBold, boolean isCenter) {
        try {
            if (isCenter) {
                int printLineHeight = mmMax - ym;
                float textWidth = ((float) text.getBytes("GBK").length * size) / 2;
                float printContentWidth = xmMax - xm;
                int xmNew;
                // Text wider than the box keeps xm as its x, so it is not shifted left of the box
                // edge.
                if (printContentWidth < textWidth) {//内容超过打印宽度的直接从左起
                    xmNew = xm;
                } else {//内容未超过时居中
                    xmNew = (int) (xm + (printContentWidth - textWidth) / 2);
                }
                int ymNew;
                if (printLineHeight >= size) {
                    ymNew = ym + (printLineHeight - size) / 2;
                } else {
                    ymNew = ym;
                }
                this.drawText(xmNew, ymNew, text, size, 0, mode, printPic, isBold);
            } else {
                // Without centering, the text wraps at xmMax and its lines run downward from ym;
                // mmMax does not limit how many lines are drawn.
                this.drawBlockText(xm, ym, xmMax, mmMax, text, size, mode, printPic, isBold);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the origin as strings with the bitmap and a fixed 0 to a.b. Any failure is caught and
     * not reported.
     */
    @Override
    public void drawBitmap(int xm, int ym, Bitmap bmp) {
        try {
            a.b("" + xm, "" + ym, bmp, 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void init(ConnectCallback callback) {
        // Set this before connect() or connectByAddress(). Without it no PrinterInfo is built and nothing
        // is reported.
        this.callback = callback;
    }

    /**
     * a.g runs before the receiver is unregistered, and both sit in one try, so if a.g throws the
     * receiver stays registered. A second call makes unregisterReceiver throw
     * IllegalArgumentException, which the catch absorbs.
     */
    @Override
    public void disconnect(int sleepTime) {
        try {
            a.g();
            if (context != null && disconnectReceiver != null) {
                context.unregisterReceiver(disconnectReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null until the first successful connect made while a callback was set.
     */
    @Override
    public PrinterInfo getPrinterInfo() {
        return result;
    }

    /**
     * num and aheadDistance become string arguments to a.f and a.t, and the other a.t arguments
     * are fixed. A failure here is ignored, so a later print still runs on whatever state a holds.
     */
    @Override
    public void createPage(int num, int aheadDistance) {
        try {
            a.s(true);
            a.t("0", "200", "200", "" + aheadDistance, "1");
            a.f("" + num);
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as connect, except that connectState is used directly as the address. A null value
     * becomes the text "Bluetooth,null" rather than throwing here.
     */
    @Override
    public void connectByAddress(String connectState, int sleepTime) {
        String mac = connectState;
        a bt = null;
        try {
            bt = new a(context, a.r);
            int re = bt.h("Bluetooth," + mac);
            if (re == successCode) {//连接成功
                connectedMac = mac;
                if (callback != null) {
                    result = new PrinterInfo();
                    result.setDeviceName(BTOperator.i());
                    result.setAddress(mac);
                    result.setManufacturer("HY");
                    result.setVersion("V1.01.17.01");
                    result.setModelName("A320");
                    callback.onSuccess(result);
                }
            } else {
                if (callback != null) {
                    switch (re) {
                        case -1:
                            callback.onError(-1, "连接失败");
                            break;
                        case -2:
                            callback.onError(-2, "蓝牙地址错误");
                            break;
                        case -3:
                            callback.onError(-3, "不是汉印打印机");
                            break;
                        case -4:
                            callback.onError(-4, "找不到so库");
                            break;
                    }
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(-1, "连接失败");
            }
        }
    }

    /**
     * isSongti 0 selects font a.k, and any other value selects a.l. Nothing is sent unless isBold
     * is 0. The line space is lowered by one with a floor of 1: 3 gives 2, while 1 or 0 give 1.
     */
    @Override
    public void drawBarcode(int x, int y, String text, int isBold, int isSongti, int lineSpace, int fontSize) {
        try {
            String fontText = isSongti == 0 ? a.k : a.l;
            if (isBold == 0) {
                a.k("0");
                int lineSpaceNew = lineSpace - 1;
                int lineSpaceValue = lineSpaceNew > 0 ? lineSpaceNew : 1;
                a.a(fontText, a.m, "" + lineSpaceValue, "0", "" + fontSize, x + "", y + "", false,
                        "7", "0", "5", text);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Holds no work; the receiver and printer link are only released through disconnect.
     */
    public void release() {}

    /**
     * 汉印每页从 createPage 的页头开始，没有另外的页缓存可清
     */
    @Override
    public void clearPage() {
    }
}
