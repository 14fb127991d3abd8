/*
 * Declares the operations a camera player offers. Setup goes through init, which takes a device
 * node, a video view, a service center, recording and YUV flags and an NVCameraPlayerCallback.
 * Media frames arrive through feed. Microphone and speaker switches come with matching queries,
 * alongside recording start and stop with an optional conversion step, audio channel settings, and
 * teardown through closeAudio and close. Seven of the fifteen methods declare
 * NVCameraPlayerException.
 */
package com.melsatra.client.player;

import android.app.Activity;
import android.content.Context;

import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.NvCameraServiceCenter;


public interface  INvCameraPlayer {
    void init(Context ctx,
              NVLocalDeviceNode node,
              INvVideoView  videoView,
              NvCameraServiceCenter renderer,
              boolean autoRecord,
              boolean supportYUV,
              NVCameraPlayerCallback callback) throws NVCameraPlayerException;

    void resetState();
    void close() throws NVCameraPlayerException;

    String getCodecInfo();
    void setMic(boolean enable);
    boolean isMicrophoneEnabled();
    void setSpeaker(boolean enable);
    boolean isSpeakerEnabled();
    void handleVolumeAction(boolean isMic);

    void feed(NvCameraMediaFrame f) throws NVCameraPlayerException;
    void closeAudio() throws NVCameraPlayerException;
    void startRecord(String path, String name, String extension) throws NVCameraPlayerException;
    void stopRecord(Context ctx, NVMediaConverterConfig.Builder builder, boolean convert) throws NVCameraPlayerException;
    void setAudioChannelInfo(NvCameraChannelParamAudio prop, boolean autoMute) throws NVCameraPlayerException;
    void resumeAudio(Activity act);
}
