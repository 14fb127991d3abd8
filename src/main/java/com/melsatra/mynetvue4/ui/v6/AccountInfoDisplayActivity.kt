/*
 * Shows whether the user has an email or a phone bound, chosen by the send-code channel passed in
 * the extras (EMAIL if none). A confirm button leads either to changing that contact or to proving
 * identity first. AccountInfoDisplayModel keeps the title, description, icon, button text and
 * target in observable fields that the bound layout reads. setData fills all of them from the
 * stored credentials. On confirm, next() checks identification: an identified user goes to the
 * change-contact flow for the channel. Otherwise an IDENTIFY code is sent to the target, and a
 * true result calls next() again.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.getClickableSpannableString
import com.melsatra.android.utils.onClicked
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoDisplayBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.v6.view.VerificationCodeView
import com.melsatra.mynetvue4.utils.AppUtils

class AccountInfoDisplayActivity : BaseUserActivity() {
    private val gModel = AccountInfoDisplayModel()
    /**
     * Both launchers are assigned in onCreate. next() uses safe calls, so a launcher that is still
     * null makes the click do nothing.
     */
    private var sendCodeLauncher: ActivityResultLauncher<UserSendCodeRequest>? = null
    private var changeAccountInfoLauncher: ActivityResultLauncher<Api2SendCodeChannel>? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        // An absent channel extra falls back to EMAIL, so the screen always has a channel to show.
        val sendCodeChannel = parser.sendCodeChannel?: Api2SendCodeChannel.EMAIL
        LOG.debug("channel: $sendCodeChannel")
        gModel.setData(this,sendCodeChannel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a result of exactly true retries next(), which re-checks identification. A false or
        // null result leaves the screen unchanged.
        sendCodeLauncher = AppUtils.createSendCodeLauncher(this, false) { result ->
            if (result == true) next()
        }
        // The change flow's result is ignored, and the displayed fields are not refreshed here.
        changeAccountInfoLauncher = AppUtils.createChangeAccountInfoLauncher(this){}

        bindContentView<V6ActivityAccountInfoDisplayBinding>(R.layout.v6_activity_account_info_display) {
            model = gModel
            btnConfirm.onClicked { next() }
        }
    }

    class AccountInfoDisplayModel {
        val title = ObservableField("")
        val description = ObservableField(SpannableString(""))
        val buttonText = ObservableField("")
        val icon = ObservableInt(R.drawable.v6_user_email)
        /**
         * Holds the bound email or phone, or "" when nothing is bound. getRequest sends to this
         * value.
         */
        var target = ObservableField("")
        var channel: Api2SendCodeChannel = Api2SendCodeChannel.EMAIL

        /**
         * A null target becomes "", so the request always carries a non-null string.
         */
        fun getRequest() =
            UserSendCodeRequest(Api2SendCodeAction.IDENTIFY, channel, target.get() ?: "")

        /**
         * The channel is stored first because updateTarget branches on it.
         */
        fun setData(context: Context, channel: Api2SendCodeChannel) {
            this.channel = channel
            updateTarget(context)
        }

        /**
         * Sets the title, icon, description and button text as side effects. Whatever the matching
         * branch yields becomes the target. For example, SMS with no stored phone gives the
         * unbound-phone text, the bind button and a target of "".
         */
        private fun updateTarget(context: Context) {
            target.set(
                when (channel) {
                    Api2SendCodeChannel.EMAIL -> {
                        // A null result from the key manager is treated as an empty email, which
                        // selects the unbound branch.
                        val email = keyManager(context) {
                            userCredential.email
                        } ?: ""
                        title.set(context.getString(R.string.EmailStatus_Text_Title))
                        icon.set(R.drawable.v6_user_email)
                        if (email.isEmpty()) {
                            description.set(
                                SpannableString(
                                    context.getString(R.string.EmailStatus_Text_UnboundEmail)
                                )
                            )
                            buttonText.set(context.getString(R.string.EmailStatus_Button_BindEmail))
                        } else {
                            // The email is inserted into the info string as clickable text.
                            description.set(
                                context.getClickableSpannableString(
                                    R.string.EmailStatus_Button_EmailInfo,
                                    ClickableText(email)
                                )
                            )
                            buttonText.set(context.getString(R.string.EmailStatus_Button_ChangeEmail))
                        }
                        email
                    }
                    Api2SendCodeChannel.SMS -> {
                        // Same flow as EMAIL, but it reads the phone and uses the phone strings
                        // and icon.
                        val phone = keyManager(context) {
                            userCredential.phone
                        } ?: ""
                        title.set(context.getString(R.string.PhoneStatus_Text_Title))
                        icon.set(R.drawable.v6_user_phone)
                        if (phone.isEmpty()) {
                            description.set(
                                SpannableString(
                                    context.getString(R.string.PhoneStatus_UnboundPhone)
                                )
                            )
                            buttonText.set(context.getString(R.string.PhoneStatus_Button_BindPhone))
                        } else {
                            description.set(
                                context.getClickableSpannableString(
                                    R.string.PhoneStatus_Button_PhoneInfo,
                                    ClickableText(phone)
                                )
                            )
                            buttonText.set(context.getString(R.string.PhoneStatus_Button_ChangePhone))
                        }
                        phone
                    }
                }
            )
        }
    }

    private fun next() {
        // Identification decides the path: an identified user goes straight to changing the
        // contact for the current channel, and anyone else must first verify by code.
        if (VerificationCodeView.isUserIdentified(this)) {
            changeAccountInfoLauncher?.launch(gModel.channel)
        } else {
            sendCodeLauncher?.launch(gModel.getRequest())
        }
    }
}
