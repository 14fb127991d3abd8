/*
 * Shows the video-loading indicator, a Lottie animation tinted gray, and binds it to a
 * VideoLoadingViewModel. init runs the parent's init first, then inflates the layout, so the
 * binding exists before setModel is used.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerVideoLoadingBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;

public class VideoLoadingView extends MediaRelativeLayout {
    private ViewCameraPlayerVideoLoadingBinding binding;

    public VideoLoadingView(Context context) {
        super(context);
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_video_loading, this, true);
        // The tint is applied here, right after inflation, because the lottie view exists only
        // once the layout has been inflated.
        LottieUtils.setLoadingColorGray(binding.lottie);
    }

    public void setModel(VideoLoadingViewModel model) {
        // Depends on init having set binding; if it were called earlier, it would throw a
        // NullPointerException.
        binding.setModel(model);
    }
}
