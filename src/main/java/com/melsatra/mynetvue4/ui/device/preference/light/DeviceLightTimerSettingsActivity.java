/*
 * Shows a hub screen for a camera's light timers. It binds a layout with two clickable items,
 * receives the device's NvCameraLightTimerPreference through the presenter, and shows the manual
 * and PIR timer values as hints on those items. The hint text comes from the static text helpers
 * of ManualLightTimerPreferenceActivity and PIRLightTimerPreferenceActivity, so the hub and the
 * sub-screens use the same duration labels. Tapping an item opens the matching sub-screen for the
 * same serial number, and the edits happen there.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class DeviceLightTimerSettingsActivity extends PreferenceActivityTpl<NvCameraLightTimerPreference>{
    /**
     * Assigned in onCreate(ExtrasParser) and read by the presenter's onPreferenceReceived to
     * update the two item hints.
     */
    private DeviceLightTimerSettingsActivityBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected Model newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode) {
        return new Model(deviceNode);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        // The cast relies on this layout resource being the one bound by
        // DeviceLightTimerSettingsActivityBinding.
        binding = (DeviceLightTimerSettingsActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_device_light_timer_settings);
    }

    public void onBackClick(View v) {
        onBackPressedSupport();
    }

    public void startManualLightTimerPreferenceActivity(View v) {
        // The sub-screen receives only the serial number, so it must identify the device from that
        // value alone.
        ManualLightTimerPreferenceActivity.start(this, deviceNode.getSerialNumber());
    }

    public void startPIRLightTimerPreferenceActivity(View v) {
        // Same hand-off as the manual item, with the PIR sub-screen as the target.
        PIRLightTimerPreferenceActivity.start(this, deviceNode.getSerialNumber());
    }

    /**
     * Launches this screen for one device, with the serial number carried as an intent extra
     * through IntentBuilder.serialNum.
     */
    public static void start(@NonNull Context context, @NonNull String serialNumber) {
        new IntentBuilder(context, DeviceLightTimerSettingsActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    /**
     * Adds nothing to PreferenceModelTpl and only fixes the preference type.
     */
    private static class Model extends PreferenceModelTpl<NvCameraLightTimerPreference> {
        public Model(NVLocalDeviceNode deviceNode) {
            super(deviceNode);
        }
    }

    /**
     * Reads the preference to label the two items and passes it on unchanged.
     */
    private static class Presenter extends PreferencePresenterTpl<NvCameraLightTimerPreference> {
        public Presenter(PreferenceActivityTpl<NvCameraLightTimerPreference> context, PreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
            super(context, model, accountManager);
        }

        @Override
        protected NvCameraLightTimerPreference getNewPreference(NvCameraLightTimerPreference preference) throws NVAPIException, CloneNotSupportedException {
            // Logs N when the preference is null and then returns the same object, so no field is
            // rewritten here.
            LOG.info("pref:{}", preference == null ? "N" : preference);
            return preference;
        }

        @Override
        public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraLightTimerPreference preference) {
            DeviceLightTimerSettingsActivity context = (DeviceLightTimerSettingsActivity)getContext();
            // Both labels are computed on the calling thread. Each helper maps a stored seconds
            // value to its list label and falls back to that sub-screen's default label.
            String manual = ManualLightTimerPreferenceActivity.getManualLightTimerText(context, preference);
            String pir = PIRLightTimerPreferenceActivity.getPIRLightTimerText(context, preference);
            LOG.info("pref:{}, manual:{}, pir:{}", preference == null ? "N" : preference, manual, pir);
            // The model gets the preference before the hint updates are posted.
            mModel.setPreference(preference);

            // The view updates go through runOnUiThread, so they run on the main thread whichever
            // thread delivered this callback.
            context.runOnUiThread(()->{
                context.binding.itemManualTimer.setNvHint(manual);
                context.binding.itemPirTimer.setNvHint(pir);
            });
        }

        @Override
        public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraLightTimerPreference preference) {
            // Only logs the outcome and the preference, with N for null.
            LOG.info("result: {}, pref:{}", result, preference == null ? "N" : preference);
        }

        // This screen only opens the sub-settings, so leaving it never counts as a change
        @Override
        protected boolean isPreferenceChangedOnBackPressed() {
            return false;
        }
    }
}
