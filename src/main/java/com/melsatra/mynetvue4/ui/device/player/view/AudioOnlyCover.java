/*
 * Inflates a data-bound cover layout into a player view and lets callers supply its model and
 * reach its avatar image. Construction goes through the base class, whose constructors call the
 * overridden init.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyCoverBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel;

public class AudioOnlyCover extends MediaLinearLayout {

    /**
     * Assigned in init during the superclass constructor. It has no initializer, which would
     * otherwise reset it to null after init ran.
     */
    private ViewCameraPlayerAudioOnlyCoverBinding binding;

    public AudioOnlyCover(Context context) {
        super(context);
    }

    public AudioOnlyCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioOnlyCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AudioOnlyCover(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /*************************************************************************
     * Override Java-From MediaLinearLayout.java
     ************************************************************************/

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_player_audio_only_cover, this, true);
    }

    public void setModel(AudioOnlyCoverModel model) {
        binding.setModel(model);
    }

    /**
     * Returns the inflated image view itself, so callers can load a picture into it directly; it
     * is only available once construction has finished.
     */
    public ImageView getAvatar() {
        return binding.imgAvatar;
    }
}
