// Stand-in for the label-printer SDK's print callback (device.printer.api.callback).
package device.printer.api.callback;

public interface PrintCallback {
    void onSuccess();

    void onError(int code, String message);
}
