/*
 * Same discovery broadcast as the first version, but constructed with version 2 and carrying MAC
 * addresses, moved into the inherited P on write and out of it on read.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Version 2 of the discovery: P lists the MAC addresses asked for (empty: all).
 */
public class NvCameraCMDBroadcastDeviceDiscoveryReqV2 extends BasicCMDUnitReq {
    public List<String> macList = new ArrayList<>();

    public NvCameraCMDBroadcastDeviceDiscoveryReqV2() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA, 2);
    }

    public NvCameraCMDBroadcastDeviceDiscoveryReqV2(List<String> macList) {
        this();
        if (macList != null) {
            this.macList.addAll(macList);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is rebuilt from scratch on each write, so an empty list goes out as an empty array;
        // the base class's result is then returned.
        P = new JSONArray();
        for (String mac : macList) {
            P.put(mac);
        }
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // Clearing first keeps a second read from appending to the MACs of an earlier one.
        macList.clear();
        if (P != null) {
            for (int i = 0; i < P.length(); i++) {
                macList.add(P.getString(i));
            }
        }
    }
}
