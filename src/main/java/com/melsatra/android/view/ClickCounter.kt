/*
 * Fires a callback when a view is clicked exactly maxCount times in a burst where each click
 * follows the previous one within 500 ms. bindClickCounter stores a fresh ClickCounter in the
 * view's tag and routes clicks to count, which increments the tally and reschedules the trigger.
 * Detaching clears the tag, and reattaching installs a new counter, so the tally starts over.
 */
package com.melsatra.android.view

import android.os.Handler
import android.view.View

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ClickCounter(
    private val tag: String,
    private val maxCount: Int,
    private val callback: (() -> Unit)? = null
) {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("ClickCounter")
        private const val CLICK_SENSITIVITY = 500L // in milliseconds

        fun View.bindClickCounter(tag: String, maxCount: Int = 6, callback: (() -> Unit)?) {
            doBindClickCounter(this, tag, maxCount, callback)
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = doBindClickCounter(v, tag, maxCount, callback)
                override fun onViewDetachedFromWindow(v: View) {
                    v.setTag(R.id.click_counter, null)
                }
            })
        }

        private fun doBindClickCounter(view: View, tag: String, maxCount: Int, callback: (() -> Unit)?) {
            view.setTag(R.id.click_counter, ClickCounter(tag, maxCount, callback))
            view.setOnClickListener {
                if (it == null) return@setOnClickListener
                val counter = it.getTag(R.id.click_counter) ?: return@setOnClickListener
                if (counter !is ClickCounter) return@setOnClickListener
                counter.count(it)
            }
        }
    }

    init {
        if (maxCount <= 0) throw IllegalArgumentException("maxCount should > 0")
    }

    private var clickEventCounter = 0
    /**
     * Runs 500 ms after the last click. Example with maxCount 6: six quick clicks invoke the
     * callback and seven do not; either way the tally resets.
     */
    private val maxClickEventTrigger = Runnable {
        LOG.info("maxClickEventTrigger: tag:{}, clicked:{}, count:{}", tag, clickEventCounter, maxCount)
        if (clickEventCounter == maxCount) callback?.invoke()
        clickEventCounter = 0
    }

    fun count(v: View) {
        clickEventCounter++
        v.removeCallbacks(maxClickEventTrigger)
        v.postDelayed(maxClickEventTrigger, CLICK_SENSITIVITY)
    }

    /**
     * Same as count(View), but schedules on the given Handler instead of on the view's queue.
     */
    fun count(h: Handler) {
        clickEventCounter++
        h.removeCallbacks(maxClickEventTrigger)
        h.postDelayed(maxClickEventTrigger, CLICK_SENSITIVITY)
    }
}
