/*
 * Shows one device's motion sensitivity as a positioned bar with a text label, keeping the chosen
 * value in a MotionSensitivityModel that a MotionSensitivityPresenter reads and writes. onCreate
 * inflates the layout and loads the label array. The presenter later calls initSensitivityBar,
 * which maps the model's 0 to 100 sensitivity onto a bar position and installs a listener that
 * maps bar moves back into the model. Leaving through onBackClick hands control to the presenter's
 * back handling.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionSensitivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionSensitivityActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {

    /**
     * Labels indexed by bar position; a position can equal the bar length, so the array needs at
     * least one entry more than that length.
     */
    private String[] mTextArray;

    private MotionSensitivityBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected MotionSensitivityModel newModel(ExtrasParser parser, NVLocalDeviceNode node) {
        return new MotionSensitivityModel(node);
    }
    @Override
    protected MotionSensitivityPresenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraMotionPreference> viewModelTpl, AccountManager accountManager) {
        // Builds the presenter from getModel(), cast to the type newModel returns, and not from
        // the model parameter.
        return new MotionSensitivityPresenter(this, (MotionSensitivityModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        // mBinding and mTextArray are set only here, so initSensitivityBar depends on this running
        // first.
        mBinding = (MotionSensitivityBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.motion_sensitivity_activity);
        mTextArray = getResources().getStringArray(R.array.motion_sensitivity_level);
    }

    public void initSensitivityBar() {
        // Posted to the UI thread so that the presenter can call this from its preference
        // callbacks on any thread.
        runOnUiThread(() -> {
            MotionSensitivityModel model = (MotionSensitivityModel) getModel();
            int lenght = mBinding.sensitivityBar.getLength();
            // Rounded to the nearest position: length 4 and sensitivity 90 give 3.6, so position 4.
            int position = Math.round(lenght * model.mSensitivity / 100f);

            mBinding.startTv.setText(mTextArray[position]);
            mBinding.sensitivityBar.setPosition(position);
            mBinding.sensitivityBar.setPositionChangeListener(pos -> {
                // Inverse mapping, truncated: position 2 of 4 gives 200 / 4 = 50, so a stored
                // 60 reads back as 50 once the bar moves.
                int sensitivity = pos * 100 / lenght;
                // A bar position of 0 gives a sensitivity of 0, which is stored as 1, so moving
                // the bar to the start saves 1, not 0.
                model.mSensitivity = (sensitivity == 0)? 1 : sensitivity;
                mBinding.startTv.setText(mTextArray[pos]);
            });
        });
    }

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, MotionSensitivityActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    public void onBackClick(View view) {
        // Passes true to the presenter's back handling; the presenter decides through
        // isPreferenceChangedOnBackPressed whether there is an edit to act on.
        getPresenter().onBackPressed(true);
    }
}
