/*
 * Shows the reset step of the add-device flow as a media guide screen, opened by the route path on
 * the class. All of its text, images, video and step number come from the injected info object,
 * which onDeviceBindingComponentBuilt fills by injection. When info gives a resource id of 0, the
 * screen uses its own default string instead. The top button moves on to Wi-Fi credential entry,
 * but only while the phone is on Wi-Fi. The bottom button opens the reset problem help page.
 */
package com.melsatra.mynetvue4.ui.adddev2.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.client.utils.NetworkUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceMediaGuideActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceSsidPwdActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

@Route(path = "/addDevice/Guide_Reset")
public class AddDeviceHelpRestActivity extends BaseAddDeviceMediaGuideActivity
{

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser)
            throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cancel-tips flag comes from info, so the device class decides it; several of them
        // turn it off in initWifiConfigLogic.
        setNeedCancelTips(info.isShowCancelTips());
    }

    @Override
    public String getHelpTips() {
        // Android never uses 0 as a resource id, so 0 means no device-specific tip was set and
        // add_dev_v2_rest_tips is used instead.
        if (info.getResetGuideTips() != 0) {
            return getString(info.getResetGuideTips());
        } else {
            return getString(R.string.add_dev_v2_rest_tips);
        }
    }

    @Override
    public int getHelpVideoResources() {
        return info.getResetGuideMedia();
    }
    @Override
    public int getHelpImageResources() {
        return info.getResetGuideImage();
    }

    @Override
    public String getHelpTitle() {
        // The step number fills the title's format argument: Belle info gives 3 from its
        // constructor, or 1 after initWifiConfigLogic has renumbered the steps.
        return getString(R.string.add_dev_v2_title_rest, info.getResetGuideStep());
    }

    @Override
    public String getHelpTitleLeft() {
        return info.getLastTitle();
    }

    @Override
    public void bottomButtonClick(View view) {
        // Unlike the start-up screen, this does not store the title in info before opening help;
        // it passes the current title straight in.
        startHelp(info.getResetGuideProblemUrl(), getHelpTitle());
    }

    @Override
    public void topButtonClick(View view) {
        // The phone's current SSID is stored in info before the SSID/password screen opens, so
        // this needs an active Wi-Fi connection.
        if (NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(this)) {
            // Records this title in info before leaving, so getLastTitle returns it on later
            // screens.
            info.setLastTitleAndCount(getHelpTitle());
            info.getSsid().set(NetworkUtils.getWifiSsid(this));
            AddDeviceSsidPwdActivity.start();
        } else {
            // Without Wi-Fi the user stays on this screen; the dialog has only a neutral button to
            // dismiss it.
            DialogUtils.showDialogFragment(AddDeviceHelpRestActivity.this,
                    NVDialogFragment.newInstance(this, R.string.add_dev_wifi_not_connect_tips)
                            .setNeutralButton(R.string.dialog_got_it));
        }
    }

    @Override
    public String topButtonText() {
        if (info.getResetGuideTopButtonText() != 0) {
            return getString(info.getResetGuideTopButtonText());
        } else {
            return getString(R.string.add_dev_v2_green_flash);
        }
    }

    @Override
    public String bottomButtonText() {
        if (info.getResetGuideBottomButtonText() != 0) {
            return getString(info.getResetGuideBottomButtonText());
        } else {
            return getString(R.string.add_dev_v2_green_no_flash);
        }
    }

    @Override
    public boolean needBottomButton() {
        return true;
    }
}
