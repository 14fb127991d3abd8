/*
 * A relative layout that inflates the OSD layout into itself and forwards a player model to the
 * resulting binding. The binding is created in init, so setPlayerModel and getFullScreenCover
 * depend on init having run first.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerOSDView extends NvUiCameraRelativeLayout implements INvUiCameraPlayerModelBinder {
    private NvUiCameraPlayerOSDViewBinding binding;

    public NvUiCameraPlayerOSDView(Context context) {
        super(context);
    }

    public NvUiCameraPlayerOSDView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlayerOSDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NvUiCameraPlayerOSDView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // attachToRoot true makes the layout's views children of this view; binding is the handle
        // to them.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_player_osd,
                this,
                true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        this.binding.setPlayerModel(model);
        // isFullScreen is read once, at this call. Later changes to it are not applied to the
        // cover by this method.
        this.binding.fullScreenCover.setVisibility(model.isFullScreen.get() ? View.VISIBLE : View.GONE);
    }
    public View getFullScreenCover() {
        return this.binding.fullScreenCover;
    }
}
