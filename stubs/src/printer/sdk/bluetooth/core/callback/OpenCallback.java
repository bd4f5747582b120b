// Stand-in for the legacy Bluetooth printer SDK's callback for switching Bluetooth on (printer.sdk.bluetooth.core.callback).
package printer.sdk.bluetooth.core.callback;

public interface OpenCallback {
    void onOpenResult(boolean result);
}
