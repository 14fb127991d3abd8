/*
 * Request body of five independent strings (serial number, bind code, model number, phone and
 * email) on top of the common BaseEntry fields. None has a default, so each is null until set.
 */
package com.ai.addx.model.request;

/**
 * Asks for the bind guide of a model.
 */
public class BindCourseEntry extends BaseEntry {
    /**
     * Nothing here requires any combination of these fields. A caller may send only modelNo and
     * leave the rest null.
     */
    public String serialNumber;
    public String bindCode;


    public String modelNo;
    public String phone;
    public String email;

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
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

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }
}
