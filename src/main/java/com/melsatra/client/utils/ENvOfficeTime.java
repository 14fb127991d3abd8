package com.melsatra.client.utils;

public enum ENvOfficeTime {
    /**
     * get office time for live chat;
     */
    LIVE_CHAT,

    /**
     * get office time for call;
     */
    CALL
}
