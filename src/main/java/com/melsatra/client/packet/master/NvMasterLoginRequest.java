/*
 * A login request to the master server, encoded as a positional JSON array of username, camera ID,
 * task type and key, and decoded in that same order.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import org.json.JSONArray;

/**
 * Asks the master server for a ticket to a camera: [username, cameraId, taskType, key].
 */
public class NvMasterLoginRequest extends NetviewAbstractPacket {
    public String username;
    public String cameraId;
    public int taskType;
    public String key;

    public NvMasterLoginRequest() {
        super(243);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        JSONArray value = new JSONArray(new String(p.bodyBuf));
        username = value.getString(0);
        cameraId = value.getString(1);
        taskType = value.getInt(2);
        // The key is optional: optString with a null default leaves key null when the array has
        // only three items. The first three items are required, and a missing one throws.
        key = value.optString(3, null);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return new JSONArray().put(username).put(cameraId).put(taskType).put(key).toString().getBytes();
    }
}
