package com.ai.addxbind.devicebind.bluetooth;

import com.ai.addxbind.devicebind.bluetooth.helper.SocketResponsePacket;

/**
 * Receives each packet a SocketClient reads; this one ignores them, subclasses may not.
 */
public class SimpleSocketClientReceiveDelegate {
    public void onResponse(SocketClient client, SocketResponsePacket responsePacket) {
    }
}
