/*
 * Failure screen opened by the register screen's delayed error route. The status name and error
 * text arrive as route extras. getTips, bottomButtonText and bottomButtonClick each parse the
 * status with valueOf and split FAILED from every other status. FAILED shows the register-fail
 * text and opens the support help page. Other statuses show an offline message or the raw error
 * and open the guide's problem URL. The top button is hidden and the bottom button always shown.
 */
package com.melsatra.mynetvue4.ui.adddev2.register;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowStatusBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceShowStatusActivity;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceConnectStaus;
import com.melsatra.mynetvue4.ui.adddev2.support.NVSupportAddDeviceActivity;
import com.melsatra.mynetvue4.utils.NVUtils;

@Route(path = "/addDevice/register.error")
public class AddDeviceRegisterErrorActivity extends BaseAddDeviceShowStatusActivity {

    @Autowired(name = "status")
    String mStatus;

    @Autowired(name = "error")
    String mError;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser parser)
            throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddDeviceV2ShowStatusBinding binding = (ActivityAddDeviceV2ShowStatusBinding) getBinding();
    }

    @Override
    public boolean needTopButton() {
        return false;
    }

    @Override
    public String topButtonText() {
        return "";
    }

    @Override
    public void topButtonClick(View view) {

    }

    @Override
    public String getTips() {
        String tips = null;
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
        // when mStatus is null, for example on a launch without the status extra.
        final DeviceConnectStaus status = DeviceConnectStaus.valueOf(mStatus);
        switch (status) {
            case FAILED:
                tips = getString(R.string.add_dev_v2_register_fail);
                if(!TextUtils.isEmpty(mError)) {
                    // With fail text "X" and error "timeout", the result is "X\ntimeout"; with no
                    // error, only the fail text is shown.
                    tips = String.format("%s\n%s", tips, mError);
                }
                break;
            default:
                // Without error text the offline string is shown; otherwise the error text
                // replaces it entirely.
                if(TextUtils.isEmpty(mError)) {
                    tips = getString(R.string.add_dev_v2_register_fail_offline);
                } else {
                    tips = mError;
                }
                break;
        }
        return tips;
    }

    @Override
    public Drawable getGifResources() {
        return NVUtils.getStatusDrawable(this, R.drawable.fail, 1);
    }

    @Override
    public String getTopTitle() {
        return getString(R.string.add_dev_v2_register_fail);
    }

    @Override
    public String getTopTitleLeft() {
        // Left title comes from info, which the register screen updated just before routing here.
        return info.getLastTitle();
    }

    @Override
    public void bottomButtonClick(View view) {
        // Same parse as getTips, so the button action and its label always agree for a given
        // status.
        final DeviceConnectStaus status = DeviceConnectStaus.valueOf(mStatus);
        switch (status) {
            case FAILED:
                NVSupportAddDeviceActivity.startAddDeviceHelp(this, getTopTitle());
                break;
            default:
                startHelp(info.getRigisterDeviceGuideProblemUrl(), info.getLastTitle());
                break;
        }
        // finish runs after either help screen starts, so going back from help skips this screen.
        finish();
    }

    @Override
    public String bottomButtonText() {
        final DeviceConnectStaus status = DeviceConnectStaus.valueOf(mStatus);
        switch (status) {
            case FAILED:
                return getString(R.string.add_dev_v2_register_fail_support);
            default:
                return getString(R.string.add_dev_v2_register_fail_offline_reason);
        }
    }

    @Override
    public boolean needBottomButton() {
        return true;
    }
}
