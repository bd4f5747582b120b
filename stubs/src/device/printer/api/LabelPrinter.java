// Stand-in for the label-printer SDK interface (device.printer.api; the same interface the vendor SDKs ship under
// other and obfuscated names): the page printer the waybill layouts draw on and the drivers implement.
package device.printer.api;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import device.printer.api.callback.ConnectCallback;
import device.printer.api.callback.PrintCallback;

public interface LabelPrinter {
    void init(ConnectCallback callback);

    void connect(BluetoothDevice device, int timeout);

    void connectByAddress(String address, int timeout);

    void disconnect(int timeout);

    PrinterInfo getPrinterInfo();

    /** Starts a new page of the given size in dots. */
    void createPage(int width, int height);

    void clearPage();

    void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline);

    /** Text wrapped inside the box left/top/right/bottom. */
    void drawBlockText(int left, int top, int right, int bottom, String text, int fontSize, int rotate, boolean reverse, boolean underline);

    /** Text in the box left/top/right/bottom, centred in it when center is set. */
    void drawTextInRect(int left, int top, int right, int bottom, String text, int fontSize, int rotate, boolean reverse, boolean underline, boolean center);

    void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean full);

    void drawBitmap(int x, int y, Bitmap bitmap);

    void drawBarcode(int x, int y, String text, int type, int rotate, int ratio, int height);

    void print(PrintCallback callback, int timeout);
}
