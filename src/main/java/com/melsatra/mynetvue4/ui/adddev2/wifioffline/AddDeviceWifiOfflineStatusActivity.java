/*
 * Shows the result of a device's Wi-Fi step in the add-device flow, choosing every title, tip,
 * image and button from whether the injected AddDeviceInfo reports the device online. The base
 * status activity pulls its content through the overridden getters. On success a top button ends
 * the flow through the cancel path. On failure a bottom button opens a help page.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifioffline;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowStatusBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceShowStatusActivity;
import com.melsatra.mynetvue4.utils.NVUtils;

@Route(path = "/addDevice/wifi_offline_status")
public class AddDeviceWifiOfflineStatusActivity extends BaseAddDeviceShowStatusActivity {
    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent deviceBindingComponent, ExtrasParser parser) throws Exception {
        deviceBindingComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAddDeviceV2ShowStatusBinding binding = (ActivityAddDeviceV2ShowStatusBinding)getBinding();
        setNeedCancelTips(info.isShowCancelTips());
        // Online hides both title-bar images, so the success screen can only be left through the
        // top button; offline shows them again.
        binding.titleBar.getLeftImageView().setVisibility(info.isOnline() ? View.GONE : View.VISIBLE);
        binding.titleBar.getRightImageView().setVisibility(info.isOnline() ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getTips() {
        // The success text embeds the SSID held in info; the failure case reuses the failure title
        // string as its tip.
        return info.isOnline() ? getString(R.string.add_dev_v2_wifi_state_scuess_tips, info.getSsid().get()) :
                getString(R.string.add_dev_v2_wifi_state_fail_title);
    }

    @Override
    public Drawable getGifResources() {
        if(info.isOnline()){
            return NVUtils.getStatusDrawable(this, R.drawable.complete, 1);
        }else{
            return NVUtils.getStatusDrawable(this, R.drawable.fail, 1);
        }
    }

    @Override
    public String getTopTitle() {
        return getString(info.isOnline() ? R.string.add_dev_v2_wifi_state_scuess_title : R.string.add_dev_v2_wifi_state_fail_title);
    }

    @Override
    public boolean needTopButton() {
        return info.isOnline();
    }

    @Override
    public boolean needBottomButton() {
        return !info.isOnline();
    }

    @Override
    public void bottomButtonClick(View view) {
        // Opens the page at the offline-problem URL with the last title, as given by info.
        startHelp(info.getWifiOfflineStatusProblemUrl(), info.getLastTitle());
    }

    @Override
    public void topButtonClick(View view) {
        // Completing goes through the same cancel handler as the title bar, so whether a prompt
        // appears follows the setNeedCancelTips value set in onCreate.
        onCancelClick(view);
    }

    @Override
    public String topButtonText() {
        return getString(R.string.form_complete);
    }

    @Override
    public String bottomButtonText() {
        return getString(R.string.add_dev_v2_register_fail_offline_reason);
    }

    public static void start(){
        // No extras are passed, because every value this screen reads comes from the injected
        // info.
        Router.with("/addDevice/wifi_offline_status")
                .navigation();
    }

    @Override
    public String getTopTitleLeft() {
        return "";
    }
}
