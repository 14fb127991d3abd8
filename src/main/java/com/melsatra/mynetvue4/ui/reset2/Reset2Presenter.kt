/*
 * Drives the reset request. It validates the username taken from the model, calls
 * AccountManager.resetPassword on an IO thread, and reflects progress and results back through the
 * model and dialogs. A successful call stores the time in preferences and feeds it to an
 * ApiCountDownTask, whose callbacks set countingDown and rewrite the button label with the
 * remaining seconds. While countingDown is true, new requests are ignored. release cancels the
 * pending request and the countdown, and the activity calls it from onDestroy.
 */
package com.melsatra.mynetvue4.ui.reset2

import android.content.Context

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.rest.central.request.PasswordResetRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.utils.ApiCountDownTask
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Reset2Presenter(activity: Reset2Activity, model: Reset2Model, private val accountManager: AccountManager) {
    /**
     * Held weakly so the presenter does not keep the activity reachable. Each use re-reads it,
     * with either !! or a null check.
     */
    internal val reference: WeakReference<Reset2Activity>
    private val model: Reset2Model
    internal val countDownTask: ApiCountDownTask
    private var taskResetPassword: Disposable? = null

    init {
        reference = WeakReference(activity)
        this.model = NVUtils.checkNotNull(model)

        // Constructed with 60 and with callbacks that only write model fields, so the layout
        // updates through data binding.
        countDownTask = ApiCountDownTask(60, object : ApiCountDownTask.CountDownCallback {
            override fun onCountDownStateChanged(countingDown: Boolean) {
                this@Reset2Presenter.model.countingDown.set(countingDown)
            }

            override fun onCountDownStart(remainingSeconds: Int) {
                // With 42 seconds remaining, the label becomes the reset button string followed by
                // " (42)".
                this@Reset2Presenter.model.btnText
                        .set(String.format("%s (%d)", activity.getString(R.string.ForgotPassword_Button_ResetPwd), remainingSeconds))
            }

            override fun onCountingDown(countDownSeconds: Int) {
                this@Reset2Presenter.model.btnText
                        .set(String.format("%s (%d)", activity.getString(R.string.ForgotPassword_Button_ResetPwd), countDownSeconds))
            }

            override fun onCountDownFinish() {
                this@Reset2Presenter.model.countingDown.set(false)
                this@Reset2Presenter.model.btnText.set(reference.get()!!.getString(R.string.ForgotPassword_Button_ResetPwd))
            }
        })
    }

    fun onResume(context: Context) {
        // Passes the last reset timestamp saved in preferences to checkIfCountDown. The success
        // path makes the same call with a fresh timestamp.
        countDownTask.checkIfCountDown(PreferencesUtils.getLastResetPasswordTs(context))
    }

    fun requestForgetPassword() {
        // Taps are ignored while the countdown callbacks hold countingDown at true.
        if (model.countingDown.get()) {
            return
        }
        if (!validateUsername()) {
            return
        }
        val activity = reference.get()!!
        activity.hideSoftInput()
        val pd = NVDialogFragment.newProgressDialog(activity)
        // Disposes of any earlier request before subscribing, so taskResetPassword tracks at most
        // one reset call.
        RxJavaUtils.unsubscribe(taskResetPassword)
        taskResetPassword = RxJavaUtils.subscribeOnIO(
                Callable { accountManager.resetPassword(PasswordResetRequest(null, model.username)); true },
                Consumer { pd.show(activity, "loading") },
                Consumer {
                    // The timestamp is saved first so that later onResume calls can pass it to
                    // checkIfCountDown. Then the countdown is started, and the dialog shown next
                    // finishes the activity when its OK button is pressed.
                    val ts = System.currentTimeMillis()
                    PreferencesUtils.setLastResetPasswordTs(activity, ts)
                    countDownTask.checkIfCountDown(ts)
                    pd.dismiss(activity)
                    NVDialogFragment
                            .create(DialogConfig(activity, null, null, R.string.ForgotPassword_Dialog_Text_OKTitle, null
                                    , R.string.ForgotPassword_Dialog_Text_OKContent))
                            .addButton(null, R.string.ForgotPassword_Dialog_OK, { dialog1, which1, args1 -> activity.finish() })
                            .show(activity, "email-sent")
                },
                Consumer { t ->
                    pd.dismiss(activity)
                    LOG.info("reset failed, {}", t.message)
                    // The progress dialog is already dismissed before the error is mapped to a tip
                    // or a dialog.
                    handleException(t)
                }
        )
    }

    private fun validateUsername(): Boolean {
        val username = model.username
        // Input that matches either the username rule or the email rule is accepted. Otherwise the
        // tip shows an invalid-format message and no request is sent.
        if (NVUtils.validateUsername(username) || NVUtils.validateEmail(username)) {
            return true
        }
        model.tips.set(reference.get()!!.getString(R.string.Login_Text_InvalidAccountFormat))
        return false
    }

    internal fun handleException(throwable: Throwable) {
        if (throwable is NVAPIException) {
            val activity = reference.get()
            val eDesc = ApiExceptionDescription.parse(throwable)
            // This API error is treated as success and shows the same email-sent dialog. Here,
            // however, its OK button resets model.type to 0 instead of finishing the activity.
            if (eDesc == ApiExceptionDescription.EMAIL_SENT_RESET_PASSWD) {
                handleSuccess()
            } else if (eDesc == ApiExceptionDescription.USERNAME_OR_PASSWD_WRONG) {
                model.tips.set(activity!!.getString(R.string.ForgetPassword_Text_WrongPassword))
            } else if (eDesc == ApiExceptionDescription.USERNAME_NOT_EXIST) {
                model.tips.set(ApiExceptionDescription.getMessage(activity, eDesc))
            } else if (activity != null) {
                NVDialogFragment
                        .create(DialogConfig(activity, null, null, R.string.error, ApiExceptionDescription.getMessage(activity, eDesc),
                                null, null, null, null, null, null, null, null, false, false, false))
                        .addButton(null, R.string.ForgotPassword_Dialog_OK)
                        .show(activity, "failed")
            }
        } else {
            // Non-API failures are only logged; the model is left unchanged.
            LOG.error(Throwables.getStackTraceAsString(throwable))
        }
    }

    private fun handleSuccess() {
        val activity = reference.get()
        if (activity != null) {
            NVDialogFragment
                    .create(DialogConfig(activity, null, null, R.string.ForgotPassword_Dialog_Text_OKTitle, null
                            , R.string.ForgotPassword_Dialog_Text_OKContent,
                            null, null, null, null, null, null, null, false, false, false))
                    .addButton(null, R.string.ForgotPassword_Dialog_OK, { dialog1, which1, args1 -> model.type.set(0) })
                    .show(activity, "success")
        }
    }

    fun release() {
        // Cancels the in-flight reset call and stops the countdown task.
        RxJavaUtils.unsubscribe(taskResetPassword)
        countDownTask.release()
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger("Reset2Presenter")
    }
}
