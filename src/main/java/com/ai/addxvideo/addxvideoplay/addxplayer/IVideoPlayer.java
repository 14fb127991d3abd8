/*
 * Declares what a video player offers for one device: live and SD card playback, audio and talk,
 * PTZ and preset positions, recording, screenshots and device setting commands. Commands that wait
 * on the device report back through an IPlayerCallback or ResultListener parameter, though
 * startRecord also returns a String.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import android.view.SurfaceView;

import com.a4x.player.A4xCommonEntity;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addxbase.IDeviceClient;

import java.util.List;

/**
 * In setPtz, pitch comes before yaw; RockerControlManager passes the negated joystick pitch and
 * then the negated yaw in that order.
 */
public interface IVideoPlayer {


    // 开始播放
    void startLive(String clientIdStr, A4xCommonEntity.CustomParam param);

    // 停止播放
    void stopLive();

    // 释放
    void release();

    // 是否正在播放
    Boolean isPlaying();


    // ==========SD卡回放===========
    // 开始/停止SD播放
    void startSdcard(long timeStamp);
    /**
     * SD playback starts from a time stamp and stops with an int reason code; setDataSource gives
     * the device both of them act on.
     */
    void stopSdcard(int stopReason);

    // 设置数据源
    void setDataSource(DeviceBean deviceBean);

    // 返回SD卡信息
    void getSDVideoList(SdcardPlaybackEntry entry, A4xCommonEntity.IVideoRecordCallback callback);

    // 返回日期，用作历史SD卡数据的展示
    void dayHasVideo(SdcardPlaybackEntry entry, A4xCommonEntity.IHaveRecordDayCallback callback);
    // ==========SD卡回放===========

    Boolean isPreparing();

    // 云台控制
    void setPtz(Float pitch, Float yaw, A4xCommonEntity.IPlayerCallback callback);
    //enable true开启  false 关闭
    void audioEnable(boolean enable);
    /**
     * Talk is toggled apart from audioEnable, each with a plain boolean and no callback.
     */
    void speakEnable(boolean enable);
    //关闭/打开扬声器功能 enable值为true 扬声器功能 false 手机
    void switchHandsetAndSpeaker(Boolean enable);
    /**
     * Takes raw microphone bytes; AddxIjkAudio passes a player to its media publisher through
     * setOnMicFrameListener.
     */
    void onMicFrame(byte[] data);


    // 快捷布防
    void setAlarm(A4xCommonEntity.IPlayerCallback callback);
    // 白光灯
    void setWhiteLight(Boolean enableWhiteLight, A4xCommonEntity.IPlayerCallback callback);

    // 分辨率设置
    void setResolution(String resolution, A4xCommonEntity.IPlayerCallback callback);

    // 唤醒设备
    void setKeepAlive();

    // 声音控制
    void setVolume(float volume);

    // 视频显示窗口
    void setRenderView(SurfaceView surfaceView);

    // 注册监听
    void setListener(IAddxPlayerStateListener listener);

    // 录屏处理
    String startRecord(A4xCommonEntity.IPlayerCallback callback);
    /**
     * Recording is stopped with its own callback, separate from the one given to startRecord.
     */
    void stopRecord(A4xCommonEntity.IPlayerCallback callback);


    // 获取播放器信息
    PlayerStatsInfo getPlayerStatInfo();

    /**
     * 截图
     */
    void screenShot(ScreenSpotCallBack callBack);

    // 获取预置位置点
    void getPreLocationPoints(String sn, IDeviceClient.ResultListener<List<PreLocationResponse.DataBean.PreLocationBean>> listener);
    // 添加预置位置点
    void addPreLocationPoint(String sn, String pointName,IDeviceClient.ResultListener<String> listener);
    // 删除预置位置点
    void deletePreLocationPoint(String sn, int pointID, IDeviceClient.ResultListener<Object> listener);
    // 设置预置位置点
    void setPreLocationPoint(String pointID,A4xCommonEntity.IPlayerCallback callback);
}
