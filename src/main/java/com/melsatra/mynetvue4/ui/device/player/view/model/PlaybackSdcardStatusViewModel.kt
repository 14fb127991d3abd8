/*
 * Turns a device's SD card status into the texts, button labels and button targets of a playback
 * notice panel, and decides whether that panel is shown. update reads the status once. Only when
 * the card is not working does it rewrite its own tips fields and the button fields inherited from
 * BottomButtonsPanelModel. visible is set on every call. Bound views observe these fields, so
 * update has to be called again whenever the device status changes.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.android.view.BottomButtonsPanelModel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PlaybackSdcardStatusViewModel : BottomButtonsPanelModel() {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("PlaybackSdcardStatusViewModel")
    }
    @JvmField
    val tipsTitle: ObservableField<String> = ObservableField("")
    @JvmField
    val tipsDetail: ObservableField<String> = ObservableField("")
    var serialNumber:  ObservableField<String> = ObservableField("")
    @JvmField
    val mounted: ObservableBoolean = ObservableBoolean(false)
    @JvmField
    val visible: ObservableBoolean = ObservableBoolean(false)

    val serialNumberStr: String
        get() = serialNumber.get() ?: ""

    fun update(context: Context, device: NVLocalDeviceNode) {
        val state = device.getSdcardStatus()
        // A card counts as working only if the device reports one and its status also passes
        // TFCardUtils.isWorking; with sdcard false, the panel is shown whatever the status.
        val working = device.sdcard && TFCardUtils.isWorking(state)
        // When the card is working, the texts and targets keep whatever an earlier call left in
        // them, and only visibility changes below.
        if (!working) {
            when (state) {
                // no card inserted
                0 -> {
                    tipsTitle.set(context.getString(R.string.Replay_Text_NoSDCardInserted))
                    tipsDetail.set(context.getString(R.string.Replay_Text_NoSDCardHint))
                    // Status 0 is the only case that marks the card as not mounted and shows both
                    // buttons.
                    mounted.set(false)
                    positiveBtnText.set(context.getString(R.string.Replay_Text_ViewInstructions))
                    negativeBtnText.set(context.getString(R.string.Replay_Text_WatchInstructionVideo))
                    positiveBtnVisible.set(true)
                    negativeBtnVisible.set(true)
                    positiveTarget = "@instructions(sdcard)"
                    negativeTarget = "https://video.example/watch/sdcard-instructions"
                }
                // Statuses 2 to 5 and every other unmatched value lead to the same format prompt,
                // with only the positive button shown and its target set to the SD card settings
                // action.
                2, 3, 4, 5 -> {
                    tipsTitle.set(context.getString(R.string.Replay_Text_NeedFormatSDCard))
                    tipsDetail.set(context.getString(R.string.Replay_Text_NeedFormatSDCardHint))
                    mounted.set(true)
                    positiveBtnText.set(context.getString(R.string.Replay_Text_FormatSDCard))
                    positiveBtnVisible.set(true)
                    negativeBtnVisible.set(false)
                    positiveTarget = "action_show_sdcard_settings"
                }
                else -> {
                    tipsTitle.set(context.getString(R.string.Replay_Text_NeedFormatSDCard))
                    tipsDetail.set(context.getString(R.string.Replay_Text_NeedFormatSDCardHint))
                    mounted.set(true)
                    positiveBtnText.set(context.getString(R.string.Replay_Text_FormatSDCard))
                    positiveBtnVisible.set(true)
                    negativeBtnVisible.set(false)
                    positiveTarget = "action_show_sdcard_settings"
                }
            }
            LOG.debug("state:$state, working:$working, tips:${tipsTitle.get()}, ${tipsDetail.get()}")
        }
        // Because this runs on every call, a card that becomes working hides a panel that an
        // earlier call showed.
        visible.set(!working)
    }
}
