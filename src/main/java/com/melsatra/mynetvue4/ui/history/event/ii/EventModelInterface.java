/*
 * Contract for the event list state that the presenter reads and writes: the node with its serial
 * number and alarm id, the loaded events, and the paging start key.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

interface EventModelInterface {
    List<NVLocalDeviceAlarmEvent> getEventList();

    void setEventList(List<NVLocalDeviceAlarmEvent> list);

    @Deprecated
    String getNodeJson();

    String getSerialNumber();

    String getAlarmId();

    NVLocalDeviceNode getNode();

    String getStartKey();

    void setStartKey(String startKey);
}
