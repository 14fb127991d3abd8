/*
 * A request for the relay to stop a device session, carrying a reason code as a one-element JSON
 * array.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * Asks the relay to stop the device's session: [reason].
 */
public class NvRelayDeviceSessionStopReq extends NetviewAbstractPacket {
    private int reason;

    public NvRelayDeviceSessionStopReq() {
        super(248);
    }

    /**
     * Returns this so the setter can be chained straight after construction.
     */
    public NvRelayDeviceSessionStopReq setReason(int reason) {
        this.reason = reason;
        return this;
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // Unlike the stop acknowledgment, this does not special-case an empty body, so the body
        // must be non-null and hold an array.
        reason = new JSONArray(new String(p.bodyBuf)).getInt(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return new JSONArray().put(reason).toString().getBytes();
    }
}
