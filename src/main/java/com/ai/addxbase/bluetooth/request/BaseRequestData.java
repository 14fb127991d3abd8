package com.ai.addxbase.bluetooth.request;

import com.ai.addxbase.bluetooth.APRequestKey;

/**
 * A message sent to the device over the local socket, as JSON: its type and the login token.
 */
public class BaseRequestData {
    private String messageType;
    private String token;

    public BaseRequestData(APRequestKey key) {
        this.messageType = key.getNameValue();
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
