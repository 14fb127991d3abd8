/*
 * A picker panel with cancel and OK buttons and up to two scrolling wheels that each pick an index
 * from a list. The caller registers a ConfirmListener, fills the first wheel, and optionally fills
 * the second, which makes the second wheel visible. OK reports both wheels' current indexes.
 * Cancel and first-wheel selection changes also go through the listener. Until setConfirmListener
 * is called, every click and selection is ignored because the listener is null.
 */
package com.ai.addxsettings.view.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.ai.addxsettings.R

/**
 * 自定义的pickerView
 * 没有做title的显示和隐藏
 */
class PickerView<T>@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
        ): FrameLayout(context, attrs, defStyleAttr) {

    private var mListener: ConfirmListener? = null

    /**
     * Inflated without a parent and attached in init, so the findViewById calls on this view reach
     * the wheels and buttons inside it.
     */
    private var content: View = LayoutInflater.from(context).inflate(R.layout.item_picker_view, null, false)

    init {
        addView(content)
        content.findViewById<TextView>(R.id.cancel).setOnClickListener {
            mListener?.onCancelClick()
        }
        content.findViewById<TextView>(R.id.ok).setOnClickListener {
            // Each index is null when that wheel cannot be found in the layout.
            mListener?.onConfirmClick(findViewById<WheelView>(R.id.first)?.currentItem,
                findViewById<WheelView>(R.id.second)?.currentItem
            )
        }
    }

    /**
     * 显示第一个滚轮
     *
     * @param list 字符串数组
     * @param currentItem 第一个默认显示的index
     */
    fun setFirstList(
        list: List<T>,
        currentItem: Int? = null
    ){
        findViewById<WheelView>(R.id.first).adapter = ArrayWheelAdapter(list)
        // Only the first wheel reports selection changes, so a caller can rebuild the second list
        // as the first one scrolls.
        findViewById<WheelView>(R.id.first).setOnItemSelectedListener { index ->
            mListener?.onFirstListSelectedListener(index)
        }
        // Set after the adapter so the index refers to the new list; passing null leaves the
        // wheel's own default.
        currentItem?.let { findViewById<WheelView>(R.id.first).currentItem = it }
    }


    fun setTitle(titleStr: String) {
        findViewById<TextView>(R.id.title).text = titleStr
    }

    fun setTitle(titleStr: Int) {
        findViewById<TextView>(R.id.title).setText(titleStr)
    }

    /**
     * 显示第二个滚轮
     *
     * @param list 字符串数组
     * @param currentItem 第二个默认显示的index
     */
    fun setSecondList(
        list: List<T>,
        currentItem: Int? = null
    ){
        //显示出第二个滚轮
        findViewById<WheelView>(R.id.second).visibility = View.VISIBLE

        findViewById<WheelView>(R.id.second).adapter = ArrayWheelAdapter(list)
        // Like the first wheel, but without a selection listener; its value is read only on OK.
        currentItem?.let { findViewById<WheelView>(R.id.second).currentItem = it }
    }

    interface ConfirmListener {
        fun onConfirmClick(firstIndex: Int?, secondIndex: Int?)
        fun onFirstListSelectedListener(index: Int)
        fun onCancelClick()
    }

    fun setConfirmListener(listener: ConfirmListener){
        mListener = listener
    }

}
