/*
 * Shows the current user's profile and sends taps on its rows to the matching flows: nickname
 * change, identity check then password update, and payment. A nested model of observable fields is
 * built from the stored credential and set as the layout's model in onCreate. Each onResume runs
 * the account info call on the IO scheduler and then reloads that model through atModel. onPause
 * cancels that task.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.user
import com.melsatra.mynetvue4.databinding.ActivityUserInfoV2Binding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity
import com.melsatra.mynetvue4.ui.pay.PayListActivity
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class UserInfoV2Activity : BaseUserActivity() {

    /**
     * Registered in onCreate and null before that, hence the safe call when the password row is
     * tapped.
     */
    var sendCodeLauncher: ActivityResultLauncher<UserSendCodeRequest>? = null

    /**
     * Observable view state bound as the layout's model; its values are filled once at
     * construction and again on each refresh.
     */
    class UserInfoV2Model(context: Context, credential: NVUserCredential) {

        var nickName = ObservableField("")
        var userName = ObservableField("")
        var phoneNumber = ObservableField("")
        var email = ObservableField("")
        /**
         * Read only at construction; update does not change it.
         */
        var usePhoneAccount = ObservableBoolean(OEMUtils.usePhoneAccount())

        init {
            update(context, credential)
        }

        /**
         * Copies the credential into the observable fields so the bound views follow; the user
         * name uses the email-preferring visible name.
         */
        fun update(context: Context, credential: NVUserCredential) {
            userName.set(credential.visibleNamePreferEmail)
            nickName.set(credential.nickName)
            phoneNumber.set(getText(context, credential.phone))
            email.set(getText(context, credential.email))
        }

        // Empty or missing values are shown as "unbound"
        private fun getText(context: Context, value: String?): String {
            val actValue = value ?: ""
            return if (actValue.isEmpty()) {
                context.getString(R.string.PersonalInformation_Text_Unbound)
            } else {
                actValue
            }
        }

    }

    companion object {

        fun start(activity: Context) {
            val intent = Intent(activity, UserInfoV2Activity::class.java)
            activity.startActivity(intent)
        }
    }

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    /**
     * Read fresh on every call, so each model update reflects the latest stored credential.
     */
    fun getCredential(): NVUserCredential {
        return NvManagers.SERVICE.key().userCredential
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a true result from the verification flow opens the password update screen; false or
        // null does nothing.
        sendCodeLauncher = AppUtils.createSendCodeLauncher(this, false) { changePassword ->
            if (changePassword == true) {
                UpdatePasswordActivity.start(this)
            }
        }

        binding = bindContentView<ActivityUserInfoV2Binding>(R.layout.activity_user_info_v2) {
            model = UserInfoV2Model(this@UserInfoV2Activity, getCredential())
            titleBar.setOnLeftBtnClick {
                finish()
            }
            itemNickName.onClicked {
                ChangeUserNameActivity.start(this@UserInfoV2Activity)
            }
            itemChangePassword.onClicked {
                // With a phone account the code goes by SMS to the stored phone, otherwise by
                // email to the stored email address.
                val sendCodeRequest = UserSendCodeRequest(
                    Api2SendCodeAction.IDENTIFY,
                    Api2SendCodeChannel.getDefaultChannel(),
                    Api2SendCodeChannel.getDefaultTarget(this@UserInfoV2Activity))
                sendCodeLauncher?.launch(sendCodeRequest)
            }
            itemPayment.onClicked {
                // With the service plan enabled, payment methods open in a web view; otherwise the
                // native pay list is used.
                if (PreferencesUtils.isServicePlanEnabled(this@UserInfoV2Activity)) {
                    WebViewUtils.showPaymentMethods(this@UserInfoV2Activity)
                } else {
                    PayListActivity.start(this@UserInfoV2Activity)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding?.avatarItem?.handleResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        binding?.avatarItem?.update()
        // Cancels any refresh still running so at most one subscription is held.
        RxJavaUtils.unsubscribe(taskUpdateAccountInfo)
        taskUpdateAccountInfo = RxJavaUtils.subscribeOnIO({
            user { accountInfo }
        }, Consumer {
            // Both result callbacks reload the model from the credential rather than from the
            // emitted value.
            atModel {
                update(this@UserInfoV2Activity, getCredential())
            }
        }, Consumer {
            atModel {
                update(this@UserInfoV2Activity, getCredential())
            }
        }, Consumer {
            // Failures are only logged; the model keeps its previous values.
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    /**
     * Handle to the running refresh, cancelled on pause and before each new one.
     */
    private var taskUpdateAccountInfo: Disposable? = null
    
    override fun onPause() {
        super.onPause()
        RxJavaUtils.unsubscribe(taskUpdateAccountInfo)
    }

    private var binding: ActivityUserInfoV2Binding? = null

    /**
     * Runs the block on the bound model, doing nothing when the binding or the model is null.
     */
    private fun atModel(run: UserInfoV2Model.() -> Unit)  {
        binding?.model?.run(run)
    }
}
