/*
 * The master's error reply, whose body is a one-element JSON array holding the error code.
 * doDecode reads index 0 as an int, so a body of [5] sets errCode to 5, and doEncode writes it
 * back in the same shape.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * The master server refused: [error code].
 */
public class NvMasterErrorResponse extends NetviewAbstractPacket {
    public int errCode;

    public NvMasterErrorResponse() {
        super(1);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        errCode = new JSONArray(new String(p.bodyBuf)).getInt(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return new JSONArray().put(errCode).toString().getBytes();
    }
}
