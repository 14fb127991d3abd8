/*
 * Implements every IAddxViewCallback method as a no-op, so screens can override only what they
 * need. onStartPlay and onStopPlay keep the interface's empty defaults. Each boolean method
 * returns false, meaning the screen has not handled the event itself.
 */
package com.ai.addxvideo.addxvideoplay;

import android.view.View;

import com.ai.addx.model.DeviceBean;

/**
 * IAddxViewCallback that handles nothing itself, for screens that override only what they need.
 */
public class SimpleAddxViewCallBack implements IAddxViewCallback {

    @Override
    public void onPlayStateChanged(int currentState, int oldState) {
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onFullScreenStateChange(boolean fullScreen) {
    }

    /**
     * False tells the player view that the screen did not consume the click.
     */
    @Override
    public boolean onClickStart(View v, DeviceBean sn) {
        return false;
    }

    @Override
    public boolean onClickErrorTip(View v, DeviceBean sn) {
        return false;
    }

    @Override
    public boolean onClickUnderline(View v, DeviceBean sn) {
        return false;
    }

    @Override
    public void onClickFullScreen(View v, DeviceBean sn) {
    }

    @Override
    public void onClickRefresh(View v) {
    }

    @Override
    public void onGetMicPremissionSuccess() {
    }

    @Override
    public void onMicFrame(byte[] data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onToSetting(DeviceBean bean) {
    }

    @Override
    public void toLibrary(DeviceBean bean) {
    }

    /**
     * False, so sharing is reported as not handled.
     */
    @Override
    public boolean toShare(DeviceBean bean) {
        return false;
    }

    @Override
    public void isSupportGuide() {
    }

    @Override
    public void toConnectApDevice(String userSn) {
    }

    @Override
    public void toLimitMaxPlayerCount(boolean isSplit, IAddxView addxView) {
    }
}
