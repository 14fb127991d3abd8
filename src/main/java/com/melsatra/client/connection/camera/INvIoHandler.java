/*
 * Callbacks from an INvIoConnector covering the connection's outcome, packets received and sent,
 * and errors. The connected, received and exception callbacks also get the connector, so a handler
 * can tell connectors apart.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.packet.common.NvProtocolPacket;

/**
 * Receives a connector's events.
 */
public interface INvIoHandler {
    void onConnected(INvIoConnector connector);

    void onConnectionFailed();

    void onConnectionLost();

    /**
     * Declared to throw any Exception, so a connector calling it has to handle failures itself.
     */
    void messageReceived(NvProtocolPacket packet, INvIoConnector connector) throws Exception;

    void messageSent(NvProtocolPacket packet);

    void exceptionCaught(Throwable throwable, INvIoConnector connector, boolean ignorable);
}
