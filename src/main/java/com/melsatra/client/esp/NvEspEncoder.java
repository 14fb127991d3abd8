/*
 * Writes a packet onto the wire as its raw header bytes followed by its body bytes, in one buffer.
 */
package com.melsatra.client.esp;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

class NvEspEncoder extends ProtocolEncoderAdapter {

    @Override
    public void encode(IoSession ioSession, Object obj, ProtocolEncoderOutput out) throws Exception {
        NvEspProtocolPacket packet = (NvEspProtocolPacket) obj;
        // Packets without a parsed head are dropped silently.
        if (packet.head == null) {
            return;
        }

        // Capacity is payload plus the 4 header bytes, and auto-expand covers a mismatch. Only
        // headBuf is written, so values set through head reach the wire only when head wraps that
        // same array.
        IoBuffer buffer = IoBuffer.allocate(packet.head.getPayloadSize() + 4).setAutoExpand(true);

        buffer.put(packet.headBuf);
        if (packet.bodyBuf != null) {
            buffer.put(packet.bodyBuf);
        }

        buffer.flip();
        out.write(buffer);
    }
}
