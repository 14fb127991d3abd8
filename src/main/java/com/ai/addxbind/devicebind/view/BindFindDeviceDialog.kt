/*
 * Shows a full-width dialog pinned to the top of the screen that lists scanned devices and reports
 * which one the user taps. The constructor inflates the layout and adds one row per initial item
 * through addData, which can also be called later to append rows while the dialog is open. Each
 * row remembers its position, dismisses the dialog on tap and then passes that position and its
 * data to the listener. The Builder collects the list and listener and needs setData before create
 * or show.
 */
package com.ai.addxbind.devicebind.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.transition.TransitionManager
import com.belvovia.common.utils.SizeUtils
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher

class BindFindDeviceDialog : Dialog {
    /**
     * Inflated in initView, which the constructor calls, so every later method can use it.
     */
    private lateinit var mRootView: View
    private var clickListener: OnItemClickListener? = null

    private var dataList: List<DeviceSearcher.ScanData>

    private val mContext: Context

    constructor(
        mContext: Context,
        dataList: List<DeviceSearcher.ScanData>,
        clickListener: OnItemClickListener?,
    ) : super(mContext, com.ai.addxbind.R.style.AppTheme_Dialog_Full) {
        this.dataList = dataList
        this.clickListener = clickListener
        this.mContext = mContext
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(mContext)
        mRootView = inflater.inflate(com.ai.addxbind.R.layout.dialog_bind_find_device_view, null, false)
        mRootView.findViewById<ImageView>(com.ai.addxbind.R.id.close_btn).setOnClickListener { dismiss() }

        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(com.ai.addxbind.R.style.top_menu_animation)

        // 追加数据
        dataList.forEach { addData(it) }

        this.setContentView(mRootView)
    }

    fun addData(item: DeviceSearcher.ScanData) {
        // Taken before the row is added, so rows are numbered from zero in insertion order; with
        // three rows already shown, the new row gets index 3.
        val curIndex =
            mRootView.findViewById<LinearLayoutCompat>(R.id.item_root).childCount
        // 添加到列表中
        val inflater = LayoutInflater.from(mContext)
        val itemView = inflater.inflate(R.layout.item_bluetooth_device, null, false)
        BindHelper.setBindItemInfo(itemView.context, itemView, item)

        itemView.setOnClickListener {
            dismiss()
            clickListener?.onItemClick(curIndex, item)
        }

        // Animates the layout change caused by the addView below.
        TransitionManager.beginDelayedTransition(mRootView.findViewById<LinearLayoutCompat>(com.ai.addxbind.R.id.root_container))
        mRootView.findViewById<LinearLayoutCompat>(R.id.item_root).addView(itemView)
        val listScroll = mRootView.findViewById<ScrollView>(R.id.list_scroll)
        // Posted so the scroll runs after the new row is laid out, keeping the newest row in view.
        listScroll.post { listScroll.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate; the window spans the full width and is 300 dp tall.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(300f)
        )
        // 点击外部关闭dialog
        mRootView.findViewById<FrameLayout>(R.id.root_view)?.setOnClickListener { dismiss() }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, itemData: DeviceSearcher.ScanData)
    }

    class Builder(private val context: Context) {
        private var dataList: List<DeviceSearcher.ScanData>? = null
        private var clickListener: OnItemClickListener? = null

        fun itemClick(listener: OnItemClickListener): Builder {
            this.clickListener = listener
            return this
        }

        fun setData(dataList: List<DeviceSearcher.ScanData>): Builder {
            this.dataList = dataList
            return this
        }

        fun create(): BindFindDeviceDialog {
            // Throws NullPointerException if setData was never called.
            return BindFindDeviceDialog(context, dataList!!, clickListener)
        }

        fun show(): BindFindDeviceDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
