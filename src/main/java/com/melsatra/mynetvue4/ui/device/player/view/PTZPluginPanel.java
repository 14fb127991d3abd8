/*
 * A player plugin panel that hosts a pan-tilt-zoom control. init inflates the panel layout into
 * this view and colors the control from the view library's resources. setPresenter then routes the
 * control's direction changes to the presenter. The panel is offered on reload only for devices
 * that support PTZ, and only when the panel map is not empty.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.R;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPtzPanelBinding;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl;

public class PTZPluginPanel extends PluginPanelTpl {

    private ViewCameraPlayerPtzPanelBinding binding;

    public PTZPluginPanel(Context context) {
        super(context);
    }

    public PTZPluginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PTZPluginPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PTZPluginPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // The binding is created here and used by setPresenter, so init has to run before a
        // presenter is set.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_panel, this, true);
        // Colors are taken from the view library's resources, resolved against the given context
        // so that theme-specific values apply.
        binding.ptzController.setFocusFgColor(ContextCompat.getColor(context, com.melsatra.android.view.R.color.NV_PTZControlView_ForegroundFocused));
        binding.ptzController.setArrowColor(ContextCompat.getColor(context, com.melsatra.android.view.R.color.NV_PTZControlView_Arrow));
        binding.ptzController.setBackgroundColor(ContextCompat.getColor(context, com.melsatra.android.view.R.color.NV_PTZControlView_Background));
        binding.ptzController.setBackgroundStrokeColor(ContextCompat.getColor(context, com.melsatra.android.view.R.color.NV_PTZControlView_BackgroundStroke));
    }

    @Override
    public void setPresenter(PlayerPresenterTpl presenter) {
        // The presenter itself is the direction listener, so every direction change on the control
        // is delivered to it.
        binding.ptzController.setOnPTZControlDirectionChangedListener(presenter);
    }

    /**
     * This panel takes nothing from the player model, so the body is empty.
     */
    @Override
    public void setPlayerModel(PlayerModel model) {

    }

    @Override
    public String getPanelTitle(Context context) {
        // The tab title is a localized string resolved against the context the caller supplies.
        return context.getString(com.melsatra.mynetvue4.R.string.LivePlay_Tab_PTZ);
    }

    @Override
    public boolean shouldPresentOnReload(NVLocalDeviceNode node, boolean isPanelMapEmpty) {
        // For example, an empty panel map gives false even for a PTZ device, and a null node gives
        // false. The node is not dereferenced in either case.
        return !isPanelMapEmpty && node != null && node.supportPTZ();
    }
}
