/*
 * Inflates a fixed speaker-volume layout into this LinearLayout, with no binding, listeners or
 * state of its own.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;

public class VolumeView extends LinearLayout {

    public VolumeView(Context context) {
        super(context);
        init(context, null);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Each constructor calls this once. attachToRoot true adds the layout's contents as
        // children of this view, and attrs is not read.
        LayoutInflater.from(context).inflate(R.layout.view_camera_player_speaker_volume, this, true);
    }
}
