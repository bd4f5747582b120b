/*
 * Sends the app's broadcast intents: print cancel and continue, paper count changes with count and
 * task extras, Wi-Fi state changes, and logout.
 */
package com.brivitro.base;

import android.content.Context;
import android.content.Intent;

public class BroadcastSender {
    public static void sendPrintCancel(Context context){
        Intent intent = new Intent("com.print_cancel");
        context.sendBroadcast(intent);
    }

    public static void sendPrintContinue(Context context){
        Intent intent = new Intent("com.print_continue");
        context.sendBroadcast(intent);
    }

    public static void sendExitLogin(Context context){
        Intent intent = new Intent();
        // Naming the receiver class makes this an explicit broadcast delivered only to that
        // component.
        intent.setClassName(context, "com.brivitro.zqprinter.receiver.ExitLoginReceiver");
        intent.setAction("com.brivitro.zqprinter.exit_login");
        context.sendBroadcast(intent);
    }

    public static void sendPaperCount(Context context, int count, int task){
        Intent intent = new Intent("com.paper.count_change");
        intent.putExtra("count",count);
        intent.putExtra("task",task);
        context.sendBroadcast(intent);
    }

    public static void sendWifiState(Context context, int state){
        // The shared state is stored before broadcasting, so code reading AppConfig.wifiState
        // already sees the new value when receivers run.
        AppConfig.wifiState = state;
        Intent intent = new Intent("com.wifi.state_change");
        intent.putExtra("state", state);
        context.sendBroadcast(intent);
    }
}
