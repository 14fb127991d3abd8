/*
 * Callbacks a camera player sends to its UI: playback, recording and talk start, stop by id,
 * connection states, bitrate and FPS updates, touches on the video view, plugin info, finished
 * recordings, audio success and login errors.
 */
package com.melsatra.android.media.player.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.belvenix.net.packet.NetviewAbstractPacket;
import com.melsatra.clientj.camera.plugin.NVCameraPluginInfo;

public interface OnUICamUpdateListener {

    void onPlaying(int getCamID, int producerInfo);
    void onRecording();//开始录像回调
    void onTalking();//开始对讲回调
    void onStop(int id);
    void onRateUpadte(String rate);
    void onPlayerReady();
    void onPlayerConnecting();
    void onVideoViewTouch(View v, MotionEvent event);//视频View的点击事件
    void onFPSUpdate(int fps);//FPS刷新
    void onPluginInfoUpdte(NVCameraPluginInfo info);//插件信息刷新
    /**
     * Passes both the JPEG path and the MP4 path of one finished recording.
     */
    void onVideoRecordComplete(String jpgPath, String mp4Path);
    void onAudioConnectScuess();//音频打开成功
    void onClientLoginTranServiceError(NetviewAbstractPacket packet);//登录客户端错误
}
