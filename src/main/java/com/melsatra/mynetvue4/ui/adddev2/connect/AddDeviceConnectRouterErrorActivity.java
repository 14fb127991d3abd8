/*
 * Status screen shown after the device fails to reach the router. It shows a fixed fail image and
 * uses the failure tip both as its body text and as its top title. A single bottom button opens
 * add-device help with that title. The top button is switched off through needTopButton, an empty
 * label and a click handler that does nothing. The left title comes from the title that the
 * previous step stored in info.
 */
package com.melsatra.mynetvue4.ui.adddev2.connect;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowStatusBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceShowStatusActivity;
import com.melsatra.mynetvue4.ui.adddev2.support.NVSupportAddDeviceActivity;
import com.melsatra.mynetvue4.utils.NVUtils;

@Route(path = "/addDevice/router.error")
public class AddDeviceConnectRouterErrorActivity extends BaseAddDeviceShowStatusActivity {

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent bindingComponent, ExtrasParser parser) throws Exception {
        // Injection fills the info field that getTopTitleLeft reads.
        bindingComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddDeviceV2ShowStatusBinding binding = (ActivityAddDeviceV2ShowStatusBinding) getBinding();
    }

    @Override
    public String getTips() {
        return getString(R.string.add_dev_v2_connect_router_failed_tips);
    }

    @Override
    public Drawable getGifResources() {
        // The status drawable is built from the fail image by NVUtils.
        return NVUtils.getStatusDrawable(this, R.drawable.fail, 1);
    }


    @Override
    public void topButtonClick(View v) {
    }

    @Override
    public void bottomButtonClick(View v) {
        // Help receives this screen's title, the same string as the tip.
        NVSupportAddDeviceActivity.startAddDeviceHelp(this, getTopTitle());
    }

    @Override
    public String topButtonText() {
        // Empty because needTopButton returns false and the button is not shown.
        return "";
    }

    @Override
    public String getTopTitle() {
        return getString(R.string.add_dev_v2_connect_router_failed_tips);
    }

    @Override
    public String bottomButtonText() {
        return getString(R.string.add_dev_v2_register_fail_support);
    }

    @Override
    public boolean needBottomButton() {
        return true;
    }

    @Override
    public boolean needTopButton() {
        return false;
    }

    @Override
    public String getTopTitleLeft() {
        // The title that the connect-router step saved with setLastTitleAndCount before it
        // navigated here.
        return info.getLastTitle();
    }
}
