package com.melsatra.client.packet.rest.business.util;

/**
 * Constants the business code shares.
 */
public class BusinessConstants {
    /** The TLS cipher suites the app enables on its own sockets. */
    public static final String[] ANDROID_SUPPORTED_CIPHER_SUITES = {
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_256_GCM_SHA384"
    };
}
