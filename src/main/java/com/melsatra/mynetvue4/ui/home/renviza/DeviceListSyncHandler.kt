/*
 * Throttles device-list UI updates on the main looper so that flushes come at least one second
 * apart. refresh queues one item and refreshAll requests a full refresh; each posts an update
 * message, and the handler either flushes to the DeviceListUpdateProxy or, when the last flush was
 * under a second ago, collapses every pending message into one delayed message. The queue,
 * timestamp and pending flag are changed under the cache lock, and a collected proxy makes each
 * update return without touching the queue.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.melsatra.client.utils.ReferenceUtils
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.math.max

class DeviceListSyncHandler(proxy: DeviceListUpdateProxy, private val ref: WeakReference<DeviceListUpdateProxy> = WeakReference(proxy)) : Handler(Looper.getMainLooper()) {

    companion object {
        private const val MSG_UPDATE_IMMEDIATELY = 1000
        private const val UPDATE_INTERVAL = 1000L
    }

    private var lastTimeRefreshed = 0L
    @Volatile private var processing = false
    /**
     * Set by refreshAll and cleared only by a full flush, so a full request is kept when a
     * single-item message is the one re-posted.
     */
    private var fullRefreshPending = false

    private val cache: MutableList<RenviZaHomeItem> = LinkedList()

    fun refresh(item: RenviZaHomeItem) {
        synchronized(cache) {
            // An item already queued is not added again, but a message is posted on every call.
            if (!cache.contains(item)) cache.add(item)
            sendMessage(Message.obtain(this, MSG_UPDATE_IMMEDIATELY, 0, 0))
        }
    }

    fun refreshAll() {
        synchronized(cache) {
            fullRefreshPending = true
            sendMessage(Message.obtain(this, MSG_UPDATE_IMMEDIATELY, 1, 0))
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg.what) {
            MSG_UPDATE_IMMEDIATELY -> refreshUI(msg)
        }
    }

    private fun refreshUI(msg: Message) {
        val proxy = ReferenceUtils.get(ref) ?: return
        synchronized(cache) {
            val current = SystemClock.uptimeMillis()
            val duration = current - lastTimeRefreshed
            if (duration >= UPDATE_INTERVAL) {
                processing = true
                lastTimeRefreshed = current
                // A full refresh empties the queue without notifying the queued items one by one.
                if (msg.arg1 == 1) {        // refresh all
                    cache.clear()
                    fullRefreshPending = false
                    proxy.notifyAllChanged()
                } else {
                    // Items are notified in the order they were queued and removed as they go,
                    // leaving the queue empty.
                    val it = cache.iterator()
                    while (it.hasNext()) {
                        val item = it.next()
                        it.remove()
                        proxy.notifyItemChanged(item)
                    }
                }
                processing = false
                return
            }
            // Too soon since the last refresh: all queued update messages are removed and this one
            // is re-posted with a delay, as a full refresh if one is still pending.
            removeMessages(MSG_UPDATE_IMMEDIATELY)
            // For example, a message 300 ms after the last flush waits max(200, 700) = 700 ms,
            // while one at 900 ms waits max(200, 100) = 200 ms.
            val nextUpdate = if(!processing) max(200L, UPDATE_INTERVAL - duration) else UPDATE_INTERVAL
            val arg1 = if (fullRefreshPending) 1 else msg.arg1
            sendMessageDelayed(Message.obtain(this, msg.what, arg1, msg.arg2), nextUpdate)
        }
    }
}
