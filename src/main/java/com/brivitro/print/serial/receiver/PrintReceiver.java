/*
 * Turns two custom broadcast actions into screens: the cancel action opens LoginDailogActivity,
 * the continue action opens LoadingActivity, and any other action is ignored.
 */
package com.brivitro.print.serial.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivitro.print.mvp.view.window.LoadingActivity;
import com.brivitro.print.mvp.view.window.LoginDailogActivity;

/**
 * 接收通知给打印回执
 */
public class PrintReceiver extends BroadcastReceiver
{


	@Override public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		//cancel
		if ("com.print_cancel".equals(action))
		{
			Intent intent1 = new Intent(context, LoginDailogActivity.class);
			// A receiver's Context is not an Activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);
		}
		//continue
		else if ("com.print_continue".equals(action))
		{
			Intent intent1 = new Intent(context, LoadingActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);
		}
	}
}
