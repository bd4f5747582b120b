/*
 * Wraps the BluetoothDevice that SocketThread opens its socket to; toString gives name|address for
 * logging.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothDevice;

public class BluetoothDeviceConfig {
    public BluetoothDevice device;

    public BluetoothDeviceConfig(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public String toString() {
        return device.getName() + "|" + device.getAddress();
    }
}
