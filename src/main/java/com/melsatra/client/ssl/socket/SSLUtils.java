/*
 * Picks one cipher suite for sockets: the first entry of
 * BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES that the default SSL context supports.
 */
package com.melsatra.client.ssl.socket;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.business.util.BusinessConstants;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SSLUtils {

    public static final Logger LOG = LoggerFactory.getLogger(SSLUtils.class.getSimpleName());

    public static String[] getSupportedSSLCipherSuites() {
        try {
            List<String> defaultCipherSuitList = Arrays.asList(SSLContext.getDefault().getSupportedSSLParameters()
                    .getCipherSuites());
            // The order of the constant list decides the choice, and only one suite is returned,
            // never the whole set of matches.
            for (String cipherSuite : BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES) {
                if (defaultCipherSuitList.contains(cipherSuite)) {
                    LOG.info("use cipher suite: {}", cipherSuite);
                    return new String[]{ cipherSuite };
                }
            }
        } catch (NoSuchAlgorithmException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // Reached when no listed suite is supported or the default context is unavailable; callers
        // then get null.
        LOG.error("no supported cipher suite");
        return null;
    }
}
