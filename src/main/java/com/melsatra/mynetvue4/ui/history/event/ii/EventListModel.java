/*
 * Holds the state of one paged event list for a device node: the events loaded so far, the paging
 * key for the next request, and the alarm id given at construction. The presenter reads the node,
 * serial number and alarm id to build each request, then writes back the new key and the merged
 * list.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FastJSONUtils;

import java.util.ArrayList;
import java.util.List;

public class EventListModel implements EventModelInterface {
    private       List<NVLocalDeviceAlarmEvent>     mList;
    /**
     * The presenter sets this to null on a refresh and replaces it with each response's start key.
     */
    private       String  mStartKey;
    private       String mAlarmId;
    private final NVLocalDeviceNode mNode;

    public EventListModel(NVLocalDeviceNode node, String alarmId) {
        mList = new ArrayList<>();
        this.mAlarmId = alarmId;
        this.mNode = node;
    }

    public List<NVLocalDeviceAlarmEvent> getEventList() {
        return mList;
    }

    /**
     * Stores the given reference without copying, so the caller and the model share the same list
     * object.
     */
    public void setEventList(List<NVLocalDeviceAlarmEvent> list) {
        mList = list;
    }

    @Override
    @Deprecated
    public String getNodeJson() {
        return FastJSONUtils.toJSONString(mNode);
    }

    @Override
    public String getSerialNumber() {
        return mNode.getSerialNumber();
    }

    @Override
    public String getAlarmId() {
        return mAlarmId;
    }

    public NVLocalDeviceNode getNode() {
        return mNode;
    }

    @Override
    public String getStartKey() {
        return mStartKey;
    }

    @Override
    public void setStartKey(String startKey) {
        this.mStartKey = startKey;
    }

}
