/*
 * Shows the main device settings screen. Its dependencies are injected by the device-setting
 * component in onDeviceSettingComponentBuilt. onCreate inflates the layout, stops with a
 * missing-data dialog when no media parameters are present, then builds the model and presenter
 * from those parameters and hands the owner flag, model, user ID and presenter to the binding. It
 * finishes by asking the presenter to update the device node state.
 */
package com.melsatra.mynetvue4.ui.camera.preference.menu;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.DeviceSettingsBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import javax.inject.Inject;

public class DeviceSettingsMainActivity extends BaseDeviceSettingActivity {

    private DeviceSettingsBinding mBinding;
    /**
     * Package-private so the members injector in the same package can assign these fields
     * directly.
     */
    @Inject                 NVUserCredential userCredential;
    @Inject                 AccountManager accountManager;
    @Inject                 DeviceBindingModule deviceBindingModule;
    @Inject                 NvDataSet dataSet;
    HistoryManager historyManager;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception{
        super.onInstanceStateReadable(parser);
    }

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent builtComponent, ExtrasParser parser) throws Exception {
        builtComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the media-parameter check, so the missing-data dialog shows
        // over the inflated screen.
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_device_settings);

        if(mediaParams == null){
            DialogUtils.showMissNecessaryDataDialog(this);
            return;
        }

        LOG.info("isDeviceOwner :{}",mediaParams.isDeviceOwner);

        mBinding.setIsOwner(mediaParams.isDeviceOwner);

        DeviceSettingsMainModel model = new DeviceSettingsMainModel(mediaParams);
        DeviceSettingsMainPresenter presenter = new DeviceSettingsMainPresenter(this, model, mBinding, dataSet,
                keyManager, getDeviceManager(), accountManager, mediaParams);

        mBinding.setModel(model);
        // The binding module is passed in after construction rather than through the presenter's
        // constructor.
        presenter.setDeviceBindingModule(deviceBindingModule);
        // The user ID is only bound when a credential was injected.
        if(userCredential!=null){
            mBinding.setUserId(userCredential.userID);
        }

        mBinding.setPresenter(presenter);
        // Runs after the presenter is bound to the layout, so the view is already wired for any
        // state it sets.
        presenter.updateDeviceNodeState();
    }

    @Deprecated
    public static void startClearTop(Context context){
        // Starts this screen with the clear-top and single-top options on the intent.
        new IntentBuilder(context, DeviceSettingsMainActivity.class).clearTop().singleTop().start(context);
    }

}
