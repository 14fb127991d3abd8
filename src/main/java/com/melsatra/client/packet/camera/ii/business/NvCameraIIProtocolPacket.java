/*
 * Holds a type and a payload and serializes them on demand, with getData emitting a 3-byte header
 * followed by the payload bytes.
 */
package com.melsatra.client.packet.camera.ii.business;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import java.io.IOException;

/**
 * A packet of the second-generation camera protocol: a type byte, a 2-byte length and the payload.
 */
public class NvCameraIIProtocolPacket {
    private int type;
    private byte[] payload;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getData() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeByte(type);
        // DataOutputStream writes only the low 8 bits of type and the low 16 bits of the length,
        // big-endian. Example: type 5 with a 300-byte payload gives 05 01 2C and 303 bytes in all;
        // a null payload gives just 3 bytes with length 0.
        out.writeShort(payload == null ? 0 : payload.length);
        if (payload != null) {
            out.write(payload);
        }
        out.flush();
        return buffer.toByteArray();
    }
}
