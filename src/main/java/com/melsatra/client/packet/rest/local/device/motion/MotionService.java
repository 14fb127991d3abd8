package com.melsatra.client.packet.rest.local.device.motion;

/**
 * A motion call pack: its counts and period.
 */
public class MotionService {
    public int totalCount;
    public int remainCount;
    public long startTime;
    public long endTime;
}
