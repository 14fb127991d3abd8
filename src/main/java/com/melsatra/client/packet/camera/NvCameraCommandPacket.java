/*
 * Carries a JSON array of camera command units as a packet body. wrapCommand builds the array from
 * request units, doEncode turns it into bytes for sending, and doDecode rebuilds it from a
 * received packet's body bytes.
 */
package com.melsatra.client.packet.camera;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraCommandPacket extends NetviewAbstractPacket {
    private static final Logger LOG = LoggerFactory.getLogger("NvCameraCommandPacket");

    public JSONArray jsonArray;

    public NvCameraCommandPacket() {
        super(200);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        // Replaces any earlier array; a body that is not JSON array text makes the JSONArray
        // constructor throw a JSONException.
        jsonArray = new JSONArray(new String(packet.bodyBuf));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        if (jsonArray == null) {
            // With no array set there is no body, so callers must handle a null return.
            return null;
        }

        return jsonArray.toString().getBytes();
    }

    public static NvCameraCommandPacket wrapCommand(BasicCMDUnitReq ... reqs) {
        NvCameraCommandPacket retPkt = new NvCameraCommandPacket();
        retPkt.jsonArray = new JSONArray();
        // Null units are skipped, and a unit whose serialization throws is logged and left out, so
        // the array can hold fewer entries than reqs, or none.
        for (BasicCMDUnitReq req : reqs) {
            if (req != null) {
                try {
                    retPkt.jsonArray.put(req.writeToTarget());
                } catch (JSONException e) {
                    LOG.warn(Throwables.getStackTraceAsString(e));
                }
            }
        }
        return retPkt;
    }
}
