/*
 * Cover view for audio-only playback. Its constructors run init, which inflates the cover layout
 * into this view; after that, a player model can be bound and callers can reach the avatar image.
 * Touch handling is inherited from the base layout, whose ignore flag is off after construction.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerAudioOnlyCover extends NvUiCameraLinearLayout implements INvUiCameraPlayerModelBinder{

    private NvUiCameraPlayerAudioOnlyCoverBinding binding;

    public NvUiCameraPlayerAudioOnlyCover(Context context) {
        super(context);
    }

    public NvUiCameraPlayerAudioOnlyCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlayerAudioOnlyCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NvUiCameraPlayerAudioOnlyCover(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_camera_player_audio_only_cover, this, true, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only hands the model to the binding, which construction has already created.
     */
    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        binding.setPlayerModel(model);
    }

    /**
     * Exposes the layout's avatar image so callers can set its picture directly.
     */
    public ImageView getAvatar() {
        return binding.imgAvatar;
    }

}
