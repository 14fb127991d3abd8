/*
 * Declares a Dagger subcomponent that fills the @Inject members of the device settings screens
 * from DeviceSettingModule plus whatever its parent component binds. A screen calls the inject
 * overload for its own class, and Dagger picks the overload by the argument's static type, so the
 * declared type at the call site decides which members get set. Bindings marked
 * @DeviceSettingScope live as long as one instance of this component. The two plus methods open
 * child components that add RenviZaXModule or MotionCallModule on top of these bindings.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MotionCallModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;
import com.melsatra.mynetvue4.di.scope.DeviceSettingScope;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSchedulerActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.ManualLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PIRLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PirTriggerTypePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZone2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZoneActivity;
import com.melsatra.mynetvue4.ui.device.preference.nightvision.NightVisionPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerActivity;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerEditActivity;

import dagger.Subcomponent;

/**
 * As a subcomponent it is obtained from a parent component and can use all of that parent's
 * bindings; a dependency that neither this module nor the parent can satisfy fails the Dagger
 * build, not the app at run time.
 */
@Subcomponent(modules = DeviceSettingModule.class)
@DeviceSettingScope
public interface DeviceSettingComponent {

    /**
     * Builds a child component that sees every binding here plus those of RenviZaXModule. Objects
     * scoped to this component are shared with the child, not recreated.
     */
    RenviZaXComponent plus(RenviZaXModule module);

    /**
     * The MotionCallModule instance passed in is the one the child uses, so any state given to its
     * constructor reaches the child's bindings. Each call returns a new child, and scoped objects
     * of one child are not shared with another child.
     */
    MotionCallComponent plus(MotionCallModule module);

    void inject(BaseDeviceSettingActivity baseDeviceSettingActivity);

    /**
     * Everything BaseRenviZaXActivity injects must be bindable from this component alone. Bindings
     * from RenviZaXModule exist only in the child built by plus().
     */
    void inject(BaseRenviZaXActivity baseRenviZaXActivity);

    /**
     * The overload is chosen at compile time; calling inject with a variable typed as a supertype
     * selects that supertype's overload instead and leaves this class's own fields unset.
     */
    void inject(SettingsActivity settingsActivity);

    /**
     * Injected from this component, not from the RenviZaX child, so it cannot receive bindings
     * that only RenviZaXModule supplies.
     */
    void inject(RenvizaXSettingActivity renvizaXSettingActivity);

    void inject(CharacterSettingActivity characterSettingActivity);

    void inject(AlertFilterSettingActivity alertFilterSettingActivity);

    void inject(AlertSettingsActivity alertSettingsActivity);

    void inject(NvUiCameraChimeDurationPreferenceActivity nvUiCameraChimeDurationPreferenceActivity);

    void inject(NvUiCameraDoorbellPreferenceActivity nvUiCameraDoorbellPreferenceActivity);

    void inject(GeneralSettingActivity generalSettingActivity);

    void inject(DeviceInfoActivity deviceInfoActivity);

    void inject(DeviceNameChangeActivity deviceNameChangeActivity);

    void inject(DeviceUpgradeActivity deviceUpgradeActivity);

    void inject(HumanDetectionPreferencesActivity humanDetectionPreferencesActivity);

    void inject(LabFeaturesActivity labFeaturesActivity);

    void inject(DeviceLightTimerSettingsActivity deviceLightTimerSettingsActivity);

    void inject(LightSchedulerActivity lightSchedulerActivity);

    void inject(LightSettingsActivity lightSettingsActivity);

    void inject(ManualLightTimerPreferenceActivity manualLightTimerPreferenceActivity);

    void inject(PIRLightTimerPreferenceActivity pIRLightTimerPreferenceActivity);

    void inject(PirTriggerTypePreferenceActivity pirTriggerTypePreferenceActivity);

    void inject(CoolDownTimeSettingsActivity coolDownTimeSettingsActivity);

    void inject(MotionSetActivity motionSetActivity);

    void inject(MotionTime2Activity motionTime2Activity);

    void inject(MotionTimeActivity motionTimeActivity);

    void inject(MotionTimePeriodActivity motionTimePeriodActivity);

    void inject(MotionZone2Activity motionZone2Activity);

    void inject(MotionZoneActivity motionZoneActivity);

    void inject(NightVisionPreferenceActivity nightVisionPreferenceActivity);

    void inject(ShareDeviceActivity shareDeviceActivity);

    void inject(SleepTimePeriodActivity sleepTimePeriodActivity);

    void inject(SleepTimerActivity sleepTimerActivity);

    void inject(TFCardPreferenceActivity tFCardPreferenceActivity);

    void inject(DeviceTimePreferenceActivity deviceTimePreferenceActivity);

    void inject(DeviceTimePreferenceSelectorActivity deviceTimePreferenceSelectorActivity);

    void inject(WiFiNoiseAndSignalStrengthPreferenceActivity wiFiNoiseAndSignalStrengthPreferenceActivity);

    /**
     * SwitchTimerActivity and SwitchTimerEditActivity sit outside the preference packages but get
     * the same bindings and scope as the settings screens.
     */
    void inject(SwitchTimerActivity switchTimerActivity);

    void inject(SwitchTimerEditActivity switchTimerEditActivity);
}
