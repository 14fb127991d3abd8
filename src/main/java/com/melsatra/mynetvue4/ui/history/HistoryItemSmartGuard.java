/*
 * Represents a smart guard call entry, layered on the doorbell entry so it also carries the
 * answered flag and the video period. Each constructor level parses the same description JSON.
 * This level adds the message start and end times, the callee name, and a contact object mapped
 * from a nested JSON node. A parse failure is logged and leaves whichever fields were assigned
 * before it.
 */
package com.melsatra.mynetvue4.ui.history;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardContact;

import java.io.IOException;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryItemSmartGuard extends HistoryItemDoorBell {
    private final static Logger LOG = LoggerFactory.getLogger(HistoryItemSmartGuard.class.getSimpleName());

    /**
     * Zero when the key is absent, which callers cannot tell apart from a real zero value.
     */
    private long                     msgStartTime;
    private long                     msgEndTime;
    private String                   callTargetName;
    /**
     * Stays null when the description has no smartGuardContact key.
     */
    private SmartGuardContact contact;

    public HistoryItemSmartGuard() {
        super();
    }

    public HistoryItemSmartGuard(Context context, NVLocalDeviceAllEvent event, NVLocalDeviceNode node, TimeZone timeZone) {
        super(context, event, node, timeZone);
        parseDescription(event.description);
    }

    private void parseDescription(String description) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode jsonNode = objectMapper.readTree(description);
            msgStartTime = jsonNode.has("msgStartTime") ? jsonNode.get("msgStartTime").asLong() : 0L;
            msgEndTime = jsonNode.has("msgEndTime") ? jsonNode.get("msgEndTime").asLong() : 0L;
            callTargetName = jsonNode.has("callTargetName") ? jsonNode.get("callTargetName").asText() : null;
            if (jsonNode.has("smartGuardContact")) {
                // treeToValue maps the nested object onto SmartGuardContact. A mapping failure is
                // a JsonProcessingException, which is an IOException, so it lands in the catch
                // below with the times and name already assigned.
                contact = objectMapper.treeToValue(jsonNode.get("smartGuardContact"), SmartGuardContact.class);
            }
        } catch (IOException | NullPointerException e) {
            LOG.warn("parse description failed. source: {}", description);
        }
    }

    public long getMsgStartTime() {
        return msgStartTime;
    }

    public long getMsgEndTime() {
        return msgEndTime;
    }

    public String getCallTargetName() {
        return callTargetName;
    }

    public SmartGuardContact getContact() {
        return contact;
    }
}
