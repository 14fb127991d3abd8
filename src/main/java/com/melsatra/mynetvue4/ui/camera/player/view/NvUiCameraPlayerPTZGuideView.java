/*
 * Relative-layout view that shows the PTZ guide: during init it inflates
 * view_camera_player_ptz_guide into itself through data binding and keeps the resulting binding.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.mynetvue4.R;

public class NvUiCameraPlayerPTZGuideView extends NvUiCameraRelativeLayout {

    private NvUiCameraPlayerPTZGuideViewBinding binding;

    public NvUiCameraPlayerPTZGuideView(Context context) {
        super(context);
    }

    public NvUiCameraPlayerPTZGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlayerPTZGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NvUiCameraPlayerPTZGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Passing this with attachToRoot true adds the inflated layout as children of this view.
        // The default component leaves binding adapters to DataBindingUtil's global setting.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_ptz_guide, this, true, DataBindingUtil.getDefaultComponent());
    }
}
