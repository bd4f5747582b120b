/*
 * On each connectivity-change broadcast, reads the state string from NetStateUtils and hands it to
 * the static listener when one is set. It posts the string on the MessageBus under code -102
 * either way. Other intent actions are ignored.
 */
package com.brivitro.framework.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 广播接受者，用来监听网络变化。
 */

public class NetStateChangeReceiver extends BroadcastReceiver {
    private static NetChangeListener listener;
    private static Context appContext;

    static {
        new NetStateChangeReceiver();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            String netState = com.brivitro.framework.data.NetStateUtils.getNetState(context);
            if (listener != null) {
                listener.onNetChanged(netState);
            }
            message.bus.core.MessageBus.getInstance().post(-102, "net changed", netState);

        }
    }
}
