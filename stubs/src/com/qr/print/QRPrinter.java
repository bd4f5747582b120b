// Stand-in for the QR label printer SDK (com.qr.print.QRPrinter, vendor jar not to be had): a label printer
// that keeps every page command drawn, and each printed page, so that a run can read what was printed.
package com.qr.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import device.printer.api.LabelPrinter;
import device.printer.api.PrinterInfo;
import device.printer.api.callback.ConnectCallback;
import device.printer.api.callback.PrintCallback;

public class QRPrinter implements LabelPrinter {
    /** Commands of the page being drawn, one line each. */
    public final List<String> page = new ArrayList<>();
    /** Every page sent by print(), in order. */
    public final List<List<String>> printed = new ArrayList<>();
    boolean manualDisconnect;
    boolean bluetoothEnabled = true;
    ConnectCallback listener;
    private final Context context;
    private PrinterInfo info;
    private BluetoothStateReceiver receiver;

    public QRPrinter(Context context) {
        this.context = context;
    }

    @Override
    public void init(ConnectCallback callback) {
        listener = callback;
    }

    /**
     * Opens no Bluetooth link and ignores the timeout: it fills the printer info from the device
     * and reports success at once, where the vendor class has to reach the printer first.
     */
    @Override
    public void connect(BluetoothDevice device, int timeout) {
        info = new PrinterInfo();
        info.setManufacturer("QR");
        info.setDeviceName(device.getName());
        info.setAddress(device.getAddress());
        info.setPrinterName(device.getName());
        if (receiver == null) {
            receiver = new BluetoothStateReceiver(this);
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
        }
        if (listener != null) {
            listener.onSuccess(info);
        }
    }

    @Override
    public void connectByAddress(String address, int timeout) {
        connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), timeout);
    }

    /**
     * Closes no link; it only drops the printer info, so that a later print reports an error.
     */
    @Override
    public void disconnect(int timeout) {
        manualDisconnect = true;
        info = null;
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public PrinterInfo getPrinterInfo() {
        return info;
    }

    @Override
    public void createPage(int width, int height) {
        page.add("PAGE " + width + " " + height);
    }

    @Override
    public void clearPage() {
        page.clear();
    }

    @Override
    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        page.add("TEXT " + x + " " + y + " " + fontSize + " " + rotate + " " + bold + " " + reverse + " " + underline + " " + text);
    }

    @Override
    public void drawBlockText(int left, int top, int right, int bottom, String text, int fontSize, int rotate, boolean reverse, boolean underline) {
        page.add("BLOCK " + left + " " + top + " " + right + " " + bottom + " " + fontSize + " " + rotate + " " + reverse + " " + underline + " " + text);
    }

    @Override
    public void drawTextInRect(int left, int top, int right, int bottom, String text, int fontSize, int rotate, boolean reverse, boolean underline, boolean center) {
        page.add("RECT " + left + " " + top + " " + right + " " + bottom + " " + fontSize + " " + rotate + " " + reverse + " " + underline + " " + center + " " + text);
    }

    @Override
    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean full) {
        page.add("LINE " + lineWidth + " " + startX + " " + startY + " " + endX + " " + endY + " " + full);
    }

    @Override
    public void drawBitmap(int x, int y, Bitmap bitmap) {
        page.add("BITMAP " + x + " " + y + " " + (bitmap == null ? "0 0" : bitmap.getWidth() + " " + bitmap.getHeight()));
    }

    @Override
    public void drawBarcode(int x, int y, String text, int type, int rotate, int ratio, int height) {
        page.add("BARCODE " + x + " " + y + " " + type + " " + rotate + " " + ratio + " " + height + " " + text);
    }

    /**
     * Sends nothing to a printer: it copies the current page commands into printed and calls
     * onSuccess at once, and it ignores the timeout.
     */
    @Override
    public void print(PrintCallback callback, int timeout) {
        if (info == null) {
            callback.onError(-1, "disconnect");
            return;
        }
        printed.add(new ArrayList<>(page));
        callback.onSuccess();
    }
}
