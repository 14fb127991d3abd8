/*
 * Shows a list of cool-down durations in a RecyclerView, loads the device's current value and
 * saves a newly picked one. Call setup to bind the list and updateDevice before fetch or onSave,
 * because both return early when there is no serial number. fetch selects the option that matches
 * the device's cooldown and stores its position in latestIndex, which resetSelection and both
 * dialogs use to put the list back. Unless the device's onAddX is true, onSave checks the picked
 * value against the event recording service's silence time. It then either saves the value and
 * finishes the activity, or shows a subscribe or upgrade dialog and reverts the list. Background
 * work runs through RxJavaUtils with one shared progress dialog, and release cancels both pending
 * tasks.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.api.DeviceMotionSettings
import com.melsatra.client.packet.rest.api.DeviceSettings
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.device
import com.melsatra.mynetvue4.ui.device.preference.SelectorAdapter
import com.melsatra.mynetvue4.ui.device.preference.ValueWrapper
import com.melsatra.mynetvue4.ui.web.PlanType
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.NVUtils
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory

class CoolDownTimeSettingsPresenter(private val coolDownTimeOptions: List<ValueWrapper<Int>>) {

    companion object {
        /**
         * Used when the event_record service reports no silence time: picks below this need a
         * subscription.
         */
        private const val DEFAULT_SILENCE_TIME = 300 // seconds
        private val LOG = LoggerFactory.getLogger(CoolDownTimeSettingsPresenter::class.java.simpleName)
    }

    private var device: NVLocalDeviceNode? = null
    /**
     * Index into coolDownTimeOptions of the value last read from the device; stays 0 until a fetch
     * succeeds.
     */
    private var latestIndex: Int = 0
    /**
     * Created lazily and reused by both fetch and onSave.
     */
    private var loading: NVDialogFragment? = null

    private var taskGetSettings: Disposable? = null
    private var taskSetSettings: Disposable? = null

    /**
     * Each row is labelled with NVUtils.getTimeString of its seconds, and a null value is shown as
     * 0.
     */
    private val adapter = SelectorAdapter(
        coolDownTimeOptions,
        { context, value, _ -> NVUtils.getTimeString(context, value.value ?: 0) },
        true
    )

    fun setup(context: Context, view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
    }

    fun updateDevice(device: NVLocalDeviceNode?) {
        this.device = device
    }

    fun fetch(context: Context) {
        val serialNumber = this.device?.serialNumber
        if (serialNumber.isNullOrEmpty()) {
            LOG.error("SN invalid")
            return
        }

        this.loading = this.loading ?: NVDialogFragment.newProgressDialog(context)
        // Cancels any earlier fetch so a stale result cannot overwrite latestIndex.
        RxJavaUtils.unsubscribe(taskGetSettings)
        taskGetSettings = RxJavaUtils.subscribeOnIO<DeviceSettings>(
            { device(context) { getDeviceSettings(serialNumber) } },
            { loading?.show("load_cool_down_time") },
            { loading?.dismiss(context) },
            { deviceSettings ->
                val options = coolDownTimeOptions
                // A missing motion block or cooldown falls back to the last option's value.
                val coolDownTimeSeconds = deviceSettings.motion?.cooldownInS ?: options.last().value
                LOG.debug("coolDownTimeSeconds:$coolDownTimeSeconds")
                val index = options.indexOfFirst { it.value == coolDownTimeSeconds }
                // A value not in the list also falls back to the last option. For example, with
                // options 30, 60 and 300 and a device value of 45, indexOfFirst gives -1,
                // latestIndex becomes 2 and 300 is selected.
                latestIndex = if (index > -1) index else options.lastIndex
                adapter.setSelected(options[latestIndex], true)
            },
            { e -> ExceptionUtils.handle(context, e)}
        )
    }

    /**
     * Leaves the screen without saving; a non-Activity or null context does nothing.
     */
    fun onCancel(context: Context?) {
        if(context is Activity) { context.finish() }
    }

    fun onSave(context: Context?) {
        if(context == null) {
            return
        }
        val serialNumber = this.device?.serialNumber
        if (serialNumber.isNullOrEmpty()) {
            LOG.error("SN invalid")
            return
        }

        val selected = adapter.getSelections()
        if(selected.isNullOrEmpty()) {
            LOG.warn("Nothing selected")
            return
        }
        // Only the first selection is used.
        val pickedSilenceTime = selected[0]

        this.loading = this.loading ?: NVDialogFragment.newProgressDialog(context)
        RxJavaUtils.unsubscribe(taskSetSettings)
        // Returned in place of real settings when a dialog is shown instead of an update, so the
        // success callback can tell that nothing was sent.
        val emptySettings = DeviceSettings()
        taskSetSettings = RxJavaUtils.subscribeOnIO<DeviceSettings>(
            {
                fun saveSettings(): DeviceSettings {
                    val settings = DeviceSettings(DeviceMotionSettings(pickedSilenceTime))
                    device(context) { updateDeviceSettings(serialNumber, settings) }
                    return settings
                }
                // When onAddX is true, the service lookup and both limit checks are skipped.
                if(device?.onAddX == true) {
                    saveSettings()
                } else {
                    val services = device(context) { getDeviceServices(serialNumber) }
                    val eventRecordDetails = services["event_record"]
                    val silenceTime = eventRecordDetails?.extra?.silenceTime
                    LOG.debug("silenceTime:$silenceTime, pickedSilenceTime:$pickedSilenceTime")
                    // With no silence time, a pick of 60 is below 300 and prompts a subscription.
                    // With a silence time of 120, a pick of 60 prompts an upgrade, while a pick of
                    // 120 or more is saved.
                    if(silenceTime == null && pickedSilenceTime < DEFAULT_SILENCE_TIME) {
                        showNeedToSubscribeServiceDialog(context, serialNumber)
                        emptySettings
                    } else if(silenceTime != null && pickedSilenceTime < silenceTime) {
                        showNeedToUpgradeServiceDialog(context, serialNumber, silenceTime)
                        emptySettings
                    } else {
                        saveSettings()
                    }
                }
            },
            { loading?.show("save_cool_down_time") },
            { loading?.dismiss(context) },
            {
                // The list is reverted only when no update was made; after a real save, an
                // Activity context is finished.
                if(it == emptySettings) {
                    // Nothing saved
                    resetSelection()
                } else if(context is Activity) {
                    context.finish()
                }
            },
            {
                // On failure the list goes back to the value last fetched, so the screen never
                // shows an unsaved pick as current.
                resetSelection()
                ExceptionUtils.handle(context, it)
            }
        )
    }

    /**
     * Throws if coolDownTimeOptions is empty, since latestIndex then points at nothing.
     */
    internal fun resetSelection() {
        adapter.setSelected(coolDownTimeOptions[latestIndex], true)
    }

    /**
     * Call when the screen goes away so neither task calls back into a finished view.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskSetSettings)
        RxJavaUtils.unsubscribe(taskGetSettings)
    }

    /**
     * Whichever button is pressed, the selection is reverted first; only Subscribe goes on to open
     * the event video recording plan page.
     */
    private fun showNeedToSubscribeServiceDialog(context: Context, serialNumber: String) {
        DialogConfig(context,
            null, null, R.string.CoolDownTimeNotSubscribedDilaog_Text_Title,
            context.getString(R.string.CoolDownTimeNotSubscribedDilaog_Text_Content, NVUtils.getTimeString(context, DEFAULT_SILENCE_TIME))
        )
            .buttons(
                listOf(
                    "Cancel" to R.string.CoolDownTimeNotSubscribedDilaog_Text_Cancel,
                    "Subscribe" to R.string.CoolDownTimeNotSubscribedDilaog_Text_Subscribe
                )
            ) { _, _, position ->
                resetSelection() // Always reset to existing setting
                if (position == "Subscribe") {
                    WebViewUtils.showPlanIntroduction(context, PlanType.EVENT_VIDEO_RECORDING)
                }
            }
            .show("NeedToSubscribeService")
    }

    /**
     * The message names the silence time the current service allows, so the user can see the
     * lowest pick that would be accepted.
     */
    private fun showNeedToUpgradeServiceDialog(context: Context, serialNumber: String, silenceTimeSeconds: Int) {
        DialogConfig(context,
            null, null, R.string.CoolDownTimeUpgradeSubscribedDilaog_Text_Title,
            context.getString(R.string.CoolDownTimeUpgradeSubscribedDilaog_Text_Content, NVUtils.getTimeString(context, silenceTimeSeconds))
        )
            .buttons(
                listOf(
                    "Cancel" to R.string.CoolDownTimeUpgradeSubscribedDilaog_Text_Cancel,
                    "HaveQuestions" to R.string.CoolDownTimeUpgradeSubscribedDilaog_Text_HaveQuestions,
                    "Upgrade" to R.string.CoolDownTimeUpgradeSubscribedDilaog_Text_Upgrade
                )
            ) { _, _, position ->
                resetSelection() // Always reset to existing setting
                // The setting's title string is what gets passed to the support screen as the
                // nickname.
                val deviceNickname = context.getString(R.string.CoolDownTimeSetting_Text_Title)
                when (position) {
                    "HaveQuestions" -> AddDeviceUtils.showSupport(context, deviceNickname)
                    "Upgrade" -> WebViewUtils.showSubscriptions(context)
                }
            }
            .show("NeedToUpgradeService")
    }
}
