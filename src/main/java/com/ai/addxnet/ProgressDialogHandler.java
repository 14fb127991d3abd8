/*
 * Tied to the main looper, so messages sent from any thread create and close the dialog on the UI
 * thread. SHOW builds the dialog the first time and reuses it while it exists. DISMISS drops it,
 * so the next SHOW builds a fresh one.
 */
package com.ai.addxnet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows a progress dialog on message SHOW_PROGRESS_DIALOG (1) and closes it on
 * DISMISS_PROGRESS_DIALOG (2). A cancelable dialog tells its listener when the user cancels it.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    /**
     * Told when the user cancels a cancelable dialog.
     */
    public interface ProgressCancelListener {
        void onCancelProgress();
    }

    private final Context mContext;
    private final boolean mCancelable;
    private final String mMessage;
    private ProgressCancelListener mCancelListener;
    private ProgressDialog mDialog;

    public ProgressDialogHandler(Context context, boolean cancelable, String message) {
        // Bound to the main looper because the dialog must be created and shown on the UI thread.
        super(Looper.getMainLooper());
        mContext = context;
        mCancelable = cancelable;
        mMessage = message;
    }

    public ProgressDialogHandler(Context context, boolean cancelable, String message, ProgressCancelListener listener) {
        this(context, cancelable, message);
        mCancelListener = listener;
    }

    private void initProgressDialog() {
        // A repeated show reuses the existing dialog instead of stacking a second one.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setCancelable(mCancelable);
            // Even a cancelable dialog is not closed by a touch outside it.
            mDialog.setCanceledOnTouchOutside(false);
            if (mMessage != null) {
                mDialog.setMessage(mMessage);
            }
            // The listener is attached only for cancelable dialogs. With cancelable false, a
            // listener passed in is never called.
            if (mCancelable) {
                mDialog.setOnCancelListener(dialog -> {
                    if (mCancelListener != null) {
                        mCancelListener.onCancelProgress();
                    }
                });
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Also cleared when the dialog was already closed, for example by a user cancel, so the
        // next show builds a new one.
        mDialog = null;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
