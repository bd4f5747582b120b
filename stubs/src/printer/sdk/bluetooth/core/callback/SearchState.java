// Stand-in for the legacy Bluetooth printer SDK's search states (printer.sdk.bluetooth.core.callback).
package printer.sdk.bluetooth.core.callback;

public enum SearchState {
    START,
    FINISH
}
