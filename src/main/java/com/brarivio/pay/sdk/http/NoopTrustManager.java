/*
 * Implements X509TrustManager with empty check methods, so no client or server certificate chain
 * is ever rejected, and getAcceptedIssuers returns a new empty array.
 */
package com.brarivio.pay.sdk.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts every certificate and reports no accepted issuers.
 */
public final class NoopTrustManager implements X509TrustManager {

    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    public final void checkServerTrusted(final X509Certificate[] certs,
                                         final String authType) {
    }

    public final void checkClientTrusted(final X509Certificate[] certs,
                                         final String authType) {
    }
}
