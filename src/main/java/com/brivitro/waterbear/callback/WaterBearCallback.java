package com.brivitro.waterbear.callback;

/**
 * The app's work kept alive by WaterBear's foreground service.
 */
public interface WaterBearCallback {

    /**
     * The service has started (again); times counts the starts in this process.
     */
    void doWork(int times);

    /**
     * The service is going away; release what doWork set up.
     */
    void onStop();
}
