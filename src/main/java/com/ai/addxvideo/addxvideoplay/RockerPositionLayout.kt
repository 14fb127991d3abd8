/*
 * Shows and manages the saved preset positions of one device's pan-tilt camera in a list.
 * Construction inflates the layout, builds a PreLocationAdapter whose data callback switches the
 * list, delete button and empty-state tip, then asks RockerControlManager to load the positions
 * and registers the adapter to receive them. Admins can switch the adapter into delete mode by
 * long-pressing an item or tapping delete. The delete button's label tracks preDeletePositionMode,
 * and the back button is passed on to the Listener.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.SizeUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxvideo.R

class RockerPositionLayout(
        var player: IAddxView, var deviceBean: DeviceBean, mContext: Context, listener: Listener) :
        FrameLayout(mContext), View.OnClickListener {
    private val TAG = "RockerPositionLayout"
    val mContext: Context
    private lateinit var preLocationAdapter: PreLocationAdapter
    val listener: Listener

    interface Listener {
        fun back()
    }

    /**
     * mContext has to be assigned before initView runs, because initView inflates the layout with
     * it.
     */
    init {
        this.mContext = mContext
        this.listener = listener
        initView()
    }

    private fun initView() {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.layout_rocker_position, this)
        view.findViewById<TextView>(R.id.delete).setOnClickListener(this)
        val mRecyclerView = view.findViewById<BaseRecycleView>(R.id.recycle_view_menu)
        mRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        mRecyclerView.addItemDecoration(SpacesItemDecoration(0, 0, SizeUtils.dp2px(9f), 0))
        setFocusable(true)
        view.findViewById<TextView>(R.id.back).setOnClickListener(this)
        val serialNumber = deviceBean.getSerialNumber()
        val proLocationData = RockerControlManager.getInstance().getProLocationData(serialNumber)
        // The callback picks a visibility state from the data and the admin flag. With an empty or
        // null list, a non-admin sees only the "no preset" tip, while an admin still sees the list
        // and the delete button. With one or more items, the list is shown and the tip is hidden.
        preLocationAdapter = PreLocationAdapter(
                PreLocationAdapter.adapterListerForAddItem(deviceBean, proLocationData),
                { data ->
                    if (data == null || data.size == 0) {
                        if (!deviceBean.isAdmin) {
                            view.findViewById<View>(R.id.recycle_view_menu).setVisibility(INVISIBLE)
                            view.findViewById<View>(R.id.delete).setVisibility(INVISIBLE)
                            view.findViewById<View>(R.id.no_pre_position_tip).setVisibility(VISIBLE)
                        } else {
                            view.findViewById<View>(R.id.recycle_view_menu).setVisibility(VISIBLE)
                            view.findViewById<View>(R.id.delete).setVisibility(VISIBLE)
                            view.findViewById<View>(R.id.no_pre_position_tip).setVisibility(INVISIBLE)
                        }
                    } else {
                        view.findViewById<View>(R.id.no_pre_position_tip).setVisibility(INVISIBLE)
                        view.findViewById<View>(R.id.recycle_view_menu).setVisibility(VISIBLE)
                        if (!deviceBean.isAdmin) {
                            view.findViewById<View>(R.id.delete).setVisibility(INVISIBLE)
                        }
                    }
                })

        preLocationAdapter.setPlayer(player)
        preLocationAdapter.setBean(deviceBean)
        val sn = deviceBean.getSerialNumber()
        // The load request goes out before the adapter is attached to the RecyclerView. Results
        // reach the adapter through its registration as a RockerControlManager listener.
        initPreLocationData(preLocationAdapter, sn)
        preLocationAdapter.setBgMode(PreLocationAdapter.BgMode.BG)
        if (deviceBean.isAdmin) {
            view.findViewById<TextView>(R.id.delete).setVisibility(VISIBLE)
            // A long press can only enter delete mode, never leave it. Returning true consumes the
            // event so no normal click follows.
            preLocationAdapter.setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener { _, _, _ ->
                if (!preLocationAdapter.preDeletePositionMode) {
                    preLocationAdapter.preDeletePositionMode = true
                    view.findViewById<TextView>(R.id.delete).setText(R.string.done)
                    preLocationAdapter.notifyDataSetChanged()
                }
                true
            })
        }
        RockerControlManager.getInstance().addListener(preLocationAdapter)
        view.findViewById<BaseRecycleView>(R.id.recycle_view_menu).setAdapter(preLocationAdapter)
    }

    /**
     * Asks the manager to load the positions for the serial number sn, then registers the adapter
     * so the loaded results call back into it.
     */
    private fun initPreLocationData(adapter: PreLocationAdapter, sn: String) {
        //请求获取数据
        RockerControlManager.getInstance().onLoadPreLocationData(sn)
        //监听获取数据后回调
        RockerControlManager.getInstance().addListener(adapter)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.delete -> {
                // Delete mode is toggled. notifyDataSetChanged redraws every item in the new mode.
                preLocationAdapter.preDeletePositionMode = !preLocationAdapter.preDeletePositionMode
                preLocationAdapter.notifyDataSetChanged()
                // The lookup starts from rootView, the top of the attached hierarchy, and the
                // label shows "done" while deleting and "delete" otherwise.
                rootView.findViewById<TextView>(R.id.delete).setText(if (preLocationAdapter.preDeletePositionMode) R.string.done else R.string.delete)
            }

            // Leaving the panel is left entirely to the owner's Listener.
            R.id.back -> listener.back()
        }
    }
}
