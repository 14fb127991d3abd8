package com.melsatra.mynetvue4.ui.home.renviza

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.lang.ref.WeakReference

import org.slf4j.LoggerFactory

/**
 * Picasso target for one list item's preview. A result is dropped when the view has moved on to
 * another item or is no longer reachable.
 */
class PreviewTarget : Target, ViewTreeObserver.OnPreDrawListener {
    /**
     * A weak reference, so a pending load does not keep the ImageView alive.
     */
    private val target: WeakReference<ImageView>
    private val serialNumber: String
    private val deviceID: Long
    private val position: Int
    // Returns true when the view no longer shows the item this target was created for.
    private val matcher: ((String, Int) -> Boolean)?
    private val handler: PreviewTargetHandler?

    private var width = 0
    private var height = 0

    /**
     * Takes the serial number and device ID from the item.
     */
    constructor(target: ImageView, item: RenviZaHomeItem, position: Int, matcher: ((String, Int) -> Boolean)? = null,
                handler: PreviewTargetHandler?) :
            this(target, item.getSerialNumber(), item.deviceID, position, matcher, handler)

    constructor(target: ImageView, serialNumber: String, deviceID: Long, position: Int,
                matcher: ((String, Int) -> Boolean)? = null, handler: PreviewTargetHandler?) {
        this.target = WeakReference(target)
        this.serialNumber = serialNumber
        this.deviceID = deviceID
        this.position = position
        this.matcher = matcher
        this.handler = handler
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // A true result from the matcher means the view now shows a different item, so this bitmap
        // is not applied.
        val positionChanged = matcher?.invoke(serialNumber, position) ?: false
        if (matcher == null || positionChanged) {
            LOG.warn("{}: positionChanged: {}", serialNumber, positionChanged)
            return
        }
        val t = target.get()
        if (t == null) {
            LOG.warn("{}: target nil", serialNumber)
            return
        }
        val context = t.context
        PicassoDrawable.setBitmap(t, context, bitmap, from, false, false)
    }

    /**
     * Returning true lets the pending draw proceed.
     */
    override fun onPreDraw(): Boolean {
        return true
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        // Same stale check as for a loaded bitmap, so a recycled view does not get this item's
        // error state.
        val positionChanged = matcher?.invoke(serialNumber, position) ?: false
        if (positionChanged) {
            LOG.warn("{}: positionChanged: {}", serialNumber, positionChanged)
            return
        }
        val target = target.get()
        if (target == null) {
            LOG.warn("{}: target nil", serialNumber)
            return
        }
        // The failure and position go to the handler. Nothing is shown when the handler is null.
        handler?.onPreviewTargetFailed(target, errorDrawable, position)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        // Same stale check, so a recycled view does not get this item's placeholder.
        val positionChanged = matcher?.invoke(serialNumber, position) ?: false
        if (positionChanged) {
            LOG.warn("{}: positionChanged: {}", serialNumber, positionChanged)
            return
        }
        val target = target.get()
        if (target == null) {
            LOG.warn("{}: target nil", serialNumber)
            return
        }
        PicassoDrawable.setPlaceholder(target, placeHolderDrawable)
    }

    companion object {
        private const val RESIZE_IMPLEMENTED = false
        private val LOG = LoggerFactory.getLogger(PreviewTarget::class.java.simpleName)
    }
}
