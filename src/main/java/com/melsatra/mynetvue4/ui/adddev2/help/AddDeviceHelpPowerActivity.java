/*
 * Shows the power-connection guide step of the Wi-Fi add-device path. Tips, media, image, next
 * route, problem URL and button labels come from info when it supplies them, and from default
 * strings otherwise. On creation it sets info up for the Wi-Fi step sequence and takes the
 * cancel-prompt setting from info. The title embeds a step number from info, and the left title is
 * the one the previous step saved. The top button saves this title and routes to info's next path,
 * or to the start-up guide when none is given. The bottom button opens the problem page.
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

@Route(path = "/addDevice/power.conn")
public class AddDeviceHelpPowerActivity extends BaseAddDeviceMediaGuideActivity {
    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets info up for the Wi-Fi sequence; the wired power screen calls initWiredAddDeviceStep
        // at this point instead.
        info.initWifiAddDeviceStep();
        setNeedCancelTips(info.isShowCancelTips());
    }

    @Override
    public String getHelpTips() {
        // A value of 0 means info has no model-specific tip, so the generic power tip string is
        // shown.
        if(info.getConnectPowerGuideTips() != 0){
            return getString(info.getConnectPowerGuideTips());
        }
        else{
            return getString(R.string.add_dev_v2_power_tips);
        }

    }

    @Override
    public int getHelpVideoResources() {
        return info.getConnectPowerGuideMedia();
    }

    @Override
    public int getHelpImageResources() {
        return info.getConnectPowerGuideImage();
    }

    @Override
    public String getHelpTitle() {
        // The step number from info fills the title's format argument; a step of 2 yields the
        // title text with 2 in its placeholder.
        return getString(R.string.add_dev_v2_power_title, info.getConnectPowerGuideSetp());
    }

    @Override
    public String getHelpTitleLeft() {
        // Shows the title the previous screen saved with setLastTitleAndCount.
        return info.getLastTitle();
    }

    @Override
    public void bottomButtonClick(View view) {
        // Unlike the wired screens, this handler does not save the title before opening help; it
        // passes getHelpTitle() directly.
        startHelp(info.getConnectPowerrGuideProblemUrl(), getHelpTitle());
    }

    @Override
    public void topButtonClick(View view) {
        info.setLastTitleAndCount(getHelpTitle());
        // A null path means info gives no custom next step, so the flow falls back to
        // AddDeviceHelpStartUpActivity.
        if(info.getConnectPowerGuideNextRouterPath() != null){
            Router.with(info.getConnectPowerGuideNextRouterPath()).navigation();
        }
        else {
            AddDeviceHelpStartUpActivity.start();
        }
    }

    @Override
    public String topButtonText() {
        // A nonzero resource id from info overrides the label; 0 keeps the default listen-audio
        // text.
        if(info.getConnectPowerGuideTopButtonText() != 0) {
            return getString(info.getConnectPowerGuideTopButtonText());
        }
        else{
            return getString(R.string.add_dev_v2_listen_audio);
        }
    }

    @Override
    public String bottomButtonText() {
        if(info.getConnectPowerGuideBottomButtonText() != 0) {
            return getString(info.getConnectPowerGuideBottomButtonText());
        }
        else{
            return getString(R.string.add_dev_v2_listen_audio_fail);
        }
    }

    @Override
    public boolean needBottomButton() {
        // Keeps the bottom button visible, because it is the only way to reach the problem page.
        return true;
    }
}
