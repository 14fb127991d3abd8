/*
 * Drives the login form for Login2Activity. onLogin validates the model, runs accountManager.login
 * on an IO thread while a progress dialog shows, then on the main thread either records the login
 * and opens home, or turns the error into a field tip or a blocking dialog. A submitted flag
 * blocks a second request until the current one finishes. getDefaultUserEmail prefills the
 * username from the saved last email. The activity is held weakly, and handlers fall back to the
 * clicked view's context when it has been cleared.
 */
package com.melsatra.mynetvue4.ui.login2

import android.content.Context
import android.view.View

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import org.slf4j.LoggerFactory

class Login2Presenter(activity: BaseActivity,
                      model: Login2Model,
                      accountManager: AccountManager?) {

    private val reference: WeakReference<BaseActivity>

    private val model: Login2Model

    private val accountManager: AccountManager

    /**
     * Set when a request starts and reset in both the success and error callbacks, so repeated
     * taps send one login at a time.
     */
    private var loginRequestSubmitted: Boolean = false
    private var taskLogin: Disposable? = null
    internal var progress: NVDialogFragment? = null

    init {
        this.reference = WeakReference(NVUtils.checkNotNull(activity))
        this.model = NVUtils.checkNotNull(model)
        // A null accountManager argument falls back to NvManagers.SERVICE.account(), and that
        // result must not be null either.
        this.accountManager = NVUtils.checkNotNull(accountManager ?: NvManagers.SERVICE.account())
    }


    fun getDefaultUserEmail(activity: Context, ignorePasswordInput: Boolean) {
        val email = PreferencesUtils.getLastUserEmail(activity)?.trim { it <= ' ' }
        val existPassword = model.password.get()
        val hasUserInput = !model.username.get().isNullOrEmpty() || (!ignorePasswordInput && !existPassword.isNullOrEmpty())
        if (!email.isNullOrEmpty() && !hasUserInput) {
            model.username.set(email)
        }
    }

    fun onLogin(v: View) {
        // If the weak reference is cleared, the view's context must itself be a BaseActivity, or
        // the cast throws.
        val activity = if (reference.get() == null) v.context as BaseActivity else reference.get()!!
        // Validation runs before the flag check, so tips still appear while a request is in
        // flight.
        if (validate(activity) && !loginRequestSubmitted) {
            loginRequestSubmitted = true
            RxJavaUtils.unsubscribe(taskLogin)
            // The login call is deferred until subscription and runs on the IO scheduler. It reads
            // the username and password at that moment.
            val task = Observable.fromCallable {
                val response = accountManager.login(LoginRequest(model.userNameVal, AppFeatures.USE_PLAINTEXT_ACCOUNT_PASSWORD).withPassword(model.passwordVal))
                return@fromCallable response
            }.subscribeOn(Schedulers.io())

            // doOnSubscribe sits downstream of subscribeOn, so it runs on the subscribing (click)
            // thread before the IO work starts. That is where the keyboard is hidden and the
            // dialog shown.
            taskLogin = task.doOnSubscribe { disposable ->
                activity.hideSoftInput()
                progress = NVDialogFragment.newProgressDialog(activity)
                progress!!.show(activity, "loading")
            }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response ->
                                progress?.dismiss(activity)
                                if (response != null) {
                                    // The login record is saved before home is started, so it is
                                    // stored by the time HomeActivityBase opens.
                                    NVApplication.get(activity).setLoggedIn(true)
                                    PreferencesUtils.saveLoginRecord(activity, response.userID, response.userName, model.userNameVal)
                                    HomeActivityBase.start(activity)
                                } else {
                                    LOG.error("user login response null!")
                                }
                                loginRequestSubmitted = false
                            },
                            { throwable ->
                                progress?.dismiss(activity)
                                LOG.info("login failed, {}", throwable.message)
                                handleException(activity, throwable)
                                if (throwable is NVAPIException) {
                                    throwable.codeResult
                                }
                                loginRequestSubmitted = false
                            })
        }

    }

    fun gotoResetPassword(v: View) {
        val activity = if (reference.get() == null) v.context as BaseActivity else reference.get() ?: return
        Reset2Activity.start(activity)
    }

    /**
     * Accepts the username in either username or email format. Only the first failing field gets a
     * tip, and the password isn't checked once the username fails.
     */
    private fun validate(activity: Context): Boolean {
        val username = model.userNameVal
        if (!NVUtils.validateUsername(username) && !NVUtils.validateEmail(username)) {
            model.usernameTips.set(activity.resources.getString(R.string.Login_Text_InvalidAccountFormat))
            return false
        }

        if (!NVUtils.validateLoginPassword(model.passwordVal)) {
            model.passwordTips.set(activity.resources.getString(R.string.SignUp_Text_InvalidPasswordFormat))
            return false
        }

        return true
    }

    /**
     * Non-API errors are only logged. An unknown username goes to the username tip, and a wrong
     * credential goes to the password tip. Any other API error opens an error dialog that can't be
     * dismissed by the back key or an outside touch.
     */
    private fun handleException(activity: BaseActivity, throwable: Throwable) {
        if (throwable !is NVAPIException) {
            LOG.error(Throwables.getStackTraceAsString(throwable))
            return
        }
        val description = ApiExceptionDescription.parse(throwable)
        if (description == ApiExceptionDescription.USERNAME_NOT_EXIST) {
            model.usernameTips.set(ApiExceptionDescription.getMessage(activity, description))
        } else if (description == ApiExceptionDescription.USERNAME_OR_PASSWD_WRONG) {
            model.passwordTips.set(activity.resources.getString(R.string.Login_Text_WrongPassword))
        } else {
            NVDialogFragment
                    .create(DialogConfig(
                            activity,
                            titleId = R.string.error,
                            message = ApiExceptionDescription.getMessage(activity, description),
                            cancelable = false,
                            cancelOnClickOutside = false
                    ))
                    .canceledOnTouchOutside(false)
                    .canceledOnBackPressed(false)
                    .show(activity, "handle-exception")
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("Login2Presenter")
    }
}
