/*
 * Relative layout that inflates the dynamic-exposure guide layout into itself. All four
 * constructors only delegate to the parent.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.mynetvue4.R;

public class NvUiCameraExposureGuideView extends NvUiCameraRelativeLayout {

    public NvUiCameraExposureGuideView(Context context) {
        super(context);
    }

    public NvUiCameraExposureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraExposureGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NvUiCameraExposureGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs the parent's setup first. It then inflates with attachToRoot true, so the guide's views
     * become children of this view instead of being returned for manual adding.
     */
    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_camera_player_dynamic_exposure_guide, this, true);
    }
}
