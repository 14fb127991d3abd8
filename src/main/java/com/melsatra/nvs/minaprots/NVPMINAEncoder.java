/*
 * Turns a NetviewPacket into bytes: transport-encrypts it, then writes its header and any body
 * into one buffer.
 */
package com.melsatra.nvs.minaprots;

import com.belvenix.net.packet.NetviewPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class NVPMINAEncoder extends ProtocolEncoderAdapter {
    public final String tag;
    
    public NVPMINAEncoder(String tag) {
        this.tag = tag;
    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        // Any other message type throws ClassCastException; packets with no head are skipped
        // without output.
        NetviewPacket packet = (NetviewPacket) message;
        if (null != packet.head) {
            packet.doTransportEncrypt();
            // Sized as body length plus the 16-byte header, e.g. a 100-byte body gives 116;
            // auto-expand lets it grow if the buffers hold more.
            IoBuffer ioBuffer = IoBuffer.allocate(packet.head.getHeadSize() + 16).setAutoExpand(true);
            ioBuffer.put(packet.headBuf);
            if (packet.bodyBuf != null)
                ioBuffer.put(packet.bodyBuf);

            // The flip makes the written bytes readable from the start.
            ioBuffer.flip();
            out.write(ioBuffer);
        }
    }
}
