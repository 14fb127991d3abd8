/*
 * Models a server-to-client shadow update holding the current and previous shadow states from the
 * payload, plus the owner name and serial number taken from the topic. getDocument and
 * getPreDocument unwrap each state's document, returning null when that state is absent. The
 * setters let the states and serial number be filled outside decoding. notifyMetaDataChanged
 * forwards to whichever states are present.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTShadowState;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.SHADOW_UPDATE, direction = ENvIoTPacketDirection.SERVER_TO_CLIENT)
public class NvIoTShadowUpdate extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.CURRENT)
    private NvIoTShadowState current;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.PREVIOUS)
    private NvIoTShadowState previous;

    /**
     * Not bound to the payload. It is set from the first topic parameter or through
     * setSerialNumber.
     */
    private String serialNumber;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String ownerName, ENvIoTAction action, List<String> params) {
        super.onTopicDecoded(direction, ownerName, action, params);
        this.userName = ownerName;
        // The first topic parameter is taken as the serial number. With null or empty parameters,
        // the earlier value, possibly null, is kept.
        if (params != null && !params.isEmpty()) {
            this.serialNumber = params.get(0);
        }
    }

    //---------------------------------------------
    // interfaces
    //---------------------------------------------
    public NvIoTDeviceShadowDocument getDocument() {
        return current != null ? current.getState() : null;
    }

    public NvIoTDeviceShadowDocument getPreDocument() {
        return previous != null ? previous.getState() : null;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setPrevious(NvIoTShadowState previous) {
        this.previous = previous;
    }

    public void setCurrent(NvIoTShadowState current) {
        this.current = current;
    }

    /**
     * The previous state is notified before the current one, and a missing state is skipped.
     */
    public void notifyMetaDataChanged() {
        if(previous != null) previous.notifyMetaDataChanged();
        if(current != null) current.notifyMetaDataChanged();
    }
}
