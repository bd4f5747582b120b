/*
 * Builds a TLS socket factory that checks trust through the given manager only, with default key
 * managers and random source. On any failure it prints the stack trace and returns null.
 */
package com.brivitro.framework.net;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

class SslUtils {


    public static SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, null);
            return sc.getSocketFactory();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
