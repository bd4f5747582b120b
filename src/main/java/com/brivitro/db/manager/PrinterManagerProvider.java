/*
 * Hands out one PrinterManager per process, created on the first request with the context stored
 * by init. For that reason, init must run before the first getPrinterManager call.
 */
package com.brivitro.db.manager;

import android.content.Context;

public class PrinterManagerProvider {

    private static volatile PrinterManager printerManager;
    public static Context appContext;

    public static PrinterManager getPrinterManager() {
        if (printerManager == null) {
            synchronized (PrinterManagerProvider.class) {
                if (printerManager == null) {
                    printerManager = new PrinterManager(appContext);
                }
            }
        }
        return printerManager;
    }

    public static void init(Context context) {
        // Keeps the application context, which lives as long as the process, rather than the
        // caller's context.
        appContext = context.getApplicationContext();
    }

}
