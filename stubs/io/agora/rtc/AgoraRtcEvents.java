/*
 * These are the callbacks the app implements for channel, user and media events; the service here
 * never calls them, because its init only returns ERR_NOT_READY.
 */
package io.agora.rtc;

/**
 * Stand-in for the Agora RTSA-Lite event callbacks.
 */
public interface AgoraRtcEvents {
    void onJoinChannelSuccess(int connection, int uid, int elapsed);

    void onConnectionLost(int connection);

    void onRejoinChannelSuccess(int connection, int uid, int elapsed);

    void onLicenseValidationFailure(int connection, int errorCode);

    void onError(int connection, int err, String msg);

    void onUserJoined(int connection, int uid, int elapsed);

    void onUserOffline(int connection, int uid, int reason);

    void onUserMuteAudio(int connection, int uid, boolean muted);

    void onUserMuteVideo(int connection, int uid, boolean muted);

    void onKeyFrameGenReq(int connection, int uid, int streamType);

    void onAudioData(int connection, int uid, int dataNum, byte[] data, AgoraRtcService.AudioFrameInfo frameInfo);

    void onVideoData(int connection, int uid, int dataNum, byte[] data, AgoraRtcService.VideoFrameInfo frameInfo);

    void onTargetBitrateChanged(int connection, int bitrateInKbps);

    void onTokenPrivilegeWillExpire(int uid, String oldToken);

    void onMediaCtrlReceive(int dstUid, int uid, byte[] msg);

    void onMixedAudioData(int dataNum, byte[] data, AgoraRtcService.AudioFrameInfo frameInfo);
}
