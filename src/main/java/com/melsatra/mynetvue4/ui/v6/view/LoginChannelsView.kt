/*
 * A login section where the user enters a phone number or email and then either requests a
 * verification code or moves to password login. A SelectChannelModel bound into the inflated
 * layout holds the target text and the chosen channel. The text watcher keeps the model in step
 * with the edit field, and the buttons read from the model when clicked. The starting channel is
 * SMS when OEMUtils.usePhoneAccount() is true; otherwise it is email and the change-channel button
 * is hidden.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewLoginChannelsBinding
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import org.slf4j.LoggerFactory

class LoginChannelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val logger = LoggerFactory.getLogger("LoginChannelsView")

    private var sendCodeLauncher: ActivityResultLauncher<UserSendCodeRequest>? = null

    init {
        val selectChannelModel = SelectChannelModel()
        sendCodeLauncher = AppUtils.createSendCodeLauncher(context, true) { it == true }
        this.doInflate<V6ViewLoginChannelsBinding>(R.layout.v6_view_login_channels) {
            model = selectChannelModel

            editTarget.watch {
                selectChannelModel.updateText(it?.toString()?.trim() ?: "")
            }

            // The request is taken from the model at click time, so it reflects the latest typed
            // target; a null launcher launches nothing.
            btnSendCode.onClicked {
                val request = selectChannelModel.sendCodeRequest
                logger.debug("request: $request")
                sendCodeLauncher?.launch(request)
            }

            btnLoginWithPassword.onClicked {
                LoginWithPasswordActivity.start(context, selectChannelModel.target)
            }

            btnChangeChannel.onClicked {
                selectChannelModel.switchChannel {
                    editTarget.setText(it)
                }
            }

            if (OEMUtils.usePhoneAccount()) {
                selectChannelModel.setData(Api2SendCodeAction.LOGIN, Api2SendCodeChannel.SMS) {
                    editTarget.setText(it)
                }
            } else {
                btnChangeChannel.visibility = View.GONE
                selectChannelModel.setData(Api2SendCodeAction.LOGIN, Api2SendCodeChannel.EMAIL) {
                    editTarget.setText(it)
                }
            }
        }
    }
}
