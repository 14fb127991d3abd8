/*
 * Plain holder for one Wi-Fi network's name, security, signal, connection state and password,
 * filled and read through paired setters and getters with no checks.
 */
package com.melsatra.client.packet.camera.ii.business;

/**
 * A Wi-Fi network as the camera reports it.
 */
public class NvCameraIIWifiInfo {
    private String ssid;
    private String security;
    /**
     * Stored as a byte, so the signal value is limited to -128 through 127.
     */
    private byte signal;
    private boolean connected;
    private String password;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public byte getSignal() {
        return signal;
    }

    public void setSignal(byte signal) {
        this.signal = signal;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
