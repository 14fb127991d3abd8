/*
 * Second-version login request: P holds the same five elements as the first version, plus a sixth
 * holding a client info object. Writing rebuilds P before the base class serializes it, and
 * reading unpacks P after the base parse.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReqV2;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDClientLoginReqV2 extends BasicCMDUnitReqV2 {
    public String key;
    public String username;
    public String ip;
    public int port;
    public NvCameraCMDClientLoginInfo clientInfo;

    public NvCameraCMDClientLoginReqV2() {
        super(1);
    }

    public NvCameraCMDClientLoginReqV2(String key, String userName, String usrAccountClientIP, int usrAccountClientPort) {
        this();
        this.key = key;
        this.username = userName;
        this.ip = usrAccountClientIP;
        this.port = usrAccountClientPort;
    }

    @Override
    public void readFromTarget(JSONObject obj) throws JSONException {
        super.readFromTarget(obj);
        if(P == null) {
            return;
        }

        // At least six elements are required, so a five-element first-version array leaves all
        // fields unchanged here.
        if(P.length() >= 6) {
            this.key = JSONUtils.getString(P, 0);
            // 1 -> rand
            this.username = JSONUtils.getString(P, 2);
            this.ip = JSONUtils.getString(P, 3);
            this.port = JSONUtils.getInt(P, 4);
            JSONObject o = JSONUtils.getJSONObject(P, 5);
            // clientInfo is replaced only when index 5 yields an object; otherwise its previous
            // value stays.
            if(o != null) {
                clientInfo = new NvCameraCMDClientLoginInfo();
                clientInfo.readFromTarget(o);
            }
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // The generator is seeded from the current time on each write.
        long rand = new Random(System.currentTimeMillis()).nextInt();
        P = new JSONArray().put(key).put(rand).put(username).put(ip).put(port);
        JSONObject o = JSONUtils.emptyJSONObject();
        // With no clientInfo an empty object is written, so the array still has the six elements
        // the reader needs.
        if(clientInfo != null) {
            o = clientInfo.writeToTarget();
        }
        P.put(o);
        return super.writeToTarget();
    }

}
