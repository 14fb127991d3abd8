/*
 * Lets the user choose which detected event types trigger push alerts for one device and alert
 * group, using the model for state and an adapter for the selectable list. fetch loads the cloud
 * service list, the device's services and the device settings one after another on an IO thread,
 * then applies the settings to the model and adapter. onSave checks the selection and writes
 * settings only for the model's group, finishing the activity on success. Both network tasks share
 * one progress dialog, and release cancels them.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert

import android.app.Activity
import android.content.Context

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.api.DevicePushFilter
import com.melsatra.client.packet.rest.api.DevicePushGroup
import com.melsatra.client.packet.rest.api.DevicePushSettings
import com.melsatra.client.packet.rest.api.DevicePushSettingsItem
import com.melsatra.client.packet.rest.api.DeviceSettings
import com.melsatra.client.packet.rest.api.ListCloudServicesRequest
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.device
import com.melsatra.mynetvue4.api.service
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.device.preference.SelectorAdapter
import com.melsatra.mynetvue4.ui.device.preference.ValueWrapper
import com.melsatra.mynetvue4.ui.web.WebViewUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * network apis | view information
 * -------------|-----------------
 * presenter    | android ui like string, string id, etc.
 */
class AlertFilterSettingPresenter(private val model: AlertFilterSettingModel) {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("AlertFilterSettingPresenter")
        /**
         * Turns a filter into its localized label, or null when no filter is given; because this
         * when has no else, adding a DevicePushFilter constant needs a branch here or it stops
         * compiling.
         */
        fun getFilterText(context: Context, type: DevicePushFilter?): String? {
            if (type == null) return null
            return when (type) {
                DevicePushFilter.PERSON -> R.string.Notification_Text_EventTypePersons
                DevicePushFilter.VEHICLE -> R.string.Notification_Text_EventTypeVehicles
                DevicePushFilter.ANIMAL -> R.string.Notification_Text_EventTypeAnimals
                DevicePushFilter.PET -> R.string.Notification_Text_EventTypePets
                DevicePushFilter.PACKAGE -> R.string.Notification_Text_EventTypePackages
                DevicePushFilter.BIRD -> R.string.Notification_Text_EventTypeBirds
                DevicePushFilter.OTHER_MOTION -> R.string.MotionAlertFilter_Text_OtherMotion
            }.let { context.getString(it) }
        }
    }

    /**
     * Null until createAdapter runs; each later adapter call is null-safe, so settings that arrive
     * first only update the model and not the list.
     */
    private var adapter: AlertFilterAdapter? = null
    /**
     * Only one fetch runs at a time: fetch cancels the previous task before starting a new one.
     */
    private var taskGetSettings: Disposable? = null
    private var taskSetSettings: Disposable? = null
    /**
     * Created lazily and reused, so fetch and save show the same progress dialog.
     */
    private var loading: NVDialogFragment? = null

    fun createAdapter(): AlertFilterAdapter {
        // The selection callback does nothing; updateSettings reads the chosen filters back
        // through getSelections when saving.
        adapter = AlertFilterAdapter(model.filters) { _, _ -> }
        return adapter!!
    }

    fun fetch(context: Context) {
        val serialNumber = model.device?.serialNumber
        // With no device serial number there is nothing to query, so no dialog is shown and no
        // task starts.
        if (serialNumber.isNullOrEmpty()) return

        loading = loading ?: NVDialogFragment.newProgressDialog(context)

        RxJavaUtils.unsubscribe(taskGetSettings)
        // The three calls run in this order inside one Callable; only the final getDeviceSettings
        // result reaches the DeviceSettings consumer, while the first two are stored in the model.
        taskGetSettings = RxJavaUtils.subscribeOnIO(Callable {
            val serviceListResp = service(context) {
                listCloudService(ListCloudServicesRequest("prod"))
            }
            model.updateServiceInfoList(serviceListResp)
            val deviceServicesResp = device(context) {
                getDeviceServices(serialNumber)
            }
            model.updateDeviceServices(deviceServicesResp!!)
            device(context) {
                getDeviceSettings(serialNumber)
            }
        }, Consumer<Disposable> {
            loading?.show(context, "get_alert_filter_settings")
        }, Action {
            loading?.dismiss(context)
        }, Consumer<DeviceSettings> {
            syncFromSettings(it)
        }, Consumer<Throwable> {
            ExceptionUtils.handle(context, it)
        })
    }

    /**
     * enabled means alerts for all types, so the per-type items are disabled then; for example,
     * setEnabled(true) stores true and passes false to the adapter.
     */
    fun setEnabled(enabled: Boolean) {
        model.enabledAll.set(enabled)
        adapter?.setEnabled(model.filters, !enabled)
    }

    /**
     * Checks the current choice before saving: "all" saves directly, while filtering needs a
     * non-empty selection and a subscription if any chosen code is an AI skill.
     */
    fun updateSettings(context: Context) {
        val group = model.group ?: return
        val serialNumber = model.device?.serialNumber
        if (serialNumber.isNullOrEmpty()) return

        val enabledAll = model.enabledAll.get()
        // The setting stores "use filter", the inverse of the all-alerts switch.
        val useFilter = !enabledAll
        // Null when no adapter exists; a null or empty set is rejected below whenever filtering is
        // on.
        val filters = adapter?.getSelections()?.map { it.code }?.toMutableSet()

        LOG.debug("useFilter: $useFilter, filters:$filters")

        // Wrapped in a lambda so every check can return first, and the save runs only when all of
        // them pass.
        val next = { updateSettings(context, group, serialNumber, useFilter, filters) }
        if (!enabledAll) {
            if (filters.isNullOrEmpty()) {
                showAtLeastPickOneDialog(context)
                return
            }

            val aiSkills = DevicePushFilter.getAISkillsCodes(group)
            val subscribedAISkill = model.hasSubscribedToAnyAIService
            val selectedAISkill = filters.any { aiSkills.contains(it) }

            LOG.debug("group: $group, aiSkills: $aiSkills")
            LOG.debug("selectedFilters: $filters")
            LOG.debug("hasSubscribedToAnyAIService: $subscribedAISkill")
            LOG.debug("hasAnyAISkillFilterSelected: $selectedAISkill")
            // For example, a selection with any code from getAISkillsCodes(group) and no
            // subscribed AI service shows the subscribe dialog and saves nothing; that dialog's OK
            // button then finishes the activity.
            if (!subscribedAISkill && selectedAISkill) {
                showSubscribeToTakeEffect(context) {
                    (context as? Activity)?.finish()
                }
                return
            }
        }
        next()
    }

    /**
     * Sends one settings item that carries useFilter and the chosen codes.
     */
    fun updateSettings(context: Context, group: DevicePushGroup, serialNumber: String, useFilter: Boolean, filters: Set<String>?) {
        loading = loading ?: NVDialogFragment.newProgressDialog(context)

        RxJavaUtils.unsubscribe(taskSetSettings)
        taskSetSettings = RxJavaUtils.subscribeOnIO(Callable {
            val item = DevicePushSettingsItem(
                null, useFilter, filters
            )
            // Places the item only in the slot of the edited group: for MOTION the result is
            // DevicePushSettings(null, item).
            val getItem = { g: DevicePushGroup -> if (g == group) item else null }
            val pushSettings = DevicePushSettings(
                getItem(DevicePushGroup.DOORBELL),
                getItem(DevicePushGroup.MOTION)
            )

            val deviceSettings = DeviceSettings(
                null,
                pushSettings,
            )

            device(context) {
                updateDeviceSettings(serialNumber, deviceSettings)
            }
            // The sent object is emitted so the success consumer runs, and that consumer finishes
            // the activity.
            deviceSettings
        }, Consumer<Disposable> {
            loading?.show(context, "set_alert_filter_settings")
        }, Action {
            loading?.dismiss(context)
        }, Consumer<DeviceSettings> {
            (context as? Activity)?.finish()
        }, Consumer<Throwable> {
            ExceptionUtils.handle(context, it)
        })
    }

    /**
     * Leaves without saving; a context that is not an Activity does nothing.
     */
    fun onCancel(context: Context?) {
        (context as? Activity)?.finish()
    }

    /**
     * A null context is ignored, so nothing is checked or sent.
     */
    fun onSave(context: Context?) {
        context ?: return
        updateSettings(context)
    }

    /**
     * Cancels any pending load or save; the context argument is not used.
     */
    fun release(context: Context) {
        RxJavaUtils.unsubscribe(taskSetSettings)
        RxJavaUtils.unsubscribe(taskGetSettings)
    }

    /**
     * The model applies the settings and reports the enabled filters, which are marked selected in
     * the adapter. Then the items are enabled or disabled from the updated all-alerts flag.
     */
    private fun syncFromSettings(settings: DeviceSettings) {
        model.update(settings) { enabledFilters ->
            LOG.debug("ENABLED FILTERS: $enabledFilters")
            adapter?.setSelected(enabledFilters, true)
        }

        val enabledAll = model.enabledAll.get()
        adapter?.setEnabled(model.filters, !enabledAll)
    }

    /**
     * Shown when filtering is on but no type is chosen; it only has a dismiss button.
     */
    private fun showAtLeastPickOneDialog(context: Context) {
        DialogConfig(context, null, null, R.string.AlertFilterNotSelected_Dialog_Title)
            .button(null, R.string.AlertFilterNotSelected_Dialog_OK)
            .show("AtLeastPickOneAlertFilter")
    }

    /**
     * Offers three buttons: one opens the protect-plans page in a web view, one opens it in a
     * browser, and only the OK button runs then.
     */
    private fun showSubscribeToTakeEffect(context: Context, then: () -> Unit) {
        DialogConfig(
            context, null, null, R.string.SubscriptToEnableSkills_Dilaog_Title,
            null, R.string.SubscriptToEnableSkills_Dilaog_Content
        )
            .button(null, R.string.SubscriptToEnableSkills_Dilaog_SubscribeNow, { _, _, _ ->
                RouterUtils.openURLWithWebView(
                    context.getString(R.string.SubscriptToEnableSkills_Dilaog_Title),
                    WebViewUtils.getProtectPlansUrl(context),
                    false
                )
            })
            .button(null, R.string.SubscriptToEnableSkills_Dilaog_LearnMore, { _, _, _ ->
                RouterUtils.openURLWithBrowser(
                    context,
                    WebViewUtils.getProtectPlansUrl(context),
                    false
                )
            })
            .button(null, R.string.SubscriptToEnableSkills_Dilaog_OK, { _, _, _ ->
                then()
            })
            .show("SubscribeToTakeEffect")
    }

    /**
     * Starts every filter unselected and labels each item with getFilterText, using an empty
     * string when no text is found.
     */
    class AlertFilterAdapter(
        filters: List<DevicePushFilter>,
        onItemSelected: ((List<DevicePushFilter>, Boolean) -> Unit)? = null
    ): SelectorAdapter<DevicePushFilter>(
        filters.map { f -> ValueWrapper(f, false) },
        { c, v, _ -> getFilterText(c, v.value) ?: "" },
        false,
        onItemSelected
    )
}
