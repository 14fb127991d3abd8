/*
 * Builds the help dialog opened from the bell-type popup's tips entry. It is a transparent dialog
 * fragment with no button row and no minimum width, its content is the inflated help layout, and
 * its close button dismisses it. When the activity fails the validity check, it returns null
 * instead of a dialog, so callers must accept a null result.
 */
package com.melsatra.mynetvue4.ui.adddev2.selecttype;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.DialogSelectBellTypeHelpBinding;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVAdvertiseDialog;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class SelectBellTypeHelpDialog {

    public static NVDialogFragment create(final BaseActivity activity) {
        if (DialogUtils.isActivityValid(activity)) {
            final NVDialogFragment helpDialog = NVDialogFragment.newNoMinWidthTransparentInstance(activity).hideBtnLayout();
            DialogSelectBellTypeHelpBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_select_bell_type_help, null, false);
            binding.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.dismissDialog(activity, helpDialog);
                }
            });
            // The callback is registered with an empty body, so dismissing runs no extra step.
            helpDialog.setDismissCallback(new NVDialogFragment.DismissCallback() {
                @Override
                public void onDismiss() {
                }
            });
            helpDialog.setContentView(binding.getRoot());
            return helpDialog;
        }
        return null;
    }
}
