/*
 * Shows the device start-up step of the add-device flow as a media guide, opened by the route on
 * the class or by start(). Texts, media and the step number come from the injected info; when info
 * gives resource id 0, the screen uses its own default strings. Both buttons first store this
 * screen's title in info. The top button then goes to a device-specific next route, or to the
 * reset guide if there is none. The bottom button opens the start-up problem page.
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

@Route(path = "/addDevice/Guide_DeviceBoot")
public class AddDeviceHelpStartUpActivity extends BaseAddDeviceMediaGuideActivity {

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser)
            throws Exception {
        component.inject(this);
        // Unlike the reset screen, this sets the cancel-tips flag inside the component callback
        // rather than in onCreate. It reads info, so it must stay after inject.
        setNeedCancelTips(info.isShowCancelTips());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getHelpTips() {
        if (info.getConnectStartUpGuideTips() != 0) {
            return getString(info.getConnectStartUpGuideTips());
        } else {
            return getString(R.string.add_dev_v2_switch_on_vuebell_tips);
        }
    }

    @Override
    public int getHelpVideoResources() {
        return info.getConnectStartUpGuideMedia();
    }

    @Override
    public int getHelpImageResources() {
        return info.getConnectStartUpOnGuideImage();
    }

    @Override
    public String getHelpTitle() {
        // For Belle or CamE info this puts step 2 into the title.
        return getString(R.string.add_dev_v2_switch_on_title, info.getConnectStartUpGuideStep());
    }

    @Override
    public String getHelpTitleLeft() {
        return info.getLastTitle();
    }

    @Override
    public void bottomButtonClick(View view) {
        info.setLastTitleAndCount(getHelpTitle());
        // getLastTitle now returns the title stored on the line above, so the help page gets this
        // screen's title.
        startHelp(info.getConnectStartUpGuideProblemUrl(), info.getLastTitle());
    }

    @Override
    public void topButtonClick(View view) {
        info.setLastTitleAndCount(getHelpTitle());
        // A null path falls back to the route declared on AddDeviceHelpRestActivity, so by default
        // the reset guide follows start-up.
        if (info.getConnectStartUpGuideNextRouterPath() != null) {
            Router.with(info.getConnectStartUpGuideNextRouterPath()).navigation();
        } else {
            // No device-specific next step: continue with the reset guide
            Router.with("/addDevice/Guide_Reset").navigation();
        }
    }

    @Override
    public String topButtonText() {
        if (info.getConnectStartUpGuideTopButtonText() != 0) {
            return getString(info.getConnectStartUpGuideTopButtonText());
        } else {
            return getString(R.string.add_dev_v2_listen_audio);
        }
    }

    @Override
    public String bottomButtonText() {
        if (info.getConnectStartUpGuideBottomButtonText() != 0) {
            return getString(info.getConnectStartUpGuideBottomButtonText());
        } else {
            return getString(R.string.add_dev_v2_listen_audio_fail);
        }
    }

    @Override
    public boolean needBottomButton() {
        return true;
    }

    /**
     * Navigates using this class's own route string, so the string here and the one in the
     * annotation must stay equal.
     */
    public static void start() {
        Router.with("/addDevice/Guide_DeviceBoot").navigation();
    }
}
