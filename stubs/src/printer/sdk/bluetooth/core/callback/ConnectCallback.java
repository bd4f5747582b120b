// Stand-in for the legacy Bluetooth printer SDK's connect callback (printer.sdk.bluetooth.core.callback).
package printer.sdk.bluetooth.core.callback;

public interface ConnectCallback {
    void onConnectResult(boolean result);

    void onError(int code, String message);
}
