// Stand-in for the label-printer SDK's connect callback (device.printer.api.callback).
package device.printer.api.callback;

import device.printer.api.PrinterInfo;

public interface ConnectCallback {
    void onSuccess(PrinterInfo info);

    void onError(int code, String message);
}
