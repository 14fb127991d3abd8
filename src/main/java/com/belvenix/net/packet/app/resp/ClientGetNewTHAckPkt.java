/*
 * Reads and writes a response body shaped as a JSON array holding one nested array, which
 * CameraTHInfo parses into thInfo or builds from it. The no-argument constructor passes 164 to the
 * base class, where the other constructor passes the caller's cmdVer.
 */
package com.belvenix.net.packet.app.resp;

import com.belvenix.business.CameraTHInfo;
import com.belvenix.net.packet.NetviewAbstractPacket;
import com.belvenix.net.packet.NetviewPacket;

import org.json.JSONArray;

public class ClientGetNewTHAckPkt extends NetviewAbstractPacket {
    public CameraTHInfo thInfo;

    public ClientGetNewTHAckPkt(int cmdVer) {
        super(cmdVer);
    }

    public ClientGetNewTHAckPkt() {
        super(164);
    }
    
    @Override
    protected boolean doDecode(NetviewPacket pkt) throws Exception {
        // The String(byte[]) constructor and getBytes in doEncode both use the platform default
        // charset. A body that is not a JSON array throws out of doDecode rather than returning
        // false.
        JSONArray ja = new JSONArray(new String(pkt.bodyBuf));
        thInfo = new CameraTHInfo();
        thInfo.parseFromJSONArray(ja.getJSONArray(0));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray ja = new JSONArray();
        ja.put(thInfo.toJSONArray());
        return ja.toString().getBytes();
    }

}
