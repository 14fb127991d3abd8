/*
 * Animator listener that keeps the NvUiCameraPlayerRecordingView it was built for. Its end and
 * cancel callbacks defer to AnimatorListenerAdapter's default behaviour.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NvUiCameraPlayerRecordingViewAnimatorListener extends AnimatorListenerAdapter {
    final NvUiCameraPlayerRecordingView recordingView;

    NvUiCameraPlayerRecordingViewAnimatorListener(NvUiCameraPlayerRecordingView recordingView){
        this.recordingView = recordingView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }
}
