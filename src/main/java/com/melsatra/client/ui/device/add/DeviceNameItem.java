package com.melsatra.client.ui.device.add;

/**
 * A name offered on the naming page, or the one the user typed, with its row in the list.
 */
public class DeviceNameItem {
    private String name;
    private int position;

    public DeviceNameItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
