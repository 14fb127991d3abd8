/*
 * Shows an image with a badge; all badge drawing, touch handling and state are delegated to one
 * BGABadgeViewHelper, and each BGABadgeable method just forwards to it. Touches reach the helper
 * before the image, and callSuperOnTouchEvent gives the helper a way back to the image's own
 * handling.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import cn.bingoogolapple.badgeview.BGABadgeViewHelper
import cn.bingoogolapple.badgeview.BGABadgeable
import cn.bingoogolapple.badgeview.BGADragDismissDelegate

/**
 * An image with a badge; like the radio button, the badge is drawn in onDraw over the image.
 */
class BGABadgeImageView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr), BGABadgeable {

    /**
     * Badge sits at the top-right corner of the image.
     */
    private val mBadgeViewHelper = BGABadgeViewHelper(this, context, attrs, BGABadgeViewHelper.BadgeGravity.RightTop)

    /**
     * Each touch goes to the helper first so that it can take drags of the badge; what the helper
     * returns is the result.
     */
    override fun onTouchEvent(event: MotionEvent) = mBadgeViewHelper.onTouchEvent(event)

    /**
     * Gives the helper ImageView's own touch handling, which the override above otherwise hides.
     */
    override fun callSuperOnTouchEvent(event: MotionEvent) = super.onTouchEvent(event)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw so that the badge lies over the image.
        mBadgeViewHelper.drawBadge(canvas)
    }

    override fun showCirclePointBadge() = mBadgeViewHelper.showCirclePointBadge()

    override fun showTextBadge(badgeText: String) = mBadgeViewHelper.showTextBadge(badgeText)

    override fun hiddenBadge() = mBadgeViewHelper.hiddenBadge()

    override fun showDrawableBadge(bitmap: Bitmap) = mBadgeViewHelper.showDrawable(bitmap)

    override fun setDragDismissDelegate(delegate: BGADragDismissDelegate)
        = mBadgeViewHelper.setDragDismissDelegate(delegate)

    override fun isShowBadge() = mBadgeViewHelper.isShowBadge

    override fun isDraggable() = mBadgeViewHelper.isDraggable

    override fun isDragging() = mBadgeViewHelper.isDragging

    override fun getBadgeViewHelper() = mBadgeViewHelper

}
