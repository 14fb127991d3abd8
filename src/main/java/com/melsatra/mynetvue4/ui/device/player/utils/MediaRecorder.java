package com.melsatra.mynetvue4.ui.device.player.utils;

import android.content.Context;

import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records the playing video of a device into the DCIM picture directory, as an MP4 named from the
 * serial number.
 */
public class MediaRecorder {
    private static final Logger LOG = LoggerFactory.getLogger(MediaRecorder.class.getSimpleName());

    private final NVLocalDeviceNode device;
    private SimpleCameraPlayer dataSource;
    private OnRecordingStateChangedListener listener;
    private boolean isRecording = false;
    private long lastTimeClicked = 0;

    public MediaRecorder(NVLocalDeviceNode device) {
        this.device = device;
    }

    public void setMediaDataSource(SimpleCameraPlayer dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(OnRecordingStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Without a data source nothing happens and the listener is not told.
     */
    public void start(Context context) {
        if (dataSource == null) {
            LOG.warn("dataSource is null!");
            return;
        }
        String serialNumber = device.getSerialNumber();
        String path = NvMediaUtils.getDCIMPictureDir(context);
        // The player names the file itself; it takes the directory of its cache and of the result.
        // The recorder's answer becomes the state, so a failed start reports false.
        isRecording = dataSource.startRecorder(path, path, serialNumber);
        if (listener != null) listener.onRecordingStateChanged(isRecording);
    }

    /**
     * canceled drops the file; otherwise it is kept.
     */
    public void stop(Context context, boolean canceled) {
        if (dataSource == null) {
            LOG.warn("dataSource is null!");
            return;
        }
        dataSource.stopRecorder(context, canceled);
        isRecording = false;
        if (listener != null) listener.onRecordingStateChanged(false);
    }

    /**
     * Starts or stops (keeping the file); a click within a second of the last one is dropped.
     */
    public void toggle(Context context) {
        long t = System.currentTimeMillis();
        if (t - lastTimeClicked < 1000) return;
        lastTimeClicked = t;
        if (isRecording) stop(context, false);
        else start(context);
    }

    public interface OnRecordingStateChangedListener {
        void onRecordingStateChanged(boolean isRecording);
    }
}
