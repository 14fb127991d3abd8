package com.ai.addxbase.bluetooth.response;

/**
 * A reply from the device over the local socket: its type, "success" or an error in result, and
 * for a login the session token.
 */
public class BaseResponseData {
    private String messageType;
    private String result;
    private String token;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSuccess() {
        return "success".equals(result);
    }
}
