package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * Where an event's recording stands on this phone.
 */
public enum EventStatus {
    NEED_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED
}
