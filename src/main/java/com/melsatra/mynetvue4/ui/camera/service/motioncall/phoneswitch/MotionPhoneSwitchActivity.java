/*
 * Screen that shows and toggles the motion call switch for one device. It inflates a bound layout,
 * wraps the base activity's device node in a model, and builds a presenter over that model and the
 * device manager, handing both to the binding. Each time the screen starts, the presenter reloads
 * the setting from the device, and back presses go to the presenter. The static start methods open
 * the screen by serial number.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.MotionPhoneSwitchBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionPhoneSwitchActivity extends BaseMotionCallActivity {

    private MotionPhoneSwitchModel mModel;
    private MotionPhoneSwitchPresenter mPresenter;
    private MotionPhoneSwitchBinding mBinding;

    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        mBinding = (MotionPhoneSwitchBinding) ActivityUtils.setContentViewWithBinding(
                this,
                R.layout.activity_motion_phone_switch);
        mModel = new MotionPhoneSwitchModel(deviceNode);
        mPresenter = new MotionPhoneSwitchPresenter(this, mModel, getDeviceManager());
        mBinding.setPresenter(mPresenter);
        mBinding.setModel(mModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen, for example from the time screen,
        // fetches the setting from the device again instead of reusing the cached one.
        if (mPresenter != null) {
            mPresenter.getMotionSetting();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The presenter's pressBack finishes the activity; the super call is only a fallback for
        // when no presenter was built.
        if (mPresenter != null) {
            mPresenter.pressBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Kept for callers that hold a node; it only forwards the node's serial number to the other
     * start.
     */
    @Deprecated
    public static void start(Context context, NVLocalDeviceNode node){
        MotionPhoneSwitchActivity.start(context, node.serialNumber);
    }

    public static void start(Context context, String sn) {
        new IntentBuilder(context, MotionPhoneSwitchActivity.class)
                .serialNum(sn)
                .start(context);
    }

}
