/*
 * Drives an email binding and verification panel by writing labels, tip text and button actions
 * into an EmailVerificationModel that the view observes. refresh() reads the current credential's
 * email and picks one of three layouts: no email (bind), unverified (send a verification mail or
 * change the email) or verified (update the email). It stores in the model the action each button
 * click later dispatches on, so refresh() must run before the click handlers act sensibly. Sending
 * runs off the main thread, saves the request time in preferences and starts a countdown (built
 * with a length of 60) that relabels the send button and makes taps on it do nothing until the
 * countdown ends. release() disposes the pending send and the countdown.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.ApiCountDownTask;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailVerificationPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(EmailVerificationPresenter.class.getSimpleName());

    /**
     * Held weakly so the presenter does not keep the activity alive; each method reads it again
     * through get().
     */
    private final WeakReference<BaseActivity> reference;
    private       AccountManager accountManager;
    private final EmailVerificationModel model;
    /**
     * Optional listener; every use below checks it for null first.
     */
    private       EmailStateCallback callback;
    /**
     * The in-flight send request. It is disposed before each new send and in release().
     */
    private       Disposable            taskSendEmail;
    private final ApiCountDownTask countDownTask;

    public EmailVerificationPresenter(BaseActivity activity, AccountManager accountManager, EmailVerificationModel model, EmailStateCallback callback) {
        this.reference = new WeakReference<>(activity);
        this.accountManager = accountManager;
        this.model = model;
        this.callback = callback;
        // These callbacks use the constructor's activity directly, not the weak reference. With 42
        // seconds left, the send button reads as its label followed by " (42)".
        this.countDownTask = new ApiCountDownTask(60, new ApiCountDownTask.CountDownCallback() {
            @Override
            public void onCountDownStart(int remainingSecs) {
                model.positiveButton.set(String.format("%s (%d)", activity.getString(R.string.EmailVerification_Button_SendEmail), remainingSecs));
            }

            @Override
            public void onCountDownStateChanged(boolean started) {
                // onPositiveButtonClick reads this flag and ignores send taps while the countdown
                // runs.
                model.countingDown.set(started);
            }

            @Override
            public void onCountingDown(int remainingSecs) {
                model.positiveButton.set(String.format("%s (%d)", activity.getString(R.string.EmailVerification_Button_SendEmail), remainingSecs));
            }

            @Override
            public void onCountDownFinish() {
                model.positiveButton.set(activity.getString(R.string.EmailVerification_Button_SendEmail));
            }
        });
    }

    EmailVerificationModel getModel() {
        return model;
    }

    /**
     * The email comes from the key manager's credential, and a null at any step becomes "". An
     * empty email always shows the bind layout, whatever emailState holds. Otherwise states 0 and
     * 1 share the unverified layout and 2 gives the verified one. Any other state changes only
     * model.email and leaves the previous tip and buttons in place.
     */
    public void refresh() {
        BaseActivity activity = reference.get();
        NVKeyManager keyManager = NvManagers.checkIfUpdate(activity).key();
        NVUserCredential credential = keyManager == null ? null : keyManager.getUserCredential();
        String email = credential == null ? null : credential.getEmail();
        email = email == null ? "" : email;
        model.email.set(email);

        if (TextUtils.isEmpty(email)) {
            showNoEmail(activity);
            return;
        }

        // emailState is not set by this class; it is read as the model already holds it.
        switch (model.emailState) {
            case 0:
            case 1:
                showUnverifiedEmail();
                break;

            case 2:
                showVerifiedEmail();
                break;
        }
    }

    public void onPositiveButtonClick() {
        BaseActivity activity = reference.get();

        // positiveAction is whatever the last show* method stored, so a click reflects the layout
        // from the most recent refresh().
        switch (model.positiveAction) {
            case EMAIL_ACTION_BIND:
                EmailUpdateActivity.start(reference.get(), 0);
                break;

            case EMAIL_ACTION_UPDATE:
                EmailUpdateActivity.start(reference.get(), 1);
                break;

            case EMAIL_ACTION_SEND_VALIDATION:
                // Do nothing if count down.
                if (model.countingDown.get()) break;
                sendVerificationEmail(activity);
                break;
        }
    }

    /**
     * negativeAction becomes 1 only in showUnverifiedEmail, the one layout that sets
     * useSingleButton to false and so shows a second button.
     */
    public void onNegativeButtonClick() {
        if (model.negativeAction == 1) {
            if (callback != null) callback.changeEmail();
        }
    }

    /**
     * Call when the view goes away: the request is disposed so its callbacks do not run
     * afterwards, and the countdown is released.
     */
    public void release() {
        RxJavaUtils.unsubscribe(taskSendEmail);
        countDownTask.release();
    }

    private void showNoEmail(BaseActivity activity) {
        model.useSingleButton.set(true);
        model.tip.set(new SpannableString(activity.getString(R.string.Email_Text_BindingTip)));
        model.positiveButton.set(activity.getString(R.string.Email_Button_Binding));
        model.positiveAction = EMAIL_ACTION_BIND;
    }

    private void showVerifiedEmail() {
        BaseActivity activity = reference.get();
        String email = model.getEmail();
        ForegroundColorSpan fcs = getHighlightColorSpan(activity);
        String prefix = activity.getString(R.string.EmailVerification_Text_YourEmailIs) + "\n";
        String text = prefix + email;
        SpannableString content = new SpannableString(text);
        int start = prefix.length();
        // The span covers only the email. For a 14-character prefix and a 6-character email it
        // spans [14, 20). INCLUSIVE_EXCLUSIVE colours text inserted at the start boundary but not
        // at the end.
        content.setSpan(fcs, start, start + email.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        model.useSingleButton.set(true);
        model.positiveButton.set(activity.getString(R.string.EmailVerification_Button_UpdateEmail));
        model.positiveAction = EMAIL_ACTION_UPDATE;
        model.tip.set(content);
    }

    /**
     * Unlike the verified layout, the prefix ends with a space and the verification tip follows on
     * a new line, outside the coloured span.
     */
    private void showUnverifiedEmail() {
        BaseActivity activity = reference.get();
        String email = model.getEmail();
        ForegroundColorSpan fcs = getHighlightColorSpan(activity);
        String prefix = activity.getString(R.string.EmailVerification_Text_YourEmailIs) + " ";
        String text = prefix + email + "\n" + activity.getString(R.string.EmailVerification_Text_VerificationTip);
        SpannableString content = new SpannableString(text);
        int start = prefix.length();
        content.setSpan(fcs, start, start + email.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        model.useSingleButton.set(false);
        model.tip.set(content);
        model.positiveButton.set(activity.getString(R.string.EmailVerification_Button_SendEmail));
        model.negativeButton.set(activity.getString(R.string.EmailVerification_Button_UpdateEmail));
        model.positiveAction = EMAIL_ACTION_SEND_VALIDATION;
        model.negativeAction = 1;
        // Resumes the countdown from the saved request time, so reopening the screen inside the
        // window still blocks resending.
        countDownTask.checkIfCountDown(PreferencesUtils.getLastEmailUpdateRequestTs(activity));
    }

    /**
     * A progress dialog is shown that cannot be dismissed by back press or an outside touch, so it
     * stays up until the request settles. Any earlier request is disposed first, so only one send
     * is in flight.
     */
    private void sendVerificationEmail(BaseActivity activity) {
        NVDialogFragment loading = NVDialogFragment.newProgressDialog(activity)
                .canceledOnBackPressed(false)
                .canceledOnTouchOutside(false);
        loading.show(activity, "update-email-loading");
        RxJavaUtils.unsubscribe(taskSendEmail);
        taskSendEmail = RxJavaUtils.subscribeOnIO(
                () -> {
                    String email = model.getEmail();
                    // The current email is sent again as the update request. The constant true
                    // only gives the stream a value to emit; an exception thrown here goes to the
                    // error lambda below.
                    accountManager.updateUserEmail(new UpdateUserEmailRequest(null, email));
                    return true;
                }, success -> {
                    // The timestamp is taken when the response arrives. It is saved before the
                    // countdown starts, so a later refresh() resumes from the same moment.
                    long lastRequestTs = System.currentTimeMillis();
                    PreferencesUtils.setLastEmailUpdateRequestTs(activity,lastRequestTs);
                    DialogUtils.dismissDialog(activity, loading);
                    showEmailSentDialog(activity, callback);
                    countDownTask.checkIfCountDown(lastRequestTs);
                }, e -> {
                    DialogUtils.dismissDialog(activity, loading);
                    LOG.error(Throwables.getStackTraceAsString(e));
                    // On failure the listener hears onEmailSent(false) at once. On success it
                    // hears onEmailSent(true) only after the user taps OK in the sent dialog.
                    if (callback != null) callback.onEmailSent(false);
                    ExceptionUtils.handle(activity, e);
                }
        );
    }

    private static ForegroundColorSpan getHighlightColorSpan(Context context) {
        int color = ContextCompat.getColor(context, R.color.NV_01_Company);
        return new ForegroundColorSpan(color);
    }

    /**
     * Codes stored in model.positiveAction and switched on in onPositiveButtonClick.
     */
    private static final int EMAIL_ACTION_BIND = 0;
    private static final int EMAIL_ACTION_UPDATE = 1;
    private static final int EMAIL_ACTION_SEND_VALIDATION = 2;

    /**
     * Static, so it can run without a presenter. The OK handler returns Unit.INSTANCE because the
     * click listener is a Kotlin function type.
     */
    public static void showEmailSentDialog(BaseActivity activity, EmailStateCallback callback) {
        DialogButtonConfig button = new DialogButtonConfig();
        button.setTextId(R.string.EmailActivation_Dialog_Button_OK);
        button.setOnButtonClick((dialog, v, b) -> {
            if (callback != null) callback.onEmailSent(true);
            return Unit.INSTANCE;
        });

        NVDialogFragment.create(activity, R.string.EmailActivation_Dialog_Title, R.string.EmailActivation_Dialog_Content)
                .addButton(button)
                .show(activity, "send-verify-email");
    }
}
