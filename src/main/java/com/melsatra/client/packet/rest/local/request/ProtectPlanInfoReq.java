/*
 * Immutable pair of service type and language, both set once in the constructor and exposed only
 * through getters; either stays null if passed as null.
 */
package com.melsatra.client.packet.rest.local.request;

/**
 * Asks for a protect plan's page, in a language.
 */
public class ProtectPlanInfoReq {
    private final String serviceType;
    private final String language;

    public ProtectPlanInfoReq(String serviceType, String language) {
        this.serviceType = serviceType;
        this.language = language;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getLanguage() {
        return language;
    }
}
