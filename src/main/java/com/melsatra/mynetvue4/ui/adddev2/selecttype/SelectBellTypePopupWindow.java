/*
 * Bottom popup that offers the elect, mechanical and no choices plus a tips entry and a cancel
 * button, and routes each answer. All the buttons share one click listener that dismisses the
 * popup and then acts on the view id. It either opens the install-help screen, shows a confirm
 * dialog with choice-specific tips, or opens the dialog from SelectBellTypeHelpDialog. Confirming
 * a tips dialog built by showTipsDialog opens the same install-help screen. The owning activity is
 * kept because every dialog is shown through it.
 */
package com.melsatra.mynetvue4.ui.adddev2.selecttype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ViewSelectBellTypeTipsBinding;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpInstallActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class SelectBellTypePopupWindow extends PopupWindow {

    /**
     * Activity through which both dialogs are shown; it is also handed to
     * SelectBellTypeHelpDialog.create, which checks it before building anything.
     */
    BaseActivity activity;
    private View mMenuView;

    ViewSelectBellTypeTipsBinding binding;

    DeviceType deviceType;

    NVDialogFragment passDialog;

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Dismissing before the switch means the popup is already gone when whatever it opens
            // appears.
            dismiss();
            switch (v.getId()) {
                case R.id.no_btn:
                    // The no choice skips the tips and goes straight to install help.
                    AddDeviceHelpInstallActivity.start();
                    break;
                case R.id.elect_btn:
                    // The elect and mechanical choices share the title string and differ only in
                    // the tips text; confirming either dialog leads to install help.
                    showTipsDialog(R.string.add_dev_v2_doorbells_type_dialog_elect_tips, R.string.add_dev_v2_doorbells_type_dialog_title);
                    break;
                case R.id.mechanical_btn:
                    showTipsDialog(R.string.add_dev_v2_doorbells_type_dialog_mechanical_tips, R.string.add_dev_v2_doorbells_type_dialog_title);
                    break;
                case R.id.select_tips:
                    DialogUtils.showDialogFragment(activity, SelectBellTypeHelpDialog.create(activity), "select help tips");
                    break;
                default:
                    // The cancel button has no case of its own and ends up here.
                    dismiss();
                    break;
            }
        }
    };

    @SuppressLint("InflateParams")
    public SelectBellTypePopupWindow(BaseActivity activity, DeviceType deviceType) {
        super(activity);
        this.activity = activity;
        this.deviceType = deviceType;

        //加载布局
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the popup window provides the container, which is why
        // the InflateParams lint warning is suppressed.
        mMenuView = inflater.inflate(R.layout.view_select_bell_type, null);
        mMenuView.findViewById(R.id.elect_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.mechanical_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.no_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.select_tips).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.cancelBtn).setOnClickListener(itemsOnClick);

        setContentView(mMenuView);//设置激活窗口的View
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高
        setFocusable(true);//点击空白局CANCEL DIALOG
        // ARGB 0x80000000 is black at about half opacity; a non-null background is also what lets
        // a focusable PopupWindow close when touched outside.
        ColorDrawable dw = new ColorDrawable(0x80000000);//设置弹出窗口的背景
        setBackgroundDrawable(dw);

    }

    /**
     * Shows a two-button dialog with the given title and description in the add-device image
     * layout, tagged "tips". Confirm opens install help, and the cancel button gets no listener.
     */
    public void showTipsDialog(@StringRes int descriptionResId, @StringRes int titleResId) {
        DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstanceWithStyleAndLayout(activity, titleResId,
                descriptionResId, R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view)
                .setPositiveBtn(R.string.form_confirm, R.color.nv_ued_indigo_blue, new NVDialogFragment.PositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        AddDeviceHelpInstallActivity.start();
                    }
                }).setNegativeBtn(R.string.dialog_cancel, null), "tips");
    }

}
