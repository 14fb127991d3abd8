/*
 * Lays out motion-event thumbnails as a horizontal, non-circular carousel and passes center-item
 * changes to the given listener. Cards are placed along a custom offset curve, thumbnail views are
 * looked up by adapter position, and programmatic scrolls use a slowed smooth scroller that stops
 * at the carousel's own offset for the target view.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.melsatra.mynetvue4.R

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

import org.slf4j.LoggerFactory

class MotionDetailIndicatorLayoutManager(onItemSelectionListener: CarouselLayoutManager.OnCenterItemSelectionListener) :
    CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false) {
    companion object {
        private val LOG = LoggerFactory.getLogger(MotionDetailIndicatorLayoutManager::class.java.simpleName)
    }

    init {
        addOnItemSelectionListener(onItemSelectionListener)
    }

    /**
     * Returns null when no view is laid out at the position, so callers must handle items that are
     * off screen.
     */
    fun getThumbView(position: Int) : ImageView? {
        return findViewByPosition(position)?.findViewById(R.id.item)
    }

    /**
     * The offset grows by 0.6 per item up to one step and by 0.4 per item beyond it, and keeps the
     * sign of the difference. For example, a difference of 0.5 gives 0.3, 1 gives 0.6, 2 gives 1.0
     * and -2 gives -1.0 times scrollItemSize.
     */
    override fun getCardOffsetByPositionDiff(itemPositionOffsetDiff: Float): Int {
        val offset = abs(itemPositionOffsetDiff)
        var coefficient = 0.2
        if(offset < 1) {
            coefficient *= offset
        }
        val baseComponent = 0.4 * offset + coefficient
        return (scrollItemSize * baseComponent * sign(itemPositionOffsetDiff)).roundToInt()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val context: Context = recyclerView.context
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
                    return if (!canScrollHorizontally()) {
                        0
                    } else getOffsetForCurrentView(view)
                }

                // The base value is milliseconds per pixel, so multiplying it by 5 makes each
                // smooth scroll take five times as long.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return super.calculateSpeedPerPixel(displayMetrics) * 5
                }
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
