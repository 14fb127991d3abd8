/*
 * Fills an ImageView with a device image looked up by serial number, and clears the image when no
 * picture applies. The view is held weakly, so the loader does not keep it alive while the
 * asynchronous lookup runs. start passes success and error callbacks to DeviceType.loadDeviceImage
 * and returns its Disposable, which lets the caller cancel the load.
 */
package com.melsatra.mynetvue4.ui.device.add

import android.widget.ImageView
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class DeviceImageLoader @JvmOverloads constructor(
        target: ImageView,
        private val deviceType: DeviceType,
        private val serialNumber: String,
        private val position: Int,
        private val useBigImage: Boolean = false,
        private val ignorePosition: Boolean = false,
        matcher: ((serialNumber: String, position: Int) -> Boolean)? = null
) {

    private val target: WeakReference<ImageView> = WeakReference(target)
    /**
     * The matcher is an optional veto and is invoked only when it is non-null.
     */
    private val matcher: ((serialNumber: String, position: Int) -> Boolean)? = matcher

    fun start(imageNotFound: (() -> Unit)? = null): Disposable? {
        // If the view has already been collected, nothing is loaded and null is returned.
        val view = target.get() ?: return null

        // The fallback clears the bitmap and then notifies the caller, who may supply its own
        // placeholder.
        val defaultHandler = {
            view.setImageBitmap(null)
            imageNotFound?.invoke()
        }

        return DeviceType.loadDeviceImage(view.context, serialNumber, useBigImage, { deviceImageResId ->
            when {
                // When ignorePosition is false and the matcher returns true for this serial and
                // position, the fallback runs even if an image was found.
                !ignorePosition && matcher != null && matcher.invoke(serialNumber, position) -> {
                    LOG.debug("position:{}, loadDefaultImage:{}", position, serialNumber)
                    defaultHandler.invoke()
                }
                // Both -1 and 0 are treated as "no image", so neither is passed to
                // setImageResource.
                deviceImageResId == -1  || deviceImageResId == 0 -> {
                    LOG.debug("position:{}, loadDefaultImage:{}", position, serialNumber)
                    defaultHandler.invoke()
                }
                else -> {
                    view.setImageResource(deviceImageResId)
                }
            }
        }, { e ->
            LOG.debug("position:{}, loadDefaultImage:{}", position, serialNumber)
            // A failed lookup takes the same fallback path and then logs the full stack trace.
            defaultHandler.invoke()
            LOG.error(Throwables.getStackTraceAsString(e))
        })
    }

    private fun loadDefaultImage(target: ImageView) {
        // Chooses the big or the regular product icon name, then resolves it to a resource id
        // through RxUtils.
        val resId = RxUtils.getImageResource(target.context, if (useBigImage) deviceType.productBigIcon else deviceType.productIcon)
        target.setImageResource(resId)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("DeviceImageLoader")
    }
}
