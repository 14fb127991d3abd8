/*
 * A LinearLayout that inflates view_camera_player_media_info into itself and takes an
 * NvUiCameraPlayerModel through setPlayerModel. The layout binds to that model, and the toggle
 * button flips the model's mediaInfoContainerVisible flag. A model must be set before the toggle
 * is clicked.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerMediaInfoView extends LinearLayout
        implements INvUiCameraPlayerModelBinder {
    private NvUiCameraPlayerMediaInfoViewBinding binding;

    public NvUiCameraPlayerMediaInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public NvUiCameraPlayerMediaInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvUiCameraPlayerMediaInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NvUiCameraPlayerMediaInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_media_info, this, true);
        // Reads the current value and writes its opposite through the model's setter. For example,
        // true becomes false and the container is hidden.
        binding.mediaInfoToggle.setOnClickListener(v -> {
            // getPlayerModel returns null until setPlayerModel has been called, and this line
            // would then throw.
            boolean visible = ! binding.getPlayerModel().mediaInfoContainerVisible.get();
            binding.getPlayerModel().setMediaInfoContainerVisible(visible);
        });
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel playerModel) {
        // Giving the model to the binding lets the layout follow the model's observable fields.
        binding.setPlayerModel(playerModel);
    }

}
