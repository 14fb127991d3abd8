/*
 * Cuts the incoming TCP byte stream into packets, each a 4-byte header followed by the payload
 * size given in that header. CumulativeProtocolDecoder keeps unconsumed bytes between reads;
 * returning true after one packet makes it call again for the next packet, and returning false
 * waits for more data.
 */
package com.melsatra.client.esp;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

class NvEspDecoder extends CumulativeProtocolDecoder {

    @Override
    protected boolean doDecode(IoSession ioSession, IoBuffer buffer, ProtocolDecoderOutput out) throws Exception {
        int pos = buffer.position();
        NvEspProtocolPacket protocolPacket = new NvEspProtocolPacket();
        // Fewer than 4 bytes so far: rewind and wait for more data.
        if (buffer.remaining() < NvEspNetConstant.NV_PKT_HEAD_SIZE) {
            buffer.position(pos);
            return false;
        }

        byte[] headBuf = new byte[NvEspNetConstant.NV_PKT_HEAD_SIZE];
        buffer.get(headBuf);
        protocolPacket.headBuf = headBuf;
        protocolPacket.head = new NvEspPacketHead(headBuf);

        // An out-of-range type throws, which MINA reports to the handler's exceptionCaught and
        // which leads to the connection being closed.
        NvEspNetConstant.assertProtocolIsValid(protocolPacket.head.getHeadType());

        int bodyBufLen = protocolPacket.head.getPayloadSize();
        if (bodyBufLen == 0) {
            out.write(protocolPacket);
            return true;
        }

        if (buffer.remaining() >= bodyBufLen) {
            byte[] bodyBuf = new byte[bodyBufLen];
            buffer.get(bodyBuf);
            protocolPacket.bodyBuf = bodyBuf;
            out.write(protocolPacket);
            return true;
        } else {
            // Rewinds to the start of the header so it is read again once the rest arrives, e.g.
            // header says 100 but only 60 bytes are buffered.
            buffer.position(pos);
            return false;
        }
    }
}
