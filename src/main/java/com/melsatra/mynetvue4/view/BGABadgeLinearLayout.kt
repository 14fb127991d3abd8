/*
 * Gives a LinearLayout badge support by passing each BGABadgeable call to a BGABadgeViewHelper
 * that places the badge at the right centre. Touch events go to the helper first, and the helper
 * can use callSuperOnTouchEvent to reach normal LinearLayout handling. The badge is drawn after
 * the children in dispatchDraw, so it appears over the row's contents.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import cn.bingoogolapple.badgeview.BGABadgeViewHelper
import cn.bingoogolapple.badgeview.BGABadgeable
import cn.bingoogolapple.badgeview.BGADragDismissDelegate

class BGABadgeLinearLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BGABadgeable {

    private val mBadgeViewHelper = BGABadgeViewHelper(this, context, attrs, BGABadgeViewHelper.BadgeGravity.RightCenter)

    override fun onTouchEvent(event: MotionEvent) = mBadgeViewHelper.onTouchEvent(event)

    /**
     * The only route to LinearLayout's own touch handling, because onTouchEvent is overridden to
     * go to the helper.
     */
    override fun callSuperOnTouchEvent(event: MotionEvent) = super.onTouchEvent(event)

    public override fun dispatchDraw(canvas: Canvas) {
        // The children are laid down first, and then the badge is painted over them.
        super.dispatchDraw(canvas)
        mBadgeViewHelper.drawBadge(canvas)
    }

    override fun showCirclePointBadge() = mBadgeViewHelper.showCirclePointBadge()

    override fun showTextBadge(badgeText: String) = mBadgeViewHelper.showTextBadge(badgeText)

    override fun hiddenBadge() = mBadgeViewHelper.hiddenBadge()

    override fun showDrawableBadge(bitmap: Bitmap) = mBadgeViewHelper.showDrawable(bitmap)

    override fun setDragDismissDelegate(delegate: BGADragDismissDelegate) =
        mBadgeViewHelper.setDragDismissDelegate(delegate)

    override fun isShowBadge() = mBadgeViewHelper.isShowBadge

    override fun isDraggable() = mBadgeViewHelper.isDraggable

    override fun isDragging() = mBadgeViewHelper.isDragging

    override fun getBadgeViewHelper() = mBadgeViewHelper

}
