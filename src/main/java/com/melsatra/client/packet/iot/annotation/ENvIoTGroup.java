/*
 * Names the JSON group a property is placed under and records whether that group holds an object,
 * an array or neither.
 */
package com.melsatra.client.packet.iot.annotation;

public enum ENvIoTGroup {
    /**
     * PAYLOAD_ARRAY and PAYLOAD share the same key name and differ only in data type, so the
     * is-methods, not getGroupName, tell them apart.
     */
    PAYLOAD_ARRAY(ENvIoTKeys.PAYLOAD,  1),
    PAYLOAD(ENvIoTKeys.PAYLOAD,        0),
    /**
     * UNDEFINED takes its name from the LOCAL_KEY key and is the only group for which isUndefined
     * returns true.
     */
    UNDEFINED(ENvIoTKeys.LOCAL_KEY,    -1);

    private static final int TYPE_UNDEFINED  = -1;
    private static final int TYPE_JSON_OBJECT = 0;
    private static final int TYPE_JSON_ARRAY  = 1;

    private final int groupDataType;
    private final ENvIoTKeys groupKey;

    private ENvIoTGroup(ENvIoTKeys groupKey, int groupDataType) {
        this.groupDataType = groupDataType;
        this.groupKey = groupKey;
    }

    public String getGroupName() {
        return this.groupKey.getCode();
    }

    public boolean isJSONObjectGroup() {
        return groupDataType == TYPE_JSON_OBJECT;
    }

    public boolean isJSONArrayGroup() {
        return groupDataType == TYPE_JSON_ARRAY;
    }

    public boolean isUndefined() {
        return groupDataType == TYPE_UNDEFINED;
    }
}
