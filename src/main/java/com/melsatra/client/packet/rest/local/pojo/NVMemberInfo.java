/*
 * Holds the account fields in public mutable fields with no checks, so an unset emailState reads 0
 * and isCommonPass reads false.
 */
package com.melsatra.client.packet.rest.local.pojo;

/**
 * The user's account details.
 */
public class NVMemberInfo {
    public String memberName;
    public String nickname;
    public String email;
    public int emailState;
    public String phone;
    public String icon;
    public boolean isCommonPass;
}
