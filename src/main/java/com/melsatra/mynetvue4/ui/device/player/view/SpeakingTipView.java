/*
 * Inflates a fixed speaker-tip layout into this LinearLayout. It has no binding, model or state,
 * so it shows only what the layout itself defines.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;

public class SpeakingTipView extends LinearLayout {

    public SpeakingTipView(Context context) {
        super(context);
        init(context, null);
    }

    public SpeakingTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpeakingTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SpeakingTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Each constructor calls this once. attachToRoot true makes the layout's contents children
        // of this view, and attrs is not read.
        LayoutInflater.from(context).inflate(R.layout.view_camera_player_speaker_tip, this, true);
    }
}
