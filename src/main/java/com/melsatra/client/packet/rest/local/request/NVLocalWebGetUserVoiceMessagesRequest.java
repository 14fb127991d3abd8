package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import java.util.Locale;

/**
 * Asks for the voice messages a doorbell can play, in a language.
 */
public class NVLocalWebGetUserVoiceMessagesRequest {
    @JsonIgnore
    public String accessToken;
    @JsonIgnore
    public String serialNumber;
    @JsonIgnore
    public String locale;

    public NVLocalWebGetUserVoiceMessagesRequest(String accessToken, String serialNumber, Locale locale) {
        this.accessToken = accessToken;
        this.serialNumber = serialNumber;
        this.locale = locale == null ? null : locale.toString();
    }
}
