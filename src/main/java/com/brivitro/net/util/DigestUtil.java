/*
 * Static helpers for request signing. sign appends the secret to the data, encodes the result in
 * the given charset, hashes it with md5, and then encodes the hash with toBase64.
 */
package com.brivitro.net.util;

import android.util.Base64;

import java.security.MessageDigest;

public class DigestUtil {
    public DigestUtil() {
    }

    /**
     * Base64 of the MD5 of data + appSecret, encoded with the given charset.
     */
    public static String sign(String data, String appSecret, String charset) throws Exception {
        String g = data + appSecret;
        byte[] srcBytes = g.getBytes(charset);
        String encData = toBase64(md5(srcBytes));
        // With flag 0, Android's Base64 adds "\n" after the 24 characters it produces for a
        // 16-byte MD5. When the platform separator is "\n", that ending becomes "\r\n".
        return System.getProperty("line.separator").equals("\n") ? encData.replaceAll("\\n", "\r\n") : encData;
    }

    private static String toBase64(byte[] b) throws Exception {
        return Base64.encodeToString(b, 0);
    }

    private static byte[] md5(byte[] b) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(b);
        return md.digest();
    }
}
