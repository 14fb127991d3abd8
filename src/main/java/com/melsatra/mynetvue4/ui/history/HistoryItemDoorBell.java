/*
 * Represents a doorbell history entry. It builds on the video entry, whose constructor first reads
 * the shared event fields and the period. The event description JSON is then read again here to
 * find out whether the ring was answered.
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

public class HistoryItemDoorBell extends HistoryItemVideo {
    private final static Logger LOG = LoggerFactory.getLogger(HistoryItemDoorBell.class.getSimpleName());

    /**
     * Stays false when the key is absent or when parsing throws one of the caught exceptions.
     */
    private boolean                       answered;

    public HistoryItemDoorBell() {
        super();
    }

    public HistoryItemDoorBell(Context context, NVLocalDeviceAllEvent event, NVLocalDeviceNode node, TimeZone timeZone) {
        super(context, event, node, timeZone);
        parseDescription(event.description);
    }

    private void parseDescription(String description) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode jsonNode = objectMapper.readTree(description);
            // The has check matters because get returns null for a missing key, so without it a
            // missing key would land in the catch instead of simply leaving answered false.
            answered = jsonNode.has("answered") && jsonNode.get("answered").asBoolean();
        } catch (IOException | NullPointerException e) {
            LOG.warn("parse description failed. source: {}", description);
        }
    }

    public boolean isAnswered() {
        return answered;
    }
}
