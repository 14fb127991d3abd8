/*
 * Lists the doorbell ring keys held by the host DeviceVoiceSettingActivity and reports the chosen
 * row back to it. The adapter is built from the activity's data and pre-checked with the
 * activity's current key. A check change passes only the row position to setDoorBellRingKey. When
 * the fragment pauses, the A4xAudioManager for the activity is paused.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.adapter.RingKeyAdapter
import com.ai.addxsettings.ui.DeviceVoiceSettingActivity
import com.ai.addxvideo.addxvideoplay.A4xAudioManager
import com.base.resmodule.view.MyToolBar

class DoorbellRingKeyFragment : SwipeDismissFragment() {

    private lateinit var mAdapter: RingKeyAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_doorbell_ringkey
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.setting_db_tone).setOnLeftClickListener {
            onDismiss()
        }.setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(Color.WHITE)
        // The cast requires DeviceVoiceSettingActivity as host; any other activity throws
        // ClassCastException here.
        mAdapter = RingKeyAdapter(R.layout.item_common_check,(activity as DeviceVoiceSettingActivity).data)
        requireView().findViewById<RecyclerView>(R.id.ll_device_ringkey).layoutManager=LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.ll_device_ringkey).adapter=mAdapter
        mAdapter.setCheckKey((activity as DeviceVoiceSettingActivity).key)
        mAdapter.setOnCheckChangeListener(object : RingKeyAdapter.OnCheckChangeListener {
            override fun onCheckChange(position: Int) {
                (activity as DeviceVoiceSettingActivity).setDoorBellRingKey(position )
            }
        })
    }

    /**
     * The adapter exists only after onViewCreated has run. Calling this earlier throws, because
     * the lateinit field is still unset.
     */
    fun getAdapter():RingKeyAdapter {
        return mAdapter
    }

    override fun onPause() {
       // Skipped when the fragment has no activity, so nothing is paused in that case.
       activity?.let {
           A4xAudioManager.getInstance(it)?.pause()
       }
        super.onPause()
    }
}
