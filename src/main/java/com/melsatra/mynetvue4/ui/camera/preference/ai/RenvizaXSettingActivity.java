/*
 * Hosts the smart guard settings screen for one camera. It plugs a RenvizaXSettingModel and a
 * RenvizaXSettingPresenter into the preference template, binds the model to the layout, and
 * forwards the on/off switch to the presenter, which compares it with the model before sending
 * anything. Three click handlers open the character, express instruction and schedule screens for
 * the same camera, each passing the model's serial number. The back handler hands control to the
 * presenter.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.RenvizaXSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences.NvGetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.camera.preference.ai.character.CharacterSettingActivity;
import com.melsatra.mynetvue4.ui.camera.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class RenvizaXSettingActivity extends NvUiCameraPreferenceActivityTpl<NvCameraSmartGuardPreference> {
    /**
     * Set only in onCreate(ExtrasParser), so the switch and other views are not reachable through
     * it before that call.
     */
    private RenvizaXSettingBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        // Lets the device setting component inject the fields this activity's base classes
        // declare; see RenvizaXSettingActivity_MembersInjector for which fields those are.
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean shouldSetupShadowInfoChangedListener() {
        // Returns false, which tells the template not to set up the shadow info listener for this
        // screen.
        return false;
    }

    @Override
    protected RenvizaXSettingModel newModel(ExtrasParser parser, NVLocalDeviceNode deviceNode, MediaPlayerParam playerParam) {
        return new RenvizaXSettingModel(deviceNode, playerParam);
    }

    private RenvizaXSettingModel getModel() {
        // The cast relies on mModel holding the object from newModel, which here is always a
        // RenvizaXSettingModel.
        return (RenvizaXSettingModel) mModel;
    }

    @Override
    protected RenvizaXSettingPresenter newPresenter(ExtrasParser parser, NvUiCameraPreferenceModelTpl<NvCameraSmartGuardPreference> model, AccountManager accountManager) {
        // Passes getModel() instead of the model parameter, so the presenter gets the narrowed
        // RenvizaXSettingModel type its constructor requires.
        return new RenvizaXSettingPresenter(this, getModel(), accountManager);
    }

    private RenvizaXSettingPresenter getPresenter() {
        return (RenvizaXSettingPresenter) mPresenter;
    }


    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        mBinding = ActivityUtils.setContentViewWithBinding(this, R.layout.netvuex_activity);
        mBinding.setVariable(BR.model, getModel());
        RenvizaXSettingActivity that = this;
        // Each toggle goes to saveCheckSatus, which ignores a value equal to the model's
        // smartGuardOn, so a switch that fires with the value already held sends nothing.
        mBinding.renvizaXSw.setOnCheckedChangeListener((buttonView, isChecked) -> that.getPresenter().saveCheckSatus(isChecked));
    }

    public static void start(Context context, String sn) {
        // The serial number travels in the intent extras and selects the camera whose settings are
        // shown.
        new IntentBuilder(context, RenvizaXSettingActivity.class)
                .serialNum(sn)
                .start(context);
    }

    public void startCharaterSettingAty(View view) {
        // The View parameter fits the layout click handler signature; the target screen gets only
        // the serial number.
        CharacterSettingActivity.start(this, getModel().getSerialNumber());
    }

    public void startAIPreferencesAty(View view) {
        NvGetExpressInstructionActivity.start(this, getModel().getSerialNumber());
    }

    public void startScheduleListAty(View view) {
        ScheduleListActivity.start(this, getModel().getSerialNumber());
    }

    public void onBackClick(View view) {
        // Back is routed through the presenter rather than finishing the activity directly.
        getPresenter().onBackPressed(true);
    }
}
