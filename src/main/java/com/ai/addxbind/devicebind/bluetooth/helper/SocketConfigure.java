/*
 * Holds the socket client's settings: a charset name, an address, a packet helper and a heartbeat
 * helper. Each setter returns the same instance so calls can be chained, and each object setter
 * stores the result of calling copy() on its argument, so a null argument throws
 * NullPointerException.
 */
package com.ai.addxbind.devicebind.bluetooth.helper;

public class SocketConfigure {
    final SocketConfigure self = this;

    private String charsetName;

    private SocketClientAddress address;

    private SocketPacketHelper socketPacketHelper;

    private SocketHeartBeatHelper heartBeatHelper;

    public SocketConfigure() {
    }

    public SocketConfigure setCharsetName(String charsetName) {
        this.charsetName = charsetName;
        return self;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public SocketConfigure setAddress(SocketClientAddress address) {
        this.address = address.copy();
        return self;
    }

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketConfigure setSocketPacketHelper(SocketPacketHelper socketPacketHelper) {
        this.socketPacketHelper = socketPacketHelper.copy();
        return self;
    }

    /**
     * Does exactly what setSocketPacketHelper does, replacing the same field.
     */
    public SocketConfigure setListener(SocketPacketHelper socketPacketHelper) {
        this.socketPacketHelper = socketPacketHelper.copy();
        return self;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public SocketConfigure setHeartBeatHelper(SocketHeartBeatHelper heartBeatHelper) {
        this.heartBeatHelper = heartBeatHelper.copy();
        return self;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }

}
