/*
 * Callback that receives the network state string on each connectivity change.
 */
package com.brivitro.framework.net;

public interface NetChangeListener {
    void onNetChanged(String netState);
}
