/*
 * Pairs a numeric time-zone value with its display label; toString returns the label, which the
 * spinner's ArrayAdapter shows.
 */
package com.melsatra.mynetvue4.ui.camera.preference.time;

public class NvDeviceTimeZone {

    public int timeZone;
    public String showString;

    public NvDeviceTimeZone(int timeZone, String showString) {
        this.timeZone = timeZone;
        this.showString = showString;
    }

    @Override
    public String toString() {
        return showString;
    }
}
