/*
 * Splits a TCP byte stream into packets, each a 16-byte head followed by a body whose length comes
 * from the head. The cumulative decoder keeps unread bytes between reads and calls doDecode again
 * while it returns true. Each call therefore emits at most one packet, or rewinds and waits for
 * more data.
 */
package com.melsatra.client.connection.camera.codec;

import com.melsatra.client.packet.common.NetviewPacketHead;
import com.melsatra.client.packet.common.NvNetConstant;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

class NvMINADecoderTCP extends CumulativeProtocolDecoder {
    public final String       tag;
    public NvMINADecoderTCP(String tag) {
        this.tag = tag;
    }
    @Override
    protected boolean doDecode(IoSession session, IoBuffer buffer, ProtocolDecoderOutput output) throws Exception {
        int position = buffer.position();
        // With under 16 bytes the position is restored and false tells the cumulative decoder to
        // wait for more data.
        if(buffer.remaining() < 16) {
            buffer.position(position);
            return false;
        }
        NvProtocolPacket packet = new NvProtocolPacket();
        byte[] headBuf = new byte[16];
        buffer.get(headBuf);
        packet.headBuf = headBuf;
        packet.head = new NetviewPacketHead(headBuf);
        // The head type is checked before its size field is used.
        NvNetConstant.assertProtocolIsValid(packet.head.getHeadType());
        int bodySize = packet.head.getHeadSize();
        // A negative size could not size the body array, so the stream is rejected here.
        if(bodySize < 0) {
            throw new IllegalArgumentException("Pkt head size invalid:" + bodySize);
        }
        if(bodySize == 0) {
            output.write(packet);
            return true;
        }
        if(buffer.remaining() >= bodySize) {
            byte[] bodyBuf = new byte[bodySize];
            buffer.get(bodyBuf);
            packet.setBody(bodyBuf);
            output.write(packet);
            return true;
        } else {
            // A partial body rewinds to the start of the head, so the next call reads the same
            // head again once more bytes arrive; for example, a head giving 100 with 60 bytes left
            // waits.
            buffer.position(position);
            return false;
        }
    }
}
