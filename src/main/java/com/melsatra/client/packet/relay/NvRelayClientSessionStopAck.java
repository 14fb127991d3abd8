/*
 * The relay's session stop notice, whose reason code sits at index 0 of a JSON array body.
 * getReason exposes the code after decoding.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * The relay stopped the session: [reason].
 */
public class NvRelayClientSessionStopAck extends NetviewAbstractPacket {
    private int reason;

    public NvRelayClientSessionStopAck() {
        super(247);
    }

    public int getReason() {
        return reason;
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // A null or empty body gives reason 0 instead of failing, while a body of [3] gives 3.
        reason = (p.bodyBuf == null || p.bodyBuf.length == 0) ? 0 : new JSONArray(new String(p.bodyBuf)).getInt(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return new JSONArray().put(reason).toString().getBytes();
    }
}
