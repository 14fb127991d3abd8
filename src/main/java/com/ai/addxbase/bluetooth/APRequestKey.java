package com.ai.addxbase.bluetooth;

/**
 * Message types of the local (AP mode) socket. A reply carries the request's type with
 * "_RESPONSE" appended; LocalWebSocketClient strips that suffix to find the listeners.
 */
public enum APRequestKey {
    WEBSOCKET_STATE_CHANGE("WEBSOCKET_STATE_CHANGE"),
    REQUEST_LOGIN("REQUEST_LOGIN"),
    REQUEST_GET_INFO("REQUEST_GET_INFO"),
    REQUEST_SET_INFO("REQUEST_SET_INFO"),
    REQUEST_SET_TIME("REQUEST_SET_TIME"),
    REQUEST_SET_PASSWORD("REQUEST_SET_PASSWORD"),
    REQUEST_FORMAT_SDCARD("REQUEST_FORMAT_SDCARD"),
    REQUEST_UNBIND("REQUEST_UNBIND");

    private final String nameValue;

    APRequestKey(String nameValue) {
        this.nameValue = nameValue;
    }

    public String getNameValue() {
        return nameValue;
    }
}
