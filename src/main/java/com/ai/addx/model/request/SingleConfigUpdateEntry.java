/*
 * Names a device, a setting key and a value for that key, each a public field with a getter and
 * setter.
 */
package com.ai.addx.model.request;

/**
 * One setting of a device.
 */
public class SingleConfigUpdateEntry extends BaseEntry {

    public String serialNumber;
    public String key;
    /**
     * Typed as Object, so any kind of value can be stored here, and the class does not check it
     * against the key.
     */
    public Object value;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
