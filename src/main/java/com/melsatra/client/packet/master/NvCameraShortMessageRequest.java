/*
 * A framed packet whose body is a two-element JSON array of device ID and message body. Both
 * decoding and encoding turn bytes and text into each other with the platform default charset.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * A short message the master server passes on to a device: [deviceID, body].
 */
public class NvCameraShortMessageRequest extends NetviewAbstractPacket {
    public String deviceID;
    public String body;

    public NvCameraShortMessageRequest() {
        super(245);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // Decoding reads strictly by position, so the array must hold at least two items. org.json
        // throws when an index is missing, and that exception propagates out of doDecode.
        JSONArray value = new JSONArray(new String(p.bodyBuf));
        deviceID = value.getString(0);
        body = value.getString(1);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return new JSONArray().put(deviceID).put(body).toString().getBytes();
    }
}
