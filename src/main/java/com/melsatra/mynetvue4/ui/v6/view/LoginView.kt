/*
 * A password login form: it inflates its layout with a fresh LoginModel and keeps that model in
 * step with the two text fields as the user types. On a click of the login button, checkInputs
 * must pass before anything runs. The login request then goes to RxJavaUtils.subscribeOnIO
 * together with callbacks for subscribe, success and error. The loading dialog is shown on
 * subscribe, and dismissed either on success (before opening the home page) or in handleException.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindPasswordChecker
import com.melsatra.android.utils.createLoading
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.user
import com.melsatra.mynetvue4.databinding.V6ViewLoginWithPasswordBinding
import com.melsatra.mynetvue4.utils.AppUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

class LoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val log = LoggerFactory.getLogger("LoginView")
    /**
     * Assigned once in init and read later by setTarget to reach the same model and edit field.
     */
    private val binding: V6ViewLoginWithPasswordBinding
    /**
     * Left null until the first valid click creates it, then reused by every later login attempt
     * and by handleException.
     */
    var loading: NVDialogFragment? = null

    init {
        val model = LoginModel()
        binding = doInflate(R.layout.v6_view_login_with_password) {
            this.model = model
            // The target is trimmed before it reaches the model, but the password is passed
            // untrimmed, so leading or trailing spaces in a password are kept.
            editTarget.watch { text -> model.updateTarget(text?.toString()?.trim() ?: "") }
            editPassword.watch { text -> model.updatePassword(text?.toString() ?: "") }
            editPassword.bindPasswordChecker(checkPassword)
            btnLogin.onClicked {
                // A failed check has already shown its own dialog, so the click just ends without
                // starting a request.
                if (!checkInputs(model)) return@onClicked
                if (loading == null) loading = context.createLoading()
                RxJavaUtils.subscribeOnIO(
                    Callable {
                        // The model builds the request from the values the watchers stored, and
                        // the result supplies the userID and userName used on success.
                        user(context) { login(model.loginRequest) }
                    },
                    Consumer<Disposable> {
                        loading?.show(context, "loading")
                    },
                    {
                        loading?.dismiss(context)
                        // The home page receives the identity returned by the server plus the
                        // target exactly as the model holds it.
                        AppUtils.showHomePageAfterLoggedIn(context, it.userID, it.userName, model.target)
                    },
                    {
                        handleException(it)
                    }
                )
            }
        }
    }

    /**
     * The model is set directly as well as through the edit field, so it holds the given target
     * even before any watcher runs.
     */
    fun setTarget(target: String) {
        binding.model?.updateTarget(target)
        binding.editTarget.setText(target)
    }

    /**
     * Checks run in order and stop at the first failure, so at most one dialog appears. For
     * example, a bad user name hides a bad password until the name is fixed.
     */
    fun checkInputs(model: LoginModel): Boolean {
        when {
            context == null -> {
                return false
            }
            !model.isUserNameValid() -> {
                NVDialogFragment.create(
                    context,
                    R.string.LoginByPassword_Dialog_FormatIncorrect_Title,
                    R.string.LoginByPassword_Dialog_FormatIncorrect_Content
                ).addButton(
                    textId = R.string.LoginByPassword_Dialog_FormatIncorrect_Positive
                ).show(context, "UserNameFormatIncorrect")
                return false
            }
            !model.isPasswordValid() -> {
                NVDialogFragment.create(
                    context,
                    R.string.ChangePassword_Dialog_PasswordFormatInvalid_Title,
                    R.string.ChangePasswordV2_Text_PasswordRule
                ).addButton(
                    textId = R.string.LoginByPassword_Dialog_FormatIncorrect_Positive
                ).show(context, "PasswordFormatIncorrect")
                return false
            }
            else -> return true
        }
    }

    /**
     * Any login failure dismisses the dialog, logs the full stack trace, then lets ExceptionUtils
     * decide what the user sees.
     */
    fun handleException(e: Throwable) {
        loading?.dismiss(context)
        log.error(Throwables.getStackTraceAsString(e))
        ExceptionUtils.handle(context, e)
    }
}
