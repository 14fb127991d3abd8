package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

/**
 * Login acknowledgement (head type 2). The body is empty for a LAN login; a server login answers
 * [peerAddress "host:port", sid], the address to go on to for the data connection.
 */
public class NvCameraIILoginAck extends NvCameraIILoginAckTpl {

    public NvAddressPair peerAddress;
    public int sid;

    public NvCameraIILoginAck() {
        super(2);
    }

    @Override
    protected boolean doDecode(final NvProtocolPacket p) throws Exception {
        final byte[] body = p.bodyBuf;
        if (body == null || body.length == 0) {
            return true;
        }
        JSONArray array = new JSONArray(new String(body));
        peerAddress = NvAddressPair.getInstance(array.optString(0));
        sid = array.optInt(1);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray array = new JSONArray();
        array.put(peerAddress == null ? "" : peerAddress.toString());
        array.put(sid);
        return array.toString().getBytes();
    }
}
