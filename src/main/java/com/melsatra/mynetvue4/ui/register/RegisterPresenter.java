/*
 * Handles the registration screen's actions. onRegister validates the form. It then creates the
 * account and logs in with the same credentials on an io thread, shows a progress dialog while
 * that runs, and opens the home screen on success or passes the error to ExceptionUtils. The other
 * actions open one of two login screens or the shop address.
 */
package com.melsatra.mynetvue4.ui.register;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.RegisterBinding;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login.LoginActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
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

public class RegisterPresenter {
    /**
     * The logger is named by the class's simple name rather than its full name.
     */
    private static final Logger LOG = LoggerFactory.getLogger(RegisterPresenter.class.getSimpleName());
    private BaseActivity activity;
    private RegisterModel model;
    private RegisterBinding binding;
    private AccountManager accountManager;
    /**
     * Set when a registration is subscribed, then dismissed on both the success path and the error
     * path; each attempt replaces it.
     */
    private NVDialogFragment progress;

    public RegisterPresenter(BaseActivity activity, RegisterModel model, RegisterBinding binder, AccountManager accountManager) {
        this.activity = NVUtils.checkNotNull(activity);
        this.model = NVUtils.checkNotNull(model);
        this.binding = NVUtils.checkNotNull(binder);
        // Unlike the other three, this is not null-checked; it is used only inside onRegister's
        // callable, where an exception reaches the error handler.
        this.accountManager = accountManager;
        // The format string's placeholder is filled with the another_app_name string.
        binder.textView3.setText(String.format(activity.getString(R.string.form_hint_use_renviza_register),
                activity.getString(R.string.another_app_name)));
    }

    public void onRegister(View v) {
        if (validate()) {
            // Register and login run one after the other in a single callable; if register throws,
            // login is skipped and the error branch runs, otherwise the login response is emitted.
            Observable.fromCallable(() -> {
                // Both calls send the trimmed email and the password as typed, as the login screens do.
                accountManager.register(new CreateUserRequest(null, model.getEmailVal(), null, AppFeatures.INSTANCE.getUSE_PLAINTEXT_ACCOUNT_PASSWORD()).withPassword(model.password.get()));
                // Unlike register, the login request also carries the device locale taken from the
                // activity.
                return accountManager.login(new LoginRequest(null, model.getEmailVal().trim(), NVUtils.getLocale(activity), AppFeatures.INSTANCE.getUSE_PLAINTEXT_ACCOUNT_PASSWORD()).withPassword(model.password.get()));
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        progress = NVDialogFragment.newProgressDialog(activity);
                        DialogUtils.showDialogFragment(activity, progress);
                    })
                    .subscribe(response -> {
                        DialogUtils.dismissDialog(activity, progress);
                        if (response != null) {
                            NVApplication.get(activity).setLoggedIn(true);
                            // Records whether the logged-in account is on the new server, as the
                            // response reports.
                            PreferencesUtils.setUpdatedToNewServer(activity, response.inNewServer);
                        }
                        // Home is started without finishing this activity, unlike jumpToLogin.
                        HomeActivity.start(activity);
                    }, e -> {
                        // The dialog is dismissed first, so it never stays up after a failure;
                        // only the message is logged before handling.
                        DialogUtils.dismissDialog(activity, progress);
                        LOG.info("register failed, {}", e.getMessage());
                        ExceptionUtils.handleException(activity, e);
                    });
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows one dialog. For example,
     * a valid email with a password that fails validateLoginPassword shows err_invalid_password
     * and never reaches the confirm check.
     */
    private boolean validate() {
        if (!NVUtils.validateEmail(model.getEmailVal())) {
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.err_invalid_email)
                    .setNeutralButton(R.string.dialog_got_it), "error");
            return false;
        } else if (!NVUtils.validateLoginPassword(model.password.get())) {
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.err_invalid_password)
                    .setNeutralButton(R.string.dialog_got_it), "error");
            return false;
        } else if (!NVUtils.validatePassword(model.password.get())) {
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.register_password_tips)
                    .setNeutralButton(R.string.dialog_got_it), "error");
            return false;
        } else if (!model.password.get().equals(model.passwordConfirm.get())){
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.err_password_not_match)
                    .setNeutralButton(R.string.dialog_got_it));
            return false;
        }
        return true;
    }

    public void jumpToLogin(View v) {
        // The property value is unboxed to boolean, so a null or non-Boolean value throws before
        // either screen starts.
        if ((boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)) {
            Login2Activity.start(activity);
        } else {
            LoginActivity.start(activity);
        }
        // Finishing removes the registration screen, so going back from login does not return to
        // it.
        activity.finish();
    }

    public void onBuy(View v) {
        // The shop address comes from resources, and ACTION_VIEW lets the system choose which app
        // opens it.
        Uri uri = Uri.parse(activity.getString(R.string.shop_url));
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(intent);
    }
}
