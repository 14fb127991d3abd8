/*
 * A routed screen whose DeviceManager, AddDeviceInfo and NvDataSet fields are filled by the
 * device-binding component. In onCreate it builds the name model from the optional string-array
 * resource in AddDeviceInfo, creates the presenter and binds both into the layout. The top button
 * sends the rename, and the bottom button goes straight to the post-success navigation.
 */
package com.melsatra.mynetvue4.ui.adddev2.devicename;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceNameSetBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import javax.inject.Inject;

@Route(path = "/addDevice/name.device")
public class AddDeviceNameSelectActivity extends NvDeviceBindingActivityTplV2 {
    @Inject protected DeviceManager manager;
    @Inject protected AddDeviceInfo info;
    @Inject protected NvDataSet dataSet;
    private AddDeviceNamePresenter presenter;

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
    }

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent component, ExtrasParser extras) throws Exception {
        // onCreate reads info after super.onCreate, so it relies on this injection having happened
        // by then.
        component.inject(this);
    }

    @Override
    @LayoutRes protected int getLayoutResourceId() {
        return R.layout.activity_add_device_name_set;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddDeviceNameSetBinding binding = (ActivityAddDeviceNameSetBinding) getBinding();
        AddDeviceNameListModel model = new AddDeviceNameListModel();
        // A resource id of 0 means no predefined names, so only the input row is shown.
        if(info.getSelectDeviceNameStringArrayRes() != 0) {
            model.setNames(getResources().getStringArray(info.getSelectDeviceNameStringArrayRes()));
        }
        presenter = new AddDeviceNamePresenter(info, manager, dataSet, this, model, binding);
        binding.setModel(model);
        binding.setPresenter(presenter);
    }

    public void topButtonClick(View view) {
        if(presenter != null) presenter.updateDeviceNameToServer();
    }
    public void bottomButtonClick(View view) {
        // Skips the rename request and navigates as if it had succeeded.
        presenter.updateNameScuess();
    }

    @Override
    public void onBackPressedSupport() {
        LOG.info("{} onBackPressed", getClass().getSimpleName());
        // moveTaskToBack(true) sends the whole task to the background instead of closing the
        // screen; only when that fails does the default back handling run.
        if(!moveTaskToBack(true)) super.onBackPressedSupport();
    }

    public static void start() {
        // Uses the same path as the @Route annotation on this class.
        Router.with("/addDevice/name.device").navigation();
    }

}
