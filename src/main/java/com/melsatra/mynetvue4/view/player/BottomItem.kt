/*
 * Builds a vertical icon-and-label item from R.layout.bottom_item and fills the icon and text from
 * the bi_src, bi_background and bi_text attributes. Taps on the icon go to a listener stored in
 * this item. Every BGABadgeable operation is passed straight to the icon, a BGABadgeImageView,
 * which draws the badge. If the layout has no item_icon, these calls do nothing or return false,
 * except getBadgeViewHelper, which throws.
 */
package com.melsatra.mynetvue4.view.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.bingoogolapple.badgeview.BGABadgeViewHelper
import cn.bingoogolapple.badgeview.BGABadgeable
import cn.bingoogolapple.badgeview.BGADragDismissDelegate
import com.melsatra.android.view.ClickDelegate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.view.BGABadgeImageView

class BottomItem : LinearLayout, BGABadgeable {

    private var onClickListener : OnClickListener? = null

    private var imageView : BGABadgeImageView? = null
    private var textView : TextView? = null

    /**
     * The one- and two-argument constructors chain into the three-argument one, so every path
     * reaches init, with defStyleRes 0 unless the four-argument form is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        orientation = VERTICAL
        // The container's own click handling is turned off; only the icon is made clickable here.
        isClickable = false
        inflate(context, R.layout.bottom_item, this)

        imageView = findViewById(R.id.item_icon)
        imageView?.isClickable = true
        textView = findViewById(R.id.item_text)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomItem, defStyleAttr, defStyleRes)

        var drawable : Drawable?
        val count = typedArray.indexCount

        // indexCount covers only the attributes actually set. A drawable that resolves to null
        // leaves whatever the layout already gave the icon.
        for (i in 0 until count) {
            val index = typedArray.getIndex(i)
            when (index) {
                R.styleable.BottomItem_bi_src -> {
                    drawable = typedArray.getDrawable(index)
                    if (drawable != null) imageView?.setImageDrawable(drawable)
                }
                R.styleable.BottomItem_bi_background -> {
                    drawable = typedArray.getDrawable(index)
                    if (drawable != null) imageView?.background = drawable
                }
                R.styleable.BottomItem_bi_text -> {
                    textView?.text = typedArray.getText(index)
                }
            }
        }
        // The typed array is released once all values are read and must not be touched after this.
        typedArray.recycle()

        // Clicks on the icon are reported to the listener as clicks on this item.
        imageView?.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                onClickListener?.onClick(this@BottomItem)
            }
        })
    }

    fun setText(text : CharSequence?) {
        textView?.text = text
    }

    fun setText(resId: Int) {
        textView?.setText(resId)
    }

    fun setImageResource(resId: Int) {
        imageView?.setImageResource(resId)
    }

    /**
     * The listener is stored rather than attached to the layout, so it fires only through the
     * icon's ClickDelegate, with this item as the view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    override fun showCirclePointBadge() {
        imageView?.showCirclePointBadge()
    }

    /**
     * Badge text that isn't an integer, or is 0, hides the badge: "3" shows it, "0" and "new" hide
     * it, and "-1" still shows it.
     */
    override fun showTextBadge(badgeText: String) {
        val count = badgeText.toIntOrNull() ?: 0
        if (count == 0) {
            imageView?.hiddenBadge()
        } else {
            imageView?.showTextBadge(badgeText)
        }
    }

    override fun hiddenBadge() {
        imageView?.hiddenBadge()
    }

    override fun showDrawableBadge(bitmap: Bitmap) {
        imageView?.showDrawableBadge(bitmap)
    }

    override fun callSuperOnTouchEvent(event: MotionEvent): Boolean {
        return imageView?.callSuperOnTouchEvent(event) ?: false
    }

    override fun setDragDismissDelegate(delegate: BGADragDismissDelegate) {
        imageView?.setDragDismissDelegate(delegate)
    }

    override fun isShowBadge(): Boolean {
        return imageView?.isShowBadge ?: false
    }

    override fun isDraggable(): Boolean {
        return imageView?.isDraggable ?: false
    }

    override fun isDragging(): Boolean {
        return imageView?.isDragging ?: false
    }

    /**
     * Throws IllegalArgumentException when the icon or its helper is missing, because the
     * interface returns a non-null helper.
     */
    override fun getBadgeViewHelper(): BGABadgeViewHelper {
        return imageView?.badgeViewHelper ?: throw IllegalArgumentException("imageView.badgeViewHelper is null!")
    }
}
