/*
 * Shows the switch-on step of the wired flow. Tips, image, step number, next route and button
 * labels come from info's wired start-up values, with default strings when info gives none. Unlike
 * the power screens, it sets up no step sequence on creation; it only reads the step number info
 * already holds. Both buttons save this title in info before leaving. The top button routes to
 * info's next path or, when none is given, to device registration. The bottom button opens the
 * start-up problem page.
 */
package com.melsatra.mynetvue4.ui.adddev2.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceMediaGuideActivity;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterActivity;

/**
 * Must stay equal to the string in start().
 */
@Route(path = "/addDevice/Guide_ConnectPowerAndEthernetCabe_boot")
public class AddDeviceHelpPowerWiredStartUpActivity extends BaseAddDeviceMediaGuideActivity {

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the cancel-prompt flag is applied here; the step sequence is left as earlier
        // screens set it in info.
        setNeedCancelTips(info.isShowCancelTips());
    }

    @Override
    public String getHelpTips() {
        // A value of 0 means there is no start-up-specific tip, so the shared default power tip is
        // shown.
        if (info.getConnectPowerWiredStartUpTips() != 0) {
            return getString(info.getConnectPowerWiredStartUpTips());
        }
        return getString(R.string.add_dev_v2_power_tips);
    }

    @Override
    public int getHelpVideoResources() {
        // Uses the same media resource as both power screens.
        return info.getConnectPowerGuideMedia();
    }

    @Override
    public int getHelpImageResources() {
        return info.getConnectPowerWiredStartUpImage();
    }

    @Override
    public String getHelpTitle() {
        // The start-up step number from info fills the switch-on title's format argument.
        return getString(R.string.add_dev_v2_switch_on_title, info.getConnectPowerWiredStartUpStep());
    }

    @Override
    public String getHelpTitleLeft() {
        // Shows the title the previous step saved with setLastTitleAndCount.
        return info.getLastTitle();
    }

    @Override
    public void bottomButtonClick(View view) {
        // Saves the title before opening help, following the same order as the top button.
        info.setLastTitleAndCount(getHelpTitle());
        startHelp(info.getConnectStartUpGuideProblemUrl(), getHelpTitle());
    }

    @Override
    public void topButtonClick(View view) {
        info.setLastTitleAndCount(getHelpTitle());
        // A null path falls back to AddDeviceRegisterActivity, the same target as the wired power
        // screen.
        if(info.getConnectPowerWiredStartUpNextRouterPath() != null){
            Router.with(info.getConnectPowerWiredStartUpNextRouterPath()).navigation();
        }
        else {
            AddDeviceRegisterActivity.start();
        }
    }

    @Override
    public String topButtonText() {
        // A nonzero id from info overrides the label; 0 keeps the default listen-audio text.
        if(info.getConnectPowerWiredStartUpTopBtnText() != 0) {
            return getString(info.getConnectPowerWiredStartUpTopBtnText());
        }
        else{
            return getString(R.string.add_dev_v2_listen_audio);
        }
    }

    @Override
    public String bottomButtonText() {
        // The same 0-means-default rule applies to the bottom label.
        if(info.getConnectPowerWiredStartUpBottomBtnText() != 0) {
            return getString(info.getConnectPowerWiredStartUpBottomBtnText());
        }
        else{
            return getString(R.string.add_dev_v2_listen_audio_fail);
        }
    }

    @Override
    public boolean needBottomButton() {
        // Keeps the bottom button visible so the start-up problem page can be reached.
        return true;
    }

    public static void start() {
        // The route string must match the @Route annotation above.
        Router.with("/addDevice/Guide_ConnectPowerAndEthernetCabe_boot").navigation();
    }
}
