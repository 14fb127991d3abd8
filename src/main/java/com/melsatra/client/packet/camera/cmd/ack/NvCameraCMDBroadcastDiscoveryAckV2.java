/*
 * Parses the second version of the discovery acknowledgement into flat public fields.
 * readFromTarget lets the base class read the target first, then walks P by position: five
 * scalars, a nested status array at index 5, then up to three optional trailing entries. Any
 * JSONException raised while reading P is logged and swallowed, so callers get a partly filled
 * object instead of an exception.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACKV2;
import com.melsatra.client.utils.Throwables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
{ "A":8,
   "Q":1,
   "V":2,
   "P":[
       "XXXXXXXXXXXXXXXXX",
       "V39C7P001A078",
       "192.168.1.100",
       4000,
       "00000000000000000000000000000000000000000000000000000000000000000000",   // encrypt key
       [
           0,         // audio switch
           1,         // flip
           0,         // led switch
           0,         // sdcard status [0,1,2]
           "",        // wifi SSID
           -4         // wifi signal level
       ],
       {
           "sdcard":1,
           "ptz":1,
           "pir":1,
           "av":0
       },
       1, // client version
       ""  // offline token
   ]
}
 */
public class NvCameraCMDBroadcastDiscoveryAckV2 extends BasicCMDUnitACKV2 {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraCMDBroadcastDiscoveryAckV2.class.getSimpleName());

    public String deviceID;
    public String version;
    public String listenIP;
    public int listenPort;
    public String key;
    /**
     * These four flags are decoded by readSwitch from the nested array; sdcard is true for any
     * nonzero status, so both 1 and 2 read as true.
     */
    public boolean audio;
    public boolean flip;
    public boolean light;
    public boolean sdcard;
    public String wifiSSID;
    public int wifiSL;
    /**
     * Holds the JSON text of the object at index 6, not parsed fields.
     */
    public String ability;
    public int clientVersion;

    public String offlineToken;

    public NvCameraCMDBroadcastDiscoveryAckV2() {
        super(8);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // Only the reads of P are guarded here; an exception from the base read still propagates
        // to the caller.
        try {
            // An empty P is treated like a missing one and leaves every field unset.
            if (null != P && P.length() > 0) {
                deviceID = P.getString(0);
                version = P.getString(1);
                listenIP = P.getString(2);
                listenPort = P.getInt(3);
                key = P.getString(4);
                JSONArray switchArray = P.getJSONArray(5);
                audio = readSwitch(switchArray, 0);
                flip = readSwitch(switchArray, 1);
                light = readSwitch(switchArray, 2);
                sdcard = readSwitch(switchArray, 3);
                wifiSSID = switchArray.getString(4);
                wifiSL = switchArray.getInt(5);
                // Entries past index 5 are read only when P is long enough, so a six-entry payload
                // leaves ability, clientVersion and offlineToken at null or 0.
                if (P.length() > 6) {
                    JSONObject abilityObj = P.getJSONObject(6);
                    if (null != abilityObj) {
                        ability = abilityObj.toString();
                    }
                }
                if (P.length() > 7) {
                    clientVersion = P.getInt(7);
                }
                if(P.length() >8){
                    offlineToken = P.getString(8);
                }
            }
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Accepts a JSON boolean or a number: booleans pass through, numbers map to value != 0, so 0
     * gives false and 1 or 2 give true; a value getInt cannot read as a number throws
     * JSONException.
     */
    private static boolean readSwitch(JSONArray array, int index) throws JSONException {
        Object value = array.get(index);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return array.getInt(index) != 0;
    }
}
