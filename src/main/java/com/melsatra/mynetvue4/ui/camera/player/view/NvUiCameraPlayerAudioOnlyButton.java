/*
 * Button for a door bell call that answers with audio only. It inflates its layout into itself,
 * binds the player model and the presenter to that layout, and keeps a tip flag that the binding
 * uses to hide the label. Clicks on the image go through the binding to the presenter. Clicks on
 * the label only set the tip flag.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter;

public class NvUiCameraPlayerAudioOnlyButton extends NvUiCameraRelativeLayout implements INvUiCameraPlayerModelBinder {

    private NvUiCameraPlayerAudioOnlyButtonBinding binding;

    public NvUiCameraPlayerAudioOnlyButton(Context context) {
        super(context);
    }

    public NvUiCameraPlayerAudioOnlyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlayerAudioOnlyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NvUiCameraPlayerAudioOnlyButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_camera_player_audio_only_button, this, true, DataBindingUtil.getDefaultComponent());

        // Starts with the tip off. Tapping the label turns the tip on, which makes the binding
        // hide the label itself.
        binding.setTipVisible(false);
        binding.textView.setOnClickListener(v -> binding.setTipVisible(true));
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        binding.setPlayerModel(model);
    }

    public void setPresenter(NvUiCameraPlayerDoorBellPresenter presenter) {
        binding.setPresenter(presenter);
    }

    /**
     * Clearing both bound values drops the references. An image click then does nothing, because
     * the binding only calls a non-null presenter.
     */
    public void release() {
        binding.setPresenter(null);
        binding.setPlayerModel(null);
    }
}
