/*
 * Collects a new email address or phone number and starts a verification-code request that binds
 * it to the account. onUserComponentBuilt picks the channel from the launch extras (EMAIL when
 * none is given). onCreate then builds a SelectChannelModel, feeds it the typed text, and sets the
 * title and button text for that channel. The confirm button sends the model's request through a
 * launcher made by AppUtils.
 */
package com.melsatra.mynetvue4.ui.v6

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoInputBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel
import com.melsatra.mynetvue4.utils.AppUtils

class AccountInfoInputActivity : BaseUserActivity() {

    /**
     * Created in onCreate. It stays null until then, and the safe call in the click handler does
     * nothing while it is null.
     */
    var sendCodeLauncher : ActivityResultLauncher<UserSendCodeRequest>? = null
    /**
     * EMAIL until the extras say otherwise. The layout code reads it, so the channel must be set
     * before binding to take effect.
     */
    private var channelToUpdate : Api2SendCodeChannel = Api2SendCodeChannel.EMAIL

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        channelToUpdate = parser.getSendCodeChannel() ?: Api2SendCodeChannel.EMAIL
        LOG.debug("channel: ${channelToUpdate}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = SelectChannelModel()

        // The lambda treats only an exact true as success, so a null or false result counts as not
        // done.
        this.sendCodeLauncher = AppUtils.createSendCodeLauncher(this, false) {
            it == true
        }

        bindContentView<V6ActivityAccountInfoInputBinding>(R.layout.v6_activity_account_info_input) {

            this.model = model

            this.editTarget.watch {
                // The text is trimmed, and null becomes an empty string, so the model never sees
                // null or edge whitespace.
                model.updateText(it?.toString()?.trim() ?: "")
            }
            // The action is always BIND. Only the channel changes between launches.
            model.setData(Api2SendCodeAction.BIND, channelToUpdate)

            // Only EMAIL and SMS set texts. Any other channel keeps the model's defaults.
            when (model.channel) {
                Api2SendCodeChannel.EMAIL -> {
                    model.title.set(getString(R.string.ChangeEmail_Text_Title))
                    model.buttonText.set(getString(R.string.ChangeEmail_Text_GetVerificationEmail))
                }
                Api2SendCodeChannel.SMS -> {
                    model.title.set(getString(R.string.ChangePhone_Text_Title))
                    model.buttonText.set(getString(R.string.ChangePhone_Text_GetVerificationSMS))
                }
                else -> {

                }
            }

            this.btnConfirm.onClicked {
                sendCodeLauncher?.launch(model.sendCodeRequest)
            }

        }

    }
}
