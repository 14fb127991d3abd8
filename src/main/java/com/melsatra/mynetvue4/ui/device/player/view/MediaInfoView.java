/*
 * Shows media info in a collapsible panel bound to a MediaInfoViewModel. Each constructor calls
 * init, which inflates the layout and wires the toggle, and setModel supplies the model the toggle
 * acts on.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;

public class MediaInfoView extends LinearLayout {

    private NvUiCameraPlayerMediaInfoViewBinding binding;

    public MediaInfoView(Context context) {
        super(context);
        init(context, null);
    }

    public MediaInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MediaInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MediaInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_player_media_info, this, true);

        binding.mediaInfoToggle.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // The model is read at tap time, so setModel must have been called before the
                // first tap. Each tap inverts the collapse flag, from true to false and back
                // again.
                final boolean target = !binding.getModel().collapse.get();
                binding.getModel().collapse.set(target);
            }
        });
    }

    public void setModel(MediaInfoViewModel model) {
        binding.setModel(model);
    }
}
