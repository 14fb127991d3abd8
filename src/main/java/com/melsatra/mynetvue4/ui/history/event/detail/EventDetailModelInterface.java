package com.melsatra.mynetvue4.ui.history.event.detail;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * The event detail screen's state: the device, the shown event and its title.
 */
public interface EventDetailModelInterface {
    void setNode(NVLocalDeviceNode node);

    NVLocalDeviceNode getNode();

    void setEvent(NVLocalDeviceAlarmEvent event, Context context);

    NVLocalDeviceAlarmEvent getEvent();

    String getDateTime();

    String getAlarmId();

    String getTitleStr();

    void setPositionStr(String str);
}
