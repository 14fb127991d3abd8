/*
 * Custom layout that inflates view_camera_player into itself in init. It forwards lifecycle events
 * to the presenter stored on that binding and to the embedded video view. Because the owning
 * fragment sets the presenter and model on the binding, every presenter-bound call does nothing
 * until setPresenter runs. makeCurrent detaches and later reattaches the video view, keeping its
 * layout params in between.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public class CameraPlayerView extends MediaRelativeLayout {
    private ViewCameraPlayerBinding binding;
    private ViewGroup.LayoutParams videoViewParams;

    public CameraPlayerView(Context context) {
        super(context);
    }

    public CameraPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CameraPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // attachToRoot true adds the inflated layout as children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_player, this, true);
    }

    public ViewCameraPlayerBinding getBinding() {
        return binding;
    }

    public void setModel(CameraPlayerModel model) {
        binding.setModel(model);
    }

    public void setPresenter(CameraPlayerPresenter presenter) {
        binding.setPresenter(presenter);
    }

    /**
     * The ratio is width over height, as computed by the fragment's video-size listener.
     */
    public void resize(float ratio) {
        if (binding != null) {
            binding.container.resize(ratio);
        }
    }

    public void onStart() {
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.start();
        }
    }

    public void onResume() {
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.resume();
        // The presenter resumes before the video view restarts; onPause reverses this, pausing the
        // video view before the presenter.
        resumeVideoView();
    }

    public void resumeVideoView() {
        if (binding == null) return;
        binding.videoView.onResume();
        binding.videoView.start();
    }

    public void pauseVideoView() {
        if (binding == null) return;
        binding.videoView.onPause();
        binding.videoView.stop();
    }

    /**
     * On false, the current layout params are saved and the video view is removed. On true, it is
     * re-added at index 0, so it is drawn beneath its siblings, with those params. Calling true
     * before any false does nothing because no params are saved yet.
     */
    public void makeCurrent(boolean current) {
        if (binding == null) return;
        if (current) {
            if (videoViewParams != null) {
                binding.container.addView(binding.videoView, 0, videoViewParams);
            }
        } else {
            videoViewParams = binding.videoView.getLayoutParams();
            if (videoViewParams != null)
                binding.container.removeView(binding.videoView);
        }
    }

    public void onPause() {
        pauseVideoView();

        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.pause();
    }

    public void onStop() {
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.stop();
    }

    /**
     * The presenter is released while it is still reachable through the binding. Model and
     * presenter are cleared afterwards, so presenter() returns null and later forwarding calls do
     * nothing.
     */
    public void release() {
        binding.videoView.release();
        binding.container.clearOnLayoutChangedListeners();

        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.release();

        binding.setModel(null);
        binding.setPresenter(null);

    }

    public void startPlayer() {
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.startPlayer();
    }

    public void stopPlayer() {
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.stopPlayer();
    }

    public void resumePlayer() {
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.resumePlayer();
    }

    public void pausePlayer() {
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) presenter.pausePlayer();
    }

    /**
     * Null before init has inflated the binding or before a presenter has been set on it.
     */
    private CameraPlayerPresenter presenter() {
        return binding == null ? null : binding.getPresenter();
    }

    public void setMediaRecorderStopClickListener(View.OnClickListener listener) {
        if (binding == null)
            return;

        binding.recordingView.setMediaRecorderStopClickListener(listener);
    }


}
