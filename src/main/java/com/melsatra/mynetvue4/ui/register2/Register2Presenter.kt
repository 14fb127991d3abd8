/*
 * Checks the sign-up form in Register2Model, then on an IO thread registers the account and logs
 * in with the same email and password, while a progress dialog blocks the screen. On success it
 * saves the login record, marks the app as logged in, hides the agreement for that email and opens
 * the home screen for a first sign-in. On failure it shows a field tip, redirects to login or
 * opens an error dialog. The activity is held weakly, and each onRegister disposes of any chain
 * still running.
 */
package com.melsatra.mynetvue4.ui.register2

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.central.request.CreateUserRequest
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.login2.Login2Activity
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import org.slf4j.LoggerFactory

class Register2Presenter(activity: BaseActivity, model: Register2Model, private val accountManager: AccountManager) {
    /**
     * Held weakly so that a pending request does not keep a closed activity in memory; onRegister
     * falls back to the clicked view's context once it is cleared.
     */
    private val reference: WeakReference<BaseActivity>
    private val model: Register2Model
    /**
     * The register-and-login chain now running, replaced on each onRegister after the previous one
     * is unsubscribed.
     */
    private var taskRegisterAndLogin: Disposable? = null
    private var progress: NVDialogFragment? = null

    init {
        reference = WeakReference<BaseActivity>(NVUtils.checkNotNull(activity))
        this.model = NVUtils.checkNotNull(model)
    }

    fun onRegister(v: View) {
        // If the reference has been cleared, the view's context is cast to BaseActivity, and the
        // cast throws if that context is of another type.
        val context = if (reference.get() == null) v.context as BaseActivity else reference.get()!!
        if (!validate(context)) {
            return
        }
        // Disposing the earlier chain first means a repeated tap does not leave two registrations
        // delivering results.
        RxJavaUtils.unsubscribe(taskRegisterAndLogin)
        taskRegisterAndLogin = Observable.fromCallable {
            val username = model.emailVal
            val password = model.password.get()
            val phone = model.phone.get()
            accountManager.register(CreateUserRequest(null, username, phone, AppFeatures.USE_PLAINTEXT_ACCOUNT_PASSWORD)
                    .withPassword(password))

            // Waits one second between the two calls. Only the login result reaches the success
            // branch, and an exception from either call goes to the error branch.
            Thread.sleep(1000)
            return@fromCallable accountManager.login(LoginRequest(username, AppFeatures.USE_PLAINTEXT_ACCOUNT_PASSWORD)
                    .withPassword(password))
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    progress = NVDialogFragment.newProgressDialog(context)
                            .canceledOnBackPressed(false)
                            .canceledOnTouchOutside(false)
                    // Back presses and outside touches are both disabled, so the dialog stays up
                    // until the success or error branch dismisses it.
                    progress?.show(context, "loading")

                }
                .subscribe({ t ->
                    progress?.dismiss(context)
                    // t is the login result, and its user ID and user name are stored together
                    // with the email as typed.
                    PreferencesUtils.saveLoginRecord(context, t!!.userID, t.userName, model.emailVal)
                    NVApplication.get(context).setLoggedIn(true)
                    // The agreement flag is keyed on the trimmed email.
                    PreferencesUtils.setAgreementVisible(context, model.emailVal.trim(), false)
                    HomeActivityBase.startForFirstSignIn(context)
                }, { error ->
                    progress?.dismiss(context)
                    LOG.info("register failed, {}", error.message)
                    handleException(context, error)
                    if (error is NVAPIException) {
                        error.codeResult
                    }
                })
    }

    /**
     * Checks the email, then the password, then the confirmation, and stops at the first failure,
     * so each attempt sets at most one tip; tips set earlier are not cleared here.
     */
    private fun validate(activity: Context): Boolean {
        if (!NVUtils.validateEmail(model.emailVal)) {
            model.emailTips.set(activity.resources.getString(R.string.SignUp_Text_InvalidEmailFormat))
            return false
        }
        if (!NVUtils.validatePassword(model.password.get())) {
            model.passwordTips.set(activity.resources.getString(R.string.SignUp_Text_InvalidPasswordFormat))
            return false
        }
        if (!TextUtils.equals(model.password.get(), model.passwordConfirm.get())) {
            model.passwordConfirmTips.set(activity.resources.getString(R.string.SignUp_Text_PasswordNotMatch))
            return false
        }
        return true
    }

    private fun handleException(activity: BaseActivity, e: Throwable) {
        if (e is NVAPIException) {
            val description = ApiExceptionDescription.parse(e)
            val result = ENvReturnResult.parse(e.codeResult)
            // A password-mismatch result stores the email, opens the login screen and finishes
            // this activity, so no dialog is shown.
            if (ENvReturnResult.ERR_USER_PW_NOT_MATCH == result) {
                PreferencesUtils.setLastUserEmail(activity, model.emailVal)
                Login2Activity.start(activity)
                activity.finish()
                return
            }


            // A duplicate email or user name is shown as the email field's tip; every other API
            // error becomes a dialog with the message mapped from its description.
            if (description == ApiExceptionDescription.EMAIL_IN_USED || description == ApiExceptionDescription.USERNAME_IN_USED) {
                val tips = activity.getString(R.string.SignUp_Text_EmailExists)
                model.emailTips.set(tips)
            } else {
                showErrorDialog(activity, ApiExceptionDescription.getMessage(activity, description))
            }
        } else {
            // Errors that are not API errors are logged and shown in an error dialog.
            LOG.error(Throwables.getStackTraceAsString(e))
            showErrorDialog(activity, e.message ?: activity.getString(R.string.error))
        }
    }

    private fun showErrorDialog(activity: BaseActivity, message: String?) {
        // Neither a back press nor a tap outside dismisses this error dialog.
        val config = DialogConfig(activity,
                titleId = R.string.error,
                message = message,
                canceledOnBackPressed = false,
                cancelOnClickOutside = false)
        NVDialogFragment.create(config).show(activity, "handle-exception")
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("Register2Presenter")
    }
}
