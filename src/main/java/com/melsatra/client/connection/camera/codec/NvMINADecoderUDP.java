/*
 * Decodes one UDP datagram into at most one packet: a 16-byte head, then a body of the size the
 * head gives, which is transport-decrypted before it is written. Unlike the TCP decoder, nothing
 * is kept between calls. A short or partial datagram is dropped by moving the position to the
 * limit, which marks its bytes as consumed.
 */
package com.melsatra.client.connection.camera.codec;

import com.melsatra.client.packet.common.NvProtocolPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

class NvMINADecoderUDP implements ProtocolDecoder {

    @Override
    public void decode(IoSession session, IoBuffer buffer, ProtocolDecoderOutput output) throws Exception {
        // Fewer than 16 bytes cannot hold a head, so the remaining bytes are discarded.
        if (buffer.remaining() < 16) {
            buffer.position(buffer.limit());
            return;
        }
        buffer.mark();
        byte[] headbufBytes = new byte[16];
        buffer.get(headbufBytes, 0, 16);
        NvProtocolPacket packet = new NvProtocolPacket(headbufBytes);
        // Sizes from 0 to 0xffff (65535) are accepted; a negative or larger size throws below.
        int bodySize = packet.head.getHeadSize();
        if (bodySize >= 0 && bodySize <= 0xffff) {
            if (bodySize == 0) {
                output.write(packet);
            } else {
                if (buffer.remaining() >= bodySize) {
                    byte[] bodyBuf = new byte[bodySize];
                    buffer.get(bodyBuf, 0, bodySize);
                    packet.setBody(bodyBuf);
                    // Only packets with a body are decrypted; a head-only packet is written as
                    // received.
                    packet.doTransportDecrypt();
                    output.write(packet);

                } else {
                    // A partial frame is discarded and nothing is written.
                    buffer.position(buffer.limit());
                }
            }

        } else {
            throw new IllegalArgumentException("Pkt head size invalid:" + bodySize);
        }

    }

    /**
     * No bytes are held between calls, so there is nothing to flush at session end or release on
     * dispose.
     */
    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput output) throws Exception {

    }

    @Override
    public void dispose(IoSession session) throws Exception {

    }

}
