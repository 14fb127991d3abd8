/*
 * Extends the add-device UI model with observable fields for the binding screen: the current
 * DeviceBindingState, tip text, countdown text, debug text and visibility flags for sound and
 * music controls. setState is the main entry. It logs the transition, clears the countdown on a
 * final state, stores the new state, and replaces the tip with either the given string resource or
 * the state's own text. The success and timeout helpers clear the countdown and set a tip supplied
 * by the caller.
 */
package com.melsatra.client.ui.device.add.model

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AddDeviceTerminalUiModel : AddDeviceUiModel() {
    @JvmField var state: ObservableField<DeviceBindingState> = ObservableField<DeviceBindingState>(DeviceBindingState.CONNECTING)
    @JvmField var tips: ObservableField<String> = ObservableField("")
    @JvmField var countDown: ObservableField<String> = ObservableField("")
    @JvmField var debugText: ObservableField<String> = ObservableField("")
    @JvmField var showDebugText = ObservableBoolean(false)
    @JvmField var soundItemsVisible = ObservableBoolean(false)
    @JvmField var positiveMusicBtnVisible = ObservableBoolean(true)
    @JvmField var negativeMusicBtnVisible = ObservableBoolean(true)
    @JvmField var negativeTextLinkVisible = ObservableBoolean(false)
    @JvmField var negativeLinkText: ObservableField<SpannableString> = ObservableField<SpannableString>(SpannableString(""))

    /**
     * Checks the argument, not the stored state. It returns false only for UNKNOWN,
     * FAILED_TO_OBTAIN_IP_ADDRESS and FAILED_TO_CONNECT_ROUTER.
     */
    fun isWorkingOrCompleted(state: DeviceBindingState): Boolean {
        return state.isWorking() || state.isCompleted()
    }

    fun setSuccess(tips: String) {
        countDown.set("")
        this.tips.set(tips)
    }

    fun setWiFiConfigSuccess(tips: String) {
        countDown.set("")
        this.tips.set(tips)
    }

    fun setWiFiConfigTimeout(tips: String) {
        countDown.set("")
        this.tips.set(tips)
    }

    /**
     * Only clears the countdown and leaves the current tip in place.
     */
    fun setFailed() {
        countDown.set("")
    }

    fun withPlayMusicButtons(showPlayMusicButton: Boolean) {
        positiveMusicBtnVisible.set(showPlayMusicButton)
        negativeMusicBtnVisible.set(showPlayMusicButton)
    }

    /**
     * A tipResId of 0 means the state's own text is used. The tip is replaced only when the text
     * is non-empty, so setState(ctx, FAILED) keeps the previous tip, since FAILED's text is "".
     */
    fun setState(context: Context, state: DeviceBindingState, tipResId: Int = 0) {
        LOG.debug("state: {} -> {}", this.state.get(), state)
        // SUCCESS, FAILED and TIMEOUT all clear the countdown here.
        if (state.isCompleted()) {
            setFailed()
        }
        this.state.set(state)
        val tips = if (tipResId == 0) state.getText(context) else context.getString(tipResId)
        if (!TextUtils.isEmpty(tips)) {
            this.tips.set(tips)
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("AddDeviceTerminalUiModel")
    }
}
