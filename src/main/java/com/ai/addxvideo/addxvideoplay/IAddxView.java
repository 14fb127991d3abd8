package com.ai.addxvideo.addxvideoplay;

import android.content.Context;

import com.ai.addx.model.DeviceBean;
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.ScreenSpotCallBack;

/**
 * A player view of one device: it plays, stops and shows the state of its IVideoPlayer.
 */
public interface IAddxView {

    void init(Context context, DeviceBean bean, IAddxViewCallback iAddxViewCallback);

    void startPlay();

    void stopPlay();

    boolean isPlaying();

    boolean isPrepareing();

    boolean isFullScreen();

    void releaseRenderView();

    IVideoPlayer getAddxPlayer();

    void getScreenShotPicture(ScreenSpotCallBack callBack);

    void hideNav();

    boolean isRinging();

    boolean getWhiteLightOn();
}
