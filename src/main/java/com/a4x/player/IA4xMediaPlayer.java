/*
 * Interface for a single device's player, gathering behind one object every control a caller
 * needs: starting and stopping live view and playback, local recording and screenshots, audio and
 * talk-back, camera presets and movement, and the AP-mode signal socket. Device commands report
 * back through an A4xCommonEntity.IPlayerCallback passed with each call. State changes, stream
 * stats, frames, local audio, reports and signal messages go to the listeners registered with the
 * set...Listener methods.
 */
package com.a4x.player;

/**
 * One device's player: live view, SD-card playback, recording, talk-back, PTZ and the AP-mode
 * signal channel. Created by A4xMediaPlayerController.createPlayer.
 */
public interface IA4xMediaPlayer {
    void audioEnable(boolean enable);
    void setVolume(double volume);
    void startLive(String videoResolution, A4xCommonEntity.CustomParam customParam);
    void stopLive(int delay);
    void setKeepalive();
    void setRenderView(A4xVideoViewRender view);
    int getPlayerState();
    void setPlayerStateListener(IA4xOnPlayerStateListener listener);
    void setDevDataPushListener(A4xCommonEntity.IDeviceDataPushListener listener);
    void setResolution(String resolution, A4xCommonEntity.IPlayerCallback callback);
    void setEncodeVideoListener(A4xEncodeAVListener listener);
    void setDecodeVideoListener(A4xDecodeVideoListener listener);
    void setLocalAudioListener(A4xCommonEntity.ILocalAudioListener listener);
    void setLogReportListener(IA4xLogReportListener listener);
    /**
     * on is a Boolean rather than a boolean, so null is a possible argument, as are handset in
     * switchHandsetAndSpeaker and noCopy in sendSignalMessage.
     */
    void setWhiteLight(Boolean on, A4xCommonEntity.IPlayerCallback callback);
    void deletePreset(String coordinate, int presetId, A4xCommonEntity.IPlayerCallback callback);
    void getPreset(String coordinate, A4xCommonEntity.IPlayerCallback callback);
    void triggerAlarm(A4xCommonEntity.IPlayerCallback callback);
    void PTZControl(float pitch, float yaw, A4xCommonEntity.IPlayerCallback callback);
    void addPreset(String presetName, String coordinate, A4xCommonEntity.IPlayerCallback callback);
    void setPreset(String coordinate, A4xCommonEntity.IPlayerCallback callback);
    void speakEnable(boolean enable);
    /**
     * date and timezone are both longs; dayHasRecord answers through IHaveRecordDayCallback and
     * getRecordFileList through IVideoRecordCallback, not through IPlayerCallback.
     */
    void dayHasRecord(long date, long timezone, A4xCommonEntity.IHaveRecordDayCallback callback);
    void getRecordFileList(long starttime, long endtime, A4xCommonEntity.IVideoRecordCallback callback);
    void startPlayback(long starttime);
    void stopPlayback(int delay);
    int startRecord(String path, A4xCommonEntity.IPlayerCallback callback);
    void stopRecord(A4xCommonEntity.IPlayerCallback callback);
    int screenshot(A4xCommonEntity.IScreenshotComplete complete);
    void release();
    void initAPMode(String apAddr, String userId);
    void setAPToken(String token);
    void setSignalMessageListener(A4xCommonEntity.ISignalMessageListener stateListener);
    /**
     * msgSize is passed apart from msg, so it may describe only a prefix of the array.
     */
    int sendSignalMessage(byte[] msg, int msgSize, Boolean noCopy);
    void closeSignalSocket();
    void switchHandsetAndSpeaker(Boolean handset);
    void setLogLevel(int level, String filePath);
    void setDeviceModel(A4xCommonEntity.DeviceModel model);
    void changeVoice(A4xCommonEntity.VoiceEffects effect);
    void createRtcConnection(A4xCommonEntity.CustomParam customParam, A4xCommonEntity.IPlayerCallback callback);
    void autoResolutionSwitchEnable(boolean bEanble);
}
