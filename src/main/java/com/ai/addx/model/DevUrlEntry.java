/*
 * Request entry extending BaseEntry that pairs a device serialNumber with a url, plus the user's
 * phone and email; the accessors are plain field copies with no checks.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

/**
 * A device and a URL (used to stop an AI task).
 */
public class DevUrlEntry extends BaseEntry {

    public String serialNumber;
    /**
     * url is held as a plain string and is neither parsed nor checked here.
     */
    public String url;
    public String phone;
    public String email;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
