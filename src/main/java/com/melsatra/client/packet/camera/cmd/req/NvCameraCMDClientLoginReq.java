/*
 * Login request whose P array holds, in order, key, a random number, username, ip and port.
 * writeToTarget rebuilds P before the base class serializes it, and readFromTarget unpacks P after
 * the base class has parsed it.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDClientLoginReq extends BasicCMDUnitReq {
    public String key;
    public String username;
    public String ip;
    public int port;

    public NvCameraCMDClientLoginReq() {
        super(1);
    }

    public NvCameraCMDClientLoginReq(String key, String userName, String usrAccountClientIP, int usrAccountClientPort) {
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

        // Fewer than five elements leaves every field unchanged; index 1 carries the random
        // number, which is skipped on read.
        if(P.length() >= 5) {
            this.key = JSONUtils.getString(P, 0);
            // 1 -> rand
            this.username = JSONUtils.getString(P, 2);
            this.ip = JSONUtils.getString(P, 3);
            this.port = JSONUtils.getInt(P, 4);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // A fresh random int on each write, widened to long, fills position 1.
        long rand = new SecureRandom().nextInt();
        P = new JSONArray().put(key).put(rand).put(username).put(ip).put(port);
        return super.writeToTarget();
    }
}
