/*
 * Fallback packet bound to the UNKNOWN action and direction, kept as one shared instance because
 * the constructor is private. It serialises to an empty JSON object and ignores any incoming JSON,
 * so handling it changes no content.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;

import org.json.JSONException;
import org.json.JSONObject;

@INvIoTBinder(
        action = ENvIoTAction.UNKNOWN,
        direction = ENvIoTPacketDirection.UNKNOWN
)
public class NvIoTUnknownPacket extends NvIoTPacket {
    static final NvIoTUnknownPacket INSTANCE = new NvIoTUnknownPacket();

    private NvIoTUnknownPacket() {}

    @Override
    public JSONObject writeToTarget() throws JSONException {
        return JSONUtils.emptyJSONObject();
    }

    @Override
    public void readFromTarget(JSONObject tarObject) throws JSONException { }

}
