/*
 * Carries a device serial number plus optional request details in public fields that also have
 * getters and setters, on top of whatever BaseEntry holds. The three constructors fill none, one
 * or two of these fields, and every field they skip starts as null, or false for the flag.
 */
package com.ai.addx.model.request;

/**
 * A request about one device.
 */
public class SerialNoEntry extends BaseEntry {

    public String serialNumber;
    /**
     * Primitive boolean, so it stays false unless the two-argument constructor or the setter sets
     * it.
     */
    public boolean needDeviceVoice;
    public String targetId;
    public String audioUrl;
    public String phone;
    public String email;

    public SerialNoEntry() {}

    /**
     * Leaves needDeviceVoice false and targetId, audioUrl, phone and email null.
     */
    public SerialNoEntry(String serialNumber) { this.serialNumber = serialNumber; }

    public SerialNoEntry(String serialNumber, boolean needDeviceVoice) { this.serialNumber = serialNumber; this.needDeviceVoice = needDeviceVoice; }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isNeedDeviceVoice() {
        return needDeviceVoice;
    }

    public void setNeedDeviceVoice(boolean needDeviceVoice) {
        this.needDeviceVoice = needDeviceVoice;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
