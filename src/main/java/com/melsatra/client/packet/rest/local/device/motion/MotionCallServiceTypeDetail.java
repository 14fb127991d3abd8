package com.melsatra.client.packet.rest.local.device.motion;

/**
 * The price of one motion call pack.
 */
public class MotionCallServiceTypeDetail {
    public int price;
    public int count;
    public int packType;
}
