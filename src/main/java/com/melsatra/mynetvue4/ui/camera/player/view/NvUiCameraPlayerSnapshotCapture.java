/*
 * Takes a still frame from the live camera player, watermarks it on devices that support it, saves
 * it as a PNG and reports the result in a dialog. captureSnapshot first checks the device and
 * whether its camera service is connected. It then releases any earlier request, turns on the
 * model's loading state and runs the capture through NVUtils.request with success and error
 * callbacks. Both callbacks end in handleSnapshotResult, which clears loading and shows either the
 * success dialog or the failure dialog. setSnapshotProvider must be called before capturing,
 * because the work reads snapshotProvider.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.graphics.Bitmap;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvCameraPlayerVideoSnapshotProvider;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.utils.WaterMarkUtils;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraPlayerSnapshotCapture {
    private static final Logger LOG = LoggerFactory.getLogger(NvUiCameraPlayerSnapshotCapture.class.getSimpleName());

    private final NVLocalDeviceNode device;
    private final NvUiCameraPlayerModel model;
    private INvCameraPlayerVideoSnapshotProvider snapshotProvider;
    /**
     * Holds the pending capture request so that the next capture can release it.
     */
    private Disposable disposable;

    public NvUiCameraPlayerSnapshotCapture(NVLocalDeviceNode device, NvUiCameraPlayerModel model) {
        this.device = device;
        this.model = model;
    }

    public void setSnapshotProvider(INvCameraPlayerVideoSnapshotProvider snapshotProvider) {
        this.snapshotProvider = snapshotProvider;
    }

    /**
     * Every step below uses the device argument; a null device or a disconnected service returns
     * early without touching the loading state.
     */
    public void captureSnapshot(final BaseActivity activity, final NVLocalDeviceNode device, final String watermarkText) {
        if(device == null) {
            LOG.warn("snapshot failed without device info!");
            return;
        }

        final NvCameraServiceCenter cameraService = device.getCameraService();
        if(cameraService == null || !cameraService.isConnected()) {
            LOG.warn("snapshot failed when camera service not ready!");
            return;
        }

        // The previous request goes to RxJavaUtils.unsubscribe before being replaced, so at most
        // one capture disposable is held.
        RxJavaUtils.unsubscribe(disposable);
        if(model != null) {
            model.setLoading(true);
        }

        // The file name is computed once, up front, so the save path and the success callback
        // refer to the same file.
        final String fileName = NvUiCameraPlayerUtil.generateFileName(device.getSerialNumber(), NVTMediaType.PNG);
        disposable = NVUtils.request(
                () -> {
                    // If the provider yields no frame, the work returns null instead of a path,
                    // and the result handler treats that as a failure.
                    Bitmap bitmap = snapshotProvider.provideVideoSnapshot();
                    // Only devices reporting supportGLOSD get the watermark text drawn into the
                    // bitmap before it is saved.
                    if(device.supportGLOSD()) {
                        bitmap = WaterMarkUtils.addWaterMark(activity, bitmap, watermarkText, true);
                    }
                    String filePath = NvUiCameraPlayerUtil.generateFilePath(activity, fileName);
                    NvUiCameraPlayerUtil.compressBitmapToPath(bitmap, filePath);
                    return bitmap == null ? null : filePath;
                },
                (s) -> handleSnapshotResult(activity, model, s, fileName),
                (e) -> {
                    LOG.warn("snapshot failed!", e);
                    // The error path passes null for both path and name, which forces the failure
                    // dialog.
                    handleSnapshotResult(activity, model, null, null);
                }
        );
    }

    /**
     * Declared static, so it uses only the model and activity passed in, not the instance fields.
     */
    private static void handleSnapshotResult(BaseActivity activity, NvUiCameraPlayerModel model, String filePath, String fileName)  {
        if(model != null) {
            model.setLoading(false);
        }

        LOG.info("snapshot saved: path={}, fileName={}", filePath, fileName);

        // Null path or name, from the error branch or a null frame, ends loading and shows the
        // failure dialog.
        if(filePath == null || fileName == null) {
            NvUiCameraPlayerDialogs.showSnapshotFailedDialog(activity);
            return;
        }

        // Even when the save reported a path, the file counts as saved only if
        // FileUtils.getFileHeader returns non-null for it.
        if (FileUtils.getFileHeader(filePath) != null) {
            NvUiCameraPlayerDialogs.showSnapshotSuccessDialog(activity, filePath);
        }
        else {
            LOG.warn("handleSnapshotResult: failed, file invalid({})!", filePath);
            NvUiCameraPlayerDialogs.showSnapshotFailedDialog(activity);
        }
    }
}
