/*
 * Holds the audio format of a media channel and converts it to and from a three-element JSON
 * array.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraChannelParamAudio extends AbsNvCameraChannelParam {
    public int samplerate;
    public int channels;
    public int samplesize;

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        if(json != null){
            samplerate = json.getInt(0);
            samplesize = json.getInt(1);
            channels = json.getInt(2);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() {
        JSONArray reslut = new JSONArray();

        // Emits the same order that readFromJSON consumes, so the output reads back unchanged.
        return reslut.put(samplerate).put(samplesize).put(channels);
    }

    @Override
    public NvCameraChannelParamAudio clone() throws CloneNotSupportedException {
        return (NvCameraChannelParamAudio) super.clone();
    }

    @Override
    public String toString() {
        return String.format("[audio-channel: spr:%d, ch:%d, sps:%d]", samplerate, channels, samplesize);
    }
}
