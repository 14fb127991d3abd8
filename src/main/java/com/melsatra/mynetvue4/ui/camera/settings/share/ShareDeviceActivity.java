/*
 * Runs the screen that lists and edits who a device is shared with. The base class first injects
 * its dependencies through the device setting component. onCreate then inflates the data-bound
 * layout, makes a new edit-mode model and a presenter, and binds both to the layout. The presenter
 * reads deviceNode and the device manager from the base class and starts loading the sharing list
 * as soon as it is built, so both must be set once super.onCreate returns.
 */
package com.melsatra.mynetvue4.ui.camera.settings.share;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBinding;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class ShareDeviceActivity extends BaseDeviceSettingActivity {

    private ActivitySettingShareBinding binding;
    private ShareDevicePresenter        presenter;
    private ShareDeviceModel            model;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, final ExtrasParser parser) throws Exception {
        // Fills the fields inherited from the base activities, including the device manager used
        // below.
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivitySettingShareBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_setting_share);
        model   = new ShareDeviceModel();
        presenter = new ShareDevicePresenter(this, model, binding, deviceNode, getDeviceManager());

        binding.setModel(model);
        // The presenter is bound by its generated BR id, so layout click handlers such as the edit
        // toggle reach it.
        binding.setVariable(BR.presenter, presenter);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Builds an intent for this screen that carries the device's serial number, then launches it
     * from the given context.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, ShareDeviceActivity.class)
                .serialNum(serialNum)
                .start(context);
    }
}
