/*
 * Masks the middle of a string with asterisks, keeping a given number of leading and trailing
 * characters, and returns an empty string for null or empty input.
 */
package com.brivitro.utils.common;

import android.text.TextUtils;

/**
 * 掩码工具类
 */
public class MaskUtils {
    public static String maskMiddle(String content, int start, int end){
        if (TextUtils.isEmpty(content)) {
            return  "";
        }
        // Counts that are out of range, or that leave nothing to mask, return the text unchanged.
        if (start >= content.length() || start < 0 || end >= content.length() || end < 0) {
            return content;
        }
        if (start + end >= content.length()) {
            return content;
        }
        String maskStars= "";
        for (int i = 0; i < content.length() - start - end; i++) {
            maskStars += "*";
        }
        // For example, "13812345678" with start 3 and end 4 gets 11 - 3 - 4 = 4 stars, giving
        // "138****5678".
        content = content.substring(0, start) + maskStars + content.substring(content.length() - end, content.length());
        return content;
    }
}
