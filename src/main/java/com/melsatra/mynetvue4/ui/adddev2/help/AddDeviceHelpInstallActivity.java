/*
 * Shows the install-guide step of the add-device flow, taking its image, video URL and top-button
 * label from the injected info object and its titles from string resources. The base class draws
 * the screen and calls these overrides, so this activity only answers its queries and handles the
 * two buttons. The top button saves this step's title in info, then either returns to the home
 * list with a refresh or routes to the power-connection step, as info decides. The bottom button
 * opens the support help screen. Every getter reads info, so injection must have run before the
 * base class asks for any text.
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
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceHardwareInstallGuideActivity;
import com.melsatra.mynetvue4.ui.adddev2.support.NVSupportAddDeviceActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

/**
 * This path must stay equal to the string in start(); the top button's "/addDevice/power.conn"
 * route leads to AddDeviceHelpPowerActivity in this package.
 */
@Route(path = "/addDevice/install")
public class AddDeviceHelpInstallActivity extends BaseAddDeviceHardwareInstallGuideActivity {

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        // Fills the base-class fields, including info, through
        // AddDeviceHelpInstallActivity_MembersInjector.
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getHelpVideoResources() {
        // Returns 0, which is never a valid Android resource id, so this step offers no local
        // video resource.
        return 0;
    }

    @Override
    public int getHelpImageResources() {
        return info.getDeviceInstallGuideImage();
    }

    @Override
    public String getHelpVideoUrl() {
        return info.getDeviceInstallVideoUrl();
    }

    @Override
    public String getHelpTitle() {
        // The same title is used as the header, passed to the support screen and saved into info
        // by the top button.
        return getString(R.string.add_dev_v2_add_start);
    }

    @Override
    public String getHelpTitleLeft(){
        return getString(R.string.add_dev_v2_dev_info);
    }

    @Override
    public void bottomButtonClick(View view) {
        //属于上父类的底部按钮事件
        NVSupportAddDeviceActivity.startAddDeviceHelp(this, getHelpTitle());
    }

    @Override
    public void topButtonClick(View view) {
        // Saved before navigating so the next screen's getHelpTitleLeft, which reads
        // info.getLastTitle(), shows this step's title.
        info.setLastTitleAndCount(getHelpTitle());
        // When info marks install as the final step, the flow ends on the refreshed home list;
        // otherwise it continues to the power guide.
        if (info.isDeviceInstallNextFinish()) {
            HomeActivity.startWithListRefresh(this);
        } else {
            Router.with("/addDevice/power.conn").navigation();
        }
    }

    @Override
    public String topButtonText() {
        // A nonzero id from info replaces the label; 0 keeps the default installed text.
        if(info.getDeivceInstallTopBtnText() != 0){
            return getString(info.getDeivceInstallTopBtnText());
        }
        return getString(R.string.add_dev_v2_installed);
    }

    @Override
    public String bottomButtonText() {

        return getString(R.string.add_dev_v2_install_fail);
    }

    public static void start() {
        Router.with("/addDevice/install").navigation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
