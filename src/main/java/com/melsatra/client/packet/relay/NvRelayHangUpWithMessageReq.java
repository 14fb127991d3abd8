/*
 * A hang-up request carrying one message string, sent as a one-element JSON array.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * Hangs up a doorbell call, leaving a message to play: [message].
 */
public class NvRelayHangUpWithMessageReq extends NetviewAbstractPacket {
    private String message;

    public NvRelayHangUpWithMessageReq() {
        super(301);
    }

    /**
     * Returns this for chaining, and stores the message as given.
     */
    public NvRelayHangUpWithMessageReq setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // Decoding takes index 0 as a string, so the body must be non-null and hold at least one
        // item.
        message = new JSONArray(new String(p.bodyBuf)).getString(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return new JSONArray().put(message).toString().getBytes();
    }
}
