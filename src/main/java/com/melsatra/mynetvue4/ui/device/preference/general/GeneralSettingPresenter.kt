/*
 * Presenter for a camera's general settings screen. It copies a fetched NvCameraGeneralPreference
 * into the observable fields of GeneralSettingModel, and it builds each outgoing preference back
 * from those fields. Each save method sets its field first and then calls setPreference, so the
 * screen updates before the device answers. onPreferenceSent and onPreferenceSubmitResult confirm
 * or revert those early changes, and a video codec switch is tracked through a flag in the model.
 * Before each preference fetch the presenter asks the cloud whether advanced human detection is
 * available. It also opens the per-feature screens, confirms reboot and removal, and runs device
 * removal on an IO thread.
 */
package com.melsatra.mynetvue4.ui.device.preference.general

import android.content.Context

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsActivity
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivity
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivity
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity
import com.melsatra.mynetvue4.ui.device.preference.nightvision.NightVisionPreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerActivity
import com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesActivity
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.DialogUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

/**
 * deviceManager is kept as a field only for sendRemoveRequest, which deletes the device. The
 * activity, model and account manager are passed to the template base class.
 */
class GeneralSettingPresenter constructor(
    activity: GeneralSettingActivity,
    model: GeneralSettingModel?,
    accountManager : AccountManager?,
    private val deviceManager: DeviceManager) :
    PreferencePresenterTpl<NvCameraGeneralPreference>(
        activity,
        model,
        accountManager
    ) {
    /**
     * Stays null for LAN devices and for devices without advanced human detection. It also stays
     * null after a failed request, so each requestBeforeGetPreference tries again until a result
     * is stored.
     */
    private var advHumanDetectionServiceInfo: ServiceInfoV2? = null

    /**
     * Always returns false. The save methods already call setPreference as soon as each value
     * changes, so nothing is left pending when the user presses back.
     */
    override fun isPreferenceChangedOnBackPressed(): Boolean {
        return false
    }

    override fun onResume(shouldSetupShadowInfoChangedListener : Boolean) {
        super.onResume(shouldSetupShadowInfoChangedListener)
    }

    /**
     * Cloning keeps every field this screen does not edit, such as night vision and sleep, as they
     * were. Only six values are overwritten from the model. videoCodec is read as a plain model
     * value, while the other five come from observable fields.
     */
    override fun getNewPreference(oldPreference : NvCameraGeneralPreference): NvCameraGeneralPreference {
        val preference = oldPreference.clone() as NvCameraGeneralPreference
        preference.speakerVolume = generalModel.speakerVolume.get()
        preference.flip = generalModel.flip.get()
        preference.ldc = generalModel.ldc.get()
        preference.startUpTone = generalModel.startUpTone.get()
        preference.statusLight = generalModel.statusLight.get()
        preference.videoCodec = generalModel.videoCodec
        return preference
    }

    override fun requestBeforeGetPreference(accountManager: AccountManager) {
        super.requestBeforeGetPreference(accountManager)
        // Runs after the base request, so the human detection lookup happens before the preference
        // itself is read.
        requestAwsHumanDetectionInfo()
    }

    private fun requestAwsHumanDetectionInfo() {
        if(advHumanDetectionServiceInfo == null) {
            val model = generalModel
            val device = model.device
            // For LAN devices and devices without the feature, the enabled flag in the model is
            // left untouched.
            if (!device.isLAN && device.supportAdvancedHumanDetection()) {
                try {
                    advHumanDetectionServiceInfo = NvManagers.SERVICE.cloud()
                        .getServiceInfo(ServiceInfoRequest(device, ECloudServiceGroup.ADVANCED_MOTION_RECORDING))
                    // A null service info or a missing access right both turn the feature off.
                    model.setAdvancedHumanDetectionEnabled(advHumanDetectionServiceInfo?.hasAccessRight() ?: false)
                } catch (e: Exception) {
                    // The exception is only logged. advHumanDetectionServiceInfo stays null, which
                    // lets the next fetch retry.
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
            }
        }
    }

    /**
     * A failed result or a null preference falls back to a fresh default object, so every field
     * below still gets a value. romVersion is stored on the device before newFirmwarePrepared is
     * computed, because that check reads the device.
     */
    override fun onPreferenceReceived(result: ENvPreferenceServiceResult, preference: NvCameraGeneralPreference?) {
        // Fall back to a default preference when none could be read
        val p = if (ENvPreferenceServiceResult.FAILED == result || preference == null) NvCameraGeneralPreference() else preference
        val model = generalModel
        val device = model.device
        model.preference = p
        device.currentFirmware = p.romVersion
        val newFirmwarePrepared = DeviceType.newFirmwarePrepared(context, device)
        model.newFirmwarePrepared.set(newFirmwarePrepared)
        model.flip.set(p.flip)
        model.ldc.set(p.ldc)
        model.startUpTone.set(p.startUpTone)
        model.statusLight.set(p.statusLight)
        model.speakerVolume.set(p.speakerVolume)
        // Only the value 1 turns the H.265 toggle on. For example, a codec value of 0 or 2 shows
        // it as off.
        model.videoCodecH265Enabled.set(p.videoCodec == 1)
        model.wifiSsid.set(device.wifiSSID)
        // The integer mode is turned into display text here; the sleep value and the TF card
        // status are copied separately.
        model.nightVisionMode.set(parseNightVisionMode(p.nightVisionMode))
        model.sleep.set(p.sleep)
        model.tfCardStatus.set(TFCardUtils.getStatusTip(context, p.tfCardStatus))
        model.updateDeviceStatus(context, device)
    }

    /**
     * Maps the mode to label text. Values 0, 1 and 2 get their own labels, and any other value,
     * for example 7, falls back to the Auto label.
     */
    private fun parseNightVisionMode(nightVisionMode: Int): String {
        return when (nightVisionMode) {
            0 -> context.getString(R.string.NightVisionModePreference_Text_Auto)
            1 -> context.getString(R.string.NightVisionModePreference_Text_AlwaysOn)
            2 -> context.getString(R.string.NightVisionModePreference_Text_AlwaysOff)
            else -> context.getString(R.string.NightVisionModePreference_Text_Auto)
        }
    }

    /**
     * On success, the sent preference becomes the reference that later reverts use. On any other
     * result, each observable field is restored from the last stored preference, which undoes the
     * value a save method set early. This relies on model.preference having been set by
     * onPreferenceReceived.
     */
    override fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: NvCameraGeneralPreference?) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            generalModel.preference = preference
        } else {
            generalModel.flip.set(generalModel.preference!!.flip)
            generalModel.ldc.set(generalModel.preference.ldc)
            generalModel.startUpTone.set(generalModel.preference!!.startUpTone)
            generalModel.statusLight.set(generalModel.preference!!.statusLight)
            generalModel.speakerVolume.set(
                generalModel.preference!!.speakerVolume
            )
            generalModel.videoCodecH265Enabled.set(generalModel.preference!!.videoCodec == 1)
        }
    }

    /**
     * Casts the base model to GeneralSettingModel. The cast throws if the presenter was built with
     * a different model type.
     */
    protected val generalModel: GeneralSettingModel
        get() = this.mModel as GeneralSettingModel

    /**
     * The same pattern is used by all five boolean and volume savers. A request is sent only when
     * the value really changes, so repeated identical toggles send nothing. The field is set
     * before setPreference because getNewPreference reads these fields.
     */
    fun saveStatusLight(statusLight: Boolean) {
        if (generalModel.statusLight.get() != statusLight) {
            generalModel.statusLight.set(statusLight)
            setPreference(false)
        }
    }

    fun saveStartUpTone(startUpTone: Boolean) {
        if (generalModel.startUpTone.get() != startUpTone) {
            generalModel.startUpTone.set(startUpTone)
            setPreference(false)
        }
    }

    fun saveFlip(flip: Boolean) {
        if (generalModel.flip.get() != flip) {
            generalModel.flip.set(flip)
            setPreference(false)
        }
    }

    fun saveLDC(ldcEnabled: Boolean) {
        if (generalModel.ldc.get() != ldcEnabled) {
            generalModel.ldc.set(ldcEnabled)
            setPreference(false)
        }
    }

    fun saveSpeakerVolume(volume: Int) {
        if (generalModel.speakerVolume.get() != volume) {
            generalModel.speakerVolume.set(volume)
            setPreference(false)
        }
    }

    /**
     * The waiting flag is cleared first so an unchanged selection leaves no stale flag. It becomes
     * true only when a request is actually sent, and onPreferenceSubmitResult reads it afterwards.
     */
    fun saveVideoCodec(videoCodecH265Enabled: Boolean) {
        val videoCodecH265EnabledOld = generalModel.videoCodecH265Enabled.get()
        LOG.debug("videoCodecH265Enabled:$videoCodecH265EnabledOld -> $videoCodecH265Enabled")
        generalModel.waitingForVideoCodecResponse = false
        if (videoCodecH265EnabledOld != videoCodecH265Enabled) {
            generalModel.videoCodecH265Enabled.set(videoCodecH265Enabled)
            generalModel.waitingForVideoCodecResponse = true
            setPreference(false)
        }
    }

    /**
     * Runs after the base handling and acts only while a codec switch is pending, clearing the
     * flag so each switch is answered once. On failure the toggle is flipped back. The dialog tag
     * combines the codec value and the result name.
     */
    override fun onPreferenceSubmitResult(result: ENvPreferenceServiceResult?, preference: NvCameraGeneralPreference?, device: NVLocalDeviceNode?) {
        super.onPreferenceSubmitResult(result, preference, device)
        if (generalModel.waitingForVideoCodecResponse) {
            generalModel.waitingForVideoCodecResponse = false
            LOG.info("result:" + result + ", videoCodec:" + generalModel.videoCodec)
            if (result == ENvPreferenceServiceResult.SUCCESS) {
                showVideoCodecSwitchSuccess()
            } else {
                val videoCodec = generalModel.videoCodec
                generalModel.videoCodecH265Enabled.set(!generalModel.videoCodecH265Enabled.get())
                //show switch failed!
                DialogUtils.showDataLoadFailed(context, "SwitchToVideoCodec$videoCodec$result")
            }
        }
    }

    /**
     * The dialog tag includes the current codec. For example, codec 1 gives the tag
     * "SwitchToVideoCodec1Successful".
     */
    private fun showVideoCodecSwitchSuccess() {
        val videoCodec = generalModel.videoCodec
        //show switch successful
        NVDialogFragment.create(
            context,
            R.string.HEVCSetting_Dialog_SwitchEncoderSuccessful_Title,
            R.string.HEVCSetting_Dialog_SwitchEncoderSuccessful_Content
        )
            .addButton(
                null,
                R.string.HEVCSetting_Dialog_SwitchEncoderSuccessful_Positive,
                null,
                null,
                null,
                false
            )
            .show(context!!, "SwitchToVideoCodec" + videoCodec + "Successful")
    }

    fun gotoDeviceInfo() {
        DeviceInfoActivity.start(context!!, mModel.serialNumber)
    }

    /**
     * Shows a confirmation dialog. The positive button sends the reboot command and then opens a
     * second dialog. The negative button only closes the first dialog.
     */
    fun reboot() {
        val activity = context as BaseActivity
        NVDialogFragment.create(DialogConfig(activity, null,
            null, R.string.RebootDevice_Dialog_Title, null,
            R.string.RebootDevice_Dialog_Content, null,
            null, null, null, null, null,
            null, false, null, null,
            null, null, null, null, null))
            .addButton(null, R.string.RebootDevice_Dialog_Negative)
            .addButton(null,
                R.string.RebootDevice_Dialog_Positive,
                { dialog, which, tag ->
                    SimpleCameraControl.rebootSystem(activity, mModel.mDevNode)
                    // Shown right after rebootSystem returns. It reports only that the request was
                    // sent and does not wait for the device to come back.
                    NVDialogFragment.create(DialogConfig(activity, null,
                        null, R.string.RebootDevice_Dialog_RequestOK_Title,
                        null, R.string.RebootDevice_Dialog_RequestOK_Content,
                        null, null, null,
                        null, null, null,
                        null, false, null,
                        null, null, null,
                        null, null, null))
                        .addButton(null, R.string.RebootDevice_Dialog_RequestOK_Positive)
                        .show(activity, "reboot-sent")
                })
            .show(activity, "reboot")
    }

    /**
     * Opens the sleep timer screen through IntentBuilder, passing the camera's serial number.
     */
    fun gotoSleepTimerSetting() {
        IntentBuilder(
            context!!,
            SleepTimerActivity::class.java
        )
            .serialNum(mModel.serialNumber)
            .start(context!!)
    }

    /**
     * Unlike most navigation methods here, this one takes its context as a parameter and passes
     * the whole device rather than a serial number.
     */
    fun gotoAlertSettings(context: Context?) {
        ActivityUtils.start(AlertSettingsActivity::class, context, mModel.device, null)
    }

    fun gotoSoundDetectionSettings(context: Context?) {
        ActivityUtils.start(SoundDetectionPreferencesActivity::class, context,
            mModel.device,
            null
        )
    }

    fun gotoLabFeatures() {
        IntentBuilder(context!!, LabFeaturesActivity::class.java)
            .serialNum(mModel.serialNumber)
            .start(context!!)
    }

    fun gotoTimeSetting() {
        IntentBuilder(context!!, DeviceTimePreferenceActivity::class.java)
            .serialNum(mModel.serialNumber)
            .start(context!!)
    }

    /**
     * Delegates to the companion method, passing this screen's title, the serial number and
     * whether the camera is online.
     */
    fun gotoWifiSetting() {
        gotoWiFiSetting(context as NvActivityTpl?, context.getString(R.string.GeneralSetting_Text_Title),
            mModel.serialNumber, mModel.isOnline
        )
    }

    /**
     * Casts the context to BaseActivity, so it must be called from a BaseActivity host.
     */
    fun gotoWiFiNoiseAndSignalStrengthPage() {
        WiFiNoiseAndSignalStrengthPreferenceActivity.start(
            context as BaseActivity,
            mModel.serialNumber
        )
    }

    fun gotoLightTimerSetting() {
        DeviceLightTimerSettingsActivity.start(context!!, mModel.serialNumber)
    }

    fun gotoLightSetting() {
        LightSettingsActivity.start(context!!, mModel.serialNumber)
    }

    fun gotoTFCardSetting() {
        TFCardPreferenceActivity.start(context as BaseActivity, mModel.serialNumber)
    }

    fun gotoNightVisionSetting() {
        NightVisionPreferenceActivity.start(context!!, mModel.serialNumber)
    }

    fun gotoDoorbellPreference() {
        IntentBuilder(context!!, NvUiCameraDoorbellPreferenceActivity::class.java)
            .serialNum(mModel.serialNumber)
            .start(context!!)
    }

    /**
     * Ownership picks the dialog text, the icon and the analytics label. Owned devices show the
     * delete icon and log "remove_device", while shared devices log "remove_shared_device". Both
     * confirm buttons call sendRemoveRequest.
     */
    fun deleteDevice() {
        var fragment: NVDialogFragment?
        if (mModel.mDevNode.isOwned) {
            fragment = NVDialogFragment.create(DialogConfig(context!!, null,
                null, R.string.GeneralSetting_Dialog_DeleteDevice_Title, null,
                R.string.GeneralSetting_Dialog_DeleteDevice_Content, R.drawable.popup_delete, null,
                null, null, null, null,
                null, false, null, null,
                null, null, null, null, null))
                .addButton(null, R.string.GeneralSetting_Dialog_DeleteDevice_Negative)
                .addButton(null,
                    R.string.GeneralSetting_Dialog_DeleteDevice_Positive,
                    { dialog, which, tag ->
                        FirebaseUtils.logEventClick(
                            context!!,
                            "setting",
                            "remove_device",
                            "remove_device",
                            "setting"
                        )
                        // Called only after the user confirms and after the click has been logged.
                        sendRemoveRequest()
                    }, null, null, false)
        } else {
            fragment = NVDialogFragment.create(DialogConfig(context!!, null,
                null, R.string.GeneralSetting_Dialog_DeleteShareDevice_Title, null,
                R.string.GeneralSetting_Dialog_DeleteShareDevice_Content, null,
                null, null, null, null, null,
                null, false, null, null,
                null, null, null, null, null))
                .addButton(null, R.string.GeneralSetting_Dialog_DeleteShareDevice_Negative)
                .addButton(null,
                    R.string.GeneralSetting_Dialog_DeleteShareDevice_Positive,
                    { dialog, which, tag ->
                        FirebaseUtils.logEventClick(
                            context!!,
                            "setting",
                            "remove_device",
                            "remove_shared_device",
                            "setting"
                        )
                        sendRemoveRequest()
                    }, null, null, false)
        }
        // Both branches assign fragment, so exactly one dialog is shown under the tag
        // "RemoveDevice".
        fragment.show(context!!, "RemoveDevice")
    }

    private fun sendRemoveRequest() {
        // A deviceID of 0 is treated as missing. In that case no request is sent, no dialog
        // appears, and only a warning is logged.
        if (mModel.mDevNode.deviceID == 0L) {
            LOG.warn("Cannot remove device without deviceID.")
        } else {
            // Created before subscribing so both the subscribe consumer and the dismiss action
            // refer to the same progress dialog.
            val progress = NVDialogFragment.newProgressDialog(context!!, false)
            RxJavaUtils.subscribeOnIO(
                Callable {
                    LOG.info("send remove device request")
                    // The call type follows ownership, so an owned device is deleted from the
                    // owned list and a shared device from the shared list.
                    val type = if (generalModel.mDevNode.isOwned) NVGetDevicesCallType.owned else NVGetDevicesCallType.shared
                    // Runs on the IO thread. Returning true only signals completion, and any
                    // exception goes to the error consumer instead.
                    deviceManager.delete(mModel.mDevNode.deviceID, mModel.mDevNode.webEndpoint, type)
                    true
                },
                Consumer { disposable: Disposable? -> progress.show(context!!, "RemoveDevice.loading") },
                Action { progress.dismiss(context!!) },
                Consumer{
                    LOG.info("remove device success")
                    // On success the home screen is started with the deleted node, which moves the
                    // user away from the settings of a device that no longer exists.
                    HomeActivityBase.startWithNodeDeleted(context!!,mModel.mDevNode)
                },
                Consumer{
                    LOG.info("remove device fail")
                    // Failures are handed to ExceptionUtils with the current context, and the
                    // settings screen stays open.
                    ExceptionUtils.handle(context!!, it)
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun gotoWiFiSetting(context: NvActivityTpl?, title: String?, serialNumber: String?, online: Boolean) {
            val deviceType = DeviceType.getDeviceType(context, serialNumber)
            if (deviceType != null && deviceType.isESPDevice()) {
                if (context != null) {
                    AddDeviceUtils.startOfflineWiFiConfigFlow(context, serialNumber, title)
                }
            } else {
                if (online) {
                    DeviceOnlineWiFiListActivity.start(context, serialNumber, title)
                } else {
                    DeviceOfflineWiFiConfigActivity.start(context, serialNumber, title)
                }
            }
        }
    }
}
