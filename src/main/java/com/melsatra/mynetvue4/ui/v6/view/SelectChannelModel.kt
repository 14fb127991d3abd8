/*
 * Holds the state of a screen that picks SMS or e-mail for sending a code. A phone number and an
 * e-mail are kept in separate fields, and the selected channel decides which one is the current
 * target. Text updates and channel switches both rerun validation, which sets isInputValid.
 * sendCodeRequest combines action, channel and target at the moment it is read.
 */
package com.melsatra.mynetvue4.ui.v6.view

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.ui.v6.getDefaultChannel
import com.melsatra.mynetvue4.utils.NVUtils
import org.slf4j.LoggerFactory

class SelectChannelModel {
    private val phoneNumber = ObservableField("")
    private val email = ObservableField("")
    val title = ObservableField("")
    val buttonText = ObservableField("")
    val phonePrefix = ObservableField("+86")
    val selection = ObservableField(Api2SendCodeChannel.getDefaultChannel())
    val isInputValid = ObservableBoolean(false)
    var action = Api2SendCodeAction.LOGIN
    /**
     * An SMS selection reads the phone number, and an e-mail selection reads the e-mail; a null
     * stored value becomes an empty string.
     */
    val target: String
        get() = channel.select({ phoneNumber.get() }, { email.get() }) ?: ""
    val channel: Api2SendCodeChannel
        get() = selection.get() ?: Api2SendCodeChannel.getDefaultChannel()
    val sendCodeRequest: UserSendCodeRequest
        get() = UserSendCodeRequest().withAction(action).withChannel(channel).withTarget(target)

    /**
     * The action is set before switching, so the log line and callback see the new action.
     */
    fun setData(action: Api2SendCodeAction, channel: Api2SendCodeChannel, callback: ((String) -> Unit)? = null) {
        this.action = action
        switchChannel(channel, callback)
    }

    fun switchChannel(
        expected: Api2SendCodeChannel? = null,
        callback: ((String) -> Unit)? = null
    ) {
        // Without an explicit channel, toggle between SMS and e-mail
        this.selection.set(expected ?: channel.select({ Api2SendCodeChannel.EMAIL }, { Api2SendCodeChannel.SMS }))
        validateInput()
        // Since each channel keeps its own text, switching from SMS to e-mail hands the callback
        // the previously typed e-mail rather than the phone number.
        callback?.invoke(target)
        LOG.debug("action:${action}, channel:$channel, target:$target")
    }

    fun updateText(text: String) {
        // Only the current channel's field changes; the other keeps its earlier text for a later
        // switch back.
        channel.select({ phoneNumber.set(text) }, { email.set(text) })
        validateInput()
    }

    private fun validateInput() {
        val target = target
        // The input is valid only when non-empty and accepted by the validator for the current
        // channel, so an e-mail typed while SMS is selected fails.
        isInputValid.set(
            target.isNotEmpty() && channel.select(
                { NVUtils.validatePhoneNumber(target) },
                { NVUtils.validateEmail(target) })
        )
    }

    // Picks the branch matching the channel
    private fun <T> Api2SendCodeChannel.select(sms: () -> T, email: () -> T): T =
        when (this) {
            Api2SendCodeChannel.SMS -> sms()
            Api2SendCodeChannel.EMAIL -> email()
        }

    companion object {
        private val LOG = LoggerFactory.getLogger("SelectChannelModel")
    }
}
