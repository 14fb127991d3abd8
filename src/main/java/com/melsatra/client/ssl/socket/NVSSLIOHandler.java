package com.melsatra.client.ssl.socket;

/**
 * Receives an SSL connector's packets and connection events.
 */
public interface NVSSLIOHandler {
    void messageReceived(NetviewPacket pkt, NVSSLConnector connector);

    void messageSent(NetviewPacket pkt);

    void exceptionCaught(Exception e);

    void onConnected();

    void onConnectionLost();
}
