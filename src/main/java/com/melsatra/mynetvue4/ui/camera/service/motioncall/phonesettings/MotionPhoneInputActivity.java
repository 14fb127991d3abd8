/*
 * Screen where the user enters a phone number and picks a country for motion calls. The service
 * status comes from the intent extras in onInstanceStateReadable, and dataSet is injected when the
 * motion-call component is built. onCreate then builds the model and presenter and binds them, and
 * initView wires up the number field and the country spinner. Spinner choices write the country
 * code and phone prefix into the model. The title bar's right action passes the typed number,
 * country, prefix and status on to MotionPhoneRegisterActivity. initCountrySpinner reads
 * mServiceStatus.serviceRegion, so the status must have been read from the extras before onCreate
 * gets there.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallCountryCodePhonePrefix;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionPhoneInputBinding;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

public class MotionPhoneInputActivity extends BaseMotionCallActivity {

    /**
     * Used only to get the user name under which the cached client configuration is looked up.
     */
    @Inject
    NvDataSet                               dataSet;
    NVLocalWebGetMotionCallServiceResponse  mServiceStatus;
    MotionPhoneInputPresenter               presenter;

    private ActivityMotionPhoneInputBinding binding;

    @Override
    public void onInstanceStateReadable(ExtrasParser extrasParser) throws Exception {
        super.onInstanceStateReadable(extrasParser);
        // Keeps the status passed by start so that the model, the country list and the register
        // screen can use it.
        mServiceStatus = extrasParser.motionCallServiceStatus();
    }

    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent builtSettingComponent, ExtrasParser parser) throws Exception {
        builtSettingComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_motion_phone_input);
        MotionPhoneInputModel model = new MotionPhoneInputModel(deviceNode, mServiceStatus);
        presenter = new MotionPhoneInputPresenter(this, model, binding, getDeviceManager());
        binding.setModel(model);
        binding.setPresenter(presenter);
        initView();

    }

    private void initView() {
        // The right action stays off until the text watcher sees a long enough number.
        binding.titleBar.setRightTextViewEnable(false);
        binding.phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than six characters are needed: "5551234" (7 characters) turns the action
                // on, "555123" (6 characters) turns it off. The model's country must also be
                // non-null.
                if (s != null && s.length() > 6 && binding.getModel().mCountry.get() != null) {
                    binding.titleBar.setRightTextViewEnable(true);
                } else {
                    binding.titleBar.setRightTextViewEnable(false);
                }
            }
        });
        initCountrySpinner();
    }

    public void initCountrySpinner() {
        // The list is empty when the status has no region or no client configuration is cached,
        // and the spinner then has nothing to choose.
        List<MotionCallCountryCodePhonePrefix> countryList = binding.getModel().getCountryList(this, dataSet, mServiceStatus.serviceRegion);
        ArrayAdapter<MotionCallCountryCodePhonePrefix> adapter = new ArrayAdapter<>(this,
                R.layout.timezone_spinner_layout, countryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.countryZone.setAdapter(adapter);
        // Index 0 is the device locale's country when the region lists it, because getCountryList
        // puts that country first.
        binding.countryZone.setSelection(0);
        binding.countryZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same countryList given to the adapter, so the position maps directly to
                // the chosen entry; setPhonePrefix also updates the "+" display text.
                binding.getModel().mCountry.set(countryList.get(position).countryCode);
                binding.getModel().setPhonePrefix(countryList.get(position).phonePrefix);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void onTitleBackPressed(View view) {
        onBackPressed();
    }

    public void onTitleRightClick(View view) {
        // The number is read straight from the edit field, not from the model's mPhoneNumber
        // field.
        MotionPhoneRegisterActivity.start(this, binding.getModel().mDeviceNode, binding.phoneNumberEt.getText()
                .toString(), binding.getModel().mCountry.get(), binding.getModel().mPhonePrefix.get(), mServiceStatus);
    }

    /**
     * Sends only the serial number and the status in the intent, and uses clearTop when starting
     * the screen.
     */
    public static void start(Activity activity, String sn, NVLocalWebGetMotionCallServiceResponse status) {
        new IntentBuilder(activity, MotionPhoneInputActivity.class)
                .serialNum(sn)
                .motionCallServiceStatus(status)
                .clearTop()
                .start(activity);
    }

    @Deprecated
    public static void start(Activity activity, NVLocalDeviceNode deviceNode, NVLocalWebGetMotionCallServiceResponse status) {
        // Passes just the node's serial number on to the main start method.
        MotionPhoneInputActivity.start(activity, deviceNode.serialNumber, status);
    }
}
