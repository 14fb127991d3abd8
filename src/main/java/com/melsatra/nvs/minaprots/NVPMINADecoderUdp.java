/*
 * Decodes a NetviewPacket from each received buffer: a 16-byte header, then a body of the length
 * the header gives, transport-decrypted. It keeps no state between calls and writes at most one
 * packet per call.
 */
package com.melsatra.nvs.minaprots;

import com.belvenix.net.packet.NetviewPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class NVPMINADecoderUdp implements ProtocolDecoder {

    @Override
    public void dispose(IoSession session) throws Exception {
                
    }

    @Override
    public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {

        // A buffer shorter than a header yields no packet.
        if (in.remaining() >= 16) {
            
            in.mark();//设置标记
            byte[] headbytes = new byte[16];
            in.get(headbytes, 0, 16);
            NetviewPacket packet = new NetviewPacket(headbytes);
            //该包带的包体长度
            int pb = packet.head.getHeadSize();
            // Lengths outside 0..65535 abort decoding with an exception.
            if (pb < 0 || pb > 65535)//包大小错误
                throw new IllegalArgumentException("Pkt head size invalid:" + pb);

            if (pb == 0)//没有包体
                out.write(packet);
            else if (in.remaining() >= pb) {//有完整包体
                byte[] bodybytes = new byte[pb];
                in.get(bodybytes, 0, pb);
                packet.setBody(bodybytes);
                packet.doTransportDecrypt();
                out.write(packet);
                
            } else{//包体不够,下次
                // Rewinds to the mark; no packet is written for this buffer.
                in.reset();
            }
        }
    }

    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out) throws Exception {
        
    }
}
