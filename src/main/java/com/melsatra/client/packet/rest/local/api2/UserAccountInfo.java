package com.melsatra.client.packet.rest.local.api2;

/**
 * The user's account as the api2 server gives it.
 */
public class UserAccountInfo {
    public Long id;
    public String emailUnique;
    public String memberName;
    public String localeName;
    public String nickName;
    public String lang;
    public String country;
    public String phone;
    public String icon;
}
