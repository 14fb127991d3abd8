/*
 * Serializes an outgoing packet as its stored 16-byte head bytes followed by its body bytes, if
 * any, in one buffer handed to MINA.
 */
package com.melsatra.client.connection.camera.codec;

import com.melsatra.client.packet.common.NvProtocolPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

class NvMINAEncoderTCP extends ProtocolEncoderAdapter {
    public final String tag;
    public NvMINAEncoderTCP(String tag) {
        this.tag = tag;
    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        // A message that is not a packet makes this cast throw ClassCastException; a packet
        // without a parsed head is dropped without writing anything.
        NvProtocolPacket packet = (NvProtocolPacket) message;
        if(packet.head == null) return;
        // Capacity is 16 plus the head's size field; auto-expand lets the buffer grow if the body
        // is longer.
        IoBuffer packetBuffer = IoBuffer.allocate(16 + packet.head.getHeadSize()).setAutoExpand(true);
        packetBuffer.put(packet.headBuf);
        if(packet.bodyBuf != null) {
            packetBuffer.put(packet.bodyBuf);
        }
        // flip sets the limit to the bytes written and the position to zero, so the whole frame is
        // sent.
        packetBuffer.flip();
        out.write(packetBuffer);
    }
}
