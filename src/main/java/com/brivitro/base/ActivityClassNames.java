/*
 * Holds fully qualified activity class names and the app package name as public, non-final static
 * strings, so screens can be named by string; any code can reassign them at runtime.
 */
package com.brivitro.base;

public class ActivityClassNames {
    public static String packageName = "com.brivitro.zqprinter";

    public static String wifiActivity = "com.brivitro.wifi.SetWifiBusinessActivity";

    public static String businessActivity = "com.brivitro.zqprinter.mvp.view.MainBusinessActivity";

    public static String menuActivity = "com.brivitro.zqprinter.mvp.view.MenuActivity";

    public static String printWaitActivity = "com.brivitro.print.mvp.view.WaitForPrintBusinessActivity";

    public static String bluetoothActivity = "com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity";

    public static String printerModeActivity = "com.brivitro.zqprinter.mvp.view.home.PrinterModeSettingActivity";
}
