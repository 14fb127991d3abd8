/*
 * Holds the home screen's selected device node and, for each device ID, the start key that
 * continues paging through that device's events. A null key means no further page is recorded.
 * Selecting a node drops that device's stored key, so its events start again from the first page.
 * The key methods are synchronized on the model.
 */
package com.melsatra.mynetvue4.ui.home.vuebell;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.HashMap;
import java.util.Map;

public class HomeModel {
    private Context context;
    private NVLocalDeviceNode currNode;
    private Map<Long, String> startKeys = new HashMap<>();

    public HomeModel(Context context) {
        super();
        this.context = context;
    }

    public synchronized void setCurrNode(NVLocalDeviceNode currNode) {
        this.currNode = currNode;
        if (this.currNode != null) {
            // Removing the key makes getStartKey return null for this device until a response
            // stores a new one.
            startKeys.remove(this.currNode.deviceID);
        }
    }

    public synchronized String getStartKey(long currNodeId) {
        String startKey = null;
        // A missing entry and a stored null both give null.
        if (startKeys.containsKey(currNodeId)) {
            startKey = startKeys.get(currNodeId);
        }
        return startKey;
    }

    public synchronized void setStartKey(long currNodeId, String startKey) {
        startKeys.put(currNodeId, startKey);
    }

    public NVLocalDeviceNode getCurrNode() {
        return currNode;
    }

    public String getCurrentSerialNumber() {
        return currNode.getSerialNumber();
    }
}
