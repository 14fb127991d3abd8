/*
 * Builds and parses the discovery broadcast, holding the addresses in a list and moving them into
 * the inherited P array on write and out of it on read.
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
 * Asks cameras on the LAN to answer: P lists the addresses asked for (empty: all).
 */
public class NvCameraCMDBroadcastDeviceDiscoveryReq extends BasicCMDUnitReq {
    public List<String> addressList = new ArrayList<>();

    public NvCameraCMDBroadcastDeviceDiscoveryReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA);
    }

    /**
     * Copies the given addresses, so later changes to the caller's list are not seen; null leaves
     * the list empty.
     */
    public NvCameraCMDBroadcastDeviceDiscoveryReq(List<String> addressList) {
        this();
        if (addressList != null) {
            this.addressList.addAll(addressList);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        for (String address : addressList) {
            P.put(address);
        }
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // Clearing first keeps a repeated read from adding to earlier addresses; a null P leaves
        // the list empty.
        addressList.clear();
        if (P != null) {
            for (int i = 0; i < P.length(); i++) {
                addressList.add(P.getString(i));
            }
        }
    }
}
