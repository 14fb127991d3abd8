/*
 * Shows a full-screen loading dialog built from layout_dialog_loading, with one optional message
 * text view. setTitle sets the message text, while the isShowMessage flag decides whether it
 * appears, and that flag is read only when show() runs.
 */
package com.base.resmodule.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvovia.common.ui.BaseDialog;
import com.base.resmodule.R;

public class LoadingDialog extends BaseDialog {
    private TextView dialogTitle;
    private boolean isShowMessage;
    private CharSequence message;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dialog_loading;
    }


    @Override
    public void initView() {
        dialogTitle = findViewById(R.id.progress_dialog_msg);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    public void show() {
        // Visibility is applied here rather than in setIsShowMessage, so a flag change made while
        // the dialog is already showing takes effect only at the next show() call.
        if (isShowMessage) {
            dialogTitle.setVisibility(View.VISIBLE);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }
        super.show();
    }

    public void setIsShowMessage(boolean isShowMessage) {
        this.isShowMessage = isShowMessage;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setTitle(CharSequence message) {
        this.message = message;
        // Null or empty text forces the flag off, but non-empty text does not turn it on;
        // setIsShowMessage(true) is still needed for the message to appear.
        if (TextUtils.isEmpty(message)) {
            this.isShowMessage = false;
        }
        dialogTitle.setText(this.message);
    }

    @Override
    public void setTitle(int id) {
        setTitle(getContext().getString(id));
    }
}
