/*
 * Adds a message header (message ID, protocol version, client ID, reply-to) and routing data
 * (direction, action, its parameters, target) on top of the reflective JSON mapping in
 * NvIoTPacket. Only the four header fields carry INvIoTProperty, so only they are read from or
 * written to JSON. Direction, action, parameters and target are set in code through the
 * with-methods or by the topic decoder. The constructor seeds direction, action and version from
 * an INvIoTBinder annotation on the concrete subclass and gives each new packet a random UUID
 * message ID. The version enum is mapped through its code instead of the base class's ordinal or
 * name rules.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NvIoTMessagePacket extends NvIoTPacket {
    
    /* headers fields */
    @INvIoTProperty(name = ENvIoTKeys.MESSAGE_ID)
    public String  messageId;
    @INvIoTProperty(name = ENvIoTKeys.VERSION)
    public ENvIoTVersion version;
    @INvIoTProperty(name = ENvIoTKeys.CLIENT_ID)
    public String  clientID;
    @INvIoTProperty(name = ENvIoTKeys.REPLY_TO)
    public String  replyTo;
    
    /* packet fields */
    private ENvIoTPacketDirection direction;
    private ENvIoTAction          action;
    /**
     * Final and cleared in place when replaced, so its identity never changes; getActionParams
     * hands out this same list rather than a copy.
     */
    private final List<String>    actionParams = new ArrayList<String>();
    
    private String                target;
    
    public NvIoTMessagePacket() {
        // The annotation is looked up on the runtime class, so a subclass declaring @INvIoTBinder
        // gets its direction, action and version here; without one, direction and action stay
        // null.
        INvIoTBinder binder = getClass().getAnnotation(INvIoTBinder.class);
        if(binder != null) {
            direction = binder.direction();
            action = binder.action();
            version = binder.version();
        }
        // Every new instance gets its own ID; decoding an incoming packet replaces it when the
        // JSON carries a message ID.
        messageId = UUID.randomUUID().toString();
        replyTo = "";
    }
    
    @Override
    protected Enum<?> readEnumValue(final Class<?> enumClazz, final String value) throws JSONException {
        if(enumClazz == ENvIoTVersion.class) {
            return ENvIoTVersion.parse(value);
        }
        return super.readEnumValue(enumClazz, value);
    }
    
    @Override
    protected Object writeEnumValue(final Class<?> enumClazz, final Object enumValue) {
        if(enumClazz == ENvIoTVersion.class) {
            return enumValue == null
                    ? ENvIoTVersion.V1.getCode()
                    : ((ENvIoTVersion)enumValue).getCode();
        }
        return super.writeEnumValue(enumClazz, enumValue);
    }
    
    public ENvIoTVersion getVersion() {
        return version;
    }
    
    public NvIoTMessagePacket withVersion(final ENvIoTVersion version) {
        this.version = version;
        return this;
    }
    
    public void setClientID(final String clientID) {
        this.clientID = clientID;
    }
    
    public String getClientID() {
        return clientID;
    }
    
    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }
    
    public String getMessageId() {
        return messageId;
    }
    
    public NvIoTMessagePacket withType(final ENvIoTPacketDirection type) {
        this.direction = type;
        return this;
    }
    
    public String getReplyTo() {
        return replyTo;
    }
    
    public void setReplyTo(final String replyTo) {
        this.replyTo = replyTo;
    }
    
    public ENvIoTPacketDirection getDirection() {
        return direction;
    }
    
    public NvIoTMessagePacket withTarget(final String target) {
        this.target = target;
        return this;
    }
    
    protected String getTarget() {
        return target;
    }
    
    public NvIoTMessagePacket withAction(final ENvIoTAction action) {
        // Rejects null and UNKNOWN with IllegalArgumentException; the constructor's assignment
        // from the binder does not pass through this check.
        if(action == null || action == ENvIoTAction.UNKNOWN) { throw new IllegalArgumentException("action cannot be " + action); }
        this.action = action;
        return this;
    }
    
    public ENvIoTAction getAction() {
        return action;
    }
    
    public void withActionParams(final List<String> params) {
        // The list is cleared before the input is checked, so a null or empty argument empties the
        // parameters instead of keeping the old ones.
        synchronized (actionParams) {
            actionParams.clear();
            if(params == null || params.isEmpty()) { return; }
            actionParams.addAll(params);
        }
    }
    
    protected List<String> getActionParams() {
        return actionParams;
    }
    
    /**
     * Reads the version straight from raw JSON before any packet type is chosen; a missing version
     * key fails with IllegalArgumentException from assertProperty, not JSONException.
     */
    public static ENvIoTVersion getVersion(final JSONObject jsonObj) throws JSONException {
        final String property = ENvIoTKeys.VERSION.getCode();
        assertProperty(jsonObj, property);
        return ENvIoTVersion.parse(jsonObj.getString(property));
    }
    
    /**
     * Do some additional work after the target topic is decoded
     */
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String target, ENvIoTAction action, List<String> actionParams) {
        
    }
    
    /**
     * Checks run in order: empty property name, then null object, then missing key, each failing
     * with IllegalArgumentException.
     */
    private static void assertProperty(final JSONObject jsonObj, final String property) {
        if(StringUtils.isNullOrEmpty(property))
            throw new IllegalArgumentException("Cannot handle with null property!");
        if(jsonObj == null)
            throw new IllegalArgumentException("Cannot handle null jsonObj for: " + property);
        if(!jsonObj.has(property))
            throw new IllegalArgumentException(String.format("This jsonObj has no property named \"%s\"!", property));
    }
}
