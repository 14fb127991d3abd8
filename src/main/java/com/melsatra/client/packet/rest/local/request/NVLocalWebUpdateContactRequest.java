/*
 * The constructor sets name, phone and e-mail together and checks none of them, so null values are
 * stored as given.
 */
package com.melsatra.client.packet.rest.local.request;

/**
 * Changes the contact a device calls.
 */
public class NVLocalWebUpdateContactRequest {
    public String name;
    public String phone;
    public String email;

    public NVLocalWebUpdateContactRequest(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
