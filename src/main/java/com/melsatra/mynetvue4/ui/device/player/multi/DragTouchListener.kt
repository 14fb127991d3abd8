package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import io.mattcarroll.hover.Dragger

import java.lang.ref.WeakReference

import org.slf4j.LoggerFactory

/**
 * Turns raw touches on the title bar into Dragger.DragListener callbacks. Both the dragger and the
 * listener are held weakly, so this listener does not keep either alive.
 */
class DragTouchListener constructor(context: Context, dragger: CameraPlayerDragger, dragListener: Dragger.DragListener) : View.OnTouchListener {
    private val reference: WeakReference<CameraPlayerDragger> = WeakReference<CameraPlayerDragger>(dragger)
    private var mOriginalViewPosition = PointF()
    private val mCurrentViewPosition = PointF()
    private val mOriginalTouchPosition = PointF()
    private var mIsDragging: Boolean = false
    private val mTapTouchSlop: Float
    private val dragListenerRef: WeakReference<Dragger.DragListener>

    init {
        dragListenerRef = WeakReference<Dragger.DragListener>(dragListener)
        val viewConfiguration = ViewConfiguration.get(context)
        mTapTouchSlop = viewConfiguration.scaledTouchSlop.toFloat()
        mIsDragging = false
    }

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        // Once the dragger has been collected, returning false lets the event pass through
        // unhandled.
        val dragger = reference.get() ?: return false
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsDragging = false
                mOriginalViewPosition = dragger.getDragViewCenterPosition()
                mCurrentViewPosition.set(mOriginalViewPosition)
                // Raw screen coordinates are used because the view itself moves during a drag,
                // which would shift view-local coordinates.
                mOriginalTouchPosition[motionEvent.rawX] = motionEvent.rawY
                handleDragEvent { dragListener -> dragListener.onPress(mCurrentViewPosition.x, mCurrentViewPosition.y) }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Measure how far the user's finger has moved in this drag.
                val dx: Float = motionEvent.rawX - mOriginalTouchPosition.x
                val dy: Float = motionEvent.rawY - mOriginalTouchPosition.y
                // Update our current view position based on the user's finger movement.
                mCurrentViewPosition[mOriginalViewPosition.x + dx] = mOriginalViewPosition.y + dy
                // Has user's finger moved far enough away from original touch to constitute a "drag"?
                if (!mIsDragging && !isTouchWithinSlopOfOriginalTouch(dx, dy)) {
                    // User is dragging - this is the start of a drag.
                    mIsDragging = true
                    handleDragEvent { dragListener ->
                        dragListener.onDragStart(mCurrentViewPosition.x, mCurrentViewPosition.y)
                    }
                } else if (mIsDragging) {
                    // User was already dragging.  This is the continuance of a drag.
                    dragger.moveDragViewTo(mCurrentViewPosition)
                    handleDragEvent { dragListener ->
                        dragListener.onDragTo(mCurrentViewPosition.x, mCurrentViewPosition.y)
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Any other action, including ACTION_CANCEL, falls to the else branch and sends no
                // callback.
                handleDragEvent { dragListener ->
                    if (mIsDragging) {
                        // This was the end of a drag.
                        dragListener.onReleasedAt(mCurrentViewPosition.x, mCurrentViewPosition.y)
                    } else {
                        // The finger was lifted without a drag ever starting.  It was a tap.
                        dragListener.onTap()
                    }
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Euclidean distance against the system touch slop, e.g. dx=3 and dy=4 give 5, which is a tap
     * while the slop exceeds 5.
     */
    private fun isTouchWithinSlopOfOriginalTouch(dx: Float, dy: Float): Boolean =
        Math.sqrt(Math.pow(dx.toDouble(), 2.0) + Math.pow(dy.toDouble(), 2.0)) < mTapTouchSlop

    /**
     * Callbacks are silently dropped once the listener has been collected.
     */
    private fun handleDragEvent(h: ((Dragger.DragListener) -> Unit)? = null) {
        val listener = dragListenerRef.get()
        if (listener != null && h != null) {
            h(listener)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(DragTouchListener::class.java.simpleName)
        private const val DEBUGGABLE = false
    }
}
