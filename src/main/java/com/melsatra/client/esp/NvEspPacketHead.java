/*
 * Wraps a 4-byte packet header array by reference: bytes 0-1 hold the payload size, byte 2 the
 * message type and byte 3 the CRC. Setters write straight into the caller's array, so a packet
 * whose headBuf is that same array sees the change.
 */
package com.melsatra.client.esp;

import com.melsatra.client.utils.NetviewType;

public class NvEspPacketHead {
    private byte[] head;

    public NvEspPacketHead(byte[] head) {
        this.head = head;
    }

    public boolean setHead(byte[] head) {
        this.head = head;
        return true;
    }

    /**
     * Copies the header into retHead; returns false when retHead is null or shorter than the
     * header.
     */
    public boolean getHead(byte[] retHead) {
        if (retHead == null || retHead.length < head.length) {
            return false;
        }
        System.arraycopy(head, 0, retHead, 0, head.length);
        return true;
    }

    public void setHeadType(int type) {
        // Keeps only the low 8 bits, e.g. 300 is stored as 44.
        head[2] = (byte) (type &0xff);
    }

    public int getHeadType() {
        // Masking reads the byte as unsigned, giving 0..255.
        return head[2] & 0xFF;
    }

    public void setPayloadSize(int packetSize) {
        NetviewType.int2byte(packetSize, head, 0, 2);
    }

    public int getPayloadSize() {
        return NetviewType.byte2int(head, 0, 2);
    }

    public void setHeadCrc(byte crc) {
        head[3] = crc;
    }

    public byte getHeadCrc() {
        return head[3];
    }
}
