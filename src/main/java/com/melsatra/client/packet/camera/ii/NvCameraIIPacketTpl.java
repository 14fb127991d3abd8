/*
 * Base for packets whose body is a JSON array with username at index 0 and password at index 1.
 * doDecode parses the body text into the shared array. doEncode starts a fresh array with those
 * two entries but returns null, so subclasses append their own fields and serialize the array
 * themselves.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public abstract class NvCameraIIPacketTpl extends NetviewAbstractPacket {

    public String username;
    public String password;

    protected JSONArray array;

    public NvCameraIIPacketTpl(final int type) {
        super(type);
    }

    @Override
    protected boolean doDecode(final NvProtocolPacket p) throws Exception {
        final byte[] buf = p.bodyBuf;

        array = new JSONArray(new String(buf));
        username = array.getString(0);
        password = array.getString(1);

        return true;
    }

	@Override
    protected byte[] doEncode() throws Exception {
        array = new JSONArray();
        array.put(username);
        array.put(password);

        return	null;
    }

}
