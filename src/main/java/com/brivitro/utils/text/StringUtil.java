package com.brivitro.utils.text;

import android.text.TextUtils;

/**
 * 字符串匹配
 */
public class StringUtil {

    /**
     * 整个 text 匹配正则 regex 时返回 true；没有规则（null 或 ""）时都算匹配，text 为 null 时不匹配
     */
    public static boolean matches(String text, String regex) {
        if (TextUtils.isEmpty(regex)) {
            return true;
        }
        return text != null && text.matches(regex);
    }
}
