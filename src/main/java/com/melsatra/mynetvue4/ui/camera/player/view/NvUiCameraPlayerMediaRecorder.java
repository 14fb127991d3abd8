/*
 * Starts and stops video recording on a SimpleCameraPlayer for one device and reports the
 * recording state to an optional listener. setMediaDataSource must be called first. Without a data
 * source, start and stop log a warning and return without notifying. toggle is the click entry
 * point: it debounces, then picks stop or start from isRecording.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import com.melsatra.client.media.NvMediaUtils;
import android.content.Context;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraPlayer;
import com.melsatra.mynetvue4.utils.NVUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraPlayerMediaRecorder {
    private static final Logger LOG = LoggerFactory.getLogger(NvUiCameraPlayerMediaRecorder.class.getSimpleName());

    /**
     * Starting at 0 lets the first toggle pass the debounce.
     */
    private long lastTimeClicked = 0;
    private SimpleCameraPlayer dataSource;
    private boolean isRecording = false;
    private final NVLocalDeviceNode device;
    private INvUiCameraPlayerMediaRecorderStateChangedListener listener;

    public NvUiCameraPlayerMediaRecorder(NVLocalDeviceNode device) {
        this.device = device;
    }

    public void setMediaDataSource(SimpleCameraPlayer dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(INvUiCameraPlayerMediaRecorderStateChangedListener listener) {
        this.listener = listener;
    }


    public void start(Context context) {
        if (this.dataSource == null) {
            LOG.warn("dataSource is null!");
            return;
        }
        String fileName = NvUiCameraPlayerUtil.generateFileName(this.device.getSerialNumber(), NVTMediaType.MP4);
        String path = NvMediaUtils.getDCIMPictureDir(context);
        // isRecording follows the player's result, so a failed start leaves it false and the
        // listener is told false.
        this.isRecording = this.dataSource.startRecorder(path, fileName);
        if(this.listener != null) this.listener.onNvUiCameraPlayerMediaRecorderStateChanged(this.isRecording);
    }

    public void stop(Context context, boolean saveFile) {
        if (this.dataSource == null) {
            LOG.warn("dataSource is null!");
            return;
        }
        this.dataSource.stopRecorder(context, saveFile);
        // Cleared whatever stopRecorder does, so the next toggle tries to start.
        this.isRecording = false;
        if(listener != null) listener.onNvUiCameraPlayerMediaRecorderStateChanged(false);
    }

    public void toggle(Context context) {
        long t = System.currentTimeMillis();
        // Dropped clicks don't move lastTimeClicked. With clicks at 5000, 5600 and 6000 ms, 5600
        // is dropped (600 < 1000) and 6000 is accepted, because 1000 is not < 1000.
        if (t - lastTimeClicked < 1000) return;
        else lastTimeClicked = t;
        // A toggle-initiated stop always keeps the file.
        if (this.isRecording) stop(context, true);
        else start(context);
    }

    public interface INvUiCameraPlayerMediaRecorderStateChangedListener {
        void onNvUiCameraPlayerMediaRecorderStateChanged(boolean isRecording);
    }
}
