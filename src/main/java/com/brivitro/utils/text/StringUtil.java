package com.brivitro.utils.text;

import android.text.TextUtils;

import java.util.regex.PatternSyntaxException;

public class StringUtil {

    /**
     * Whether text matches the regular expression as a whole. An empty expression filters
     * nothing (true); null text, or an expression that does not compile, matches nothing.
     */
    public static boolean matches(String text, String regex) {
        if (TextUtils.isEmpty(regex)) {
            return true;
        }
        if (text == null) {
            return false;
        }
        try {
            return text.matches(regex);
        } catch (PatternSyntaxException e) {
            return false;
        }
    }
}
