/*
 * Builds a client-to-server PLAY request whose payload fields are all write-only properties,
 * filled by the constructor and the two fluent setters. The target topic is formed from the user
 * name and the device serial number, and getTarget refuses to build it if either is missing. The
 * enum hooks convert the call type to and from its integer code, and every other enum type is left
 * to the base class.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;

import java.util.List;

import org.json.JSONException;

@INvIoTBinder(action = ENvIoTAction.PLAY, direction = ENvIoTPacketDirection.CLIENT_TO_SERVER)
public class NvIoTPlayRequest extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.PROVIDER, opt= ENvIoTOperation.WRITE_ONLY)
    private String provider;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.UNAME, opt= ENvIoTOperation.WRITE_ONLY)
    private String uname;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.CALL_TYPE, opt= ENvIoTOperation.WRITE_ONLY)
    private ENvRelayCallType callType;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.USER_NAME, opt= ENvIoTOperation.WRITE_ONLY)
    private String userName;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SERIAL_NUMBER, opt= ENvIoTOperation.WRITE_ONLY)
    private String serialNumber;

    /**
     * The serial number is read from the node immediately, so a null node throws here. Provider
     * and uname stay null unless the with methods are called.
     */
    public NvIoTPlayRequest(String clientID, ENvRelayCallType callType, String userName, NVLocalDeviceNode node) {
        setClientID(clientID);
        this.callType       = callType;
        this.userName       = userName;
        this.serialNumber   = node.getSerialNumber();
    }

    /**
     * Returns this, so the optional provider and uname can be chained after construction.
     */
    public NvIoTPlayRequest withProvider(String provider) {
        this.provider = provider;
        return this;
    }

    public NvIoTPlayRequest withUName(String uName) {
        uname = uName;
        return this;
    }

    //-----------------------------------------------------------------------
    // overrides
    //-----------------------------------------------------------------------
    @Override
    protected Enum<?> readEnumValue(Class<?> fieldType, int ret) throws JSONException {
        // The call type travels as its integer code. parse maps a code back to the enum, and any
        // other enum field falls through to the base class.
        if(fieldType == ENvRelayCallType.class) {
            return ENvRelayCallType.parse(ret);
        } else {
            return super.readEnumValue(fieldType, ret);
        }
    }

    @Override
    protected Object writeEnumValue(Class<?> fieldType, Object fieldValue) {
        if(fieldType == ENvRelayCallType.class) {
            return ((ENvRelayCallType)fieldValue).getCode();
        } else {
            return super.writeEnumValue(fieldType, fieldValue);
        }
    }

    @Override
    protected String getTarget() {
        // Both parts are checked for null or empty before formatting. A request built with an
        // empty user name or serial therefore fails only when its target is requested, not at
        // construction.
        if (StringUtils.isNullOrEmpty(userName)) {
            throw new IllegalStateException("ownerName not set!");
        } else if (StringUtils.isNullOrEmpty(serialNumber)) {
            throw new IllegalStateException("serialNumber not set!");
        } else {
            return NvIoTTopicUtils.formatClientToServerTarget(userName, serialNumber);
        }
    }

    /**
     * No action parameters are supplied, and null is returned rather than an empty list.
     */
    @Override
    protected List<String> getActionParams() {
        return null;
    }
}
