/*
 * A relay login request carried as a JSON array of client ID, ticket and an optional call type
 * code.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * Logs in to a relay with a ticket: [clientID, ticket, call type].
 */
public class NvRelayClientLoginReqV2 extends NetviewAbstractPacket {
    public String clientID;
    public String ticket;
    public ENvRelayCallType callType;

    public NvRelayClientLoginReqV2() {
        super(236);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        JSONArray value = new JSONArray(new String(p.bodyBuf));
        clientID = value.getString(0);
        ticket = value.getString(1);
        // The call type is read only when a third item exists, so a body of ["c1","t1"] leaves
        // callType null.
        if (value.length() > 2) callType = ENvRelayCallType.parse(value.getInt(2));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray value = new JSONArray().put(clientID).put(ticket);
        // This mirrors decoding: a null callType writes a two-item array, and any other value
        // writes three items.
        if (callType != null) value.put(callType.getCode());
        return value.toString().getBytes();
    }
}
