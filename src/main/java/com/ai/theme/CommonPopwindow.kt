/*
 * Shows a small wrap-content popup menu with two entries and passes their clicks to an
 * OnItemClickListener as positions 0 and 1. The init block inflates the layout, applies the window
 * settings and wires both entries. Each click notifies the listener first and then dismisses the
 * popup. Only the first entry also reports a tracking event. The listener may be passed in the
 * constructor or replaced later through setOnItemClickListener.
 */
package com.ai.theme

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ai.addx.themeMain.R
import com.ai.addxbase.view.BasePopupWindow
import com.ai.addxvideo.track.other.TrackManager

class CommonPopwindow constructor(context: Activity,touchCancel:Boolean, var mListener: OnItemClickListener?) :
    BasePopupWindow(context) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置动画
        animationStyle = R.style.left_top_menu_animation
        // 设置布局
        contentView =
            LayoutInflater.from(context).inflate(R.layout.main_add_device, null)

        // touchCancel decides whether a tap outside the popup closes it.
        this.isOutsideTouchable = touchCancel
        // 设置背景
        setBackgroundDrawable(null);
        isFocusable = true
        // Position 0; the tracking event is reported before the listener runs, so it is sent even
        // when mListener is null.
        contentView.findViewById<TextView>(R.id.add_new_device).setOnClickListener {
            val manager = TrackManager.get()
            var param = manager.getSegmentation( TrackManager.Bind.HOME_ADDCAMERA_CLICK) as MutableMap<String,Any>
            manager.reportEvent(param)

            mListener?.onItemClick(it,0)

            dismiss()
        }
        // Position 1; no tracking event is sent for this entry.
        contentView.findViewById<TextView>(R.id.add_friend_device).setOnClickListener {
            mListener?.onItemClick(it,1)

            dismiss()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * Collects popup settings through chained setters, each of which stores one value and returns
     * the same Builder.
     */
    class Builder constructor(private val context: Activity) {
        private var title: String? = null

        private var displayedValues: Array<String>? = null

        private var touchCancel = false

        private var layoutId = -1

        private var clickListener: OnItemClickListener? = null

        fun itemClick(listener: OnItemClickListener): Builder {
            clickListener = listener
            return this
        }

        fun touchCancel(touchCancel:Boolean) :Builder{
            this.touchCancel = touchCancel
            return this
        }

        fun layout(layoutId: Int): Builder {
            this.layoutId = layoutId
            return this
        }

        fun displayedValues(displayedValues: Array<String>): Builder {
            this.displayedValues = displayedValues
            return this
        }


    }
}
