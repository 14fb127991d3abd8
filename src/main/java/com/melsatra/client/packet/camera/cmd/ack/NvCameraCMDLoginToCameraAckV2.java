/*
 * Second-version login acknowledgement carrying two strings at P indices 0 and 1; reading fills
 * randString and md5String, and writing puts them back in the same order, replacing P before the
 * base write.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACKV2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDLoginToCameraAckV2 extends BasicCMDUnitACKV2 {

    public String randString;   // random string
    public String md5String;    // md5 string
    public NvCameraCMDLoginToCameraAckV2() {
        super(1);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // Fewer than two entries makes getString throw JSONException, after the base read has
        // already run.
        if (null != P) {
            randString = P.getString(0);
            md5String = P.getString(1);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray()
                .put(randString)
                .put(md5String); 
        return super.writeToTarget();
    }
}
