/*
 * Represents a motion entry that has a recorded clip. It calls the motion constructor with demo
 * mode off, so content comes from the device data. The same description is then parsed a further
 * time, here, for the recording URL.
 */
package com.melsatra.mynetvue4.ui.history;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.io.IOException;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryItemMotionVideo extends HistoryItemMotion {
    private final static Logger LOG = LoggerFactory.getLogger(HistoryItemMotionVideo.class.getSimpleName());

    /**
     * Null when the description lacks recordUrl or fails to parse, so callers must check it before
     * use.
     */
    private String recordUrl;

    public HistoryItemMotionVideo() {
        super();
    }

    public HistoryItemMotionVideo(Context context, NVLocalDeviceAllEvent event, NVLocalDeviceNode node, TimeZone timeZone) {
        super(context, event, node, timeZone, false);
        parseDescription(event.description);
    }

    private void parseDescription(String description) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode jsonNode = objectMapper.readTree(description);
            // asText gives the text form of whatever value the key holds, so a value that is not a
            // string still becomes a string.
            recordUrl = jsonNode.has("recordUrl") ? jsonNode.get("recordUrl").asText() : null;
        } catch (IOException | NullPointerException e) {
            LOG.warn("parse description failed. source: {}", description);
        }
    }

    public String getRecordUrl() {
        return recordUrl;
    }
}
