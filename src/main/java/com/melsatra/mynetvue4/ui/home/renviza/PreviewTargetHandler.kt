package com.melsatra.mynetvue4.ui.home.renviza

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Hears that a device preview could not be loaded into its view, at the list position it was
 * asked for.
 */
interface PreviewTargetHandler {
    fun onPreviewTargetFailed(target: ImageView, errorDrawable: Drawable?, position: Int)
}
