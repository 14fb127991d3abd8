/*
 * Shows the recording indicator and its stop button, and blinks the indicator while the view is
 * visible. A looping RecordingAnimator drives an AnimatorListener that sets the indicator's alpha.
 * setVisibility starts or cancels the animator, and detaching from the window also cancels it.
 * Reattaching does not restart the blink; only a later setVisibility(VISIBLE) does.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickWrapper;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecordingBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;

import java.lang.ref.WeakReference;

public class RecordingView extends MediaRelativeLayout {
    private ViewCameraPlayerRecordingBinding binding;

    private RecordingAnimator animator;

    public RecordingView(Context context) {
        super(context);
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Runs the parent's init first, then inflates this view's layout. Only after that does it
        // build the animator, which reads from that binding.
        super.init(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_recording, this, true);
        animator = new RecordingAnimator(new AnimatorListener(binding));
        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // With an infinite repeat count, the animator would otherwise keep ticking after
                // the view leaves the window.
                if(animator != null) {
                    animator.cancel();
                }
            }
        });
    }

    public void setModel(RecordingViewModel model) {
        binding.setModel(model);
    }

    public void setMediaRecorderStopClickListener(View.OnClickListener listener) {
        binding.btnStop.setOnClickListener(new ClickWrapper(listener));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Guards against calls made before init has created the animator.
        if(animator == null) {
            return;
        }
        if(visibility == View.VISIBLE) {
            animator.start();
        }else{
            animator.cancel();
        }
    }

    private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * The binding is held weakly so the long-lived animator does not keep it alive. Once it
         * has been collected, updates do nothing.
         */
        private final WeakReference<ViewCameraPlayerRecordingBinding> reference;

        AnimatorListener(@NonNull ViewCameraPlayerRecordingBinding binding) {
            reference = new WeakReference<>(binding);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewCameraPlayerRecordingBinding binding = reference.get();
            if(binding == null) {
                return;
            }

            // 0 -> 1
            float zeroToOne = animation.getAnimatedFraction();
            // 1 -> 0
            float oneToZero = 1 - zeroToOne;

            // The fraction runs from 0 to 1, then from 1 to 0 on reversed cycles, so the alpha
            // fades out and back in. For example, at 125 ms the fraction is 0.25 and the alpha is
            // 0.75.
            binding.recordingIndicator.setAlpha(oneToZero);
        }
    }

    private static class RecordingAnimator extends ValueAnimator {
        private final static long DEFAULT_ANIMATION_DURATION = 500;

        RecordingAnimator(@NonNull RecordingView.AnimatorListener listener) {
            super();
            // Only one end value is set, because the listener reads the animated fraction, not the
            // animated value.
            setFloatValues(1);
            addUpdateListener(listener);
            setInterpolator(new LinearInterpolator());
            // Infinite reverse repeats with a linear 500 ms duration give one full fade out and
            // back in every second.
            setRepeatCount(INFINITE);
            setRepeatMode(REVERSE);
            setDuration(DEFAULT_ANIMATION_DURATION);
        }
    }
}
