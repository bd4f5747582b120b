/*
 * Converts a currency string into a whole number of cents by editing the text, without floating
 * point, and returns 0 for null or empty input.
 */
package com.brivitro.utils.common;

import android.text.TextUtils;

public class MoneyUtils {
    public static Long toCents(String str) {
        if (TextUtils.isEmpty(str)) return 0l;
        str = str.replaceAll("\\$|\\￥|\\,", "");  //替换掉$,￥以及,
        String result = "";
        int pointIdx = str.indexOf(".");
        int length = str.length();
        if (pointIdx == -1) {  //没有小数点
            result = str + "00";
        } else {
            // digits counts the point and whatever follows it, and any extra decimals are cut
            // rather than rounded. For example, "1,234.567" gives digits 4, so "1234.56" becomes
            // 123456, while "12.5" gives 1250.
            int digits = length - pointIdx;
            if (digits >= 3) {
                result = str.substring(0, pointIdx + 3).replace(".", "");
            } else if (digits == 2) {
                result = str.substring(0, pointIdx + 2).replace(".", "") + "0";
            } else {
                result = str.substring(0, pointIdx + 1).replace(".", "") + "00";
            }
        }
        // Text that is still not a number after stripping throws NumberFormatException.
        return Long.valueOf(result);
    }
}
