/*
 * A media guide screen, routed at /addDevice/Guide_DeviceScanOurQRCode, that fills the
 * BaseAddDeviceMediaGuideActivity template from the injected AddDeviceInfo: a title carrying the
 * guide step, a left label from the last title, video and image resource ids, and the tip text.
 * Only the top button is shown, and it opens the QR code display screen.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceMediaGuideActivity;

@Route(path = "/addDevice/Guide_DeviceScanOurQRCode")
public class AddDeviceQrCodeImageHelpActivity extends BaseAddDeviceMediaGuideActivity {

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser) throws Exception {
        // info read in onCreate and in the template getters is the superclass field this injection
        // fills.
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedCancelTips(info.isShowCancelTips());
    }

    @Override
    public boolean needBottomButton() {
        // The bottom button is hidden, so its handler and text below are left empty.
        return false;
    }

    @Override
    public void bottomButtonClick(View view) {
    }

    @Override
    public String bottomButtonText() {
        return "";
    }

    @Override
    public String getHelpTips() {
        // 0 means no custom tips resource is configured
        if (info.getScanWifiQRCodeGuideTips() == 0) {
            // Example: with a tips value of 0 an orb camera gets the orb help text and any other
            // device the general one.
            return info.isOrbCamera() ? getString(R.string.add_dev_v2_qrcode_image_help_tips_orb) :
                    getString(R.string.add_dev_v2_qrcode_image_help_tips);
        }
        // A non-zero value is taken as a string resource id and looked up directly.
        return getString(info.getScanWifiQRCodeGuideTips());
    }

    @Override
    public int getHelpVideoResources() {
        return info.getScanWifiQRCodeGuideMedia();
    }

    @Override
    public int getHelpImageResources() {
        return info.getScanWifiQRCodeGuideImage();
    }

    @Override
    public String getHelpTitle() {
        return getString(R.string.add_dev_v2_qrcode_image, info.getScanWifiQRCodeGuideStep());
    }

    @Override
    public String getHelpTitleLeft() {
        return info.getLastTitle();
    }

    @Override
    public void topButtonClick(View view) {
        // Goes forward to the QR code display screen with the shared info unchanged.
        AddDeviceQrCodeImageActivity.start();
    }

    @Override
    public String topButtonText() {
        return getString(R.string.add_dev_v2_qrcode_image_help_ok);
    }

    public static void start() {
        Router.with("/addDevice/Guide_DeviceScanOurQRCode").navigation();
    }
}
