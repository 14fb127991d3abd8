/*
 * Reads and writes fields of a packet header held in a byte array, each at a fixed offset: size at
 * 0, sequence number at 4, CRC at 8 to 11, flag at 12 to 13 and type at 14 to 15. The array
 * therefore needs at least 16 bytes for every accessor to work.
 */
package com.melsatra.client.packet.common;

import com.melsatra.client.utils.NetviewType;

public class NetviewPacketHead {
    private byte[] head = null;

    public NetviewPacketHead(byte[] head) { this.head = head; }

    public boolean setHead(byte[] head) {
        // Keeps the caller's array itself, so later setter calls write into that same array.
        this.head = head;
        return true;
    }

    public boolean getHead(byte[] head) {
        if (head == null) {
            return false;
        }
        // Copies only the stored header's length; a shorter or null destination is refused with
        // false.
        if (head.length < this.head.length) {
            return false;
        }
        System.arraycopy(this.head, 0, head, 0, this.head.length);
        return true;
    }

    public void setHeadType(int type) {
        // Low byte first, and only the low 16 bits are kept: type 0x0102 stores 0x02 at 14 and
        // 0x01 at 15, and getHeadType reads back 258.
        head[14] = (byte) (type & 0xFF);
        head[15] = (byte) ((type >> 8) & 0xFF);
    }

    public int getHeadType() {
        return (head[15] & 0xFF ) << 8 | (head[14] & 0xFF);
    
    }

    public void setHeadSize(int size) {
        NetviewType.int2byte(size, head, 0);
    }

    public int getHeadSize()
    {
        return NetviewType.byte2int(head, 0);
    }

    public void setHeadSeqn(int seqn) {
        NetviewType.int2byte(seqn, head, 4);
    }

    public int getHeadSeqn() {
        return NetviewType.byte2int(head, 4);
    }

    public void setHeadCrc(byte []crc) {
        if (crc == null) {
            head[8] = 0;
            head[9] = 0;
            head[10] = 0;
            head[11] = 0;
        } else {
            // Byte order is reversed so crc[0] lands at offset 11; getHeadCrc reverses it again,
            // so a round trip restores the caller's order.
            head[8] = crc[3];
            head[9] = crc[2];
            head[10] = crc[1];
            head[11] = crc[0];
        }
    }

    public void getHeadCrc(byte []crc) {
        if (crc == null) {
            return;
        }
        crc[3] = head[8];
        crc[2] = head[9];
        crc[1] = head[10];
        crc[0] = head[11];
    }

    public void setHeadFlag(int flag) {
        head[12] = (byte) (flag & 0xFF);
        head[13] = (byte) ((flag >> 8) & 0xFF);
    }

    public int getHeadFlag() {
        return (head[13] & 0xFF ) << 8 | (head[12] & 0xFF);
    }
}
