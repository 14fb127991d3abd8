package com.ai.addx.model;

import java.io.Serializable;

/**
 * A Wi-Fi network seen by a device.
 */
public class WiFiBean implements JsonBean, Serializable {

    public String ssid;
    public String password;
    public boolean is5G;
    public int signal;
    public boolean deviceVip;
    /** The channel frequency in MHz, e.g. 2412 or 5180. */
    public int frequency;
    /** Set by the app on the network the user picked. */
    public boolean isSelected;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isIs5G() {
        return is5G;
    }

    public void setIs5G(boolean is5G) {
        this.is5G = is5G;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public boolean isDeviceVip() {
        return deviceVip;
    }

    public void setDeviceVip(boolean deviceVip) {
        this.deviceVip = deviceVip;
    }
}
