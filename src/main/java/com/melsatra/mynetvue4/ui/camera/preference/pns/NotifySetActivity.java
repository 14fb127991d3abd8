/*
 * Screen for a camera's push-notification switches. It injects its dependencies, inflates the
 * data-binding layout and hands the binding, device node and device manager to a
 * NotifySetPresenter, which does the loading and saving. Back presses are routed to the presenter
 * so that changed switches can be sent before the screen closes.
 */
package com.melsatra.mynetvue4.ui.camera.preference.pns;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melsatra.mynetvue4.NotifySetBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NotifySetActivity extends BaseDeviceSettingActivity {
    private NotifySetPresenter mPresenter;
    private NotifySetBinding mBinding;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
    }

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_notfy_set);
        // The presenter starts fetching the current setting inside its constructor using
        // deviceNode and the device manager, so both must already be set when this line runs.
        mPresenter = new NotifySetPresenter(this, mBinding, deviceNode, getDeviceManager());
        mBinding.setPresenter(mPresenter);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
    }

    @Override
    public void onBackPressedSupport() {
        // Without a presenter there is nothing to save, so the default back behaviour applies.
        if (null != mPresenter) {
            mPresenter.back(null);
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * The serial number is passed to the started screen as an intent extra through IntentBuilder.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, NotifySetActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

}
