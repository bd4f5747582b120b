// Stand-in for the HPRT A300 SDK's Bluetooth port (HPRTAndroidSDKA300.BTOperator, obfuscated name kept).
package HPRTAndroidSDKA300;

import android.bluetooth.BluetoothAdapter;

public class BTOperator {
    /** Name of the printer whose port is open, or null. */
    public static String i() {
        return a.connected == null ? null : BluetoothAdapter.getDefaultAdapter().getRemoteDevice(a.connected).getName();
    }
}
