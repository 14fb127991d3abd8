/*
 * Collects the Wi-Fi password for an SSID and sends the user on to the next add-device step.
 * onInstanceStateReadable builds an SsidPwdModel from saved state or intent extras. initBinding
 * and setFishEyeTips read mModel, so that callback must have run before them. The bottom button
 * checks the password length, then starts either smart-link configuration or QR-code scanning,
 * depending on the connect type. Cancel returns to home or settings, depending on the action type.
 */
package com.melsatra.mynetvue4.ui.adddev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.common.base.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.AddDevSsidPwdActivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.adddev.base.NvDeviceBindingActivityTplV1;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class SsidPwdActivity extends NvDeviceBindingActivityTplV1 {
    private AddDevSsidPwdActivityBinding mBinding;
    private SsidPwdModel                 mModel;

    public SsidPwdActivity() {
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        // Defaults used for any value whose read is skipped after an exception. For example, if
        // wifiSSID throws, type and action are already set, while ssid and pwd stay "" and
        // connectType stays WIRELESS.
        DeviceType type = DeviceType.UNKNOWN;
        String ssid = "";
        String pwd = "";
        ActionType action = ActionType.UNKNOWN;
        ConnectType connectType = ConnectType.WIRELESS;
        try {
            type = DeviceType.of(parser.deviceType());
            action = parser.actionType();
            ssid = parser.wifiSSID();
            pwd = parser.wifiPasswd();
            connectType = parser.connectType();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        this.mModel = new SsidPwdModel(ssid, pwd, type, action, connectType);
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setFishEyeTips();
    }

    private void setFishEyeTips() {
        // The smart-link tip replaces the layout's default text for FISH_EYE or any SMARTLINK
        // connection.
        if(this.mModel.mType == DeviceType.FISH_EYE || mModel.connectType == ConnectType.SMARTLINK) {
            mBinding.tipsTv.setText(getString(R.string.add_dev_enter_wifi_pwd_smark_link_tips));
        }
    }

    private void initBinding() {
        mBinding = (AddDevSsidPwdActivityBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.add_dev_ssid_pwd_activity);
        mBinding.setModel(mModel);
        mBinding.bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SsidPwdActivity.this.onBottomBtnClick(view);
            }
        });
    }

    public void onHelpClick(View view) {
        NVDialogFragment nvDialogFragment = NVDialogFragment.newInstance(this, getString(R.string.add_dev_wifi_tips));
        nvDialogFragment.setNeutralButton(R.string.dialog_got_it);
        DialogUtils.showDialogFragment(this, nvDialogFragment);
    }

    public void onBottomBtnClick(View view) {
        // A null or empty password is accepted and proceeds. One to seven characters shows the
        // error dialog, so "abc" (length 3) is rejected. Eight or more characters continues.
        if (mModel.mPwd.get() != null && mModel.mPwd.get().length() < 8 && mModel.mPwd.get().length() > 0) {
            NVDialogFragment dialogFragment = NVDialogFragment.newInstance(this, getString(R.string.add_dev_enter_wifi_pwd_error_tips));
            dialogFragment.setNeutralButton(R.string.dialog_got_it);
            DialogUtils.showDialogFragment(this, dialogFragment);
        } else {
            // SMARTLINK hands the credentials to SmartLinkConfigActivity; every other connect type
            // goes to QR-code scanning.
            if(mModel.connectType == ConnectType.SMARTLINK) {
                SmartLinkConfigActivity.smarLinkStart(this, mModel.mType, mModel.mSSid, mModel.mPwd.get(), mModel.mAction);
            } else {
                ScanQrCodeActivity.start(view.getContext(), mModel.mSSid, mModel.mPwd.get(), mModel.mType, mModel.mAction);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        saver
                .deviceType(DeviceType.toProductType(mModel.mType))
                .wifiSSID(mModel.mSSid)
                .wifiPasswd(mModel.mPwd.get())
        .connectType(mModel.connectType)
        ;
    }

    @Override
    public void onCancelClick(View view) {
        // An ADD_DEV action returns to home; any other action returns to settings.
        if (mModel.mAction == ActionType.ADD_DEV) {
            HomeActivity.startClearTop(view.getContext());
        } else {
            SettingsActivity.startClearTop(view.getContext());
        }
    }

    /**
     * No password is passed here, so the model's password starts from whatever the parser yields.
     */
    public static void start(Context context, DeviceType type, String ssId, ActionType actionType, ConnectType connectType) {
        new IntentBuilder(context, SsidPwdActivity.class)
                .deviceType(DeviceType.toProductType(type))
                .actionType(actionType)
                .connectType(connectType)
                .wifiSSID(ssId)
                .start(context);
    }
}
