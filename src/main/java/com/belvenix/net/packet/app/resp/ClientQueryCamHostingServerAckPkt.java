/*
 * Carries a single address, sent as the only string in a JSON array and built with
 * NetviewAddrPair.getInstance. The no-argument constructor passes 121 to the base class.
 */
package com.belvenix.net.packet.app.resp;

import com.belvenix.net.NetviewAddrPair;
import com.belvenix.net.packet.NetviewAbstractPacket;
import com.belvenix.net.packet.NetviewPacket;

import org.json.JSONArray;

public class ClientQueryCamHostingServerAckPkt extends NetviewAbstractPacket {
    public NetviewAddrPair addr;

    public ClientQueryCamHostingServerAckPkt() {
        super(121);
    }
    
    @Override
    protected boolean doDecode(NetviewPacket pkt) throws Exception {
        JSONArray ja = new JSONArray(new String(pkt.bodyBuf));
        addr = NetviewAddrPair.getInstance(ja.getString(0));
        // A null from getInstance makes decoding report failure through a false return. doEncode
        // then needs addr set, since it calls toString on it.
        return (addr != null);
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray ja = new JSONArray();
        ja.put(addr.toString());
        return ja.toString().getBytes();
    }

}
