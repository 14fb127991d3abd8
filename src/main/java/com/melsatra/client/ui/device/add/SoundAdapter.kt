/*
 * Lists test sounds as underlined, link-styled rows and plays one when its row is tapped. The
 * adapter is built from the sounds in SoundParams and an optional player function, and every row
 * uses the same layout. A tap turns the sound's file into an id and hands the context, the
 * original file string and that id to the player. Playback itself stays outside this class.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.melsatra.android.utils.Rx
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickWrapper
import com.melsatra.client.ui.device.add.config.flow.Sound
import com.melsatra.client.ui.device.add.config.flow.SoundParams
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceTestSoundBinding
import com.melsatra.client.ui.device.add.router.RouterPathUtils
import org.slf4j.LoggerFactory

class SoundAdapter(params: SoundParams, private val player: ((
        context: Context,
        file: String,
        resId: Int
) -> Unit)? = null) : BindingRecyclerViewAdapter<ItemAddDeviceTestSoundBinding, Sound>(params.sounds) {

    companion object {
        private val LOG = LoggerFactory.getLogger("SoundAdapter")
    }

    override fun onCreateDataSet(): MutableList<Sound> {
        return ArrayList()
    }

    @LayoutRes
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_add_device_test_sound
    }

    override fun onBindViewHolder(parent: ViewGroup,
                                  binding: ItemAddDeviceTestSoundBinding,
                                  holder: BindingViewHolder<ItemAddDeviceTestSoundBinding>,
                                  position: Int) {

        val sound = getDataSet()[position]
        // OR-ing keeps any flags the view already has, and repeating it when a row is bound again
        // changes nothing.
        binding.textLink.paintFlags = binding.textLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.textLink.text = sound.name
        binding.textLink.movementMethod = LinkMovementMethod.getInstance()
        binding.textLink.setOnClickListener(ClickWrapper { view ->
            LOG.debug("play sound: ${sound.name} -> ${sound.file}")
            val file = sound.file
            // A sound with no file does nothing when tapped.
            if (file != null) {
                val context = view.context
                val res = Rx.raw.getId(context, RouterPathUtils.parseSoundName(file)).apply {
                    LOG.debug("play sound: ${sound.name} -> $this")
                }

                // A result of 0 or -1 ends the click without calling the player. When the player
                // is null, any other id is dropped as well.
                when (res) {
                    0, -1 -> return@ClickWrapper
                }
                player?.invoke(context, file, res)
            }
        })
    }

}
