/*
 * Decodes a reply wrapped in three layers. The body is a JSON array whose first element is a
 * string, that string is a JSON object, and the object's "P" key holds a string that is itself a
 * JSON array of five values. The object's "A", "V" and "C" keys fill a, v and c.
 */
package com.belvenix.net.packet.app.resp;

import com.belvenix.net.packet.NetviewAbstractPacket;
import com.belvenix.net.packet.NetviewPacket;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientSearchLocalCameraAckPkt extends NetviewAbstractPacket {
    public int a;
    public int v;
    public int c;
    public String id;
    public String rom;
    public String ip;
    public int port;
    public String key;
    public ClientSearchLocalCameraAckPkt() {
        super(200);
    }

    @Override
    protected boolean doDecode(NetviewPacket pkt) throws Exception {
        // Any parse error, such as a missing key, a non-numeric value or a P array with fewer than
        // five entries, is printed and turned into a false return. Fields set before the failure
        // keep their new values.
        try {
            JSONArray ja = new JSONArray(new String(pkt.bodyBuf));
            JSONObject JO = new JSONObject(new String(ja.getString(0)));
            JSONArray PJA = new JSONArray(JO.getString("P"));
            a = JO.getInt("A");
            v = JO.getInt("V");
            c = JO.getInt("C");
            // P positions are 0 id, 1 rom, 2 ip, 3 port (read as an int) and 4 key.
            id = PJA.getString(0);
            rom = PJA.getString(1);
            ip = PJA.getString(2);
            port = PJA.getInt(3);
            key = PJA.getString(4);
            
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return null;
    }

}
