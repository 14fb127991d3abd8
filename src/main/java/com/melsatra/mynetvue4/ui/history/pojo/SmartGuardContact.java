package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * A visitor known to the smart guard: id, name and avatar url.
 */
public class SmartGuardContact {
    public String contactId;
    public String name;
    public String avatar;
}
