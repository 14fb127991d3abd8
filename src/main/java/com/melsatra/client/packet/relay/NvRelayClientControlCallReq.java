/*
 * Carries one boolean, enableConversation, as a one-element JSON array such as [true]; setReason
 * sets it and returns this for chaining. Both doDecode and doEncode use the NetviewAbstractPacket
 * code 256.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvRelayClientControlCallReq extends NetviewAbstractPacket {
    private boolean enableConversation;

    public NvRelayClientControlCallReq() {
        super(256);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // An empty array makes getBoolean throw, and the exception leaves doDecode.
        enableConversation = new JSONArray(new String(p.bodyBuf)).getBoolean(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray value = new JSONArray();
        value.put(enableConversation);
        return value.toString().getBytes();
    }

    public NvRelayClientControlCallReq setReason(boolean enableConversation) {
        this.enableConversation = enableConversation;
        return this;
    }
}
