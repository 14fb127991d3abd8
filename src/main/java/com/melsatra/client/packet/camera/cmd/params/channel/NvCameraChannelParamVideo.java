/*
 * Carries the video format of a media channel, with a crop region, elapsed play time and codec,
 * and converts it to and from a positional JSON array. Reading accepts arrays of four, eight, nine
 * or ten elements, while writing always emits all ten.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;
import com.melsatra.client.utils.MathUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraChannelParamVideo extends AbsNvCameraChannelParam {

    //视频码率
    public int bitrate;

    //视频帧率
    public int framerate;

    //视频宽度
    public int width;

    //视频高度
    public int height;

    //视频剪切区域x(最小值0)
    public float ppx;

    //视频剪切区域y(最小值0)
    public float ppy;

    //视频剪切区域，x方向长度(最小值0)
    public float dx;

    //视频剪切区域，y方向长度(最小值0)
    public float dy;

    //当前视频节目已播放的时间
    public int playTime = 0;

    //视频编码格式
    public int codec;


    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        if (jsonArray != null) {
            bitrate = jsonArray.getInt(0);
            framerate = jsonArray.getInt(1);
            width = jsonArray.getInt(2);
            height = jsonArray.getInt(3);

            if (jsonArray.length() > 4) {
                ppx = (float) jsonArray.getDouble(4);
                ppy = (float) jsonArray.getDouble(5);
                dx = (float) jsonArray.getDouble(6);
                dy = (float) jsonArray.getDouble(7);

                // Negative crop values are raised to 0, so a ppx of -0.25 is stored as 0.0;
                // positive values pass through as read.
                ppx = ppx < 0.0f ? 0.0f : ppx;
                ppy = ppy < 0.0f ? 0.0f : ppy;
                dx = dx < 0.0f ? 0.0f : dx;
                dy = dy < 0.0f ? 0.0f : dy;

                if (jsonArray.length() > 8) {
                    // Read only when a ninth element exists; otherwise playTime keeps its prior
                    // value, 0 on a fresh object.
                    playTime = MathUtils.max(0, jsonArray.getInt(8));
                }

                if (jsonArray.length() > 9) {
                    // A nine-element array leaves codec as it was.
                    codec = jsonArray.getInt(9);
                }
            }
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // Writing all ten elements means every optional branch of readFromJSON runs when this
        // output is read back.
        return jsonArray.put(bitrate).put(framerate).put(width).put(height)
                .put(ppx).put(ppy).put(dx).put(dy).put(playTime).put(codec);
    }

    @Override
    public String toString() {
        return "NVCameraChannelParamVideo{" +
                "bitrate=" + bitrate +
                ", framerate=" + framerate +
                ", width=" + width +
                ", height=" + height +
                ", ppx=" + ppx +
                ", ppy=" + ppy +
                ", dx=" + dx +
                ", dy=" + dy +
                ", playTime=" + playTime +
                ", codec=" + codec +
                '}';
    }

    @Override
    public NvCameraChannelParamVideo clone() throws CloneNotSupportedException {
        // The covariant return type lets callers use the copy without a cast.
        return (NvCameraChannelParamVideo) super.clone();
    }
}
