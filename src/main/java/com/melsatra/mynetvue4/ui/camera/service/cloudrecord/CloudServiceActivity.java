/*
 * Shows the cloud-recording purchase screen for one device. The base class builds the
 * device-setting component, and this class uses that hook to inject the payment manager. onCreate
 * then inflates the data-bound layout and hands the binding, payment manager and inherited device
 * node to a presenter that the layout sees as its presenter variable. Other screens open it
 * through start with a serial number.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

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

    private CloudServiceBinding mBinding;
    private CloudServicePresenter mPresenter;

    @Inject PaymentManager              payManager;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        // payManager is read in initBinding, so this injection has to have run before initBinding
        // builds the presenter.
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding()
    {
        mBinding = (CloudServiceBinding)ActivityUtils.setContentViewWithBinding(this, R.layout.activity_cloud_service);
        // The presenter's constructor sets up the views and starts the card-list request at once,
        // so the binding must already be inflated here.
        mPresenter = new CloudServicePresenter(this, mBinding, payManager, deviceNode);
        // The layout reaches the presenter's public handlers through this binding variable.
        mBinding.setVariable(BR.presenter, mPresenter);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
    }

    public static void start(Context context, String serialNum) {
        // The serial number is the only extra this method puts in the intent.
        new IntentBuilder(context, CloudServiceActivity.class)
                .serialNum(serialNum)
                .start(context);
    }
}
