/*
 * Frames a message as a fixed-size head, read through NvEspPacketHead, followed by an optional
 * body whose length the head records. To send, create a packet with the no-argument constructor,
 * call withEmptyHead, then setBody, which writes the payload size and an XOR checksum into the
 * head; getAllBytes joins head and body and write sends them. Incoming packets come from read,
 * which blocks for the head and then payloadSize body bytes, or from parseFromBytes on an array.
 * Failures are logged and reported as false or null instead of being thrown.
 */
package com.melsatra.client.esp;

import com.melsatra.client.utils.Throwables;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvEspProtocolPacket {

    private static final Logger LOG = LoggerFactory.getLogger("NvEspProtocolPacket");

    public byte[]           headBuf;
    public NvEspPacketHead  head;
    public byte[]           bodyBuf;

    public NvEspProtocolPacket(final byte[] headBuf) {
        this.headBuf = headBuf;
        this.head = new NvEspPacketHead(headBuf);
    }

    /**
     * Leaves head and headBuf null, so withEmptyHead must run before setBody, verifyCrc or
     * getAllBytes, each of which dereferences head.
     */
    public NvEspProtocolPacket() {

    }

    public NvEspProtocolPacket withEmptyHead() {
        headBuf = new byte[NvEspNetConstant.NV_PKT_HEAD_SIZE];
        head = new NvEspPacketHead(headBuf);
        return this;
    }

    /**
     * A null body records a payload size of 0 and the checksum of the bare seed 119, and the head
     * must already exist.
     */
    public void setBody(final byte[] body) {
        bodyBuf = body;
        if (body == null) {
            head.setPayloadSize(0);
        } else {
            head.setPayloadSize(body.length);
        }
        head.setHeadCrc(calculateCrc(body));
    }

    /**
     * XORs every body byte into the seed 119, so null and empty bodies both give 119; for body {1,
     * 2}: 119 ^ 1 = 118, then 118 ^ 2 = 116.
     */
    public byte calculateCrc(final byte[] body) {
        byte crc = 119;
        if (body != null) {
            for (int i = 0; i < body.length; i++) {
                crc ^= body[i];
            }
        }
        return crc;
    }

    /**
     * Neither read nor parseFromBytes calls this, so a receiver has to check the checksum itself.
     */
    public boolean verifyCrc() {
        return bodyBuf == null ? calculateCrc(null) == head.getHeadCrc() : calculateCrc(bodyBuf) == head.getHeadCrc();
    }

    public byte[] getAllBytes() {
        // The array length follows the head's payload size, not bodyBuf, so the two must agree, as
        // setBody keeps them.
        byte[] all = new byte[head.getPayloadSize() + NvEspNetConstant.NV_PKT_HEAD_SIZE];
        System.arraycopy(headBuf, 0, all, 0, headBuf.length);
        if (bodyBuf != null) {
            System.arraycopy(bodyBuf, 0, all, headBuf.length, bodyBuf.length);
        }
        return all;
    }
// ------------------------------------------------------IO
    public static boolean write(final OutputStream os, final NvEspProtocolPacket packet) {
        try {
            os.write(packet.getAllBytes());
            os.flush();
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    public static NvEspProtocolPacket read(final InputStream is) {
        NvEspProtocolPacket packet = null;
        byte[] buf;
        try {
            buf = new byte[NvEspNetConstant.NV_PKT_HEAD_SIZE];
            int offset = 0;
            int len;
            // read until the head is full or the stream stops delivering
            do {
                // Once the head is full the requested length is 0, so read returns 0 and the loop
                // ends; end of stream returns -1 and ends it too.
                len = is.read(buf, offset, NvEspNetConstant.NV_PKT_HEAD_SIZE - offset);
                if (len > 0) {
                    offset += len;
                }
            } while (len > 0);
            if (offset < NvEspNetConstant.NV_PKT_HEAD_SIZE) {
                return null;
            }
            packet = new NvEspProtocolPacket(buf);

            int payloadSize = packet.head.getPayloadSize();
            // If this or either read loop throws, the exception is caught below and the result is
            // null.
            NvEspNetConstant.assertProtocolIsValid(packet.head.getHeadType());
            // A size of zero or below skips the body and leaves bodyBuf null.
            if (payloadSize > 0) {
                byte[] bodyBuf = new byte[payloadSize];
                int bodyOffset = 0;
                do {
                    len = is.read(bodyBuf, bodyOffset, payloadSize - bodyOffset);
                    if (len > 0) {
                        bodyOffset += len;
                    }
                } while (len > 0);
                if (bodyOffset < payloadSize) {
                    return null;
                }
                packet.bodyBuf = bodyBuf;
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return null;
        }
        return packet;
    }

    /**
     * Bytes past head plus payload are ignored. bodyBuf is always set here, as an empty array when
     * the size is 0, whereas read leaves it null, and equals treats those two packets as
     * different.
     */
    public static NvEspProtocolPacket parseFromBytes(final byte[] buf) {
        if (buf == null) return null;
        // not enough bytes for the head
        if (buf.length < NvEspNetConstant.NV_PKT_HEAD_SIZE) return null;
        byte[] headBuf = new byte[NvEspNetConstant.NV_PKT_HEAD_SIZE];
        System.arraycopy(buf, 0, headBuf, 0, headBuf.length);
        NvEspProtocolPacket packet = new NvEspProtocolPacket(headBuf);
        int payloadSize = packet.head.getPayloadSize();
        // invalid size or not enough bytes for the body
        if (payloadSize < 0 || payloadSize > buf.length - NvEspNetConstant.NV_PKT_HEAD_SIZE) {
            return null;
        }
        packet.bodyBuf = new byte[payloadSize];
        System.arraycopy(buf, NvEspNetConstant.NV_PKT_HEAD_SIZE, packet.bodyBuf, 0, packet.bodyBuf.length);
        return packet;
    }

    /**
     * Packets are equal only when both the head and body arrays match byte for byte; hashCode
     * hashes the same two arrays.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NvEspProtocolPacket packet = (NvEspProtocolPacket) o;

        if (!Arrays.equals(headBuf, packet.headBuf)) return false;
        return Arrays.equals(bodyBuf, packet.bodyBuf);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(headBuf);
        result = 31 * result + Arrays.hashCode(bodyBuf);
        return result;
    }
}
