/*
 * A relative-layout view whose only job is to inflate the PTZ guide layout into itself during
 * initialization. It holds no state and exposes no methods beyond its constructors.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;

public class PTZGuideView extends MediaRelativeLayout {
    public PTZGuideView(Context context) {
        super(context);
    }

    public PTZGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PTZGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PTZGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // The inflated layout is attached to this view. The binding is kept only in a local
        // variable, because nothing here reads it after inflation.
        NvUiCameraPlayerPTZGuideViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_camera_player_ptz_guide, this, true);
    }
}
