/*
 * Lets a signed-in user set a new password and submit it to the account service. Each edit of the
 * password field stores an MD5 hash and a validity flag in an UpdatePasswordModel. A button click
 * builds a modify-account request from that hash and runs it on a background thread while a
 * progress dialog shows. Only one submission is tracked at a time: a new click disposes the
 * previous task, and onDestroy disposes whatever is still running. Success shows a toast and
 * closes the screen; failure shows a toast and leaves the screen open.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.bindPasswordChecker
import com.melsatra.android.utils.longToast
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.user
import com.melsatra.mynetvue4.databinding.V6ActivityUpdatePasswordBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.NVUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class UpdatePasswordActivity : BaseUserActivity() {

    companion object {
        fun start(context: Context) {
            IntentBuilder(context, UpdatePasswordActivity::class.java).start(context)
        }
    }

    /**
     * Handle of the submission in flight, kept so it can be disposed on a repeat click or on
     * destroy.
     */
    private var taskUpdatePassword: Disposable? = null
    /**
     * Created on the first click and reused for later attempts.
     */
    private var loading: NVDialogFragment? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = UpdatePasswordModel()
        bindContentView<V6ActivityUpdatePasswordBinding>(R.layout.v6_activity_update_password) {
            setModel(model)
            editPassword.watch {
                // A null editable is treated as an empty password.
                model.updateText(it?.toString() ?: "")
            }
            editPassword.bindPasswordChecker(checkPassword)
            btnUpdatePassword.onClicked {
                loading = loading ?: NVDialogFragment.newProgressDialog(this@UpdatePasswordActivity)
                // Disposes any earlier submission so two requests never report back to this
                // screen.
                RxJavaUtils.unsubscribe(taskUpdatePassword)
                // Going by their bodies, the three consumers show the dialog, handle success and
                // handle failure.
                taskUpdatePassword = RxJavaUtils.subscribeOnIO(Callable {
                    user {
                        // The getter builds a new request from the hash current at the moment the
                        // task runs.
                        modifyAccountInfo(model.updatePasswordRequest)
                    }
                }, Consumer {
                    loading?.show(this@UpdatePasswordActivity, "loading")
                }, Consumer {
                    loading?.dismiss(this@UpdatePasswordActivity)
                    longToast(R.string.ChangePasswordV2_Text_ChangePasswordSuccessful)
                    finish()
                }, Consumer {
                    loading?.dismiss(this@UpdatePasswordActivity)
                    longToast(R.string.ChangePasswordV2_Text_ChangePasswordFailed)
                    // The screen stays open after a failure so the user can retry.
                    ExceptionUtils.handle(this@UpdatePasswordActivity, it)
                })
            }
        }
    }

    override fun onDestroy() {
        // Disposes the task before the activity is torn down, so its consumers do not touch a
        // destroyed screen.
        RxJavaUtils.unsubscribe(taskUpdatePassword)
        super.onDestroy()
    }

    class UpdatePasswordModel {
        val isInputValid = ObservableBoolean(false)
        /**
         * Holds the MD5 hash of the typed text, not the text itself.
         */
        var password: String = ""

        /**
         * Each read creates a fresh request object.
         */
        val updatePasswordRequest: ModifyAccountInfoApi2Request
            get() = ModifyAccountInfoApi2Request().withPassword(password)

        fun updateText(text: String) {
            // Even empty or invalid input gets hashed; only isInputValid records whether the plain
            // text passes NVUtils.validatePassword.
            password = MD5Utils.getMD5(text)
            isInputValid.set(NVUtils.validatePassword(text))
        }
    }
}
