/*
 * Parses the acknowledgement to a Wi-Fi configuration broadcast. After the base read, only the
 * object at P index 0 is examined. Its config and system sub-objects are each optional, and each
 * field inside them is copied only when JSONUtils.isValid accepts the key, so an absent key leaves
 * the matching public field at its default.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

/**
{ "A":12,
    "Q":1,
    "V":0,
    "P":[
        {   "ack":"",
            "config":{  "ver":10000,
                        "ssid":"Example-Network",
                        "passwd":"example-password",
                        "fenc":0
                    },
            "system":{  "ip":"192.168.1.123",
                        "port":3000,
                        "lkey":"abc",
                        "ver":"1.0.100",
                        "sn":"xxxx"
                    }
        }
    ]
}
 */
public class NvCameraCMDBroadcastWiFiConfigAck extends BasicCMDUnitACK {
    
    /**
     * configVer, keyid and keysecret come from the config object; the remaining fields come from
     * the system object.
     */
    public int configVer;
    public String deviceID;
    public String keyid;
    public String keysecret;
    public String listenIP;
    public int listenPort;
    public String localKey;
    public String version;

    public NvCameraCMDBroadcastWiFiConfigAck() {
        super(12);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        
        if (null != P) {
            // isNull is true both for a missing index and for an explicit JSON null, so an empty P
            // is skipped without error.
            if (!P.isNull(0)) {
                // A non-object at index 0 makes getJSONObject throw JSONException out of this
                // method.
                JSONObject env = P.getJSONObject(0);
                if (JSONUtils.isValid(env, "config")) {
                    JSONObject configJson = env.getJSONObject("config");
                    if (JSONUtils.isValid(configJson, "ver")) {
                        configVer = configJson.getInt("ver");
                    }
                    if (JSONUtils.isValid(configJson, "keyid")) {
                        keyid = configJson.getString("keyid");
                    }
                    if (JSONUtils.isValid(configJson, "keysecret")) {
                        keysecret = configJson.getString("keysecret");
                    }
                }
                if (JSONUtils.isValid(env, "system")) {
                    JSONObject sysJson = env.getJSONObject("system");
                    // Keys are renamed on the way in: sn fills deviceID, lkey fills localKey and
                    // ver fills version.
                    if (JSONUtils.isValid(sysJson, "ip")) listenIP = sysJson.getString("ip");
                    if (JSONUtils.isValid(sysJson, "port")) listenPort = sysJson.getInt("port");
                    if (JSONUtils.isValid(sysJson, "lkey")) localKey = sysJson.getString("lkey");
                    if (JSONUtils.isValid(sysJson, "ver")) version = sysJson.getString("ver");
                    if (JSONUtils.isValid(sysJson, "sn")) deviceID = sysJson.getString("sn");
                }
            }
        }
    }
    
}
