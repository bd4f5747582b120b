/*
 * Identifies the printer family from the device model through a fixed table, returning UNKNOW for
 * any unmapped model, and answers family checks by comparing that name. For example, model rk30sdk
 * maps to ZQPrinter, so isZqPrinter is true and isNotSpecialPrinter is false.
 */
package com.brivitro.base;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PrinterTypes {
    /**
     * Read once at class load but public and mutable; reassigning it changes every later lookup.
     */
    public static String model = android.os.Build.MODEL;
    private static Map<String, String> printerNames;

    static {
        printerNames = new HashMap<>();
        printerNames.put("rk3288", "ZQPrinter");
        printerNames.put("rk30sdk", "ZQPrinter");
        printerNames.put("DT93I_printer", "GPT");
        printerNames.put("msm8937_32", "ZKPrinter");
    }

    private static String getPrinterName() {
        String name = printerNames.get(model);
        return TextUtils.isEmpty(name) ? "UNKNOW" : name;
    }

    public static boolean isNotSpecialPrinter() {
        return !"GPT".equals(getPrinterName()) && !"ZQPrinter".equals(getPrinterName()) && !"ZKPrinter".equals(getPrinterName());
    }

    public static boolean isZkPrinter() {
        return "ZKPrinter".equals(getPrinterName());
    }

    public static boolean isZqPrinter() {
        return "ZQPrinter".equals(getPrinterName());
    }
}
