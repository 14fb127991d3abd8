/*
 * Holds the state of the alert filter screen: observable label, support and all-enabled flags for
 * data binding, plus candidate filters, fetched settings and service data. Device and group both
 * feed updateAbility, which derives the label, support flag and candidate filters. update then
 * reads the chosen group's push settings to set enabledAll and report which candidates are
 * enabled. Cloud service info and device services arrive separately; the AI subscription flag is
 * recomputed once both are present.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.client.packet.rest.api.DevicePushFilter
import com.melsatra.client.packet.rest.api.DevicePushGroup
import com.melsatra.client.packet.rest.api.DeviceServices
import com.melsatra.client.packet.rest.api.DeviceSettings
import com.melsatra.client.packet.rest.api.ListCloudServicesResponse
import com.melsatra.client.packet.rest.api.filterAISkillServices
import com.melsatra.client.packet.rest.api.isAISkillServiceKey
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import java.util.ArrayList
import org.slf4j.LoggerFactory

class AlertFilterSettingModel {
    var device: NVLocalDeviceNode? = null

    var group: DevicePushGroup? = null
    /**
     * Candidates are every DevicePushFilter whose group equals the current group, rebuilt on each
     * setDevice or updateGroup.
     */
    var filters: List<DevicePushFilter> = emptyList()
    val toggleText = ObservableField<String>("")
    val supported = ObservableBoolean(false)
    /**
     * True means the group does not use filtering; it is the negation of useFilter, so missing
     * push settings give true.
     */
    val enabledAll = ObservableBoolean(false)
    var settings: DeviceSettings? = null
    var serviceInfoList: ListCloudServicesResponse? = null
    var deviceServices: DeviceServices? = null
    var hasSubscribedToAnyAIService: Boolean = false

    fun updateServiceInfoList(infoList: ListCloudServicesResponse) {
        serviceInfoList = infoList
        checkSubscribedAIService()
    }

    fun updateDeviceServices(deviceService: DeviceServices) {
        deviceServices = deviceService
        checkSubscribedAIService()
    }

    /**
     * Returns early, leaving the flag unchanged, until both inputs are set, so the two update
     * calls may come in either order.
     */
    private fun checkSubscribedAIService() {
        val serviceList = serviceInfoList ?: return
        val services = deviceServices ?: return

        // True only if some AI skill entry is available and its key matches its cloud service
        // info. Example: one entry available but unmatched, another matched but unavailable, gives
        // false.
        hasSubscribedToAnyAIService = if (services.filterAISkillServices().isEmpty()) {
            false
        } else {
            services.filterAISkillServices().any {
                // just check isAvailable or subscribed
                val serviceStatus = it.value
                val isAvailable = serviceStatus.isAvailable()
                val isAISkillService = it.key.isAISkillServiceKey(serviceList.getServiceByKey(it.key))

                LOG.debug("[${it.key}].isAvailable: ${serviceStatus.isAvailable()}")
                LOG.debug("[${it.key}].isAISkillService: $isAISkillService")
                LOG.debug("[${it.key}].service: ${it.value}")
                LOG.debug("[${it.key}].serviceInfo: ${serviceList.getServiceByKey(it.key)}")

                isAvailable && isAISkillService
            }
        }

        LOG.debug("hasSubscribedToAnyAIService: $hasSubscribedToAnyAIService")
    }

    fun setDevice(context: Context, device: NVLocalDeviceNode?) {
        this.device = device
        updateAbility(context, device, group)
    }

    fun updateGroup(context: Context, group: DevicePushGroup?) {
        this.group = group
        updateAbility(context, device, group)
    }

    fun update(settings: DeviceSettings?, enabledFiltersCallback: (List<DevicePushFilter>) -> Unit) {
        this.settings = settings

        if (group == null) return

        // The when covers both groups, so push is that group's settings, or null when settings or
        // push are missing.
        val push = when (group!!) {
            DevicePushGroup.MOTION -> settings?.push?.motion
            DevicePushGroup.DOORBELL -> settings?.push?.doorbell
        }

        val useFilter = push?.useFilter ?: false
        this.enabledAll.set(!useFilter)
        val enabledFilters = push?.filters
        LOG.debug("enabledAll: ${this.enabledAll.get()}, filters:${enabledFilters}")

        // Enabled codes are matched against the candidates, keeping candidate order and dropping
        // unknown codes. Example: candidates A, B, C and settings [C, X] give [C].
        if (enabledFilters == null) {
            enabledFiltersCallback(emptyList())
        } else {
            enabledFiltersCallback(filters.filterTo(ArrayList()) { enabledFilters.contains(it.code) })
        }
    }

    private fun updateAbility(context: Context, theDevice: NVLocalDeviceNode?, group: DevicePushGroup?) {
        if (group == null) {
            toggleText.set("")
            supported.set(false)
        } else {
            val fr = when (group) {
                DevicePushGroup.MOTION -> FilterResource(
                    R.string.MotionAlertFilter_Text_AllMotions,
                    theDevice?.supportMotionNotification() == true
                )

                DevicePushGroup.DOORBELL -> FilterResource(
                    R.string.GeneralSetting_Text_DoorbellNotification,
                    theDevice?.supportDoorbellNotification() == true
                )
            }

            toggleText.set(context.getString(fr.textID))
            supported.set(fr.supported)
        }

        // Runs even when group is null, so the candidate list always follows the latest group.
        filters = DevicePushFilter.values().filterTo(ArrayList()) { it.group == group }
    }

    private class FilterResource(val textID: Int, val supported: Boolean)

    companion object {
        private val LOG = LoggerFactory.getLogger("AlertFilterSettingModel")
    }
}
