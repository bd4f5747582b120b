// Stand-in for the legacy Bluetooth printer SDK's search callback (printer.sdk.bluetooth.core.callback).
package printer.sdk.bluetooth.core.callback;

import android.bluetooth.BluetoothDevice;

public interface SearchCallback {
    void onDeviceFound(BluetoothDevice device);

    void onSearchStateChanged(SearchState state);
}
