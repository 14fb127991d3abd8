/*
 * Holds a firmware's version parts, type and date, set one by one and read back only as a single
 * formatted string.
 */
package com.melsatra.client.packet.camera.ii.business;

import java.util.Locale;

/**
 * A camera's firmware: version numbers, type and build date.
 */
public class NvCameraIIFirmwareInfo {
    private int major;
    private int minor;
    private int revision;
    private String type;
    private String date;

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; unset fields print as
        // 0 or null, e.g. "0.0.0 null null".
        return String.format(Locale.ENGLISH, "%d.%d.%d %s %s", major, minor, revision, type, date);
    }
}
