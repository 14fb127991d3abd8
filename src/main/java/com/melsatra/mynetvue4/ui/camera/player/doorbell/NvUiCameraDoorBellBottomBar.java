/*
 * A paged bottom-bar view whose content is inflated from the doorbell bottom-bar layout through
 * data binding. The player model and presenter handed to it are forwarded into that binding so the
 * layout can use them. init creates the binding, setPlayerModel and setPresenter fill it, and
 * release empties it. The binding field is assigned only in init, so every other method depends on
 * init having run first.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBarPagedView;

public class NvUiCameraDoorBellBottomBar extends NvUiCameraPlayerBottomBarPagedView {
    private NvUiCameraDoorBellBottomBarFragmentBinding binding;

    public NvUiCameraDoorBellBottomBar(@NonNull Context context) {
        super(context);
    }

    public NvUiCameraDoorBellBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraDoorBellBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NvUiCameraDoorBellBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context ctx, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // attachToRoot is true, so the inflated layout becomes a child of this view; the returned
        // binding is kept for the setters and getters below.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_camera_player_doorbell_bottom_bar, this, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public String getPageTitle(Context ctx) {
        return ctx.getString(R.string.LivePlay_Tab_Talk);
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        binding.setPlayerModel(model);
    }

    @Override
    public NvUiCameraPlayerModel getPlayerModel() {
        // The model is read back from the binding rather than from a separate field, so it is null
        // after release.
        return binding.getPlayerModel();
    }

    @Override
    public void setPresenter(NvUiCameraPlayerPresenterTpl presenter) {
        super.setPresenter(presenter);
        // The superclass stores the presenter first; the cast then throws ClassCastException
        // unless the presenter is an NvUiCameraPlayerDoorBellPresenter.
        binding.setPresenter((NvUiCameraPlayerDoorBellPresenter) presenter);
    }

    @Override
    public void release() {
        super.release();
        // Clearing both bound variables drops the binding's references to the presenter and model
        // after the superclass has released its own state.
        binding.setPresenter(null);
        binding.setPlayerModel(null);
    }

    @Override
    public boolean shouldPresentOnReload(NVLocalDeviceNode localDeviceNode, boolean isOnline) {
        // Returns true whatever the device node or online state, so this page is offered on every
        // reload.
        return true;
    }
}
