package com.melsatra.client.packet.common;

import com.melsatra.client.utils.Throwables;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.CRC32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A packet of the camera protocol: a 16-byte head (body size, sequence, CRC, flag, type) and a
 * body.
 */
public class NvProtocolPacket {

    private static final Logger LOG = LoggerFactory.getLogger("NvProtocolPacket");
    private static final int HEAD_SIZE = NvNetConstant.NV_PKT_HEAD_SIZE;

    public byte[]             headBuf;
    public NetviewPacketHead  head;
    public byte[]             bodyBuf;

    public NvProtocolPacket(final byte[] headBuf) {
        this.headBuf = headBuf;
        this.head = new NetviewPacketHead(headBuf);
    }

    public NvProtocolPacket() {
    }

    public NvProtocolPacket withEmptyHead() {
        headBuf = new byte[HEAD_SIZE];
        head = new NetviewPacketHead(headBuf);
        return this;
    }

    /**
     * Sets the body, and the head's size and CRC to match it.
     */
    public void setBody(final byte[] body) {
        bodyBuf = body;
        head.setHeadSize(body == null ? 0 : body.length);
        head.setHeadCrc(calculateCrc(body));
    }

    public static byte[] calculateCrc(final byte[] body) {
        if (body == null) {
            return null;
        }
        CRC32 crc32 = new CRC32();
        crc32.update(body);
        long value = crc32.getValue();
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * The transport carries the body as it is: nothing to undo on receipt.
     */
    public void doTransportDecrypt() {
    }

    public byte[] getAllBytes() {
        int bodySize = bodyBuf == null ? 0 : bodyBuf.length;
        byte[] all = new byte[HEAD_SIZE + bodySize];
        System.arraycopy(headBuf, 0, all, 0, HEAD_SIZE);
        if (bodySize > 0) {
            System.arraycopy(bodyBuf, 0, all, HEAD_SIZE, bodySize);
        }
        return all;
    }

    // ------------------------------------------------------IO
    public static boolean write(final OutputStream os, final NvProtocolPacket packet) {
        try {
            os.write(packet.getAllBytes());
            os.flush();
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    /**
     * Returns null when the stream ends before a whole packet is read, or the head is invalid.
     */
    public static NvProtocolPacket read(final InputStream is) {
        try {
            byte[] headBuf = new byte[HEAD_SIZE];
            if (!readFully(is, headBuf, 0)) {
                return null;
            }
            NvProtocolPacket packet = new NvProtocolPacket(headBuf);
            NvNetConstant.assertProtocolIsValid(packet.head.getHeadType());
            int bodySize = packet.head.getHeadSize();
            if (bodySize < 0) {
                throw new IllegalArgumentException("Pkt head size invalid:" + bodySize);
            }
            if (bodySize > 0) {
                byte[] bodyBuf = readBody(is, bodySize);
                if (bodyBuf == null) {
                    return null;
                }
                packet.bodyBuf = bodyBuf;
            }
            return packet;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return null;
    }

    /**
     * Reads a body of the given size, growing the buffer only as bytes arrive.
     * Returns null when the stream ends first.
     */
    private static byte[] readBody(final InputStream is, final int size) throws Exception {
        byte[] buf = new byte[Math.min(size, 8192)];
        int offset = 0;
        while (true) {
            if (!readFully(is, buf, offset)) {
                return null;
            }
            if (buf.length == size) {
                return buf;
            }
            offset = buf.length;
            buf = Arrays.copyOf(buf, (int) Math.min(size, buf.length * 2L));
        }
    }

    /**
     * Fills buf from start to its end; returns false when the stream ends first.
     */
    private static boolean readFully(final InputStream is, final byte[] buf, final int start) throws Exception {
        int offset = start;
        while (offset < buf.length) {
            int len = is.read(buf, offset, buf.length - offset);
            if (len < 0) {
                return false;
            }
            offset += len;
        }
        return true;
    }

    public static NvProtocolPacket parseFromBytes(final byte[] buf) {
        if (buf == null || buf.length < HEAD_SIZE) return null;
        byte[] headBuf = new byte[HEAD_SIZE];
        System.arraycopy(buf, 0, headBuf, 0, HEAD_SIZE);
        NvProtocolPacket packet = new NvProtocolPacket(headBuf);
        int bodySize = packet.head.getHeadSize();
        // invalid size or not enough bytes for the body
        if (bodySize < 0 || bodySize > buf.length - HEAD_SIZE) {
            return null;
        }
        packet.bodyBuf = new byte[bodySize];
        System.arraycopy(buf, HEAD_SIZE, packet.bodyBuf, 0, bodySize);
        return packet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NvProtocolPacket packet = (NvProtocolPacket) o;
        return Arrays.equals(headBuf, packet.headBuf) && Arrays.equals(bodyBuf, packet.bodyBuf);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(headBuf) + Arrays.hashCode(bodyBuf);
    }
}
