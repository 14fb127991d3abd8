/*
 * Handles the password reset screen's two actions. On reset it checks the trimmed username from
 * the model, calls the account manager off the main thread, and reports success or failure in
 * dialogs back on the main thread. The progress dialog is kept in a field so that either result
 * handler can dismiss it. Going back to login simply finishes the activity.
 */
package com.melsatra.mynetvue4.ui.reset;

import android.view.View;

import com.melsatra.client.packet.rest.central.request.PasswordResetRequest;
import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ResetBinding;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResetPresenter {
    private final static Logger LOG = LoggerFactory.getLogger(ResetPresenter.class.getSimpleName());

    private ResetPwdActivity            activity;
    private ResetModel                  model;
    private ResetBinding                binding;
    private AccountManager              accountManager;
    private NVDialogFragment            progress;

    /**
     * Activity, model and binding are null-checked at construction. accountManager is stored as
     * given, so a null one only shows up when a reset runs, as an error sent to the failure
     * handler.
     */
    public ResetPresenter(ResetPwdActivity activity, ResetModel model, ResetBinding binding, AccountManager accountManager) {
        this.activity = NVUtils.checkNotNull(activity);
        this.model = NVUtils.checkNotNull(model);
        this.binding = NVUtils.checkNotNull(binding);
        this.accountManager = accountManager;
    }

    public void onReset(View view) {
        String username = model.getUserNameVal();
        // The input is accepted if it is a valid username or a valid email. Otherwise only an
        // error dialog is shown and no request is sent.
        if (NVUtils.validateUsername(username) || NVUtils.validateEmail(username)) {
            progress = NVDialogFragment.newProgressDialog(activity);
            DialogUtils.showDialogFragment(activity, progress);

            // The lambdas below refer to the presenter through this local copy, so they read
            // activity and progress at the moment each callback runs.
            ResetPresenter presenter = this;
            // The blocking reset call runs on the io scheduler, and results are delivered on the
            // main thread, where dialogs may be shown. The emitted true carries nothing; success
            // just means resetPassword returned without throwing.
            Observable.fromCallable(() -> {
                        presenter.accountManager.resetPassword(new PasswordResetRequest(null, username));
                        return true;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            resetResponse -> {
                                // The progress dialog is dismissed before the success notice is
                                // shown, so the two never stack.
                                DialogUtils.dismissDialog(presenter.activity, presenter.progress);
                                DialogUtils.showDialogFragment(presenter.activity, NVDialogFragment.newInstance(presenter.activity, presenter.activity.getString(R.string.recoverpassword_success_str_1)).setNeutralButton(R.string.dialog_got_it));
                            },
                            throwable -> {
                                // Only the message is logged here; showing the error to the user
                                // is left to ExceptionUtils.
                                LOG.info("reset failed, {}", throwable.getMessage());
                                DialogUtils.dismissDialog(presenter.activity, presenter.progress);
                                ExceptionUtils.handleException(presenter.activity, throwable);
                            }
                    );

        } else {
            DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, R.string.err_invalid_register_username_or_email).setNeutralButton(R.string.dialog_got_it));
        }
    }

    /**
     * Returning to login finishes this screen and sends nothing to the server.
     */
    public void jumpToLogin(View view) {
        this.activity.finish();
    }
}
