/*
 * Shows details of one device through data binding. The model wraps the device node from the base
 * activity and records whether the user owns it, and the presenter handles clicks. Setup needs
 * mediaParams; without it a missing-data dialog is shown and no model or presenter is built. Each
 * resume re-notifies the node field so the bound views refresh.
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityDeviceInfoBinding;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

public class DeviceInfoActivity extends BaseDeviceSettingActivity {
    private ActivityDeviceInfoBinding mBinding;
    private DeviceInfoModel mModel;
    private DeviceInfoPresenter mPresenter;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding(){
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_device_info);
        // Returning here leaves mModel and mPresenter null, which is why onResume checks for a
        // null model.
        if (mediaParams == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
            return ;
        }

        mModel = new DeviceInfoModel(deviceNode);
        mModel.mIsOwner = mediaParams.isDeviceOwner;
        mBinding.setVariable(BR.model, mModel);
        mPresenter = new DeviceInfoPresenter(this,mModel);
        mBinding.setVariable(BR.presenter, mPresenter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // the model is not built when necessary data is missing
        if(mModel == null){
            return;
        }
        // Notifying the observable field makes bindings re-read the node, so they pick up any node
        // field changed while this screen was in the background.
        mModel.mNode.notifyChange();

    }

    /**
     * Starts this screen for the device with the given serial number, which IntentBuilder passes
     * as an intent extra.
     */
    public static void start(Context context, String serialNum){
        new IntentBuilder(context, DeviceInfoActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

}
