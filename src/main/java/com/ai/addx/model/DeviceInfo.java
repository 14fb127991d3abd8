/*
 * Holds a device in two shapes at once: the nested info and settings beans, and a flat set of
 * fields for serial number, token, model, firmware version, two status codes and the online and
 * awake flags. Every accessor only copies its own field, so nothing keeps the nested beans and the
 * flat fields in step with each other.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * A device's state as reported over the local link.
 */
public class DeviceInfo implements JsonBean, Serializable {
    /** In the local link's device reply: the device itself and its settings. */
    public DeviceBean info;
    public UserConfigBean settings;


    public String serialNumber;
    /**
     * token is stored exactly as given; no accessor checks or transforms it.
     */
    public String token;
    public String devModel;
    public String devVersion;
    /**
     * devStatus and firmwareStatus are int codes not interpreted here; both read 0 until set,
     * which cannot be told apart from a real 0.
     */
    public int devStatus;
    public int firmwareStatus;
    /**
     * The accessors keep the m of the field names: isMOnline and setMOnline, isMAwake and
     * setMAwake.
     */
    public boolean mOnline;
    public boolean mAwake;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDevModel() {
        return devModel;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public int getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(int devStatus) {
        this.devStatus = devStatus;
    }

    public int getFirmwareStatus() {
        return firmwareStatus;
    }

    public void setFirmwareStatus(int firmwareStatus) {
        this.firmwareStatus = firmwareStatus;
    }

    public boolean isMOnline() {
        return mOnline;
    }

    public void setMOnline(boolean mOnline) {
        this.mOnline = mOnline;
    }

    public boolean isMAwake() {
        return mAwake;
    }

    public void setMAwake(boolean mAwake) {
        this.mAwake = mAwake;
    }

    public DeviceBean getInfo() {
        return info;
    }

    public void setInfo(DeviceBean info) {
        this.info = info;
    }

    public UserConfigBean getSettings() {
        return settings;
    }

    public void setSettings(UserConfigBean settings) {
        this.settings = settings;
    }
}
