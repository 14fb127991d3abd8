/*
 * Builds a TLS 1.2 context whose only customisation is the set of trusted certificates. Given a
 * key store path, that BKS store, opened with the given password, becomes the trust source;
 * without one the platform default trust store is used. No client certificate is installed.
 */
package com.melsatra.client.ssl.socket;

import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.mina.filter.ssl.KeyStoreFactory;
import org.slf4j.LoggerFactory;

public class SSLContextFactory {

    public static SSLContext getSslContext() {
        return getSslContext(null, null);
    }

    public static SSLContext getSslContext(String keyStoreFilePath, String keyStorePassword) {
        SSLContext sslContext = null;
        try {
            KeyStore ks = null;
            if (!StringUtils.isNullOrEmpty(keyStoreFilePath)) {
                KeyStoreFactory keyStoreFactory = new KeyStoreFactory();
                File stationrptFile = new File(keyStoreFilePath);
                keyStoreFactory.setType("BKS");
                keyStoreFactory.setDataFile(stationrptFile);
                keyStoreFactory.setPassword(keyStorePassword);
                ks = keyStoreFactory.newInstance();
            }
            sslContext = SSLContext.getInstance("TLSv1.2");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory load the runtime's default trust store.
            tmf.init(ks);
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            LoggerFactory.getLogger(SSLContextFactory.class.getSimpleName()).error("getSslContext failed: {}", e.getMessage());
        }
        return sslContext;
    }
}
