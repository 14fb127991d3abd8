/*
 * Hosts the code-entry screen. It takes the phone number, country, prefix and service status from
 * the intent extras, builds the model and presenter, binds both to the layout, and asks for a code
 * at once. The title bar's right action stays disabled until six characters are typed, and clicks
 * on it go to the presenter. The static start methods pack the same values into an intent, and
 * onDestroy ends the presenter's countdown.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionPhoneInputRegisterBinding;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionPhoneRegisterActivity extends BaseMotionCallActivity {

    private MotionPhoneRegiseterPresenter presenter;
    private ActivityMotionPhoneInputRegisterBinding binding;
    private MotionPhoneRegisterModel model;

    private NVLocalWebGetMotionCallServiceResponse mServiceStatus;

    private String phoneNumber, country, phonePrefix;

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
        // The values read here are handed to the model and presenter in onCreate.
        mServiceStatus = extras.motionCallServiceStatus();
        phoneNumber = extras.phoneNumber();
        country = extras.country();
        phonePrefix = extras.phonePrefix();
    }

    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent mCall, ExtrasParser extras) throws Exception {
        // Fills the inherited manager and module fields, including the device manager that is
        // later passed to the presenter.
        mCall.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMotionPhoneInputRegisterBinding) ActivityUtils.setContentViewWithBinding(this,
                R.layout.activity_motion_phone_input_register);
        model = new MotionPhoneRegisterModel();
        // deviceNode is an inherited field; it is not set anywhere in this class.
        model.setData(deviceNode, phoneNumber, country, phonePrefix);
        presenter = new MotionPhoneRegiseterPresenter(this, model, binding, getDeviceManager(), mServiceStatus);
        binding.setModel(model);
        binding.setPresenter(presenter);
        initView();
        // The model constructor already sets this to true; setting it again keeps the first
        // request enabled before getCode runs.
        model.canRequest.set(true);
        // Opening the screen sends a code request and starts the countdown without waiting for
        // user input.
        presenter.getCode(null);
    }

    private void initView() {

        binding.phoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same six-character minimum that canRegister checks, so the action is only
                // offered when validation can pass.
                if (s != null && s.length() >= 6) {
                    binding.titleBar.setRightTextViewEnable(true);
                } else {
                    binding.titleBar.setRightTextViewEnable(false);
                }
            }
        });
    }

    public void onTitleBackPressed(View v) {
        onBackPressed();
    }

    public void onTitleRightClick(View v) {
        presenter.onTitleRightClick(v);
    }

    @Deprecated
    public static void start(Activity activity, NVLocalDeviceNode mNodeBean, String mPhoneNumber, String mPhoneInter,
                             String mCountryCode,
                             NVLocalWebGetMotionCallServiceResponse mServiceStatus) {
        // Forwards to the serial-number overload using the node's serialNumber.
        start(activity, mNodeBean.serialNumber, mPhoneNumber, mPhoneInter, mCountryCode, mServiceStatus );
    }

    public static void start(Activity activity, String deviceSN, String mPhoneNumber, String mPhoneInter,
                             String mCountryCode,
                             NVLocalWebGetMotionCallServiceResponse mServiceStatus) {
        // mPhoneInter is stored as the phone country and mCountryCode as the phone prefix;
        // onInstanceStateReadable reads them back under those same names.
        new IntentBuilder(activity, MotionPhoneRegisterActivity.class)
                .serialNum(deviceSN)
                .phoneNumber(mPhoneNumber)
                .phonePrefix(mCountryCode)
                .phoneCountry(mPhoneInter)
                .motionCallServiceStatus(mServiceStatus)
                .start(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the model after the screen is gone.
        presenter.stopDownTimeTask();
    }
}
