/*
 * Represents a history entry that has a video clip. It adds the clip period to the base item by
 * reading the event description as JSON after the base constructor runs. Doorbell and smart guard
 * entries extend it, and each parses the same description again for its own keys.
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

public class HistoryItemVideo extends HistoryItem {

    private final static Logger LOG = LoggerFactory.getLogger(HistoryItemVideo.class.getSimpleName());

    /**
     * Zero when the key is missing, when the description is not JSON, or when the value cannot be
     * read as an integer.
     */
    private int period;

    public HistoryItemVideo() {
        super();
    }

    public HistoryItemVideo(Context context, NVLocalDeviceAllEvent event, NVLocalDeviceNode node, TimeZone timeZone) {
        super(context, event, node, timeZone);
        parseDescription(event.description);
    }

    /**
     * Private, so a subclass's parseDescription of the same name does not override it, and each
     * constructor level runs its own.
     */
    private void parseDescription(String description) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode jsonNode = objectMapper.readTree(description);
            this.period = jsonNode.has("period") ? jsonNode.get("period").asInt() : 0;
        } catch (IOException | NullPointerException e) {
            LOG.warn("parse description failed. source: {}", description);
        }
    }

    public int getPeriod() {
        return period;
    }
}
