/*
 * Drives a device's alert settings screen: it loads the device's push settings and motion
 * preference in the background into AlertSettingsModel, and writes back a single push group's
 * on/off change when a switch is toggled. Loading and saving each run as one RxJava task on the IO
 * scheduler, held in taskGetSettings and taskSetSettings so that a new request disposes the
 * previous one and release cancels both. Both flows share one progress dialog. A toggle passes
 * through enablePushGroup, then updateSettingsSafely, which fetches first when model.settings is
 * null, then updateSettings. The remaining methods open related screens for the device's serial
 * number.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert

import android.app.Activity
import android.content.Context

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.packet.preference.NvCameraMotionPreference
import com.melsatra.client.packet.rest.api.DevicePushGroup
import com.melsatra.client.packet.rest.api.DevicePushSettings
import com.melsatra.client.packet.rest.api.DevicePushSettingsItem
import com.melsatra.client.packet.rest.api.DeviceSettings
import com.melsatra.client.service.camera.preference.NvCameraPreferenceService
import com.melsatra.client.service.camera.preference.NvCameraPreferenceServiceParams
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.json
import com.melsatra.mynetvue4.api.device
import com.melsatra.mynetvue4.api.nodeManager
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity
import com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsActivity
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

open class AlertSettingsPresenter(
        private val model: AlertSettingsModel) {

    companion object {
        private val LOG = LoggerFactory.getLogger("AlertSettingsPresenter")
    }

    /**
     * Shared by fetch and updateSettings; created on first use and never cleared, so later tasks
     * show and dismiss the same dialog.
     */
    var loading: NVDialogFragment? = null
    private var taskGetSettings: Disposable? = null
    private var taskSetSettings: Disposable? = null

    /**
     * Reloads settings every time the screen resumes, disposing any fetch still in flight.
     */
    fun resume(context: Context) {
        fetch(context)
    }
    fun pause(context: Context) { }
    /**
     * Dismisses the dialog and disposes both tasks, so their result and error callbacks are no
     * longer delivered after the screen goes away.
     */
    fun release(context: Context) {
        loading?.dismiss(context)

        RxJavaUtils.unsubscribe(taskGetSettings)
        RxJavaUtils.unsubscribe(taskSetSettings)
    }

    /**
     * then runs after the model is updated, and onError after the error is handled. With
     * autoHideLoading false the dialog stays up for a follow-up update. A null or empty serial
     * number returns at once, and neither callback runs.
     */
    private fun fetch(context: Context,
                      autoHideLoading: Boolean = true,
                      then: (() -> Unit)? = null,
                      onError: (() -> Unit)? = null) {
        val sn = model.serialNumber
        if (sn.isNullOrEmpty()) {
            LOG.warn("SN cannot be null")
            return
        }
        RxJavaUtils.unsubscribe(taskGetSettings)
        loading = loading ?: NVDialogFragment.newProgressDialog(context)
        // Runs on the IO thread. The motion preference is read before the settings request, so
        // model.motionEnabled is already set when result runs.
        val work = Callable<DeviceSettings> {
            syncMotionSetting(context, sn)
            device(context) { getDeviceSettings(sn) }
        }
        val beforeWorking = Consumer<Disposable> { loading?.show("alert_settings_loading") }
        val afterWorking = Action {
            if (autoHideLoading) {
                loading?.dismiss(context)
            }
        }

        val result = Consumer<DeviceSettings> {
            LOG.debug("settings: ${it.json}")
            model.updateSettings(it)
            then?.invoke()
        }
        val error = Consumer<Throwable> {
            ExceptionUtils.handle(context, it)
            onError?.invoke()
        }
        taskGetSettings = RxJavaUtils.subscribeOnIO(work, beforeWorking, afterWorking, result, error)
    }

    // Motion detection is treated as enabled on third-party platforms or when the camera can't be read.
    private fun syncMotionSetting(context: Context, serialNumber: String) {
        if (model.onThirdPartyPlatform.get()) {
            model.motionEnabled.set(true)
        } else {
            try {
                // A null node leaves motionEnabled unchanged, whereas a read failure sets it to
                // true.
                val node = nodeManager(context) { getNode(serialNumber) }
                if (node != null) {
                    val param = NvCameraPreferenceServiceParams(node)
                    val preferenceStream =
                            NvCameraPreferenceService<NvCameraMotionPreference>(param).readPreferenceSync(NvCameraPreferenceService.getPreferenceStream(NvCameraMotionPreference::class.java)) as NvCameraMotionPreference
                    model.motionEnabled.set(preferenceStream.on)
                }
            } catch (ne: Exception) {
                model.motionEnabled.set(true)
                LOG.warn(Throwables.getStackTraceAsString(ne))
            }
        }
    }

    fun isSwitchStateChanged(group: DevicePushGroup, enabled: Boolean) : Boolean {
        // For any group other than DOORBELL or MOTION, the original state is taken to be the
        // requested one, so the result is false. Example: motionAlert true and enabled false gives
        // true.
        val originalState = when (group) {
            DevicePushGroup.DOORBELL -> model.doorBellAlert.get()
            DevicePushGroup.MOTION -> model.motionAlert.get()
            else -> enabled
        }
        return originalState != enabled
    }

    fun enablePushGroup(context: Context, group: DevicePushGroup, enabled: Boolean) {
        if (!isSwitchStateChanged(group, enabled)) {
            return
        }

        LOG.debug("group:$group, state:${if (enabled) "on" else "off"}")

        // Second check against the model's own group state, which can differ from the switch
        // field; a match means there is nothing to send.
        val modelState = model.isGroupEnabled(group)
        if (modelState == enabled) { return }

        val succeeded = model.enableGroup(group, enabled)
        if (!succeeded) {
            // enableGroup fails only while settings are not loaded, so the change is shown now and
            // applied once they arrive; a failed fetch puts the old state back.
            model.getStatus(group).set(enabled)
            // onLoaded applies the change to the freshly loaded settings before updateSettings
            // sends it.
            updateSettingsSafely(context, group, onLoaded = { model.enableGroup(group, enabled) })
            return
        }

        updateSettingsSafely(context, group)
    }

    // Loads the current settings first if they are not known yet, then pushes the change.
    private fun updateSettingsSafely(context: Context, group: DevicePushGroup,
                                     onLoaded: (() -> Unit)? = null) {
        // The fetch leaves the dialog open and updateSettings skips showing it, so one dialog
        // spans both requests and updateSettings' afterWorking closes it. On a fetch error the
        // dialog is dismissed by hand, because autoHideLoading was false.
        if (model.settings == null) {
            fetch(context, autoHideLoading = false,
                    then = {
                        onLoaded?.invoke()
                        updateSettings(context, group, autoShowLoading = false)
                    },
                    onError = {
                        model.resetStatus(group)
                        loading?.dismiss(context)
                    })
        } else {
            updateSettings(context, group)
        }
    }

    private fun updateSettings(context: Context, group: DevicePushGroup, autoShowLoading: Boolean = true) {
        val sn = model.serialNumber
        if (sn.isNullOrEmpty()) {
            LOG.warn("SN cannot be null")
            return
        }
        RxJavaUtils.unsubscribe(taskSetSettings)
        loading = loading ?: NVDialogFragment.newProgressDialog(context)

        // Builds a partial request in which only the changed group gets an item, the other group
        // stays null, and the first part of DeviceSettings is null. Example: group MOTION with
        // status true gives DevicePushSettings(null, DevicePushSettingsItem(true)). The status is
        // read when the task runs, not when it is created.
        val work = Callable<DeviceSettings> {
            val status = model.getStatus(group).get()
            val item = { g: DevicePushGroup ->
                if (g == group) DevicePushSettingsItem(status) else null
            }
            val pushSettings =
                    DevicePushSettings(item(DevicePushGroup.DOORBELL), item(DevicePushGroup.MOTION))
            val settings = DeviceSettings(null, pushSettings)

            device(context) { updateDeviceSettings(sn, settings) }

            // Emits the request that was sent rather than a server reply, so result only logs it.
            settings
        }
        val beforeWorking = Consumer<Disposable> {
            if (autoShowLoading) {
                loading?.show("alert_settings_loading")
            }
        }
        val afterWorking = Action {
            loading?.dismiss(context)
        }

        val result = Consumer<DeviceSettings> {
            LOG.debug("updated: SN:${model.serialNumber}, group:$group, settings: ${it.json}")
        }
        // Puts the group's switch back via resetStatus, then reports the error.
        val error = Consumer<Throwable> {
            model.resetStatus(group)
            ExceptionUtils.handle(context, it)
        }
        taskSetSettings = RxJavaUtils.subscribeOnIO(work, beforeWorking, afterWorking, result, error)
    }

    fun finish(context: Context?) {
        if (context == null) {
            return
        }
        // Only an Activity context is finished; any other context is ignored.
        if (context is Activity) {
            context.finish()
        }
    }

    fun showMotionAlertFilterSetting(context: Context?) {
        if(context == null) {
            return
        }
        // A null serial number opens nothing.
        val sn = model.serialNumber ?: return
        AlertFilterSettingActivity.start(context = context, serialNumber = sn, group = DevicePushGroup.MOTION)
    }

    fun showCoolDownTimeSetting(context: Context?) {
        // Unlike the other launchers, a null context throws instead of returning, and the serial
        // number is passed on even when it is null.
        if(context == null) {
            throw IllegalArgumentException("context is null")
        }
        ActivityUtils.start(CoolDownTimeSettingsActivity::class.java, context, model.serialNumber)
    }

    fun showRenvizaProtectPlans(context: Context?) {
        context ?: return
        val serialNumber = model.serialNumber ?: return

        // A stored preference decides whether the web page or the native service list is opened.
        if (PreferencesUtils.isServicePlanEnabled(context)) {
            WebViewUtils.showRenvizaProtect(context, serialNumber)
        } else {
            ServiceListActivity.start(context, serialNumber)
        }
    }
}
