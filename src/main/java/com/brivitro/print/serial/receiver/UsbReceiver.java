/*
 * Shows a short toast when one specific USB device, matched by its vendor and product ID, is
 * attached or detached; both toasts come from the same receiver, chosen by the intent action.
 */
package com.brivitro.print.serial.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

public class UsbReceiver extends BroadcastReceiver
{


	@Override public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();

		UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
		// A broadcast for any other device returns here, so neither toast appears for it.
		if (device.getVendorId() != 1155 || device.getProductId() != 22339)
		{
			return;
		}
		//打印机接入
		if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action))
		{
			Toast.makeText(context, "USB打印机已接入", Toast.LENGTH_SHORT).show();
		}
		//打印机断开
		if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action))
		{
			Toast.makeText(context, "USB打印机已断开", Toast.LENGTH_SHORT).show();
		}
	}
}
