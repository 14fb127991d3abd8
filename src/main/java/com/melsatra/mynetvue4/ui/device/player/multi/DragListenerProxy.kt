package com.melsatra.mynetvue4.ui.device.player.multi

import io.mattcarroll.hover.Dragger

/**
 * Forwards drag events to the listener of the current activation. Events before any handler is
 * set are dropped.
 */
class DragListenerProxy : Dragger.DragListener {
    private var handler: Dragger.DragListener? = null

    fun setHandler(handler: Dragger.DragListener?) {
        this.handler = handler
    }

    override fun onPress(x: Float, y: Float) {
        handler?.onPress(x, y)
    }

    override fun onDragStart(x: Float, y: Float) {
        handler?.onDragStart(x, y)
    }

    override fun onDragTo(x: Float, y: Float) {
        handler?.onDragTo(x, y)
    }

    override fun onReleasedAt(x: Float, y: Float) {
        handler?.onReleasedAt(x, y)
    }

    override fun onTap() {
        handler?.onTap()
    }
}
