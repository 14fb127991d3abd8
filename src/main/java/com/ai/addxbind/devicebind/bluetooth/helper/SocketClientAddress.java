/*
 * Gives a SocketClient its target. The client parses the port text on its reader thread, so a
 * non-numeric port turns up as a disconnect.
 */
package com.ai.addxbind.devicebind.bluetooth.helper;

/**
 * Where a SocketClient connects: host, port (as text) and the connect timeout in milliseconds.
 */
public class SocketClientAddress {
    private final String remoteIP;
    private final String remotePort;
    private final int connectionTimeout;

    public SocketClientAddress(String remoteIP, String remotePort, int connectionTimeout) {
        this.remoteIP = remoteIP;
        this.remotePort = remotePort;
        this.connectionTimeout = connectionTimeout;
    }

    public String getRemoteIP() {
        return remoteIP;
    }

    public String getRemotePort() {
        return remotePort;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * All fields are final, so the copy matches the original field for field.
     */
    public SocketClientAddress copy() {
        return new SocketClientAddress(remoteIP, remotePort, connectionTimeout);
    }
}
