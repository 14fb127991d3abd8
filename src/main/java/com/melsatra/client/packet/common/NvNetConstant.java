package com.melsatra.client.packet.common;

/**
 * Limits of the 16-byte-head protocol spoken with cameras, relays and the app server.
 */
public class NvNetConstant {
    public static final int NV_PKT_HEAD_SIZE = 16;
    /**
     * The head stores the type in two bytes.
     */
    public static final int MAX_TYPE_COUNT = 0xFFFF;

    public static void assertProtocolIsValid(int type) throws Exception {
        if (type < 0 || type > MAX_TYPE_COUNT) {
            throw new Exception("PACKET IS INVALID: " + type);
        }
    }
}
