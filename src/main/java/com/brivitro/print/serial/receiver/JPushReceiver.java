/*
 * Declares a broadcast receiver holding a log tag; its onReceive takes no action on any intent it
 * receives.
 */
package com.brivitro.print.serial.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 极光推送广播接收器
 */
public class JPushReceiver extends BroadcastReceiver
{

	final String TAG = "JPushReceiver";

	@Override public void onReceive(Context context, Intent intent)
	{
	}
}
