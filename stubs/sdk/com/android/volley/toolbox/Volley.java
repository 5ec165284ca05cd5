// Stand-in replacing Volley 1.2.1's Volley class (com.android.volley.toolbox), written for this app.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for Volley's Volley class (replaces the served one): builds the request queue from
 * Volley's own parts, and adds the two SSL helpers a fork of Volley had. Each helper returns a
 * socket factory that trusts only the X.509 certificate stored in the given raw resource.
 */
public class Volley {

    private static final String CACHE_DIR = "volley";

    /** A started queue with a disk cache in the app's cache folder and HttpURLConnection below. */
    public static RequestQueue newRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }

    public static SSLSocketFactory buildSSLSocketFactory(Context context, int certRawResId) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(loadTrustStore(context, certRawResId));
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("certificate resource " + certRawResId, e);
        }
    }

    public static org.apache.http.conn.ssl.SSLSocketFactory buildApacheSSLSocketFactory(Context context, int certRawResId) {
        try {
            return new org.apache.http.conn.ssl.SSLSocketFactory(loadTrustStore(context, certRawResId));
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("certificate resource " + certRawResId, e);
        }
    }

    /** A key store holding only the certificate read from the raw resource. */
    private static KeyStore loadTrustStore(Context context, int certRawResId) throws GeneralSecurityException, IOException {
        InputStream in = context.getResources().openRawResource(certRawResId);
        try {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);
            return keyStore;
        } finally {
            in.close();
        }
    }
}
