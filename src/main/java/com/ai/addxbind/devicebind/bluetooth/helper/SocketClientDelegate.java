package com.ai.addxbind.devicebind.bluetooth.helper;

import com.ai.addxbind.devicebind.bluetooth.SocketClient;

/**
 * Told of a SocketClient's connection changes and of the packets it receives, on the main thread.
 */
public interface SocketClientDelegate {
    void onConnected(SocketClient client);

    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, SocketResponsePacket responsePacket);
}
