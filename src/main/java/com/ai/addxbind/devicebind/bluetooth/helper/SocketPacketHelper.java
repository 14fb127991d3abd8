package com.ai.addxbind.devicebind.bluetooth.helper;

/**
 * Packet settings of a SocketConfigure. The client sends and reads raw bytes, so there is nothing
 * to set yet.
 */
public class SocketPacketHelper {
    public SocketPacketHelper copy() {
        return new SocketPacketHelper();
    }
}
