/*
 * The relay's login reply: a one-element JSON array holding a result code, which is turned into an
 * ENvRelayClientLoginResult through its parse method.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * The relay's answer to a login: [result code].
 */
public class NvRelayClientLoginAck extends NetviewAbstractPacket {
    public ENvRelayClientLoginResult failureReason;

    public NvRelayClientLoginAck() {
        super(237);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        failureReason = ENvRelayClientLoginResult.parse(new JSONArray(new String(p.bodyBuf)).getInt(0));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        // A null result encodes as 0, so what parse returns for 0 decides what a round trip gives
        // back.
        return new JSONArray().put(failureReason == null ? 0 : failureReason.getCode()).toString().getBytes();
    }
}
