package com.melsatra.client.packet.rest.local;

/**
 * How often a device takes a time album picture.
 */
public enum TIME_ALBUM_MODE {
    TEN_MINS,
    THIRTY_MINS,
    SIXTY_MINS
}
