/*
 * Shows the SmartLink failure screen, reached from the SmartLink step's bottom button. It fills
 * the status template with a fail image, an error title, and a left title built from the guide
 * step in the shared AddDeviceInfo. The top button continues by another route: the guide's
 * configured router path, or the QR code scan guide when none is set. Its label comes from the
 * guide's string resource or a QR code default. The bottom button, always shown, opens the
 * add-device help screen.
 */
package com.melsatra.mynetvue4.ui.adddev2.smarklink;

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
import com.melsatra.mynetvue4.ui.adddev2.support.NVSupportAddDeviceActivity;
import com.melsatra.mynetvue4.utils.NVUtils;

@Route(path = "/addDevice/smarklink.error")

public class AddDeviceSmartLinkErrorActivity extends BaseAddDeviceShowStatusActivity {
    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser)  throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddDeviceV2ShowStatusBinding binding = (ActivityAddDeviceV2ShowStatusBinding) getBinding();
    }

    @Override
    public String getTips() {
        // The tip embeds the top button's label, so the text always names the same option the
        // button offers.
        return getString(R.string.add_dev_v2_smartlink_connect_error, topButtonText());
    }

    @Override
    public Drawable getGifResources() {
        return NVUtils.getStatusDrawable(this, R.drawable.fail, 1);
    }

    @Override
    public String getTopTitle() {
        return getString(R.string.add_dev_v2_smartlink_error_title);
    }

    @Override
    public String getTopTitleLeft() {
        return getString(R.string.add_dev_v2_smartlink_title, info.getSmarkLinkGuideStep());
    }

    @Override
    public boolean needTopButton() {
        // The top button is hidden when the guide info asks for it, so topButtonClick is then
        // unreachable from the UI.
        return !info.isSmarkLinkGuideNeedGoneTopBtn();
    }

    @Override
    public void bottomButtonClick(View view) {
        NVSupportAddDeviceActivity.startAddDeviceHelp(this, getTopTitle());
    }

    @Override
    public void topButtonClick(View view) {
        // A null next path falls back to the QR code scan guide. Any non-null path is used as
        // given.
        if(info.getSmarkLinkGuideNextRouterPath() != null) {
            Router.with(info.getSmarkLinkGuideNextRouterPath()).navigation();
        }else {
            Router.with("/addDevice/Guide_DeviceScanOurQRCode").navigation();
        }
    }

    @Override
    public String topButtonText() {
        // Zero means no label resource was set, because Android resource IDs are never 0. In that
        // case the QR code connect label is used.
        if(info.getSmarkLinkGuideTopButtonText() != 0) {
            return getString(info.getSmarkLinkGuideTopButtonText());
        }else {
            return getString(R.string.add_dev_v2_qrcode_connect);
        }
    }

    @Override
    public String bottomButtonText() {
        return getString(R.string.add_dev_v2_problem_not_solve_call_customer_service);
    }

    @Override
    public boolean needBottomButton() {
        return true;
    }
}
