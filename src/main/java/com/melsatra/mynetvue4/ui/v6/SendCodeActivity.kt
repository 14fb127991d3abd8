/*
 * Shows a screen that sends a verification code for a request filled from launch extras, titles it
 * by the request's action, and closes it when the code widget reports back. onAppComponentBuilt
 * writes action, channel, target and the auto-send flag into the shared request, and onCreate
 * reads them through the action and channel getters. The activity result starts as cancelled and
 * becomes OK only when the completion callback reports success. Every completion callback ends by
 * finishing the activity.
 */
package com.melsatra.mynetvue4.ui.v6

import android.app.Activity
import android.os.Bundle
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.longToast
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivitySendCodeBinding
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser

class SendCodeActivity : BaseActivity() {

    internal val request = UserSendCodeRequest()
    /**
     * Falls back to IDENTIFY while request.action is null, so the title and callback branches
     * still have a value if the extras were never applied.
     */
    internal val action: Api2SendCodeAction
        get() = request.action ?: Api2SendCodeAction.IDENTIFY
    /**
     * Same null fallback as action, using the default channel.
     */
    internal val channel: Api2SendCodeChannel
        get() = request.channel ?: Api2SendCodeChannel.getDefaultChannel()
    private var autoStart = false

    override fun onAppComponentBuilt(component: AppComponent?, parser: ExtrasParser?) {
        component?.let { appComponent ->
            parser?.let {
                // Injection and all request setup happen only when both component and parser are
                // non-null; otherwise the request fields stay null and the getters' defaults
                // apply.
                appComponent.inject(this)
                request.action = it.sendCodeAction ?: Api2SendCodeAction.IDENTIFY
                request.channel = it.sendCodeChannel ?: Api2SendCodeChannel.getDefaultChannel()
                // A null target becomes an empty string, and surrounding whitespace is removed.
                request.target = it.target?.trim()?.toString() ?: ""
                autoStart = it.autoStart()
                LOG.debug("request: $request, autoStart:$autoStart")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving the screen without a successful callback reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)
        bindContentView<V6ActivitySendCodeBinding>(R.layout.v6_activity_send_code) {
            titleBar.setNvTitle(when (action) {
                Api2SendCodeAction.IDENTIFY -> R.string.Identification_Text_Title
                Api2SendCodeAction.LOGIN -> R.string.VerificationCode_Text_Title
                // Both channels map to the same title here; the when must still list every channel
                // value.
                Api2SendCodeAction.BIND -> when (channel) {
                    Api2SendCodeChannel.SMS -> R.string.VerificationCode_Text_Title
                    Api2SendCodeChannel.EMAIL -> R.string.VerificationCode_Text_Title
                }
            })
            verificationCode.setDataAndListener(request) { req, result ->
                LOG.debug("start:$request")
                LOG.debug("end:$req, result: $result")
                // A false result keeps RESULT_CANCELED, yet the screen still closes below.
                if (result) {
                    setResult(Activity.RESULT_OK)
                }
                // IDENTIFY does nothing extra; BIND shows a toast picked by channel (SMS gives the
                // phone-change text) whatever the result; LOGIN goes to the else branch.
                when (action) {
                    Api2SendCodeAction.IDENTIFY -> {}
                    Api2SendCodeAction.BIND -> {
                        longToast(when (channel) {
                            Api2SendCodeChannel.SMS -> R.string.ChangePhone_Text_Successful
                            Api2SendCodeChannel.EMAIL -> R.string.ChangeEmail_Text_Successful
                        })
                        AndroidAppInjector.banSendCodeFlow(this@SendCodeActivity)
                    }
                    else -> {
                        AndroidAppInjector.banSendCodeFlow(this@SendCodeActivity)
                    }
                }

                finish()
            }
            // Sends the first code without waiting for the user to tap.
            if (autoStart) {
                verificationCode.sendCode()
            }
        }
    }
}
