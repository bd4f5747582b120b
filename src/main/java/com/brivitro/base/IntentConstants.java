package com.brivitro.base;

/**
 * Screens started by class name from modules that cannot reference them; the same names as
 * ActivityClassNames.
 */
public class IntentConstants {
    public static final String PACKAGE_NAME = ActivityClassNames.packageName;

    /** The phone home with the bottom bar, where the Bluetooth setup flow ends. */
    public static final String MAIN_ACTIVITY = ActivityClassNames.menuActivity;

    /** 打印模板设置 */
    public static final String TEMPLATE_SETTING_ACTIVITY = ActivityClassNames.printerModeActivity;
}
