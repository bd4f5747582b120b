package com.brivitro.basebiz.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback once on the main thread after a delay; onTick receives the delay in ms.
 */
public class DelayTimer {

    public interface TimerCallback {
        void onTick(long ms);
    }

    public static void scheduleTimer(final long delayMs, final TimerCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onTick(delayMs);
            }
        }, delayMs);
    }
}
