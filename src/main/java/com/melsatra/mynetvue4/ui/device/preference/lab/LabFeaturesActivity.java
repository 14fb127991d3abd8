/*
 * Opens the lab features screen for one device. The base activity injects dependencies through the
 * device setting component. onCreate then binds the layout, builds the model from the device and
 * serial number, and wires a presenter to both.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class LabFeaturesActivity extends BaseDeviceSettingActivity {
    @Override
    protected void onDeviceSettingComponentBuilt(@NonNull final DeviceSettingComponent component, @NonNull final ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LabFeaturesActivityBinding binding = ActivityUtils.bindContentView(this, R.layout.activity_device_lab_features_preferences);
        LabFeaturesModel model = new LabFeaturesModel(getDevice(), getSerialNumber());
        // The presenter fills the list in its constructor from the model's support flags, so the
        // model has to exist first.
        LabFeaturesPresenter presenter = new LabFeaturesPresenter(this, binding, model);
        binding.setModel(model);
        binding.setPresenter(presenter);
    }
}
