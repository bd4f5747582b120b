/*
 * Watches a printer-status broadcast and opens the replace-paper screen when its Status extra is
 * 1, starting it in a new task because the receiver has no Activity.
 */
package com.brivitro.print.serial.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivitro.print.mvp.view.window.ReplacePaperActivity;

public class ZQPrintStateReceiver extends BroadcastReceiver
{


	@Override public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action.equals("com.cydalin.LabelJSONSDK.PRINTER_STATUS"))
		{
			// A missing Status extra defaults to 0, which the switch treats as no action, the same
			// as 2, 4 and any unlisted value.
			int Status = intent.getIntExtra("Status", 0);
			switch (Status)
			{
				case 0:
					break;
				case 1:
					Intent intent1 = new Intent(context, ReplacePaperActivity.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent1);
					break;
				case 2:
					break;
				case 4:
					break;
			}
		}
	}
}
