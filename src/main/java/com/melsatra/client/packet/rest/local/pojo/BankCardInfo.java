package com.melsatra.client.packet.rest.local.pojo;

/**
 * A bank card bound to the account.
 */
public class BankCardInfo {
    public String cardNumber;
    public String brand;
}
