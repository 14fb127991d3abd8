/*
 * A view that moves itself between two parent containers, one on the page and one inside the
 * player, depending on orientation. Each move is deferred by a 200 ms timer. A new request cancels
 * the pending one, so only the latest requested position is applied. Target parents are kept
 * weakly per position. The prepared listener is told after the view is re-added.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

abstract class PluginView : MediaRelativeLayout {

    private var listener: OnPreparedListener? = null

    private var attachTask: Disposable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Written under the lock but read by the timer callback without it, so the callback sees the
     * latest requested position.
     */
    @Volatile
    private var holderPosition = 0
    /**
     * Keyed by VIEW_PARENT_ON_PAGE and VIEW_PARENT_IN_PLAYER. Weak references let a discarded
     * container be collected.
     */
    private val parentMap = SparseArray<WeakReference<ViewGroup>>(2)

    /**
     * Portrait places the view on the page. Landscape detaches it from whatever parent it
     * currently has.
     */
    open fun reloadOnPage(holder: ViewGroup, isLandscape: Boolean) {
        if (isLandscape) {
            this.removeThisView(holder)
        } else {
            this.addToParentDelay(holder, VIEW_PARENT_ON_PAGE)
        }
    }

    open fun reloadInPlayer(holder: ViewGroup, isLandscape: Boolean) {
        if (isLandscape) {
            this.addToParentDelay(holder, VIEW_PARENT_IN_PLAYER)
        } else {
            this.removeThisView(holder)
        }
    }

    /**
     * Example: an on-page request followed within 200 ms by an in-player request cancels the first
     * timer, so the view is attached only to the in-player container.
     */
    fun addToParentDelay(target: ViewGroup, position: Int) {
        synchronized(parentMap) {
            LOG.debug("position:$position, target:$target")
            holderPosition = position

            val parentHolder = parentMap.get(position)
            // Replaces the stored parent only when the target differs or was never stored.
            if (parentHolder == null || target !== parentHolder.get()) {
                parentMap.put(position, WeakReference(target))
            }

            RxJavaUtils.unsubscribe(attachTask)

            attachTask = RxJavaUtils.timer(200, TimeUnit.MILLISECONDS) {
                val holderPosition = this.holderPosition
                val invoker = this.parentMap.get(holderPosition)
                val holder = invoker?.get()

                // Detaches first, since Android refuses to add a view that already has a parent.
                this.removeThisView(null)

                // If the stored parent was collected, the view stays detached and the listener is
                // not called.
                if (holder != null) {
                    holder.addView(this)
                    listener?.onPluginViewPrepared(holder, this)
                }
            }
        }
    }

    /**
     * targetParent is only logged. The view is removed from whatever parent it has, and nothing
     * happens if it has none.
     */
    fun removeThisView(targetParent: ViewGroup?) {
        val currentParent = parent as ViewGroup?
        LOG.debug("from:{}, to:{}", currentParent, targetParent)
        currentParent?.removeView(this)
    }

    fun setOnPreparedListener(listener: OnPreparedListener?) {
        this.listener = listener
    }

    interface OnPreparedListener {
        fun onPluginViewPrepared(parent: ViewGroup, pluginView: PluginView)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(PluginView::class.java.simpleName)!!

        const val VIEW_PARENT_ON_PAGE = 0
        const val VIEW_PARENT_IN_PLAYER = 1
    }
}
