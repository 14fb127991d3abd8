/*
 * Callbacks a player uses to report to the view registered through setListener.
 * SdcardAddxVideoView, for one, uses onPrepared, onPlayerState and onDeviceMsgPush to track
 * playback and its end.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer;

import com.a4x.player.A4xCommonEntity;
import com.a4x.player.IA4xLogReportListener;

/**
 * What a player reports to its view.
 */
public interface IAddxPlayerStateListener {

    void onPlayerState(int state, A4xCommonEntity.ErrorMessage errorMessage);

    void onPrepared(IVideoPlayer player);

    void onVideoSizeChanged(IVideoPlayer player, String ratio);

    void onDownloadSpeedUpdate(long bytes);

    void onDeviceMsgPush(String action, Object data);

    void onMicFrame(byte[] data);

    void onReport(String topic, IA4xLogReportListener.ReportInfo info);
}
