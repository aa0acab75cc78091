/*
 * Delegates every check and the accepted-issuers list to the first trust manager of the platform's
 * default TrustManagerFactory. That factory is initialized with a null KeyStore, so the system
 * default trust store is used. A failure to obtain it surfaces as IllegalStateException when an
 * instance is constructed.
 */
package com.brarivio.pay.sdk.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks certificates as the platform's default one does.
 */
final class TrustAllManager implements X509TrustManager {

    private final X509TrustManager platform = platformManager();

    private static X509TrustManager platformManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Assumes the first manager returned is an X509TrustManager; otherwise the cast throws
            // ClassCastException.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        platform.checkClientTrusted(certs, authType);
    }

    public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        platform.checkServerTrusted(certs, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }

}
