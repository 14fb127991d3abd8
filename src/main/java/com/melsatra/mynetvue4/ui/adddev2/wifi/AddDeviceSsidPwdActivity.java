/*
 * Collects the Wi-Fi password for the device being added. The SSID is read from the phone's
 * current Wi-Fi connection into the shared info, and the password is bound to the same info
 * through data binding. The top button is enabled only for passwords of at least 8 characters, and
 * the bottom button shows only while the field is empty. Before moving on, the screen checks
 * whether the phone is on 5 GHz Wi-Fi and warns once per visible span. The next screen is chosen
 * by a route path on info, then by smart-link support, then the QR help screen. Leaving by back
 * clears the password when the screen stops.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.client.utils.NetworkUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDevSsidPwdBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.EditTextUtils;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.mynetvue4.utils.Permission.NvAppPermissionCallback;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import javax.inject.Inject;

@Route(path = "/addDevice/WiFiInfo")
public class AddDeviceSsidPwdActivity extends NvDeviceBindingActivityTplV2 {
    @Inject
    protected AddDeviceInfo info;

    /**
     * Set only by the two back actions, so moving forward to the next step keeps the password in
     * info.
     */
    private boolean mClearPwdFlag = false;
    /**
     * Remembers that the 5G warning was shown during this visible span. It is reset in onPause and
     * whenever the phone is not on 5G.
     */
    private boolean hasShown5GTips = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whether leaving shows a cancel prompt is taken from the shared info.
        setNeedCancelTips(info.isShowCancelTips());
        initBinding();
        // The SSID is read only if WIFI_STATE is granted. Otherwise info keeps its earlier SSID,
        // although check5GWifi reads it again later without this check.
        checkPermissionGranted(ENvAppPermission.WIFI_STATE, new NvAppPermissionCallback() {
            @Override
            public void onAppPermissionGrantedResult(ENvAppPermission permission, boolean isAllGranted) {
                if (isAllGranted) {
                    String wifiSsid = NetworkUtils.getWifiSsid(getApplication());
                    info.getSsid().set(wifiSsid);
                    LOG.info("WIFI_STATE permission is {}, ssid:{}", isAllGranted, wifiSsid);
                } else {
                    LOG.warn("WIFI_STATE permission is not granted!");
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Hides the keyboard on each finger-down, before the touch reaches the views.
            EditTextUtils.hideKeyboard(ev, getCurrentFocus(), this);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent deviceBindingComponent, ExtrasParser extrasParser) throws Exception {
        deviceBindingComponent.inject(this);
    }

    private void initBinding() {
        ActivityAddDevSsidPwdBinding mBinding = getBinding();
        mBinding.setInfo(info);

        EditTextUtils.setEditTextVisibility(mBinding.ssidPwd, true);
        mBinding.titleBar.setLeftTitleText(info.getLastTitle());
        mBinding.titleBar.setTitleText(getString(R.string.add_dev_v2_add_device_ssid_title, info.getInputSsidGuideStep()));

        mBinding.ssidPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "" shows the bottom button and disables the top one. "abc1234" (7
                // characters) hides the bottom button but keeps the top one disabled. "abc12345"
                // (8 characters) enables the top button.
                boolean isEmpty = (s == null || s.length() == 0);
                if (isEmpty) {
                    mBinding.bottomBtn.setVisibility(View.VISIBLE);
                    mBinding.topBtn.setEnabled(false);
                } else {
                    boolean btnEnable = (s.length() < 8) ? false : true;
                    mBinding.bottomBtn.setVisibility(View.GONE);
                    mBinding.topBtn.setEnabled(btnEnable);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * check5GWifi returns true on 5G and then runs goNextStep itself, either at once if the
     * warning was already shown or when the dialog is confirmed. It returns false otherwise, so
     * the step is taken here.
     */
    public void topButtonClick(View view) {
        if(!check5GWifi(() -> goNextStep())){
            goNextStep();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes a null runnable, so on 5G the first resume only shows the warning. Confirming it
        // runs nothing, and because hasShown5GTips is now true, a later top-button press proceeds
        // at once.
        check5GWifi(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the warning appear again after the user returns to this screen.
        hasShown5GTips = false;
    }

    public boolean check5GWifi(Runnable runnable){
        // Overwrites the SSID with the current network's name on every call, including from
        // onResume.
        info.getSsid().set(NetworkUtils.getWifiSsid(getApplication()));
        boolean is5G = NetworkUtils.isWifi5G(getApplication());
        if(is5G){
            if(hasShown5GTips){
                continueWith5GWiFi(runnable);
            }else{
                hasShown5GTips = true;
                DialogUtils.showDialogFragment(this,
                        NVDialogFragment.newInstanceWithStyleAndLayout(
                                this, R.string.add_dev_v2_5G_tips_title, R.string.add_dev_v2_5G_tips, R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view)
                        .setNeutralButton(R.string.form_confirm, v -> continueWith5GWiFi(runnable), true),
                        "5GWiFITip"
                );
            }
        }else{
            // Leaving 5G re-arms the warning for a later switch back.
            hasShown5GTips = false;
        }
        return is5G;
    }

    private void continueWith5GWiFi(Runnable runnable){
        // Proceeding on 5G is logged as a warning with device type, serial number and SSID.
        LOG.warn("binding {}({}) with 5G({})", info.getDeviceType(), info.getSerialNumber(), info.getSsid());
        if(runnable != null){
            runnable.run();
        }
    }

    /**
     * Saves the current title for the next screen. A route path on info takes precedence over
     * smart-link support, and the QR code help screen is the fallback.
     */
    private void goNextStep(){
        final ActivityAddDevSsidPwdBinding binding = getBinding();
        info.setLastTitle(binding.titleBar.getTitle());
        if(info.getInputSsidGuideNextRouterPath() != null){
            Router.with(info.getInputSsidGuideNextRouterPath()).navigation();
        }else if(info.isSupportSmarkConnect()) {
            AddDeviceSmartLinkActivity.start();
            // The title with the step number is stored after navigation starts, for the smart-link
            // path only.
            info.setLastTitleAndCount(getString(R.string.add_dev_v2_add_device_ssid_title, info.getInputSsidGuideStep()));
        } else {
            AddDeviceQrCodeImageHelpActivity.start();
        }
    }

    /**
     * Follows the same smart-link or QR-help choice as goNextStep, but skips the 5G check and
     * ignores any route path on info.
     */
    public void bottomButtonClick(View view) {
        ActivityAddDevSsidPwdBinding binding = getBinding();
        info.setLastTitle(binding.titleBar.getTitle());

        if (info.isSupportSmarkConnect()) {
            AddDeviceSmartLinkActivity.start();
            info.setLastTitleAndCount(getString(R.string.add_dev_v2_add_device_ssid_title, info.getInputSsidGuideStep()));
        } else {
            AddDeviceQrCodeImageHelpActivity.start();
        }
    }

    @Override
    @LayoutRes
    protected int getLayoutResourceId() {
        return R.layout.activity_add_dev_ssid_pwd;
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver outState) {
        super.onSaveInstanceState(outState);
    }

    public static void start(){
        Router.with("/addDevice/WiFiInfo").navigation();
    }

    private void showTips(String text) {
        ((ActivityAddDevSsidPwdBinding)getBinding()).warnTipsTv.setText(text);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackClick(View view) {
        super.onBackClick(view);
        // The flag is set after the base handles back, and is acted on in onStop.
        mClearPwdFlag = true;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        mClearPwdFlag = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mClearPwdFlag) {
            // Sets the password to an empty string rather than null.
            info.wifiPwd.set("");
        }
    }

}
