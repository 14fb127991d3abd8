/*
 * Shows a tappable audio-only label inside a player layout, backed by a data-binding layout whose
 * model and presenter the caller supplies. The base class constructors call init, which inflates
 * the layout and wires the tap. setModel and setPresenter hand their objects to the binding, and
 * release detaches both.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyButtonBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter;

public class AudioOnlyButton extends MediaRelativeLayout {

    /**
     * Assigned in init, which runs inside the superclass constructor before this class's field
     * initializers. It has no initializer, so that assignment is not overwritten afterwards.
     */
    private ViewCameraPlayerAudioOnlyButtonBinding binding;

    public AudioOnlyButton(Context context) {
        super(context);
    }

    public AudioOnlyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioOnlyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AudioOnlyButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /*************************************************************************
     * Override Java-From MediaRelativeLayout.java
     ************************************************************************/

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Keeps the base class setup, which leaves the view handling touches normally.
        super.init(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_player_audio_only_button, this, true);

        binding.textView.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // The model is read at tap time, so a model set or cleared after init is honoured.
                // With no model bound, the tap does nothing, and this handler only ever shows the
                // tip, never hides it.
                AudioOnlyButtonModel model = binding.getModel();
                if (model != null) {
                    model.tipVisible.set(true);
                }
            }
        });
    }

    public void setModel(AudioOnlyButtonModel model) {
        binding.setModel(model);
    }

    public void setPresenter(AudioOnlyButtonPresenter presenter) {
        binding.setPresenter(presenter);
    }

    /**
     * Clears the presenter, then the model; later taps find no model and do nothing.
     */
    public void release() {
        binding.setPresenter(null);
        binding.setModel(null);
    }
}
