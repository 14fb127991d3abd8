/*
 * Names a device and a list of Item options, each pairing a mark and an event object with a
 * checked flag. The outer entry and each Item have public fields plus getters and setters, and
 * Item also implements JsonBean and Serializable, like the nested response beans.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * Turns notifications of marked objects on or off for a device.
 */
public class UpdateNotifyLabelEntry extends BaseEntry {

    public String serialNumber;
    public List<Item> options;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public List<Item> getOptions() {
        return options;
    }

    public void setOptions(List<Item> options) {
        this.options = options;
    }

    /**
     * One option: a mark string, an event object string and a boolean that is false unless set.
     */
    public static class Item implements JsonBean, Serializable {

        public String mark;
        public String eventObject;
        /**
         * Primitive boolean, so an Item built without setting it asks for notifications off.
         */
        public boolean checked;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getEventObject() {
            return eventObject;
        }

        public void setEventObject(String eventObject) {
            this.eventObject = eventObject;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
