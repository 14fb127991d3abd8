/*
 * Screen for buying cloud recording service for a device: start opens it with the device serial
 * number, the device-setting component injects the PaymentManager, and onCreate sets the
 * data-bound layout and hands the binding, payment manager and device node to a
 * CloudServicePresenter that drives the rest of the screen. payManager must already be injected
 * when initBinding runs, because the presenter keeps it and starts loading cards in its
 * constructor.
 */
package com.melsatra.mynetvue4.ui.device.service.cloudrecord;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.mynetvue4.CloudServiceBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import javax.inject.Inject;

public class CloudServiceActivity extends BaseDeviceSettingActivity {



    @Inject
    PaymentManager payManager;
    private CloudServiceBinding mBinding;
    private CloudServicePresenter mPresenter;
    /**
     * Builds the launch intent with the serial number as an extra and starts this activity from
     * the given context.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, CloudServiceActivity.class).serialNum(serialNum)
                                                              .start(context);
    }

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        // Fills payManager and the inherited fields through the component.
        component.inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        // The cast fits because activity_cloud_service is bound to CloudServiceBinding.
        mBinding= (CloudServiceBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_cloud_service);
        // deviceNode is the inherited device field; the presenter's constructor immediately sets
        // up the views and fetches the card list.
        mPresenter=new CloudServicePresenter(this,mBinding,payManager,deviceNode);
        // Exposes the presenter to the layout so its click methods can be bound.
        mBinding.setPresenter(mPresenter);

    }


    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
    }

}
