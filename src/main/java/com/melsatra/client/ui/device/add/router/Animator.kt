/*
 * Shows an Animation's images in an ImageView. A single image is set directly; several are loaded
 * into a LevelListDrawable whose level steps on a timer. The timer starts when the view attaches
 * to a window and is disposed on detach, so frames cycle only while the view is attached. When a
 * resolution handler is given, the first image's resolution is looked up and passed to it.
 */
package com.melsatra.client.ui.device.add.router

import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.melsatra.android.utils.Rx
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.flow.Animation
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Animator(v: ImageView, private val anim: Animation, resHandler: ((IntArray/*image x,y resolution*/, IntArray?)->Unit)? = null) : View.OnAttachStateChangeListener {
    private var disposable: Disposable? = null

    /**
     * Does nothing if the animation is invalid or has no image names. The attach listener is
     * registered only in the multi-image branch.
     */
    init {
        val context = v.context
        if (Animation.CREATOR.isValid(anim)) {
            val images = anim.imageNames
            if (images != null) {
                var resId = 0
                if (images.size == 1) {
                    resId = Rx.drawable.getId(context, images[0])
                    LOG.debug("single image:{}, v:{}", images[0], v)
                    RxUtils.setImageResource(v, images[0])
                } else {
                    val listDrawable = LevelListDrawable()
                    // Level i shows image i. resId keeps the first image's id for the resolution
                    // lookup.
                    for (i in images.indices) {
                        val drawableId = RxUtils.getImageResource(context, images[i])
                        if (i==0) resId = drawableId
                        listDrawable.addLevel(i, i, ContextCompat.getDrawable(context, drawableId))
                    }
                    v.setImageDrawable(listDrawable)
                    // Shows the first frame before any timer tick arrives.
                    v.setImageLevel(0)
                    LOG.debug("image count:{}, v:{}", images.size, v)
                    v.addOnAttachStateChangeListener(this)
                }
                if (resHandler != null) {
                    val finalResId = resId
                    // The lookup runs through RxJavaUtils.subscribeOnIO. resHandler receives the
                    // resolution array and null as its second argument, and the lambda then
                    // returns true.
                    RxJavaUtils.subscribeOnIO {
                        val imageRes = BitmapUtils.getImageResolutions(context, finalResId)
                        LOG.debug("imageRes:{}x{}", imageRes[0], imageRes[1])
                        resHandler(imageRes, null)
                        true
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        LOG.debug("v:{}, anim:{}", v, anim)
        if (!Animation.CREATOR.isValid(anim)) {
            LOG.warn("invalid anim: {}", anim)
            return
        }
        val context = v.context
        // Disposes any earlier timer before starting a new one, so repeated attaches never leave
        // two timers stepping the same drawable.
        RxJavaUtils.unsubscribe(disposable)
        val images = anim.imageNames ?: return
        val size = images.size
        // A single image is simply set again; no timer is started.
        if (size == 1) {
            (v as ImageView).setImageResource(Rx.drawable.getId(context, images[0]))
        } else {
            // Converts duration to milliseconds with a 100 ms floor. For example, 0.5 becomes 500
            // ms, while 0.05 gives 50 and is raised to 100.
            val interval = Math.max((anim.duration * 1000).toLong(), 100L)
            LOG.debug("interval:{}", interval)
            // The tick modulo the image count cycles the levels. With 3 images, ticks 0,1,2,3,4
            // give levels 0,1,2,0,1. Timer errors are only logged.
            disposable = RxJavaUtils.interval(interval, TimeUnit.MILLISECONDS,
                { tick: Any? ->
                    (v as ImageView).setImageLevel((tick as Long % size).toInt())
                }) { e: Throwable ->
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
    }

    /**
     * Stops the frame timer when the view leaves the window, using the same validity check as
     * attach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        LOG.debug("v:{}, anim:{}", v, anim)
        if (!Animation.CREATOR.isValid(anim)) {
            LOG.warn("invalid anim: {}", anim)
            return
        }
        RxJavaUtils.unsubscribe(disposable)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("Animator")
    }
}
