/*
 * Describes a pan-tilt move as direction flags and degrees, serialized as [up, upDegree, left,
 * leftDegree]. The static horizontal factory fills the pan half and vertical fills the tilt half
 * of the same object, so the two chain into one command.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamPTZ implements INvCameraPluginParam {

    /**
     * Positions of the four values in the parameter array; writeToJSON relies on its put order
     * matching them.
     */
    private static final int INDEX_UP          = 0X00;
    private static final int INDEX_UP_DEGREE   = 0X01;
    private static final int INDEX_LEFT        = 0X02;
    private static final int INDEX_LEFT_DEGREE = 0X03;

    public boolean up;
    public int     upDegree;
    public boolean left;
    public int     leftDegree;

    public NvCameraPluginParamPTZ() {
    }

    public NvCameraPluginParamPTZ(boolean up, int upDegree, boolean left, int leftDegree) {
        this();
        this.up = up;
        this.upDegree = upDegree;
        this.left = left;
        this.leftDegree = leftDegree;
    }

    /**
     * Leaves up false and upDegree 0 until vertical is called.
     */
    public static NvCameraPluginParamPTZ horizontal(boolean left, int leftDegree) {
        NvCameraPluginParamPTZ result = new NvCameraPluginParamPTZ();
        result.left = left;
        result.leftDegree = leftDegree;
        return result;
    }

    /**
     * Returns this for chaining: horizontal(true, 30).vertical(false, 10) writes [false, 10, true,
     * 30].
     */
    public NvCameraPluginParamPTZ vertical(boolean up, int upDegree) {
        this.up = up;
        this.upDegree = upDegree;
        return this;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        // All four elements must be present or JSONException is thrown; a null array leaves the
        // move unchanged.
        if (json != null) {
            up = json.getBoolean(INDEX_UP);
            upDegree = json.getInt(INDEX_UP_DEGREE);
            left = json.getBoolean(INDEX_LEFT);
            leftDegree = json.getInt(INDEX_LEFT_DEGREE);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        reslut.put(up).put(upDegree).put(left).put(leftDegree);
        return reslut;
    }

}
