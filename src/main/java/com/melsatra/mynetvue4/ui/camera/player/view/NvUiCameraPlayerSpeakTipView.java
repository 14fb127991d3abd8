/*
 * A LinearLayout that fills itself with the view_camera_player_speaker_tip layout when it is
 * built. Every constructor forwards to the matching LinearLayout constructor and then inflates the
 * layout into this view.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;

public class NvUiCameraPlayerSpeakTipView extends LinearLayout {
    public NvUiCameraPlayerSpeakTipView(Context context) {
        super(context);
        init(context, null);
    }

    public NvUiCameraPlayerSpeakTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvUiCameraPlayerSpeakTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument LinearLayout constructor exists only from Lollipop on, hence the target
     * API.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NvUiCameraPlayerSpeakTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, the layout's views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_camera_player_speaker_tip, this, true);
    }
}
