/*
 * Receives player events and forwards to CameraPlayerPresenter the ones the device screen needs. A
 * video start ends the loading state, and recorder end and compression report recording progress.
 * Other events are only logged. The presenter is held weakly, so each forwarding call checks for
 * null and drops the event once the presenter is gone.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;

import com.melsatra.client.player.MediaRecordResult;
import com.melsatra.client.player.NVCameraPlayerCallback;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SimpleCameraPlayerCallback implements NVCameraPlayerCallback {
    private static final Logger LOG = LoggerFactory.getLogger("SimpleCameraPlayerCallback");
    /**
     * Weak so that the player holding this callback does not keep the presenter alive.
     */
    private final WeakReference<CameraPlayerPresenter> presenterRef;

    SimpleCameraPlayerCallback(CameraPlayerPresenter presenter) {
        this.presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public void onAudioPlayerStart(final boolean success) {
        LOG.info("--- success={}", success);
    }

    @Override
    public void onAudioPlayerStop() {
        LOG.info("---");
    }

    @Override
    public void onVideoPlayerStart(final boolean success) {
        // Loading stops whether or not the video started; success is only logged.
        LOG.info("--- success={}", success);
        CameraPlayerPresenter presenter = presenterRef.get();
        if(presenter == null) {
            LOG.warn("presenter null");
            return;
        }
        presenter.stopVideoLoading();
    }

    @Override
    public void onVideoPlayerStop() {
        LOG.info("---");
    }

    @Override
    public void onMediaRecorderStart(final boolean prepared) {
        LOG.info("--- success={}", prepared);
    }

    @Override
    public void onMediaRecorderTick(final long duration) {
        LOG.info("--- millsec={}", duration);
    }

    @Override
    public void onMediaRecorderEnd(final boolean canceled) {
        LOG.info("--- startLoading: canceled={}", canceled);
        CameraPlayerPresenter presenter = presenterRef.get();
        if(presenter == null) {
            LOG.warn("presenter null");
            return;
        }
        // The flag is inverted: a cancelled recording reports false and a finished one reports
        // true.
        presenter.handleRecorderPrepared(!canceled);
    }

    @Override
    public void onMediaRecorderCompressed(final Context ctx, final MediaRecordResult result, final int duration) {
        LOG.info("--- stopLoading: rlt-dur:{}, result:{}", duration, result);
        CameraPlayerPresenter presenter = presenterRef.get();
        if(presenter == null) {
            LOG.warn("presenter null");
            return;
        }
        // Forwarded only while the presenter still exists; otherwise the recording result is not
        // delivered.
        presenter.handleRecorderCompleted(result, duration);
    }
}
