package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl;

/**
 * One page of the player's plugins panel (talk, PTZ, ...). A reload asks each page whether it is
 * shown for the device, and the panel titles its tab with getPanelTitle.
 */
public abstract class PluginPanelTpl extends MediaLinearLayout {
    private PlayerPresenterTpl presenter;

    public PluginPanelTpl(Context context) {
        super(context);
    }

    public PluginPanelTpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PluginPanelTpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PluginPanelTpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract String getPanelTitle(Context context);

    public abstract boolean shouldPresentOnReload(NVLocalDeviceNode device, boolean isLandscape);

    public abstract void setPlayerModel(PlayerModel model);

    public void setPresenter(PlayerPresenterTpl presenter) {
        this.presenter = presenter;
    }

    public PlayerPresenterTpl getPresenter() {
        return presenter;
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * Drops the presenter; the panel works again once a new one is set.
     */
    public void release() {
        presenter = null;
    }
}
