/*
 * Carries one address, stored as the sole string of a JSON array and parsed by
 * NetviewAddrPair.getInstance. The no-argument constructor passes 119 to the base class.
 */
package com.belvenix.net.packet.app.resp;

import com.belvenix.net.NetviewAddrPair;
import com.belvenix.net.packet.NetviewAbstractPacket;
import com.belvenix.net.packet.NetviewPacket;

import org.json.JSONArray;

public class ClientSelectAppServerAckPkt extends NetviewAbstractPacket {
    public NetviewAddrPair addr;

    public ClientSelectAppServerAckPkt() {
        super(119);
    }
    
    @Override
    protected boolean doDecode(NetviewPacket pkt) throws Exception {
        JSONArray ja = new JSONArray(new String(pkt.bodyBuf));
        addr = NetviewAddrPair.getInstance(ja.getString(0));
        // A null from getInstance makes doDecode return false. doEncode needs addr to be non-null.
        return (addr != null);
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray ja = new JSONArray();
        ja.put(addr.toString());
        return ja.toString().getBytes();
    }

}
