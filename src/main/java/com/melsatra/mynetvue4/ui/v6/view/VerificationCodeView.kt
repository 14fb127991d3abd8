/*
 * Drives a verification-code step: the user requests a code, types it and confirms it, and the
 * confirmation becomes a login, identify or account-modify call chosen by the model's action.
 * Input text, channel switching, tips and the countdown live in VerificationCodeModel, which the
 * inflated binding also receives. Each request runs through RxJavaUtils.subscribeOnIO and shares
 * one lazily created progress dialog. setDataAndListener must run before sending or confirming, so
 * the model holds the request and a listener exists to hear of success. Detaching the view
 * disposes both pending requests and releases the model.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.attachChanged
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewVerificationCodeBinding
import com.melsatra.mynetvue4.api.user
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory

class VerificationCodeView : LinearLayout {

    /**
     * Assigned in the constructor before inflation, because the binding and every click handler
     * read it.
     */
    @Suppress("JoinDeclarationAndAssignment")
    internal val gModel: VerificationCodeModel
    private var listener: ((UserSendCodeRequest, Boolean) -> Unit)? = null
    private var loading: NVDialogFragment? = null
    /**
     * Send and confirm subscriptions are tracked apart, so a new send does not cancel a pending
     * confirmation; release() disposes both.
     */
    private var sendCodeTask: Disposable? = null
    private var confirmCodeTask: Disposable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        gModel = VerificationCodeModel()

        doInflate<V6ViewVerificationCodeBinding>(R.layout.v6_view_verification_code) {
            this.model = gModel

            // Cancel running requests once the view is detached
            attachChanged {
                if (!it) {
                    release()
                }
            }

            // Every edit passes the trimmed text to the model, or an empty string when the
            // editable is null.
            editCode.watch { gModel.updateText(it?.toString()?.trim() ?: "") }

            btnSendCode.onClicked { sendCode() }
            btnSwitchChannel.onClicked { gModel.switchChannel(context) }
            btnConfirm.onClicked { confirmCode() }
        }
    }

    /**
     * Hands the request to the model and stores the callback invoked with true after a successful
     * confirmation.
     */
    fun setDataAndListener(request: UserSendCodeRequest, listener: (UserSendCodeRequest, Boolean) -> Unit) {
        LOG.debug("request: $request")

        gModel.setData(context, request)
        this.listener = listener
    }

    fun sendCode() {
        // Disposing the previous send first leaves at most one send request in flight after
        // repeated taps.
        RxJavaUtils.unsubscribe(sendCodeTask)

        // Created once, then reused by later sends and confirmations.
        if (null == loading) {
            loading = NVDialogFragment.newProgressDialog(context)
        }

        // The dialog shows on subscription; success dismisses it and lets the model set its tips,
        // and errors go to handleException.
        sendCodeTask = RxJavaUtils.subscribeOnIO({ user(context) { sendCode(gModel.getSendCodeRequest()) } },
                Consumer<Disposable> { loading?.show(context, "loading") },
                {
                    loading?.dismiss(context)
                    gModel.setTips(context)
                },
                Consumer<Throwable> { handleException(it, false) }
        )

        // Called right after subscribing, not on success, so the countdown starts even if the
        // request later fails.
        gModel.countDown(context)
    }

    internal fun confirmCode() {
        RxJavaUtils.unsubscribe(confirmCodeTask)

        if (null == loading) {
            loading = NVDialogFragment.newProgressDialog(context)
        }

        // Any other action does nothing: no request starts and the dialog is not shown.
        when (gModel.action) {
            Api2SendCodeAction.LOGIN -> login()
            Api2SendCodeAction.IDENTIFY -> identify()
            Api2SendCodeAction.BIND -> bind()
            else -> {}
        }
    }

    private fun login() {
        confirmCodeTask = RxJavaUtils.subscribeOnIO(
                { user { login(gModel.getLoginRequest()) } },
                Consumer<Disposable> { loading?.show(context, "loading") },
                {
                    LOG.debug("用户登录成功: ${it.userName}(${it.userID}), action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}")
                    // The listener is told of success before the home page is shown and before the
                    // dialog is dismissed.
                    listener?.invoke(gModel.getSendCodeRequest(), true)
                    AppUtils.showHomePageAfterLoggedIn(context, it.userID, it.userName, gModel.target)
                    loading?.dismiss(context)
                },
                Consumer<Throwable> { handleException(it) }
        )
    }

    private fun identify() {
        confirmCodeTask = RxJavaUtils.subscribeOnIO(
                { user { identify(gModel.getIdentifyRequest()) } },
                Consumer<Disposable> { loading?.show(context, "loading") },
                {
                    LOG.debug("用户身份认证完毕: ${it.expireAt}, action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}")
                    // The expiry is written to preferences before the listener runs, so the record
                    // is already stored when the caller reacts.
                    updateUserIdentifiedRecord(context, it.expireAt)
                    loading?.dismiss(context)
                    listener?.invoke(gModel.getSendCodeRequest(), true)
                },
                Consumer<Throwable> { handleException(it) }
        )
    }

    private fun bind() {
        confirmCodeTask = RxJavaUtils.subscribeOnIO(
                { user { modifyAccountInfo(gModel.getModifyRequest()) } },
                Consumer<Disposable> { loading?.show(context, "loading") },
                {
                    LOG.debug("用户信息绑定成功: action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}")
                    loading?.dismiss(context)
                    listener?.invoke(gModel.getSendCodeRequest(), true)
                },
                Consumer<Throwable> { handleException(it) }
        )
    }

    /**
     * Dismisses the dialog, logs the stack trace and leaves user-facing handling to
     * ExceptionUtils; the listener is never invoked on failure.
     */
    private fun handleException(t: Throwable, terminal: Boolean = true) {
        loading?.dismiss(context)
        LOG.error("用户操作失败: action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}, {}", Throwables.getStackTraceAsString(t))
        ExceptionUtils.handle(context, t)
    }

    /**
     * Called when the view detaches; disposing both tasks stops their callbacks from touching the
     * dialog or listener afterwards.
     */
    internal fun release() {
        RxJavaUtils.unsubscribe(sendCodeTask)
        RxJavaUtils.unsubscribe(confirmCodeTask)

        gModel.release()
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("VerificationCodeView")

        /**
         * Reads the identification state from preferences, the same store that
         * updateUserIdentifiedRecord writes to.
         */
        fun isUserIdentified(context: Context) = PreferencesUtils.isUserIdentified(context)

        fun updateUserIdentifiedRecord(context: Context, expiredAt: Long) {
            PreferencesUtils.setUserIdentifiedRecord(context, expiredAt)
        }
    }
}
