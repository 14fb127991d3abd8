/*
 * Shows doorbell ring keys as a checkable list whose checked row follows mKey, which callers set
 * through setCheckKey. A tap plays that key's audio, switches the list into a loading mode with
 * every row unchecked, and reports the row to the registered OnCheckChangeListener. The list
 * leaves that mode only when setCheckKey is next called with a value other than -1.
 */
package com.ai.addxsettings.adapter

import android.view.View

import com.ai.addx.model.response.VoiceReiceverResponse
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVoiceSettingActivity
import com.ai.addxvideo.addxvideoplay.A4xAudioManager

class RingKeyAdapter(layoutResId: Int, data: List<VoiceReiceverResponse.DoorBellRingKey>) : BaseQuickAdapter<VoiceReiceverResponse.DoorBellRingKey, BaseViewHolder>(layoutResId), BaseQuickAdapter.OnItemClickListener {
    private var mCheckListener: OnCheckChangeListener? = null
    /**
     * Id of the checked key. A row is checked only when its id equals this, so null or an id not
     * in the list leaves every row unchecked.
     */
    private var mKey: Int?=0
    private var mLoadingId: Int? = null

    init {
        this.setNewData(data)
        this.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        A4xAudioManager.getInstance(mContext)?.playAudio(data[position].url)
        // -1 means "no stored key": the rebind unchecks every row and shows the spinner only on
        // the clicked row, kept by its id so recycled rows do not take it.
        mLoadingId = data[position].id
        setCheckKey(-1)
        // Puts the spinner on the tapped view at once, without waiting for the rebind queued by
        // setCheckKey.
        view.findViewById<CommonChooseItemView>(R.id.cc_check)
            .setState(1)
        // Reports a 1-based position: tapping the first row (position 0) passes 1.
        mCheckListener?.onCheckChange(position+1)
    }

    fun setOnCheckChangeListener(listener: OnCheckChangeListener?) {
        this.mCheckListener = listener
    }

    interface OnCheckChangeListener {
        fun onCheckChange(position: Int)
    }

    fun setCheckKey(key: Int?) {
        mKey = key
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VoiceReiceverResponse.DoorBellRingKey) {
        if(mKey==-1){
            helper.getView<CommonChooseItemView>(R.id.cc_check)
                .check(false)
            helper.getView<CommonChooseItemView>(R.id.cc_check)
                .setState(if (mLoadingId == item.id) 1 else 2)
        }else{
            helper.getView<CommonChooseItemView>(R.id.cc_check)
                .setState(2)
            helper.getView<CommonChooseItemView>(R.id.cc_check)
                .check(mKey == item.id)
        }
        item.id?.apply {
            (mContext as DeviceVoiceSettingActivity).setName(this)?.let {
                helper.getView<CommonChooseItemView>(R.id.cc_check).setContentText(it)
            }
        }
    }
}
