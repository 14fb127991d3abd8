/*
 * Holds the observable state of a verification-code screen and builds the REST requests for
 * sending, logging in, identifying and changing account info from it. setData must run first: it
 * copies the incoming send-code request and picks the channel and target the code is sent to.
 * countDown runs a 59-second resend timer through an Rx interval, switchChannel toggles between
 * SMS and email, and release disposes the timer.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request
import com.melsatra.client.packet.rest.local.api2.UserIdentifyRequest
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.EMAIL
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.ui.v6.getDefaultChannel
import com.melsatra.mynetvue4.utils.OEMUtils

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.slf4j.LoggerFactory

class VerificationCodeModel{
    companion object {
        private val LOG = LoggerFactory.getLogger("VerificationCodeModel")
    }

    private var countDownTask: Disposable? = null
    val tips = ObservableField("")
    val textSendCode = ObservableField("")
    val channelName = ObservableField("")
    val supportMultiChannels = ObservableBoolean(false)
    val isInputValid = ObservableBoolean(false)
    val counting = ObservableBoolean(false)
    val countDownText = ObservableField("")

    /**
     * action, channel and target come from the request given to setData; sendCodeChannel and
     * sendCodeTarget are where the code is actually delivered.
     */
    var action = Api2SendCodeAction.LOGIN
    var channel = Api2SendCodeChannel.getDefaultChannel()
    var target = ""
    var code = ""

    var sendCodeChannel = Api2SendCodeChannel.getDefaultChannel()
    var sendCodeTarget = ""
    private var firstTimeSwitchChannel = true

    /**
     * LOGIN sends over the channel the user entered; every other action uses the delivery channel
     * chosen by setData or switchChannel.
     */
    private fun getSelectedChannel() =
        when(action){
            Api2SendCodeAction.LOGIN -> channel
            else -> sendCodeChannel
        }
    /**
     * Only IDENTIFY sends to the delivery target; other actions send to the entered target.
     */
    private fun getSelectedTarget() =
        when(action){
            Api2SendCodeAction.IDENTIFY -> sendCodeTarget
            else -> target
        }

    /**
     * Falls back to an empty string when the keyManager call yields null, so the isNotEmpty checks
     * in setData treat it as missing.
     */
    private fun getEmail(context: Context): String = keyManager(context){ getUserCredential().email } ?:""
    private fun getPhone(context: Context): String = keyManager(context){ getUserCredential().phone } ?:""
    fun getSendCodeRequest() = UserSendCodeRequest(action, getSelectedChannel(), getSelectedTarget())
    fun getLoginRequest(): LoginApi2Request = LoginApi2Request().withUsername(target).withCode(code)
    fun getIdentifyRequest() = UserIdentifyRequest(code)
    /**
     * Uses the entered channel, not the delivery one: SMS puts target in the phone field, EMAIL in
     * the email field, and any other channel adds only the code.
     */
    fun getModifyRequest(): ModifyAccountInfoApi2Request =
        ModifyAccountInfoApi2Request()
            .withCode(code)
            .also{
                when(channel){
                    SMS -> it.withPhone(target)
                    EMAIL -> it.withEmail(target)
                    else -> {}
                }
            }

    /**
     * For IDENTIFY the tip names the account's own phone or email; otherwise it names the entered
     * target.
     */
    fun setTips(context: Context){
        tips.set(context.getString(R.string.VerificationCode_Text_AlreadySended, when(action){
            Api2SendCodeAction.IDENTIFY ->
                when(getSelectedChannel()){
                    // Shows the account phone number grouped as 3-4-4 digits
                    SMS ->
                        getPhone(context).run{
                            "+86 ${substring(0,3)} ${substring(3,7)} ${substring(7)}"
                        }
                    EMAIL -> getEmail(context)
                }
            else -> target
        }))
    }

    fun setData(context: Context, request: UserSendCodeRequest){
        action = request.action
        channel = request.channel
        target = request.target
        textSendCode.set(context.getString(R.string.VerificationCode_Button_SendCode))

        // A phone only counts when phone accounts are enabled.
        val hasPhone = OEMUtils.usePhoneAccount() && getPhone(context).isNotEmpty()
        val hasEmail = getEmail(context).isNotEmpty()
        // Multiple channels are offered only for IDENTIFY with both a phone and an email on file.
        val useIdentify = OEMUtils.usePhoneAccount() && action == Api2SendCodeAction.IDENTIFY && hasPhone && hasEmail
        supportMultiChannels.set(useIdentify)

        // Since useIdentify already requires hasPhone, identification always starts on SMS with
        // the account phone.
        if(useIdentify){
            when{
                hasPhone -> {
                    sendCodeChannel = SMS
                    sendCodeTarget = getPhone(context)
                }
                hasEmail -> {
                    sendCodeChannel = EMAIL
                    sendCodeTarget = getEmail(context)
                }
                else -> throw UnsupportedOperationException("No target benefited to identify")
            }
        }else{
            // Without identification, delivery mirrors the request.
            sendCodeChannel = channel
            sendCodeTarget = target
        }

        LOG.debug("channel:$sendCodeChannel, target:$sendCodeTarget")
        updateSendCodeUI(context)
    }

    fun updateText(text: String){
        // Any non-empty input enables submission; its format is not checked.
        isInputValid.set(text.isNotEmpty())
        code = text
    }

    fun countDown(context: Context){
        countDownText.set("59 ")
        counting.set(true)
        textSendCode.set(context.getString(R.string.VerificationCode_Button_ReSendCode))

        // Disposes any earlier timer so a resend does not leave two intervals updating the text.
        RxJavaUtils.unsubscribe(countDownTask)
        countDownTask = RxJavaUtils.interval(1, TimeUnit.SECONDS, {
            // Each tick value is subtracted from 59, so the timer stops once the value reaches 59
            // or more.
            val time = 59 - it
            LOG.debug("time: $time")
            countDownText.set("$time ")
            if(time<=0){
                stopCounter()
            }
        },{
            LOG.error("time: ${Throwables.getStackTraceAsString(it)}")
        })
    }

    fun switchChannel(context: Context){
        // Toggles to the other channel and takes its target from the stored credentials.
        val (channel, target) =
            when(getSelectedChannel()){
                SMS -> EMAIL to getEmail(context)
                EMAIL -> SMS to getPhone(context)
            }
        sendCodeChannel = channel
        sendCodeTarget = target

        updateSendCodeUI(context)

        // Only the first switch made while counting cancels the timer, letting the user request a
        // code on the new channel at once; later switches leave it running.
        if(firstTimeSwitchChannel && counting.get()){
            firstTimeSwitchChannel = false
            stopCounter()
        }
    }

    private fun stopCounter(){
        RxJavaUtils.unsubscribe(countDownTask)
        counting.set(false)
    }

    /**
     * Disposes the timer without resetting counting.
     */
    fun release(){
        RxJavaUtils.unsubscribe(countDownTask)
    }

    /**
     * The button names the other channel: while on SMS it offers email, and while on email it
     * offers SMS.
     */
    private fun updateSendCodeUI(context: Context){
        tips.set("")
        when(sendCodeChannel){
            SMS -> channelName.set(context.getString(R.string.VerificationCode_Button_GetCodeByEmail))
            EMAIL -> channelName.set(context.getString(R.string.VerificationCode_Button_GetCodeBySMS))
        }
    }
}
