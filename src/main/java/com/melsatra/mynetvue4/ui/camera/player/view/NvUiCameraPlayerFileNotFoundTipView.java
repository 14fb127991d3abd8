/*
 * A LinearLayout that inflates the view_camera_player_file_not_found layout into itself. It does
 * this through data binding in every constructor, so the same content appears whether the view is
 * created in code or from XML.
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

public class NvUiCameraPlayerFileNotFoundTipView extends LinearLayout {

    /**
     * Held after inflation; no code shown here reads it.
     */
    private NvUiCameraPlayerFileNotFoundTipViewBinding binding;

    public NvUiCameraPlayerFileNotFoundTipView(Context context) {
        super(context);
        init(context, null);
    }

    public NvUiCameraPlayerFileNotFoundTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvUiCameraPlayerFileNotFoundTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NvUiCameraPlayerFileNotFoundTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot true makes the layout's views children of this LinearLayout. The attrs
        // argument is not used.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_file_not_found, this, true);
    }

}
