/*
 * Takes a still frame from a player's snapshot provider, optionally stamps a watermark on it,
 * saves it as a PNG, and then reports the outcome through a callback and a dialog. The device,
 * service and callback are fixed at construction. The provider is held only weakly and must be set
 * with setProvider before captureSnapshot. captureSnapshot checks the device, provider and
 * service, and then hands the work to NVUtils.request. Its success and error handlers both end in
 * handleSnapshotResult. Only one capture subscription is kept: a new capture cancels the previous
 * one.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.graphics.Bitmap
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.SnapshotProvider
import com.melsatra.client.service.camera.NvCameraServiceCenter
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.provider.StorageHelper
import com.melsatra.mynetvue4.provider.StorageRequest
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.WaterMarkUtils
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The callback receives false when a capture starts and true when it finishes, whether it
 * succeeded or failed. A capture skipped by the early checks invokes it with neither value.
 */
class SnapshotCapture(internal val device: NVLocalDeviceNode?,
                      private val service: NvCameraServiceCenter?,
                      internal val callback: ((Boolean) -> Unit)? = null) {
    /**
     * Holds the subscription of the latest capture. It is replaced on each call, after the
     * previous one is unsubscribed.
     */
    internal var disposable: Disposable? = null
    /**
     * Because the reference is weak, the provider can be collected while this object lives. get()
     * then returns null and the capture is logged and skipped.
     */
    private var providerRef: WeakReference<SnapshotProvider>? = null

    /**
     * Passing null creates a reference whose get() is null, so later captures are skipped until a
     * provider is set again.
     */
    fun setProvider(provider: SnapshotProvider?) {
        providerRef = WeakReference(provider)
    }

    /**
     * Public entry point; it always delegates to the external-storage path.
     */
    fun captureSnapshot(context: Context, osdText: String?) {
        captureSnapshotExtStorage(context, osdText)
    }

    // FIXME: 产生不完整的截图
    @Deprecated("产生不完整的截图")
    private fun captureSnapshotOpenDocument(context: Context, osdText: String?) {
        val provider = providerRef?.get()
        if (null == device || null == provider) {
            LOG.warn("snapshot failed: device:{}, provider:{}", StringUtils.check(device), StringUtils.check(provider))
            return
        }
        if (null == service || !service.isConnected) {
            LOG.warn("snapshot failed when camera service not ready!")
            return
        }
        callback?.invoke(false)
        StorageHelper.makeRequest(StorageRequest(context as BaseActivity, "image/jpeg", NvMediaUtils.genFileName(device.serialNumber, NVTMediaType.JPEG),
                { reqActivity, root, request ->
                    request.createDocumentAfterOpen(reqActivity, root) { document, fd ->
                        val callable = Callable {
                            var bitmap: Bitmap = provider.provideVideoSnapshot() ?: throw NullPointerException("No data provided")
                            if (device.supportGLOSD()) {
                                val watermarkEnabled = !osdText.isNullOrEmpty() && PreferencesUtils.isWaterMarkEnabled(context, device, true)
                                bitmap = WaterMarkUtils.addWaterMark(context, bitmap, osdText, device.isOnThirdPartyPlatform || watermarkEnabled)
                                LOG.debug("supportGLOSD: watermarkEnabled:$watermarkEnabled, osdText:$osdText")
                            }
                            NvMediaUtils.compressBitmap(bitmap, fd, Bitmap.CompressFormat.JPEG)
                            bitmap
                        }
                        val onSaved = { saved: Bitmap? ->
                            callback?.invoke(true)
                            LOG.debug("AlbumSaved: $request, ${document.uri}")
                            PlayerDialogs.showSnapshotSuccessDialog(reqActivity, saved!!, document.uri)
                        }
                        val onFailed = { error: Throwable ->
                            callback?.invoke(true)
                            LOG.error("FailedSavingAlbum: $request, ${Throwables.getStackTraceAsString(error)}")
                            PlayerDialogs.showFailedSavingToAlbumDialog(reqActivity)
                        }
                        disposable = RxJavaUtils.subscribeOnIO(callable, { onSaved.invoke(it) }, { onFailed.invoke(it) })
                    }
                },
                { reqActivity, _ ->
                    callback?.invoke(true)
                    PlayerDialogs.showFailedSavingToAlbumDialog(reqActivity)
                },
                { _ -> callback?.invoke(true) }))
    }

    private fun captureSnapshotExtStorage(context: Context, osdText: String?) {
        val provider = providerRef?.get()
        if (null == device || null == provider) {
            LOG.warn("snapshot failed: device:{}, provider:{}", StringUtils.check(device), StringUtils.check(provider))
            return
        }
        if (null == service || !service.isConnected) {
            LOG.warn("snapshot failed when camera service not ready!")
            return
        }
        // Cancels any capture still in progress, so that only the newest request reaches
        // handleSnapshotResult.
        RxJavaUtils.unsubscribe(disposable)
        // Signals the start of the capture. From here on, both handlers below end in
        // handleSnapshotResult, which invokes the callback with true.
        callback?.invoke(false)
        // The name is generated once, so the same value is used to build the file path and is
        // passed to the success handler.
        val fileName = NvMediaUtils.genFileName(device.serialNumber, NVTMediaType.PNG)
        disposable = NVUtils.request({
            // The provider may return null. The bitmap!! below then throws inside the request,
            // which is handled by the error branch rather than the success branch.
            var bitmap = provider.provideVideoSnapshot()
            if (device.supportGLOSD()) {
                // Text is only eligible for the watermark when it is non-empty and the stored
                // preference (default true) allows it.
                val watermarkEnabled = !osdText.isNullOrEmpty() && PreferencesUtils.isWaterMarkEnabled(context, device, true)
                // The last argument is true for any third-party-platform device, even with empty
                // text. For example, osdText "" on such a device still passes true.
                bitmap = WaterMarkUtils.addWaterMark(context, bitmap, osdText, device.isOnThirdPartyPlatform || watermarkEnabled)
            }
            // The path is derived from the context and the pre-generated name, and is returned as
            // the request's result.
            val path = NvMediaUtils.genFilePath(context, fileName)
            NvMediaUtils.compressBitmap(bitmap!!, path, Bitmap.CompressFormat.PNG)
            path
        }, {
            // On success, both the path and the name are passed on, so the result handler can
            // check the written file.
            handleSnapshotResult(context, callback, it, fileName)
        }, {
            // On error no path is passed, so the callback fires and the failure dialog is shown.
            LOG.warn("snapshot failed!", it)
            handleSnapshotResult(context, callback, null, null)
        })
    }

    companion object {
        /**
         * Shared by the instance code and the companion's result handler.
         */
        internal val LOG: Logger = LoggerFactory.getLogger("SnapshotCapture")

        /**
         * Always reports completion to the callback first. Dialogs appear only for a BaseActivity
         * context; a missing path or name shows the failure dialog.
         */
        private fun handleSnapshotResult(context: Context?, callback: ((Boolean) -> Unit)? = null, imagePath: String?, fileName: String?) {
            callback?.invoke(true)
            LOG.info("snapshot saved: path={}, fileName={}, ctx:{}", imagePath, fileName, StringUtils.check(context))
            // A null context or any context that is not a BaseActivity gets no dialog, neither
            // success nor failure.
            if (context == null || context !is BaseActivity) return
            if (null == imagePath || null == fileName) {
                PlayerDialogs.showSnapshotFailedDialog(context)
                return
            }
            // A returned path is not trusted by itself. If the file's header cannot be read, the
            // result counts as a failure.
            if (null == FileUtils.getFileHeader(imagePath)) {
                LOG.warn("handleSnapshotResult: failed, file invalid({})!", imagePath)
                PlayerDialogs.showSnapshotFailedDialog(context)
                return
            }
            // Reached only when both the path and the name are present and the file header was
            // readable.
            PlayerDialogs.showSnapshotSuccessDialog(context, imagePath)
        }
    }
}
