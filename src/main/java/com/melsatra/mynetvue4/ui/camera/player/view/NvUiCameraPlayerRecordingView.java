/*
 * Shows the older player's recording overlay and drives the blink of its indicator. init inflates
 * the layout into this view and builds one endless fade animator. setVisibility starts that
 * animator when the view becomes visible and cancels it for any other visibility. The player model
 * reaches the layout through the binding, and the host supplies the stop button's click listener.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melsatra.android.view.ClickWrapper;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

/**
 * Recording overlay of the older player. Its indicator blinks while the view is visible; the blink
 * stops when the view is hidden or leaves the window.
 */
public class NvUiCameraPlayerRecordingView extends NvUiCameraRelativeLayout implements INvUiCameraPlayerModelBinder {
    /**
     * Length of one fade in milliseconds. A full dark-and-back blink is twice this, 1000 ms.
     */
    private static final long BLINK_DURATION = 500;

    /**
     * Set in init. The binding's views are children of this view.
     */
    private NvUiCameraPlayerRecordingViewBinding binding;
    /**
     * Package-visible and null until init has run. The listeners built in init are each given this
     * view.
     */
    ValueAnimator animator;

    public NvUiCameraPlayerRecordingView(Context context) {
        super(context);
    }

    public NvUiCameraPlayerRecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraPlayerRecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NvUiCameraPlayerRecordingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Passing true attaches the inflated layout straight under this view, so its views become
        // children of this layout.
        binding = NvUiCameraPlayerRecordingViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The indicator fades out and back in, 500 ms each way, for as long as the animator runs.
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(BLINK_DURATION);
        // The animated value runs between 1 and 0, so the indicator's alpha stays in that range.
        // For example, at 250 ms into a forward pass it is 0.5.
        animator.addUpdateListener(animation -> binding.recordingIndicator.setAlpha((float) animation.getAnimatedValue()));
        animator.addListener(new NvUiCameraPlayerRecordingViewAnimatorListener(this));
        // Registered once per init, so each view has one attach listener.
        addOnAttachStateChangeListener(new NvUiCameraPlayerRecordingViewAttachListener(this));
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        // Hands the model to the layout's binding, whose expressions then read the overlay's state
        // from it.
        binding.setPlayerModel(model);
    }

    public void setMediaRecorderStopClickListener(View.OnClickListener listener) {
        // The stop button's clicks go through a ClickWrapper around the given listener. Each call
        // replaces the previous listener.
        binding.btnStop.setOnClickListener(new ClickWrapper(listener));
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass applies the visibility first; the animator reacts only afterwards.
        super.setVisibility(visibility);
        // The animator is null until init has run.
        if (animator == null) {
            return;
        }
        // Only VISIBLE starts the blink. INVISIBLE and GONE both cancel it.
        if (visibility == View.VISIBLE) {
            animator.start();
        } else {
            // Cancelling stops the animator where it is, so the indicator keeps whatever alpha it
            // had reached.
            animator.cancel();
        }
    }
}
