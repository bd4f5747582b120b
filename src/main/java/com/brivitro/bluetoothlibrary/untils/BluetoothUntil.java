/*
 * Converts a platform BluetoothDevice into a BluetoothBean, and saves or loads the current printer
 * bean through ShareManager under one fixed key.
 */
package com.brivitro.bluetoothlibrary.untils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * 蓝牙打印机信息的转换与保存
 */
public class BluetoothUntil {
    /**
     * The key shared by save and get; renaming it makes the app lose the printer saved earlier.
     */
    private static final String CURRENT_BLUETOOTH = "currentBluetooth";

    /**
     * 蓝牙设备转为 BluetoothBean；null 设备返回 null，无名称的设备名称为 ""
     */
    public static BluetoothBean deviceToBean(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        BluetoothBean bean = new BluetoothBean();
        bean.setName(device.getName() == null ? "" : device.getName());
        // Nickname and paper type stay at their defaults, "" and 0.
        bean.setMac(device.getAddress());
        return bean;
    }

    /**
     * 保存当前连接的打印机
     */
    public static void saveCurrentBluetoothBean(Context context, BluetoothBean bean) {
        ShareManager.getInstance(context).saveOAuth(CURRENT_BLUETOOTH, bean);
    }

    /**
     * 读取当前连接的打印机，未保存时返回 null
     */
    public static BluetoothBean getCurrentBluetoothBean(Context context) {
        // readOAuth gives null when nothing is stored or the data cannot be deserialized, so the
        // cast then yields null.
        return (BluetoothBean) ShareManager.getInstance(context).readOAuth(CURRENT_BLUETOOTH);
    }
}
