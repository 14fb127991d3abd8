/*
 * Configures and starts Lottie animations: it tints a loading animation's stroke through a value
 * callback on a fixed key path, and plays a raw animation once or in a loop. Playback is posted to
 * the view, so setting the animation, the repeat count and the start run together in one later
 * step on the UI thread.
 */
package com.melsatra.android.utils

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.melsatra.android.view.R

object LottieUtils {

    @JvmStatic
    fun setLoadingColorGray(view: LottieAnimationView) {
        setLoadingColor(view, R.color.NV_08_Gray_Mid_01)
    }

    @JvmStatic
    fun setLoadingColorCommon(view: LottieAnimationView) {
        setLoadingColor(view, R.color.NV_Loading_Common)
    }

    private fun setLoadingColor(view: LottieAnimationView, @ColorRes color: Int) {
        // Only layers matching fg, eclipse, stroke are recolored; the color is resolved through
        // the view's context each time the callback runs.
        view.addValueCallback(
            KeyPath("fg", "eclipse", "stroke"),
            LottieProperty.STROKE_COLOR
        ) {
            ContextCompat.getColor(view.context, color)
        }
    }

    @JvmStatic
    fun playOnce(view: LottieAnimationView, @RawRes resId: Int) {
        play(view, resId, 0)
    }

    @JvmStatic
    fun playInfinite(view: LottieAnimationView, @RawRes resId: Int) {
        // Lottie reads a repeat count of -1 as repeating forever and 0 as playing a single time.
        play(view, resId, -1)
    }

    fun play(view: LottieAnimationView, @RawRes resId: Int, repeatCount: Int) {
        view.post {
            view.setAnimation(resId)
            view.repeatCount = repeatCount
            view.playAnimation()
        }
    }

    fun getKeyPathListAsync(view: LottieAnimationView, listener: ((List<KeyPath>) -> Unit)? = null) {
        view.addLottieOnCompositionLoadedListener {
            // "**" matches every content path, so the listener receives all key paths once the
            // composition has loaded.
            view.resolveKeyPath(KeyPath("**"))?.let { list -> listener?.invoke(list) }
        }
    }
}
