/*
 * Builds the MINA codec pair for a camera connection: an encoder that writes a 16-byte head plus
 * body, and a decoder chosen by transport. Both are created once here and the same instances are
 * returned for every session, so neither may keep per-session state in its own fields.
 */
package com.melsatra.client.connection.camera.codec;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class NvMINACodecFactory implements ProtocolCodecFactory {
    private final ProtocolEncoder   encoder;
    private final ProtocolDecoder   decoder;
    public NvMINACodecFactory(String tag, ENvEncoder encoderType, ENvDecoder decoderType) {
        this.encoder = new NvMINAEncoderTCP(tag);
        // A null decoder type falls back to TCP, so the switch below never gets null; switching on
        // a null enum throws NullPointerException.
        if(decoderType == null) {
            decoderType = ENvDecoder.TCP;
        }
        switch (decoderType) {
        case UDP:
            this.decoder = new NvMINADecoderUDP();
            break;
        case TCP:
        default:
            this.decoder = new NvMINADecoderTCP(tag);
            break;
        }
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) {
        return this.encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) {
        return this.decoder;
    }

}
