/*
 * Wired variant of the power guide step. On creation it sets info up for the wired step sequence,
 * and it reads the wired tips, image, next route, problem URL and button labels from info, falling
 * back to default strings. It uses the same video resource and step number as the Wi-Fi power
 * screen. Both buttons save this screen's title in info before leaving. The top button routes to
 * info's wired next path or, when none is given, to device registration. The bottom button opens
 * the wired problem page. start() opens this screen by its route.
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
 * Must stay equal to the path used in start().
 */
@Route(path = "/addDevice/power.conn.wired")
public class AddDeviceHelpPowerWiredActivity extends BaseAddDeviceMediaGuideActivity {


    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wired counterpart of initWifiAddDeviceStep, run after the base onCreate and before the
        // cancel flag is read.
        info.initWiredAddDeviceStep();
        setNeedCancelTips(info.isShowCancelTips());
    }

    @Override
    public String getHelpTips() {
        // A value of 0 means there is no wired-specific tip, so the shared default power tip is
        // used.
        if(info.getConnectPowerWiredGuideTips() != 0){
            return getString(info.getConnectPowerWiredGuideTips());
        }
        else{
            return getString(R.string.add_dev_v2_power_tips);
        }

    }

    @Override
    public int getHelpVideoResources() {
        // Shares the Wi-Fi power step's media; only the image and tips differ for the wired path.
        return info.getConnectPowerGuideMedia();
    }

    @Override
    public int getHelpImageResources() {
        return info.getConnectPowerWiredGuideImage();
    }

    @Override
    public String getHelpTitle() {
        // Uses the same step number as the Wi-Fi screen, placed into the wired power title's
        // format argument.
        return getString(R.string.add_dev_v2_select_connect_wired_power_title, info.getConnectPowerGuideSetp());
    }

    @Override
    public String getHelpTitleLeft() {
        return info.getLastTitle();
    }

    @Override
    public void bottomButtonClick(View view) {
        // Saving first makes getLastTitle() on the next line return this screen's title, so the
        // help page gets it.
        info.setLastTitleAndCount(getHelpTitle());
        startHelp(info.getConnectPowerGuideWiredProblemUrl(), info.getLastTitle());
    }

    @Override
    public void topButtonClick(View view) {
        info.setLastTitleAndCount(getHelpTitle());
        // When no wired next path is set, the flow goes straight to AddDeviceRegisterActivity
        // rather than to a start-up guide.
        if(info.getConnectPowerGuideWiredNextRouterPath() != null){
            Router.with(info.getConnectPowerGuideWiredNextRouterPath()).navigation();
        }
        else{
            AddDeviceRegisterActivity.start();
        }
    }

    @Override
    public String topButtonText() {
        // A nonzero id from info overrides the label; 0 keeps the default listen-audio text.
        if(info.getConnectPowerGuideWiredTopBtnText() != 0) {
            return getString(info.getConnectPowerGuideWiredTopBtnText());
        }
        else{
            return getString(R.string.add_dev_v2_listen_audio);
        }
    }

    @Override
    public String bottomButtonText() {
        // The same 0-means-default rule applies to the bottom label.
        if(info.getConnectPowerGuideWiredBottomBtnText() != 0) {
            return getString(info.getConnectPowerGuideWiredBottomBtnText());
        }
        else{
            return getString(R.string.add_dev_v2_listen_audio_fail);
        }
    }

    @Override
    public boolean needBottomButton() {
        return true;
    }

    public static void start() {
        Router.with("/addDevice/power.conn.wired").navigation();
    }
}
