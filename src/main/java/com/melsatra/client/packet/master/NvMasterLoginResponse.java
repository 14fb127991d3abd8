/*
 * Carries a login ticket, public host and port, relay call type and SSL port, encoded as a JSON
 * array in that fixed order and passed as bytes in the packet body. Both constructors hand 244 to
 * NetviewAbstractPacket. Decoding requires the first three elements and reads the last two only
 * when present.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;

import org.json.JSONArray;
import org.json.JSONObject;

public class NvMasterLoginResponse extends NetviewAbstractPacket {

    public String ticket;
    public String publicHost;
    public int publicPort;
    public ENvRelayCallType callType;
    public int publicSSLPort;

    public NvMasterLoginResponse() {
        super(244);
    }

    public NvMasterLoginResponse(String ticket, String publicHost, int publicPort, ENvRelayCallType callType, int publicSSLPort) {
        super(244);
        this.ticket     = ticket;
        this.publicHost = publicHost;
        this.publicPort = publicPort;
        this.callType   = callType;
        this.publicSSLPort = publicSSLPort;
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        JSONArray value = new JSONArray(new String(p.bodyBuf));
        ticket     = value.getString(0);
        publicHost = value.getString(1);
        publicPort = value.getInt(2);
        // Index 3 may be missing or JSON null, which encode writes for a null callType; either
        // case leaves callType unchanged, and an unmatched code becomes UNKNOWN.
        if (value.length() > 3 && !value.isNull(3)) callType  = ENvRelayCallType.parse(value.getInt(3));
        // A missing index 4 leaves publicSSLPort unchanged, which is 0 on a new instance.
        if (value.length() > 4) publicSSLPort  = value.getInt(4);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray value = new JSONArray();
        value.put(ticket)
             .put(publicHost)
             .put(publicPort);
        // Encoding always writes five elements, so decoding that output sets every field.
        value.put(callType != null ? callType.getCode() : JSONObject.NULL);
        value.put(publicSSLPort);
        return value.toString().getBytes();
    }
}
