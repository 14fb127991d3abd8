/*
 * Carries a server-to-client ERROR reply made of a message text and a return result, both bound to
 * payload keys. It can be built with create and the chained setters. The enum hooks translate the
 * result to and from its integer code, and other enum types are delegated to the base class.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import org.json.JSONException;

@INvIoTBinder(action = ENvIoTAction.ERROR, direction = ENvIoTPacketDirection.SERVER_TO_CLIENT)
public class NvIoTReturnResult extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.MESSAGE)
    private String message;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.RET)
    private ENvReturnResult result;

    //-----------------------------------------------------------------------
    // overrides
    //-----------------------------------------------------------------------
    @Override
    protected Enum<?> readEnumValue(Class<?> fieldType, int ret) throws JSONException {
        // A numeric ret code read from the payload is mapped to the enum by parse.
        if(ENvReturnResult.class == fieldType) {
            return ENvReturnResult.parse(ret);
        } else {
            return super.readEnumValue(fieldType, ret);
        }
    }

    @Override
    protected Object writeEnumValue(Class<?> fieldType, Object fieldValue) {
        if(fieldType == ENvReturnResult.class) {
            // An unset result is written as the ERR_INVALID_PARAM code. For example, create(null)
            // still writes that code for ret rather than nothing.
            if(fieldValue == null) {
                return ENvReturnResult.ERR_INVALID_PARAM.getCode();
            } else {
                return ((ENvReturnResult) fieldValue).getCode();
            }
        } else {
            return super.writeEnumValue(fieldType, fieldValue);
        }
    }

    //-----------------------------------------------------------------------
    // public interfaces
    //-----------------------------------------------------------------------
    public NvIoTReturnResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public NvIoTReturnResult setResult(ENvReturnResult result){
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ENvReturnResult getResult() {
        return result;
    }

    /**
     * Sets only the result and leaves the message null.
     */
    public static NvIoTReturnResult create(ENvReturnResult result) {
        NvIoTReturnResult r = new NvIoTReturnResult();
        r.setResult(result);
        return r;
    }
}
