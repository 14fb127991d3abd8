/*
 * Splits a TCP byte stream into NetviewPackets, each a 16-byte header followed by a body whose
 * length the header gives. The body is transport-decrypted before the packet is emitted. Mina's
 * cumulative decoder keeps unread bytes between reads; returning true asks for another pass over
 * the same buffer, and false waits for more data.
 */
package com.melsatra.nvs.minaprots;

import com.belvenix.net.packet.NetviewPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class NVPMINADecoder extends CumulativeProtocolDecoder {
    public final String tag;
    
    public NVPMINADecoder(String tag) {
        this.tag = tag;
    }

    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        boolean result;

        // Nothing is consumed here, so the partial header stays in the buffer.
        if (in.remaining() < 16) {//不够头大小,下次
            result = false;
        } else {
            in.mark();//设置标记
            byte[] headbytes = new byte[16];
            in.get(headbytes, 0, 16);
            NetviewPacket packet = new NetviewPacket(headbytes);
            //该包带的包体长度
            int pb = packet.head.getHeadSize();
            // Lengths outside 0..1024000 abort decoding with an exception.
            if (pb < 0 || pb > 1024000) {//包大小错误
                throw new IllegalArgumentException("Pkt head size invalid:" + pb);
            }

            if (pb == 0) {//没有包体
                out.write(packet);
                // True only if bytes remain, e.g. 30 bytes holding an empty-body packet leave 14,
                // so another pass runs and then waits at the header check.
                result = in.hasRemaining();
            } else if (in.remaining() >= pb) {//有完整包体
                byte[] bodybytes = new byte[pb];
                in.get(bodybytes, 0, pb);
                packet.setBody(bodybytes);
                packet.doTransportDecrypt();
                out.write(packet);
                result = in.hasRemaining();
            } else {//包体不够,下次
                // Rewinds to the mark so the header is read again once the whole body has arrived.
                in.reset();
                result = false;
            }
        }
        return result;
    }
}
