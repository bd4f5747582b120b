package com.brivitro.utils.common;

import android.content.Context;

/**
 * Keeps the application context for the utilities; App calls init first thing.
 */
public class UtilsManager {

    private static final UtilsManager instance = new UtilsManager();

    private Context context;

    public static UtilsManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
