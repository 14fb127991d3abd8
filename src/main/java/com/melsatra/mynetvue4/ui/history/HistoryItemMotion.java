/*
 * Represents a motion alarm history entry built on the base history item. After the base
 * constructor reads the event, the description JSON is parsed for an alarm ID and a content value.
 * In demo mode the parsed content is replaced by a random value, so entries show varied content
 * whatever the device reported.
 */
package com.melsatra.mynetvue4.ui.history;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.MathUtils;

import java.io.IOException;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryItemMotion extends HistoryItem {
    private final static Logger LOG = LoggerFactory.getLogger(HistoryItemMotion.class.getSimpleName());

    /**
     * Null when the description has no alarmID key or fails to parse.
     */
    private String alarmId;
    /**
     * Written only through setContent, so it stays 0 if parsing fails before either setContent
     * call is reached.
     */
    private int content;

    public HistoryItemMotion() {
        super();
    }

    /**
     * shuffleContent goes to parseDescription, where it selects demo
     * mode.
     */
    public HistoryItemMotion(Context context, NVLocalDeviceAllEvent event, NVLocalDeviceNode node, TimeZone timeZone, boolean shuffleContent) {
        super(context, event, node, timeZone);
        parseDescription(event.description, shuffleContent);
    }

    private void parseDescription(String description, boolean demoMode) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode jsonNode = objectMapper.readTree(description);
            alarmId = jsonNode.has("alarmID") ? jsonNode.get("alarmID").asText() : null;
            // asInt yields 0 for a missing key and also for a value it cannot convert to a number.
            int contentValue = jsonNode.has("content") ? jsonNode.get("content").asInt() : 0;
            if (demoMode) {
                // Demo content ignores contentValue entirely and takes a value from
                // MathUtils.random with the bounds 0 and 2.
                setContent(MathUtils.random(0, 2));
            } else {
                setContent(contentValue);
            }
        } catch (IOException | NullPointerException e) {
            LOG.warn("parse description failed. source: {}", description);
        }
    }

    public String getAlarmId() {
        return alarmId;
    }

    /**
     * Public, so callers can replace the parsed or random content after construction.
     */
    public void setContent(int content) {
        this.content = content;
    }
}
