/*
 * Packs a NAT check request of type 55 into a fixed 20-byte body: a 4-byte sid at offset 0, then
 * the id bytes from offset 4 with the rest left zero. Decoding returns false for any body that
 * isn't exactly 20 bytes, and encoding returns null when id is null.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.utils.NetviewType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIINATCheckReq extends NetviewAbstractPacket {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIINATCheckReq.class.getSimpleName());
    
    public String id;
    public int sid;

    public NvCameraIINATCheckReq() {
        super(55);
    }

    @Override
    protected boolean doDecode(final NvProtocolPacket p) throws Exception {
        final byte[] body = p.bodyBuf;
        if (body == null || body.length != 20) {
            return false;
        }

        sid = NetviewType.byte2int(body);
        // trim drops the zero padding after a short id, since String.trim strips characters up to
        // U+0020.
        id = new String(body, 4, body.length - 4).trim();

        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        if (id == null) {
            LOG.warn("failed to encode without id");
            return null;
        }

        byte[] body = new byte[20];
        int idLength = id.getBytes().length;
        LOG.info("sid:{}, id:{}, length:{}", sid, id, idLength);
        NetviewType.int2byte(sid, body, 0);
        System.arraycopy(id.getBytes(), 0, body, 4, idLength);
        return body;
    }
}
