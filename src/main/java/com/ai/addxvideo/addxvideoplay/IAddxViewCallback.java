package com.ai.addxvideo.addxvideoplay;

import android.view.View;

import com.ai.addx.model.DeviceBean;

/**
 * What a player view reports to its screen: clicks, state changes, errors and microphone data.
 * Methods returning boolean return true when the screen has handled the event itself.
 */
public interface IAddxViewCallback {

    default void onStartPlay() {
    }

    default void onStopPlay() {
    }

    void onPlayStateChanged(int currentState, int oldState);

    void onError(int errorCode);

    void onFullScreenStateChange(boolean fullScreen);

    boolean onClickStart(View v, DeviceBean sn);

    boolean onClickErrorTip(View v, DeviceBean sn);

    boolean onClickUnderline(View v, DeviceBean sn);

    void onClickFullScreen(View v, DeviceBean sn);

    void onClickRefresh(View v);

    void onGetMicPremissionSuccess();

    void onMicFrame(byte[] data);

    void onBackPressed();

    void onToSetting(DeviceBean bean);

    void toLibrary(DeviceBean bean);

    boolean toShare(DeviceBean bean);

    void isSupportGuide();

    void toConnectApDevice(String userSn);

    void toLimitMaxPlayerCount(boolean isSplit, IAddxView addxView);
}
