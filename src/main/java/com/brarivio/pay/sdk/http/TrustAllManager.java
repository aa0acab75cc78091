package com.brarivio.pay.sdk.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts every certificate.
 */
final class TrustAllManager implements X509TrustManager {

    public final void checkClientTrusted(X509Certificate[] certs, String authType) {
    }

    public final void checkServerTrusted(X509Certificate[] certs, String authType) {
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
