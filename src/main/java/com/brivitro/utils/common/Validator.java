/*
 * Holds regular expressions for phone numbers, passwords and area codes, plus substring checks on
 * network names. The network-name checks return false for null or empty input. Every pattern check
 * instead goes through matches, where a null string throws NullPointerException.
 */
package com.brivitro.utils.common;

import android.text.TextUtils;

/**
 * 验证类
 */
public class Validator {
    private static String separatorPattern = "[；;]";
    /**
     * Matches runs of any characters other than space, CJK ideographs, digits, letters, underscore
     * and hyphen.
     */
    private static String invalidCharPattern = "[^\\u0020\\u4e00-\\u9fa50-9a-zA-Z_-]+";
    /**
     * String.matches needs the whole text to match, so only a bare code such as 010 or a
     * four-digit code starting with 0 passes, not a full number.
     */
    private static String areaCodePattern = "^010|^020|^021|^022|^023|^024|^025|^027|^028|^029|^400|^800|^0\\d{3}";   //座机区号

    public static String getInvalidCharPattern() {
        return invalidCharPattern;
    }

    public static String getSeparatorPattern() {
        return separatorPattern;
    }

    /**
     * 检查网络名称是否包含BOZHIHUI
     */
    public static boolean isBozhihui(String ssid){
        return !TextUtils.isEmpty(ssid) && ssid.contains("BOZHIHUI");
    }

    /**
     * 检查网络名称是否包含InternalExpress
     */
    public static boolean isInternalExpress(String ssid){
        return !TextUtils.isEmpty(ssid) && ssid.contains("InternalExpress");
    }

    public static boolean isMobile(String mobile){
        return matches(mobile, "^1[0-9]{10}$");
    }

    public static boolean isValidPassword(String password) {
        // The regex describes rejected passwords, so the result is negated. For example, "abc123"
        // passes, while "123456" (all digits) and "abc12" (five characters) fail.
        String regex = "^.{0,5}$|^[0-9]*$|^[A-Za-z]*$|^.{18,}$";   //6-17位,不能全为数字或全为字母
        return !matches(password, regex);
    }

    public static boolean isPhone(String phone) {
        String regex = "^[1][3-9]\\d{9}$|" +
                "^([6|9])\\d{7}$|" +    //香港
                "^[0][9]\\d{8}$|" +     //台湾固话
                "^[6]([8|6])\\d{5}$|" + //澳门
                "^((\\d{7,8})|([0]\\d{2,3})(-|\\*?)(\\d{7,8})|([0]\\d{2,3})(-|\\*?)(\\d{7,8})(-|\\*)(\\d{1,4})|(\\d{7,8})(-|\\*)(\\d{1,4})|(400\\d{7})|([4|8]0{2}-{0,1}\\d{7}))$";
        return matches(phone, regex);
    }

    /**
     * This check also accepts every name that isStarunionF accepts, since starunion_f contains
     * starunion.
     */
    public static boolean isStarunion(String ssid){
        return !TextUtils.isEmpty(ssid) && ssid.contains("starunion");
    }

    public static boolean isStarunionF(String ssid){
        return !TextUtils.isEmpty(ssid) && ssid.contains("starunion_f");
    }

    /**
     * 判断区号
     */
    public static boolean isAreaCode(String phone) {
        return matches(phone, areaCodePattern);
    }

    private static boolean matches(String text, String pattern) {
        return text.matches(pattern);
    }
}
