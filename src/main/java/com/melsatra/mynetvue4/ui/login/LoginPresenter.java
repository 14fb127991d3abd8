/*
 * Backs the login screen's click handlers. onLogin checks the trimmed account and the password,
 * then runs the blocking login call on an IO thread and handles the outcome on the main thread. A
 * progress dialog shows while the call runs. A completed call goes to home, and a failure goes to
 * the shared exception handler. The other handlers only open the reset, register, OAuth or browser
 * screens.
 */
package com.melsatra.mynetvue4.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.register.RegisterActivity;
import com.melsatra.mynetvue4.ui.reset.ResetPwdActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles login, reset, register, third-party and shop actions for the login layout.
 */
public class LoginPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(LoginPresenter.class.getSimpleName());
    private BaseActivity activity;
    private LoginModel model;
    private AccountManager accountManager;
    /**
     * Set when the login subscribes; both outcomes dismiss this same instance, and each new
     * attempt replaces it.
     */
    private NVDialogFragment progress;

    public LoginPresenter(BaseActivity activity, LoginModel model, AccountManager accountManager) {
        this.activity = NVUtils.checkNotNull(activity);
        this.model = NVUtils.checkNotNull(model);
        this.accountManager = NVUtils.checkNotNull(accountManager);
    }

    public void onLogin(View v) {
        if (validate()) {
            // Captured into finals, so the background call uses exactly these values even if the
            // bound fields change while it runs.
            final String username = model.getUsernameVal();
            final String password = model.getPasswordVal();
            // fromCallable puts off the blocking login until subscription. subscribeOn runs it on
            // an IO thread, and observeOn brings both the result and the error back to the main
            // thread for the UI work.
            Observable.fromCallable(() -> accountManager.login(
                    new LoginRequest(username, AppFeatures.INSTANCE.getUSE_PLAINTEXT_ACCOUNT_PASSWORD()).withPassword(password)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // Shown as the login starts, so progress is visible for the call's whole
                        // run.
                        progress = NVDialogFragment.newProgressDialog(activity);
                        DialogUtils.showDialogFragment(activity, progress);
                    })
                    .subscribe(response -> {
                        DialogUtils.dismissDialog(activity, progress);
                        // A completed call goes home either way, but only a non-null response
                        // marks the app logged in and saves the login record.
                        if (response != null) {
                            NVApplication.get(activity).setLoggedIn(true);
                            // Saves the server's user id and name together with the trimmed
                            // username as typed.
                            PreferencesUtils.INSTANCE.saveLoginRecord(activity, response.userID, response.userName, username);
                        }
                        // Finishing after starting home takes the login screen off the back stack.
                        HomeActivityBase.start(activity);
                        activity.finish();
                    }, e -> {
                        // The failure path also dismisses the progress dialog before the error is
                        // logged and handled.
                        DialogUtils.dismissDialog(activity, progress);
                        LOG.info("login failed, {}", e.getMessage());
                        ExceptionUtils.handleException(activity, e);
                    });
        }
    }

    /**
     * The account may be a username or an email; only the first failing rule shows its dialog.
     */
    private boolean validate() {
        String username = model.getUsernameVal();
        // The account is rejected only when it is neither a valid username nor a valid email.
        if (!NVUtils.validateUsername(username) && !NVUtils.validateEmail(username)) {
            // This dialog is tagged "error", the same tag the password dialog uses.
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.Login_Text_InvalidAccountFormat)
                    .setNeutralButton(R.string.dialog_got_it), "error");
            return false;
        } else if (!NVUtils.validateLoginPassword(model.getPasswordVal())) {
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.err_invalid_password)
                    .setNeutralButton(R.string.dialog_got_it), "error");
            return false;
        }
        return true;
    }

    public void onReset(View v) {
        // Unlike register, reset leaves the login screen on the back stack, so back returns here.
        ResetPwdActivity.start(activity);
    }

    public void jumpToRegister(View v) {
        RegisterActivity.start(activity);
        // Finishing stops back navigation from returning to the login form.
        activity.finish();
    }

    public void weChatClick(View v) {
        // Both third-party buttons open the same OAuth screen; only the platform passed differs.
        LoginOAuthActivity.start(activity, OAUTH_PLATFORM.WECHAT);
    }

    public void facebookClick(View v) {
        LoginOAuthActivity.start(activity, OAUTH_PLATFORM.FACEBOOK);
    }

    public void onBuy(View v) {
        // The shop address comes from a string resource and opens in whichever app handles
        // ACTION_VIEW for it.
        Uri uri = Uri.parse(activity.getString(R.string.shop_url));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
