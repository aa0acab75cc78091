/*
 * Supplies SSL sockets to the Commons HttpClient Protocol for https. All three createSocket
 * variants draw from one SSLContext, built on first use and then reused. The five-argument variant
 * honours the connection timeout from HttpConnectionParams. equals and hashCode make every
 * instance of this exact class equal.
 */
package com.brarivio.pay.sdk.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.httpclient.HttpClientError;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

/**
 * HTTPS socket factory backed by a lazily created SSL context that uses the platform's default trust managers.
 */
class SslSocketFactory implements ProtocolSocketFactory {

    private SSLContext sslContext;

    /**
     * Passing three nulls to init makes JSSE use the installed default key managers, trust
     * managers and random source. Any failure is printed and rethrown as HttpClientError.
     */
    private SSLContext createSslContext() {

        try {
            SSLContext context = SSLContext.getInstance("SSL");

            context.init(null, null, null);
            return context;
        } catch (Exception e) {
            e.printStackTrace();
            throw new HttpClientError(e.toString());
        }
    }

    /**
     * The context is created on the first socket request and kept for this factory's lifetime.
     */
    private SSLContext getSslContext() {
        if (this.sslContext == null) {
            this.sslContext = createSslContext();
        }
        return this.sslContext;
    }

    public Socket createSocket(String host, int port) throws IOException {
        return getSslContext().getSocketFactory().createSocket(host, port);
    }

    public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort) throws IOException {
        return getSslContext().getSocketFactory().createSocket(host, port, clientHost, clientPort);
    }

    public Socket createSocket(final String host,
                               final int port,
                               final InetAddress localAddress,
                               final int localPort,
                               final HttpConnectionParams params
    ) throws IOException {
        if (params == null) {
            throw new IllegalArgumentException("Parameters may not be null");
        }
        Socket socket = null;

        // A timeout of 0 means no limit, so the factory's own connecting createSocket is used.
        // Otherwise an unconnected socket is bound locally and connected with the timeout in
        // milliseconds; for example, 10000 waits at most ten seconds.
        int timeout = params.getConnectionTimeout();
        SocketFactory socketfactory = getSslContext().getSocketFactory();
        if (timeout == 0) {
            socket = socketfactory.createSocket(host, port, localAddress, localPort);
        } else {
            socket = socketfactory.createSocket();
            try {
                SocketAddress localaddr = new InetSocketAddress(localAddress, localPort);
                SocketAddress remoteaddr = new InetSocketAddress(host, port);
                socket.bind(localaddr);
                socket.connect(remoteaddr, timeout);
            } catch (IOException e) {
                // Closes the half-open socket before rethrowing, so a failed bind or connect does
                // not leave it open.
                socket.close();
                throw e;
            }
        }
        return socket;
    }

    /**
     * Equality is by exact class, so subclasses are not equal; hashCode agrees by returning the
     * class's own hash.
     */
    public boolean equals(Object obj) {
        return ((obj != null) && obj.getClass().equals(SslSocketFactory.class));
    }

    public int hashCode() {
        return SslSocketFactory.class.hashCode();
    }

}
