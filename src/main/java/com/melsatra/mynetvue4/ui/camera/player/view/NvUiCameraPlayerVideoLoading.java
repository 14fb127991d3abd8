/*
 * A relative layout that inflates the video loading layout into itself and hands the player model
 * to that layout's binding, so the overlay's views follow the model's loading state. Each
 * constructor reaches the parent's init, which this class overrides to inflate the layout after
 * the parent's own setup.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerVideoLoading extends NvUiCameraRelativeLayout implements INvUiCameraPlayerModelBinder {
    private NvUiCameraPlayerVideoLoadingBinding binding;

    public NvUiCameraPlayerVideoLoading(Context context) {
        super(context);
    }

    public NvUiCameraPlayerVideoLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlayerVideoLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NvUiCameraPlayerVideoLoading(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // attachToRoot true makes the inflated views children of this view. This runs while the
        // parent constructor is still executing, and since binding has no field initializer, the
        // value assigned here is not reset afterward.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_video_loading, this, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        // The binding stores the model and schedules a rebind, so the views update on the next
        // frame rather than here.
        binding.setPlayerModel(model);
    }
}
