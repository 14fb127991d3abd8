/*
 * Pairs a device serial number and an event object name with a checked flag. The three-argument
 * constructor fills all of them at once, while the no-argument one leaves checked false and both
 * strings null.
 */
package com.ai.addx.model.request;

/**
 * Turns one AI event kind of a device on or off.
 */
public class SwitchAiEventEntry extends BaseEntry {

    public String serialNumber;
    public boolean checked;
    public String eventObject;

    public SwitchAiEventEntry() {}

    /**
     * Takes its arguments in the order serial number, checked, event object, and swapping the two
     * strings still compiles but mixes them up.
     */
    public SwitchAiEventEntry(String serialNumber, boolean checked, String eventObject) { this.serialNumber = serialNumber; this.checked = checked; this.eventObject = eventObject; }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getEventObject() {
        return eventObject;
    }

    public void setEventObject(String eventObject) {
        this.eventObject = eventObject;
    }
}
