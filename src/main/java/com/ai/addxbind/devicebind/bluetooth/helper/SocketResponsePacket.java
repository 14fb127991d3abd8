package com.ai.addxbind.devicebind.bluetooth.helper;

import java.nio.charset.StandardCharsets;

/**
 * The bytes of one read from the socket, and the same bytes as UTF-8 text.
 */
public class SocketResponsePacket {
    private final byte[] data;

    public SocketResponsePacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getMessage() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
