package com.melsatra.client.glutils;

/**
 * Zones drawn over the video: the spot a long press sets the exposure on.
 */
public enum ZoneType {
    DYANMIC_EXPOSURE
}
