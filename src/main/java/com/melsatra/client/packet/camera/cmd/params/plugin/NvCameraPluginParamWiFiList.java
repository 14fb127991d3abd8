/*
 * Carries a list of Wi-Fi entries, bound to a device-to-client Wi-Fi list message, with a serial
 * number read from the payload and the user name taken from the decoded topic. In the positional
 * form each list element is itself an entry array, decoded and encoded by the entry class, so the
 * list is a JSON array of arrays.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@INvIoTBinder(action = ENvIoTAction.WIFI_LIST, direction = ENvIoTPacketDirection.DEVICE_TO_CLIENT)
public class NvCameraPluginParamWiFiList extends NvIoTMessagePacket implements INvCameraPluginParam {
    static final private Logger LOG = LoggerFactory.getLogger(NvCameraPluginParamWiFiList.class.getSimpleName());

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.WIFI_LIST)
    public List<NvCameraPluginParamWiFi> wifiList;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SERIAL_NUMBER)
    private String serialNumber;
    /**
     * Has no property binding; it is filled only when the message topic is decoded.
     */
    private String userName;

    public String getUserName() {
        return userName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public NvCameraPluginParamWiFiList() {
    }

    public NvCameraPluginParamWiFiList(List<NvCameraPluginParamWiFi> wifiList) {
        this();
        this.wifiList = wifiList;
    }

    @Override
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String realUserName, ENvIoTAction action, List<String> namespaces) {
        try {
            // Keeps the user name from the topic; direction, action and namespaces are ignored.
            this.userName = realUserName;
            LOG.info("userName:{}", realUserName);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray content) throws JSONException {
        // The list is always replaced, never appended to, so a null array leaves an empty list
        // rather than the previous contents.
        wifiList = new ArrayList<>();
        if(content != null) {
            for(int i = 0; i < content.length(); ++i) {
                NvCameraPluginParamWiFi wiFi = new NvCameraPluginParamWiFi();
                // Each element must itself be an array, or org.json throws JSONException.
                JSONArray item = content.getJSONArray(i);
                wiFi.readFromJSON(item);
                wifiList.add(wiFi);
            }
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray content = new JSONArray();
        // A null list is written as an empty array rather than omitted.
        if(wifiList != null) {
            for(NvCameraPluginParamWiFi item : wifiList) {
                JSONArray wiFi = item.writeToJSON();
                content.put(wiFi);
            }
        }
        return content;
    }
}
