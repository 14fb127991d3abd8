package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

/**
 * The relay started the session; the body, if any, is kept raw.
 */
public class NvRelayClientSessionStartAck extends NetviewAbstractPacket {
    public byte[] rawdata;

    public NvRelayClientSessionStartAck() {
        super(246);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        rawdata = p.bodyBuf;
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return rawdata;
    }
}
