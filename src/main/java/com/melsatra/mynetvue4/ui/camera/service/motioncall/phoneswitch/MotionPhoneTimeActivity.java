/*
 * Screen for choosing the hour range in which motion calls apply. It gets a PNS setting from the
 * intent or saved state. Start and stop hours come from saved state when both are present, and are
 * otherwise parsed from the setting's period string; either way they are pushed into two seek
 * bars. The bars' listeners write changes back to the observable model. The hours and setting are
 * saved with the instance state, so a recreated screen resumes them. If no setting arrives, a
 * missing-data dialog is shown and no listeners are attached.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.mynetvue4.MotionPhoneTimeBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

public class MotionPhoneTimeActivity extends BaseMotionCallActivity {

    private MotionPhoneTimeModel mModel;
    private MotionPhoneTimePresenter mPresenter;
    private MotionPhoneTimeBinding mBinding;

    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
        // init catches its own exceptions, so a failed extras parse shows up here as a null
        // setting, and the listeners are then skipped.
        if (isOriginSettingNull()) {
            return;
        }
        initListener();
    }

    private boolean isOriginSettingNull() {
        if (mModel == null || mModel.mOriginSetting == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
            return true;
        }
        return false;
    }

    private void init(Bundle savedInstanceState) {
        mModel = new MotionPhoneTimeModel(deviceNode);
        mPresenter = new MotionPhoneTimePresenter(this, getDeviceManager(), mModel);
        mBinding = (MotionPhoneTimeBinding) ActivityUtils.setContentViewWithBinding(
                this,
                R.layout.activity_motion_phone_time_set);
        mBinding.setPresenter(mPresenter);
        mBinding.setModel(mModel);
        try {
            ExtrasParser extrasParser = new ExtrasParser(savedInstanceState, getIntent());
            mModel.mOriginSetting = extrasParser.getPNSSetting();
            // -1 from either getter means that time was not saved; both times must be present to
            // skip parsing.
            if (extrasParser.motionStartTime() == -1 || extrasParser.motionStopTime() == -1) {
                // 如果 bundle 中没有时间信息，就尝试从 motionCallPeriod 解析
                initTime(mModel.mOriginSetting);
            } else {
                mModel.mStartTime.set(extrasParser.motionStartTime());
                mModel.mStopTime.set(extrasParser.motionStopTime());
            }
            // The positions are set before initListener runs, so this first placement cannot reach
            // the listeners.
            mBinding.timeSetStart.setPosition(mModel.mStartTime.get());
            mBinding.timeSetEnd.setPosition(mModel.mStopTime.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTime(NVLocalDevicePNSSetting setting) {
        // Only a period with exactly one dash is parsed; anything else leaves both hours at the
        // model's default of 0.
        if (setting.motionCallPeriod != null
                && setting.motionCallPeriod.split("-").length == 2){
            LOG.info("timePeriod: {}", setting.motionCallPeriod);
            try {
                // Only the hour before each colon is used and the minutes are dropped:
                // "8:30-18:00" yields start 8 and stop 18.
                int start = Integer.parseInt(setting.motionCallPeriod.split("-")[0].split(":")[0]);
                int stop = Integer.parseInt(setting.motionCallPeriod.split("-")[1].split(":")[0]);
                // Equal hours mean the whole day: "7:00-7:45" gives 7 and 7, so the range becomes
                // 0 to 24 and the stored period is rewritten to "0:00-0:00".
                if (start == stop){
                    stop = 24;
                    start = 0;
                    mModel.mOriginSetting.motionCallPeriod = "0:00-0:00";
                }
                mModel.mStartTime.set(start);
                mModel.mStopTime.set(stop);
            } catch (NumberFormatException | NullPointerException e){
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    private void initListener() {
        mBinding.timeSetEnd.setPositionChangeListener(new TimeSetSeekBar.OnSetPositionChangeListener() {
            @Override
            public void onPositionChange(int newP) {
                mModel.mStopTime.set(newP);
            }
        });
        mBinding.timeSetStart.setPositionChangeListener(new TimeSetSeekBar.OnSetPositionChangeListener() {
            @Override
            public void onPositionChange(int newP) {
                mModel.mStartTime.set(newP);
            }
        });
    }

    /**
     * The whole setting travels in the intent, along with the node's serial number.
     */
    public static void start(Context context, NVLocalDevicePNSSetting pnsSetting, NVLocalDeviceNode node) {
        new IntentBuilder(context, MotionPhoneTimeActivity.class)
                .pnsSetting(pnsSetting)
                .serialNum(node.getSerialNumber())
                .start(context);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        // These values are the ones init reads back through ExtrasParser, which lets edited hours
        // survive recreation.
        saver.motionStartTime(mModel.mStartTime.get())
                .motionStopTime(mModel.mStopTime.get())
                .pnsSetting(mModel.mOriginSetting);
    }

    @Override
    public void onBackPressedSupport() {
        if (mPresenter != null) {
            mPresenter.pressBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
