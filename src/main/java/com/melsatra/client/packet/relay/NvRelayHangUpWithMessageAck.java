/*
 * The relay's reply to a hang up with message: a one-element JSON array whose result code is
 * parsed into an ENvRelayHangUpResult.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * The relay's answer to a hang up: [result code].
 */
public class NvRelayHangUpWithMessageAck extends NetviewAbstractPacket {
    public ENvRelayHangUpResult result;

    public NvRelayHangUpWithMessageAck() {
        super(302);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        result = ENvRelayHangUpResult.parse(new JSONArray(new String(p.bodyBuf)).getInt(0));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        // A null result encodes as 0, which keeps the body a one-element array.
        return new JSONArray().put(result == null ? 0 : result.getCode()).toString().getBytes();
    }
}
