/*
 * Holds four values carried as a flat JSON array, keyed by position. The no-argument constructor
 * passes 172 to the base class, and doDecode and doEncode share one positional layout.
 */
package com.belvenix.net.packet.app.resp;

import com.belvenix.net.packet.NetviewAbstractPacket;
import com.belvenix.net.packet.NetviewPacket;

import org.json.JSONArray;

public class ClientGetUpdateAckPkt extends NetviewAbstractPacket {
    public String UCID;
    public int versionCode;
    public String versionName;
    public int level;

    public ClientGetUpdateAckPkt(int cmdVer) {
        super(cmdVer);
    }

    public ClientGetUpdateAckPkt() {
        super(172);
    }

    @Override
    protected boolean doDecode(NetviewPacket pkt) throws Exception {
        // Position 0 is UCID, 1 is versionCode, 2 is versionName and 3 is level. For example, a
        // body of ["x",5,"1.5",2] gives versionCode 5 and level 2. doEncode writes the fields in
        // the same order, so a round trip keeps them aligned.
        JSONArray ja = new JSONArray(new String(pkt.bodyBuf));
        UCID = ja.getString(0);
        versionCode = ja.getInt(1);
        versionName = ja.getString(2);
        level = ja.getInt(3);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray ja = new JSONArray();
        ja.put(UCID).put(versionCode).put(versionName).put(level);        
        return ja.toString().getBytes();
    }

}
