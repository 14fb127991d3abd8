/*
 * Fetches the member info for an activity on an IO thread. If the password is common, it shows a
 * one-off tip dialog. If the email state is 0 or 1, it shows a full-screen email-verification
 * dialog. While that dialog exists, a background loop re-fetches member info every
 * MEMBER_INFO_REQUEST_INTERVAL ms until the state becomes 2, then release dismisses everything.
 * The activity is held only through a WeakReference. The dialog field and two Disposables are the
 * shared state that requestMemberInfo, resume/pause and release coordinate. By default the
 * presenter's changeEmail callback opens EmailUpdateActivity with 1, and onEmailSent does nothing.
 */
package com.melsatra.mynetvue4.ui.menu2.account

import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class MemberInfoHelper @JvmOverloads constructor(
    activity: BaseActivity,
    private val presenter: EmailVerificationPresenter = EmailVerificationPresenter(
        activity,
        NvManagers.checkIfUpdate(activity).account(),
        EmailVerificationModel(),
        object : EmailStateCallback {
            override fun onEmailSent(success: Boolean) {
            }

            override fun changeEmail() {
                EmailUpdateActivity.start(activity, 1)
            }
        }),
    private val reference: WeakReference<BaseActivity?> = WeakReference(activity)) {
    // Assigned once in init from presenter.model. It may be null, so the polling loop uses ?.
    // while the dialog path uses !!.
    private val model: EmailVerificationModel?
    private var TaskRequestMemberInfo: Disposable? = null
    // Each task is unsubscribed before it is replaced, so at most one of each runs at a time.
    private var taskQueryEmailState: Disposable? = null


    // Non-null only while the verification dialog is shown; resume and the polling loop both use
    // it as their on/off switch.
    private var emailVerificationDialog: NVDialogFragment? = null

    // The activity is read once and may be null; the check methods below then return early. On
    // success the password tip is checked before the email dialog. Errors go to ExceptionUtils and
    // the log.
    fun requestMemberInfo() {
        val activity = reference.get()
        RxJavaUtils.unsubscribe(TaskRequestMemberInfo)
        TaskRequestMemberInfo = RxJavaUtils.subscribeOnIO<NVMemberInfo?>(
            { NvManagers.checkIfUpdate(activity).account().getMemberInfo(null) },
            { nvMemberInfo: NVMemberInfo? ->
                checkIfShowSimplePasswordDialog(activity, nvMemberInfo)
                checkIfShowEmailValidationDialog(
                    activity,
                    nvMemberInfo
                )
            }
        ) { throwable: Throwable? ->
            ExceptionUtils.handle(activity, throwable)
            LOG.error(throwable?.let { Throwables.getStackTraceAsString(it) })
        }
    }

    // Does nothing unless the verification dialog exists. A true result releases everything. A
    // false result means polling stopped without verification, and nothing more is done.
    fun resume() {
        if (emailVerificationDialog == null) {
            return
        }
        resumeQueryEmailStateTask({ success: Boolean? ->
            if (success!!) {
                release()
            }
        }) { throwable: Throwable? ->
            LOG.error(throwable?.let { Throwables.getStackTraceAsString(it) })
        }
    }

    fun resumeQueryEmailStateTask(
        resultHandler: Consumer<Boolean?>?,
        errorHandler: Consumer<Throwable?>?
    ) {
        RxJavaUtils.unsubscribe(taskQueryEmailState)
        // Loop returns true on state 2. A null member info leaves the model unchanged and the loop
        // keeps going. Example: states 1, 1, 2 give three requests and two 5000 ms sleeps, then
        // true after about 10 s. An interrupted sleep breaks out, and the loop then returns false.
        taskQueryEmailState = Observable.fromCallable(Callable {
            while (shouldKeepCheckingEmailState()) {
                val memberInfo = NvManagers.checkIfUpdate(reference.get()).account().getMemberInfo(null)
                if (memberInfo != null) {
                    model?.emailState = memberInfo.emailState
                }
                // 2: the email address has been verified
                if (memberInfo?.emailState == 2) {
                    return@Callable true
                }
                try {
                    Thread.sleep(MEMBER_INFO_REQUEST_INTERVAL.toLong())
                } catch (e: Exception) {
                    LOG.warn("interrupted, ignored err:{}/{}", e.javaClass.getSimpleName(), e.message)
                    break
                }
            }
            false
        })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { presenter.refresh() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultHandler, errorHandler)
    }

    // Open so subclasses can change when polling stops. Thread.interrupted() also clears the
    // thread's interrupt flag.
    protected open fun shouldKeepCheckingEmailState(): Boolean {
        val activity = reference.get()
        return emailVerificationDialog != null && !emailVerificationDialog!!.isDetached && activity != null && !activity.isFinishing && !Thread.interrupted()
    }

    // Only stops polling; the dialog stays, so a later resume restarts it.
    fun pause() {
        RxJavaUtils.unsubscribe(taskQueryEmailState)
    }

    // Nulling the dialog makes resume a no-op and ends any running loop at its next check.
    fun release() {
        if (this.emailVerificationDialog != null) {
            this.emailVerificationDialog!!.dismiss(reference.get())
        }
        emailVerificationDialog = null
        presenter.release()
        RxJavaUtils.unsubscribe(taskQueryEmailState)
        RxJavaUtils.unsubscribe(TaskRequestMemberInfo)
    }


    // Skipped entirely when the user preference says to ignore email validation.
    private fun checkIfShowEmailValidationDialog(activity: BaseActivity?, memberInfo: NVMemberInfo?) {
        if (activity == null || memberInfo == null) {
            return
        }

        if (PreferencesUtils.ignoreEmailValidation(activity)) {
            return
        }

        val emailState = memberInfo.emailState
        model!!.emailState = emailState
        // the back button is only shown while verification is in progress (state 1)
        val isShowBackBtn = emailState == 1
        // Only states 0 and 1 show the dialog; any other value, including 2, shows nothing. The
        // right-hand button and the two boolean dialog flags are enabled only for state 1.
        when (emailState) {
            0, 1 -> {
                emailVerificationDialog = NVDialogFragment.create(
                    DialogConfig(
                        activity, null, null, null, null, null, null, null, null, null,
                        com.melsatra.android.view.R.style.CommonFullScreenDialogStyle,
                        R.layout.activity_email_state, null, false,
                        isShowBackBtn, isShowBackBtn, null, null, null,
                        { dialog: NVDialogFragment, viewBinding: ViewDataBinding ->
                            val binding = viewBinding as EmailStateActivityBinding
                            binding.setModel(model)
                            binding.setPresenter(presenter)
                            binding.titleBar.setTitleText(R.string.EmailVerification_Text_Title)
                            binding.titleBar.setRightImageVisible(isShowBackBtn)
                            // The right-hand button calls release, which dismisses the dialog and
                            // cancels both tasks.
                            binding.titleBar.setOnRightBtnClick { v: View? -> release() }
                            presenter.refresh()
                        },
                        null
                    )
                )
                emailVerificationDialog!!.show(activity, "email-validation")
                // Starts polling right after showing the dialog, so the dialog closes itself once
                // the state reaches 2.
                resume()
            }
        }
    }

    private fun checkIfShowSimplePasswordDialog(activity: BaseActivity?, memberInfo: NVMemberInfo?) {
        if (activity == null || memberInfo == null) {
            return
        }

        // This dialog is not stored, so release does not dismiss it.
        if (memberInfo.isCommonPass) {
            val dialog: NVDialogFragment = NVDialogFragment.create(
                DialogConfig(
                    activity, null, null, R.string.change_password_tips,
                    null, null, null, null, null, null, null, null, null,
                    false, false, false, null, null, null, null, null
                )
            )
            dialog.show(activity, "pass tips")
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("MemberInfoHelper")
        /**
         * In milliseconds; passed directly to Thread.sleep between polls.
         */
        private const val MEMBER_INFO_REQUEST_INTERVAL = 5000
    }

    init {
        // Runs after the constructor parameters are set, so the model is the same instance the
        // presenter and the dialog binding use.
        model = presenter.model
    }
}
