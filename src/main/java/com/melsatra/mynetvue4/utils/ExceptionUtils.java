/*
 * Turns failures from REST calls into dialogs and messages for the user. The handleException
 * overloads funnel into the six-argument version. There, an NVAPIException with an activity is
 * turned into a message by ApiExceptionDescription and then opens either the re-login dialog or,
 * if tips are on, a tips dialog. Anything else, or a null activity, is only logged. The re-login
 * path wipes stored credentials, drops the user component and clears the task into the login or
 * GIF welcome screen, chosen by the GIF-support property.
 */
package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.view.View;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.exception.ApiExceptionDescription;
import com.melsatra.mynetvue4.ui.login.LoginActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionUtils {
    private static final Logger LOG = LoggerFactory.getLogger(ExceptionUtils.class.getSimpleName());

    private ExceptionUtils() { }

    public static void handleException(BaseActivity activity, Throwable throwable) {
        // Uses a single got-it button, with tips shown.
        handleException(activity, throwable, false);
    }

    public static String handleExceptionTips(BaseActivity activity, Throwable throwable) {
        // Passes showTips as false, so only the message is returned and no tips dialog appears;
        // the re-login dialog still shows when the error needs it.
        return handleException(activity, throwable, true, null, true, false);
    }

    private static final String ERROR_TAG = "error";

    /**
     * A sign error, or a refresh-token result code meaning expired or not matching, means the
     * session cannot be recovered and the user must log in again.
     */
    private static boolean isNeedLoginAgain(final NVAPIException exception) {
        if (exception.getErrorCode() == NVAPIException.SIGN_ERROR) {
            return true;
        } else if (exception.getCodeResult() == ENvReturnResult.ERR_REFRESH_TOKEN_EXPIRED.getCode()) {
            return true;
        } else if (exception.getCodeResult() == ENvReturnResult.ERR_REFRESH_TOKEN_NOT_MATCH.getCode()) {
            return true;
        }
        return false;
    }

    public static void handleException(BaseActivity activity, Throwable throwable, boolean withCancelButton) {
        // No neutral listener, touching outside the dialog may cancel it, and tips are shown.
        handleException(activity, throwable, withCancelButton, null, true);
    }

    public static String handleException(BaseActivity activity, Throwable throwable, boolean withCancelButton, View.OnClickListener onNeutralClickListener, boolean outsideTouchEnabled) {
        return handleException(activity, throwable, withCancelButton, onNeutralClickListener, outsideTouchEnabled, true);
    }

    public static String handleException(BaseActivity activity, Throwable throwable, boolean withCancelButton, View.OnClickListener onNeutralClickListener, boolean outsideTouchEnabled, boolean showTips) {
        if (throwable instanceof NVAPIException) {
            final NVAPIException exception = (NVAPIException)throwable;
            // With no activity no dialog can be shown, so the full stack trace is logged and
            // returned as the message.
            if (activity == null) {
                LOG.error(Throwables.getStackTraceAsString(throwable));
                return Throwables.getStackTraceAsString(throwable);
            } else {
                String err = ApiExceptionDescription.getAPIReturnMessage(exception, activity);
                // The re-login check comes first and ignores showTips, so with a non-null activity
                // a session error always opens the re-login dialog.
                if (isNeedLoginAgain(exception)) {
                    showNeedLoginAgainDialog(activity, err);
                } else {
                    if (showTips){
                        showApiExceptionTipsDialog(activity, err, withCancelButton, onNeutralClickListener, outsideTouchEnabled);
                    }
                }
                // The translated message is returned whether or not a dialog was shown.
                return err;
            }
        } else {
            // Exceptions other than NVAPIException get no dialog, and the caller receives the
            // stack trace text.
            LOG.error(Throwables.getStackTraceAsString(throwable));
            return Throwables.getStackTraceAsString(throwable);
        }
    }

    public static void showApiExceptionTipsDialog(BaseActivity activity, String err, boolean withCancelButton) {
        showApiExceptionTipsDialog(activity, err, withCancelButton, null, true);
    }

    public static void showApiExceptionTipsDialog(BaseActivity activity, String err, boolean withCancelButton, View.OnClickListener onNeutralClickListener, boolean outsideTouchEnabled) {
        if (activity == null) {
            return;
        }
        NVDialogFragment dialog =
                NVDialogFragment.newInstanceWithStyleAndLayout(activity, err)
                .setCanceledOnBackPressed(true)
                .setCanceledOnTouchOutside(outsideTouchEnabled);
        // With a cancel button, the dialog offers got-it, which passes the dialog's view to the
        // neutral listener, and back, which finishes the activity. Without one, a single neutral
        // got-it button takes the listener directly.
        if (withCancelButton){
            dialog.setPositiveBtn(R.string.dialog_got_it, () -> {
                if (onNeutralClickListener != null){
                    onNeutralClickListener.onClick(dialog.getView());
                }
            }).setNegativeBtn(R.string.back_last, () -> {
                activity.finish();
            });
        }else {
            dialog.setNeutralButton(R.string.dialog_got_it, onNeutralClickListener, true);
        }
        // Shown under the tag "tips", while the re-login dialog uses ERROR_TAG.
        DialogUtils.showDialogFragment(activity, dialog, "tips");
    }

    public static void showNeedLoginAgainDialog(BaseActivity activity, String err) {
        if (activity == null) {
            return;
        }
        final Activity mActivity = activity;
        final NVDialogFragment progressDialog = NVDialogFragment.newProgressDialog(activity);
        // Only the got-it button is set, and pressing it runs the credential wipe and the
        // redirect.
        DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, err)
            .setPositiveBtn(R.string.dialog_got_it, new NVDialogFragment.PositiveButtonClickListener() {
                @Override
                public void onClick() {
                    clearUserCredentialAndGoToLoginPage(mActivity, progressDialog);
                }
            }), ERROR_TAG);
    }

    private static void clearUserCredentialAndGoToLoginPage(final Activity activity, final NVDialogFragment progressDialog) {
        // Credentials are wiped and the user component cleared before the task is reset, so the
        // new screen starts with no signed-in state.
        NVRestFactory.getKeyManager().wipeUserInfo();
        //clear global object
        NVApplication.get(activity).clearUserComponent();

        if ((Boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)) {
            WelcomeGifActivity.startAndClearTask(activity);
        } else {
            LoginActivity.clearTaskAndStart(activity);
        }
    }

}
