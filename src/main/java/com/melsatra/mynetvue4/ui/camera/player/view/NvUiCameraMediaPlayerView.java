/*
 * Hosts the live video view of a camera player. init inflates the player layout into this view,
 * points the video at the host activity's device in live mode, and routes single taps and long
 * presses to the presenter. setPresenter must be called before onResume, onPause or release, which
 * use the presenter without a null check. The video is resized to the nearest VideoViewContainer
 * above this view, both when that container reports a layout change and on rotation. release
 * removes the listener and observer set up here before releasing the video and the presenter.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvCameraPlayerVideoSnapshotProvider;
import com.melsatra.client.player.INvVideoView;
import com.melsatra.client.player.VideoView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraVideoPlayerFragmentBinding;

public class NvUiCameraMediaPlayerView extends NvUiCameraRelativeLayout {

    protected NvUiCameraVideoPlayerFragmentBinding binding;
    private NvUiCameraPlayerPresenterTpl           presenter;

    public NvUiCameraMediaPlayerView(Context context) {
        super(context);
    }

    public NvUiCameraMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraMediaPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NvUiCameraMediaPlayerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Uses binding, so it only works after init has inflated the layout. The presenter also
     * becomes the video view's motion event controller.
     */
    public void setPresenter(NvUiCameraPlayerPresenterTpl presenter) {
        this.presenter = presenter;
        binding.videoView.setMotionEventController(this.presenter);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_media_player, this, true, DataBindingUtil.getDefaultComponent());

        // getDevice throws IllegalStateException unless the context is the camera player activity.
        final NVLocalDeviceNode device = getDevice(); // host activity must not be null
        binding.videoView.setDevice(device, com.melsatra.client.service.camera.enums.ENvCameraTaskType.LIVE);

        // presenter may still be null here because it is only set later through setPresenter, so
        // both callbacks check it. A single tap returns true, marking it consumed, even when no
        // presenter handled it.
        binding.videoView.setMotionEventCallback(new VideoView.SimpleMotionEventCallback(binding.videoView) {
            @Override
            public boolean onNVSingleTapConfirmed(MotionEvent e) {
                if(presenter != null) {
                    presenter.onPlayerControlBarToggle();
                }
                return true;
            }

            @Override
            public void onNVLongPressV2(double deltaX, double deltaY) {
                if(presenter != null) {
                    presenter.onDynamicExposureControl(deltaX, deltaY);
                }
            }

        });

        // When the first thumbnail is loaded, the player model is told through setThumbnailLoaded.
        binding.videoView.performOnThumbLoaded(() -> getPlayerModel().setThumbnailLoaded());

        bindVideoViewContainer(binding.getRoot());
    }

    public INvVideoView getVideoView() {
        return binding.videoView;
    }

    public INvCameraPlayerVideoSnapshotProvider getSnapshotProvider() {
        return binding.videoView;
    }

    private void bindVideoViewContainer(View root) {
        final VideoViewContainer viewContainer = getVideoViewContainerView(root);
        if (viewContainer == null) {
            return;
        }

        viewContainer.addOnLayoutChangedListener(onLayoutChangedListener);
    }

    private void unbindVideoViewContainer(View root) {
        final VideoViewContainer viewContainer = getVideoViewContainerView(root);
        if (viewContainer == null) {
            return;
        }

        viewContainer.removeOnLayoutChangedListener(onLayoutChangedListener);
    }

    /**
     * Passes the width, height and orientation reported by the container straight to the video
     * view.
     */
    private final VideoViewContainer.OnLayoutChangedListener onLayoutChangedListener = (w, h, orientation) -> binding.videoView.resizeView(w, h, orientation);

    @Override
    public void onScreenOrientationChanged(boolean configChanged, boolean isLandscape) {
        resizeVideoView(isLandscape);
    }

    /**
     * Reads the container's current layout size rather than this view's size. Does nothing when no
     * container is an ancestor.
     */
    private void resizeVideoView(boolean isLandscape) {
        final VideoViewContainer videoViewContainer = getVideoViewContainerView(binding.getRoot());
        if (videoViewContainer == null) {
            return;
        }
        int w = videoViewContainer.getLayoutWidth();
        int h = videoViewContainer.getLayoutHeight();
        binding.videoView.resizeView(w, h, isLandscape);
    }

    /**
     * Order: the presenter resumes first, then the timestamp observer forwards each timestamp to
     * the presenter, then the video view resumes and starts playback.
     */
    public void onResume() {
        presenter.onResume();
        binding.videoView.setTimestampObserver((text, timeZone, time, osd) -> presenter.onTimestampChanged(text, text, time));
        binding.videoView.onResume();
        binding.videoView.start();
    }

    public void onPause() {
        presenter.onPause();
        binding.videoView.onPause();
    }

    /**
     * The layout listener and the timestamp observer are detached before the video and the
     * presenter are released, so their callbacks cannot reach the presenter after it is released.
     */
    public void release() {
        unbindVideoViewContainer(binding.getRoot());
        binding.videoView.setTimestampObserver(null);
        binding.videoView.release();
        presenter.release();
    }

    /**
     * Walks parents upward from root's parent and returns the first VideoViewContainer. It returns
     * null when root is null or when no ancestor is a container. Example: a root inside this view,
     * inside a FrameLayout, inside a VideoViewContainer takes three steps up and returns the
     * container.
     */
    protected static VideoViewContainer getVideoViewContainerView(View root) {
        if(root == null) {
            return null;
        }
        final ViewParent p = root.getParent();
        ViewParent parent = p;
        while (parent != null && !(parent instanceof VideoViewContainer)) {
            parent = parent.getParent();
        }
        return (VideoViewContainer) parent;
    }

}
