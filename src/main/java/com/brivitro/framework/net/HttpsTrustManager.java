/*
 * An X509TrustManager that looks up the platform's default trust manager once, at construction. It
 * forwards every client check, server check and issuer query to that manager unchanged.
 */
package com.brivitro.framework.net;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts what the platform trusts: every check goes to the system's default trust manager.
 */
class HttpsTrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    HttpsTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // The first X509 manager the factory returns becomes the delegate.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("no system X509TrustManager");
            }
            delegate = found;
        } catch (Exception e) {
            // Any lookup failure, including the missing-manager case above, surfaces as
            // IllegalStateException. Construction therefore either produces a delegate or throws.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Throws CertificateException when the chain does not verify against the system store;
        // returning normally means it passed.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
