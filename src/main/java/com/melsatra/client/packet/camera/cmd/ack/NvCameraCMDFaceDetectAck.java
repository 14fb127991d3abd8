/*
 * Carries a rectangle as four floats and converts it in both directions: readFromTarget takes
 * indices 0 to 3 of P, and writeToTarget rebuilds P in the same x, y, width, height order before
 * handing off to the base class.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDFaceDetectAck extends BasicCMDUnitACK {
    public float x;
    public float y;
    public float width;
    public float height;

    public NvCameraCMDFaceDetectAck() {
        super(14);
    }

    public NvCameraCMDFaceDetectAck(float x, float y, float width, float height) {
        this();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);

        if(P != null){
            // Values are read as doubles and narrowed to float, so precision beyond float is lost;
            // fewer than four entries throws JSONException.
            x = (float) P.getDouble(0);
            y = (float) P.getDouble(1);
            width = (float) P.getDouble(2);
            height = (float) P.getDouble(3);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is replaced before the base write so that the base class sees the current field
        // values.
        P = new JSONArray()
                .put(x)
                .put(y)
                .put(width)
                .put(height);
        return super.writeToTarget();
    }
}
