package com.ai.addxnet;

import android.content.Context;
import android.content.DialogInterface;

/**
 * An HttpSubscriber that shows a progress dialog from the start of the call until its answer or
 * failure. When the dialog is cancelable and the user cancels it, the call is dropped.
 */
public abstract class ProgressSubscriber<T> extends HttpSubscriber<T> implements ProgressDialogHandler.ProgressCancelListener {

    private final ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(Context context, boolean cancelable) {
        this(context, cancelable, context.getString(com.ai.addxbase.R.string.loading));
    }

    public ProgressSubscriber(Context context, boolean cancelable, String message) {
        mProgressDialogHandler = new ProgressDialogHandler(context, cancelable, message, this);
    }

    @Override
    public void onStart() {
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        super.onError(e);
    }

    @Override
    public void onCancelProgress() {
        onCancel(null);
    }

    /**
     * The user cancelled the progress dialog: the call is dropped. Subclasses add what a cancel
     * undoes on their screen.
     */
    public void onCancel(DialogInterface dialogInterface) {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    private void dismissProgressDialog() {
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
    }
}
