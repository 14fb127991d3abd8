package com.melsatra.mynetvue4.ui.adddev2.devicename;

/**
 * One name row of the add-device name list: the name, and the adapter position it was last bound
 * at (-1 until bound).
 */
public class AddDeviceName {
    private String name;
    private int position = -1;

    public AddDeviceName(String name) {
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
