package com.ai.addxbind.devicebind.bluetooth.helper;

/**
 * Heart-beat settings of a SocketConfigure. The client sends no heart beat, so there is nothing
 * to set yet.
 */
public class SocketHeartBeatHelper {
    public SocketHeartBeatHelper copy() {
        return new SocketHeartBeatHelper();
    }
}
