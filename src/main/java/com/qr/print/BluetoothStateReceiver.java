/*
 * Turns Bluetooth broadcasts into updates on a shared QRPrinter: a dropped link or the adapter
 * turning off calls the listener's onError(-1, "disconnect"), and adapter on/off sets
 * bluetoothEnabled. The printer's manualDisconnect flag hides one requested disconnect.
 */
package com.qr.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {
    final QRPrinter printer;

    BluetoothStateReceiver(QRPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        String str = paramIntent.getAction();
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(str));
        if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(str)) {
            // Report only disconnects that were not requested while Bluetooth is on
            if ((!this.printer.manualDisconnect) && (this.printer.bluetoothEnabled))
                this.printer.listener.onError(-1, "disconnect");
            // Cleared after every disconnect, so the flag hides only the next event.
            this.printer.manualDisconnect = false;
        }
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(str)) {
            // If the extra is missing, Integer.MIN_VALUE matches neither case and nothing changes.
            switch (paramIntent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -2147483648)) {
                case 10: // BluetoothAdapter.STATE_OFF
                    this.printer.bluetoothEnabled = false;
                    // Reported whatever manualDisconnect holds.
                    printer.listener.onError(-1, "disconnect");
                    break;
                case 12: // BluetoothAdapter.STATE_ON
                    this.printer.bluetoothEnabled = true;
                    break;
            }
        }
    }
}
