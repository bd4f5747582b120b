/*
 * Constant holder for the app_name string resource id.
 */
package com.brivitro.ble.print.manager;

public final class R$string {
    private R$string() {}

    public static final int app_name = 2131755049;
}
