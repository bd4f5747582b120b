/*
 * Measures text in GBK bytes, where ASCII counts 1 and a Chinese character 2, to truncate and
 * right-align text for the printer. It also masks phone numbers.
 */
package com.brivitro.bluetoothlibrary.untils;

import java.nio.charset.Charset;

/**
 * 打印用字符串工具：按打印机字符集（GBK，汉字2字节）计算长度
 */
public class StringUntilsForPrint {
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * 截取不超过 length 个 GBK 字节的前缀（不截断汉字）；null 返回 ""
     */
    public static String substring(String text, int length) {
        if (text == null) {
            return "";
        }
        int bytes = 0;
        for (int i = 0; i < text.length(); i++) {
            bytes += String.valueOf(text.charAt(i)).getBytes(GBK).length;
            if (bytes > length) {
                // For example, "ab中c" with length 3 adds up 1, 2, then 4 bytes and returns "ab",
                // dropping the whole Chinese character.
                return text.substring(0, i);
            }
        }
        return text;
    }

    /**
     * 右对齐时文字的起始x：页宽减去文字宽度（GBK字节数乘字号的一半）
     */
    public static int getAlignRight(int pageWidth, String text, int fontSize) {
        if (text == null) {
            return pageWidth;
        }
        // For example, page 576, "ab中" (4 bytes) and font 24 give 576 - 4*24/2 = 528; the
        // multiplication runs before the integer division.
        return pageWidth - text.getBytes(GBK).length * fontSize / 2;
    }

    /**
     * 电话脱敏：保留前3位和后4位，中间换成****；不足7位原样返回
     */
    public static String hideTel(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // For example, "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
