/*
 * Loads the platform's default trust manager and installs a TLS socket factory built on it into
 * the given OkHttp builder, returning that same builder for chaining.
 */
package com.zalsalix.cclib.net;

import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * HTTPS set-up of the shared OkHttp builder: the platform's default trust store checks the
 * server certificates.
 */
public class SSLExceptionUtils {

    public static OkHttpClient.Builder onHttps(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default certificate store.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // OkHttp's sslSocketFactory takes exactly one X509TrustManager, so any other set is
            // rejected here.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate; a null SecureRandom uses the default
            // source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // On any failure the trace is printed and the builder comes back without a socket
            // factory set.
            e.printStackTrace();
        }
        return builder;
    }
}
