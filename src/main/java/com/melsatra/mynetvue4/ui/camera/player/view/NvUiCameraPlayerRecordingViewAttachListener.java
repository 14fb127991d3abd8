/*
 * Attach-state listener for a recording view: attaching does nothing, and detaching from the
 * window cancels the view's animator if one is set.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.view.View;

class NvUiCameraPlayerRecordingViewAttachListener implements View.OnAttachStateChangeListener {
    final NvUiCameraPlayerRecordingView recordingView;

    NvUiCameraPlayerRecordingViewAttachListener(NvUiCameraPlayerRecordingView recordingView) {this.recordingView = recordingView;}

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The null check lets detach happen before any animator exists.
        if (recordingView.animator != null) recordingView.animator.cancel();
    }
};
