/*
 * Builds a vertical list of voice message strings inside the message-choice dialog and keeps the
 * current choice on the dialog's binding. The init block installs a linear layout manager and a
 * default animator, then attaches a nested adapter built with this presenter. Each row binding
 * receives the presenter, its own position and the adapter. selectMessage writes the chosen
 * position and text into the dialog binding and rebinds every row; getSelection reads the position
 * back.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBinding
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageItemBinding

/**
 * 留言选择UI的presenter
 */
class VoiceMessageDialogPresenter(context: Context?, val binding: NvUiCameraLeaveAMessageBinding, voiceMessages: List<String>) {

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        // The adapter keeps this presenter so it can hand it to every row binding it creates.
        val adapter = VoiceMessageAdapter(this, voiceMessages)
        binding.recyclerView.adapter = adapter
    }

    fun selectMessage(selectedVoiceMessage: String?, position: Int) {
        binding.selection = position
        binding.selectedVoiceMessage = selectedVoiceMessage

        if (binding.recyclerView.adapter != null) {
            // A full refresh rebinds every visible row, not just the newly selected one.
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returns whatever position selectMessage last stored on the binding.
     */
    fun getSelection(): Int = binding.selection

    class VoiceMessageAdapter(private val presenter: VoiceMessageDialogPresenter, voiceMessages: List<String>) : BindingRecyclerViewAdapter<NvUiCameraLeaveAMessageItemBinding, String>() {

        init {
            // Loads the constructor's list through the base class's update method when the adapter
            // is built.
            update(voiceMessages)
        }

        override fun onCreateDataSet(): List<String> = ArrayList()

        override fun getLayoutId(viewType: Int): Int = R.layout.dialog_doorbell_voice_message_item

        /**
         * The presenter is the same for every row, so it is set once per view holder rather than
         * on each bind.
         */
        override fun onCreateViewHolder(binding: NvUiCameraLeaveAMessageItemBinding, viewType: Int): BindingViewHolder<NvUiCameraLeaveAMessageItemBinding> {
            binding.presenter = presenter
            return super.onCreateViewHolder(binding, viewType)
        }

        override fun onBindViewHolder(parent: ViewGroup, binding: NvUiCameraLeaveAMessageItemBinding, holder: BindingViewHolder<NvUiCameraLeaveAMessageItemBinding>, position: Int) {
            // Holders are reused for other rows, so position and adapter are set again on every
            // bind.
            binding.position = position
            binding.adapter = this
        }

        /**
         * Bounds-checked lookup: with three messages, positions 0 to 2 return a string, while -1
         * or 3 return null.
         */
        fun getItem(position: Int): String? {
            if (dataSet == null) {
                return null
            }

            return if (position >= 0 && position < dataSet.size) {
                dataSet[position]
            } else null
        }
    }
}
