/*
 * Holds a device's alert preferences as ObservableBoolean flags. updateAbilities copies ownership,
 * serial number and capability flags from a device node. updateSettings copies push states from a
 * DeviceSettings object into the doorbell and motion group flags and into one flag per push
 * filter. enableGroup writes a group change into the stored settings and sets the matching flag.
 * getStatus and resetStatus only read or flip that flag.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert

import androidx.databinding.ObservableBoolean

import com.melsatra.client.packet.rest.api.DevicePushFilter
import com.melsatra.client.packet.rest.api.DevicePushGroup
import com.melsatra.client.packet.rest.api.DeviceSettings
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R

open class AlertSettingsModel {
    var serialNumber: String? = null
    var settings : DeviceSettings? = null
    var device : NVLocalDeviceNode? = null

    val isOwner = ObservableBoolean(false)

    val supportDoorbellAlert = ObservableBoolean(false)
    val supportMotionAlert = ObservableBoolean(false)

    val onIoT = ObservableBoolean(false)
    val onThirdPartyPlatform = ObservableBoolean(false)

    val doorBellAlert = ObservableBoolean(false)
    val motionAlert = ObservableBoolean(false)

    /**
     * The getter builds a new map on each read, pairing each DevicePushFilter with its flag.
     * updateSettings walks this map so every filter flag follows settings.isPushEnabled.
     */
    private val statusMap
        get() = mapOf(
            DevicePushFilter.OTHER_MOTION to otherMotionsAlert,
            DevicePushFilter.PERSON to personAlert,
            DevicePushFilter.PET to petAlert,
            DevicePushFilter.ANIMAL to animalAlert,
            DevicePushFilter.VEHICLE to vehicleAlert,
            DevicePushFilter.PACKAGE to packageAlert,
            DevicePushFilter.BIRD to birdAlert
        )

    val motionEnabled = ObservableBoolean(true)

    val otherMotionsAlert = ObservableBoolean(false)
    val personAlert = ObservableBoolean(false)
    val petAlert = ObservableBoolean(false)
    val animalAlert = ObservableBoolean(false)
    val vehicleAlert = ObservableBoolean(false)
    val packageAlert = ObservableBoolean(false)
    val birdAlert = ObservableBoolean(false)

    private val titleMap
        get() = mapOf(
            DevicePushFilter.OTHER_MOTION to R.string.Notification_Text_EventTypeOthers,
            DevicePushFilter.PERSON to R.string.Notification_Text_EventTypePersons,
            DevicePushFilter.PET to R.string.Notification_Text_EventTypePets,
            DevicePushFilter.ANIMAL to R.string.Notification_Text_EventTypeAnimals,
            DevicePushFilter.VEHICLE to R.string.Notification_Text_EventTypeVehicles,
            DevicePushFilter.PACKAGE to R.string.Notification_Text_EventTypePackages,
            DevicePushFilter.BIRD to R.string.Notification_Text_EventTypeBirds
        )

    open fun updateAbilities(device: NVLocalDeviceNode?) {
        // With a null device, isOwner and serialNumber keep their old values. The stored device
        // still becomes null, and each capability flag below falls to false.
        isOwner.set(device?.isOwned() ?: isOwner.get())
        serialNumber = device?.serialNumber ?: serialNumber
        this.device = device
        listOf(
            supportDoorbellAlert to {device?.supportDoorbellNotification()},
            supportMotionAlert to {device?.supportMotionNotification()},
            onIoT to {device?.onIot},
            onThirdPartyPlatform to {device?.isOnThirdPartyPlatform()}
        ).forEach { (ob, check) ->
            ob.set(check() ?: false)
        }
    }

    /**
     * The default argument is the stored settings, so a call with no argument refreshes the flags
     * from the current object. Passing null stores null and sets every flag to false.
     */
    fun updateSettings(settings: DeviceSettings? = this.settings) {
        this.settings = settings
        doorBellAlert.set(settings?.push?.doorbell?.enable ?: false)
        motionAlert.set(settings?.push?.motion?.enable ?: false)

        statusMap.forEach {(key, value) ->
            value.set(settings?.isPushEnabled(key) ?: false)
        }
    }

    /**
     * The when covers both groups, so it needs no else branch. It maps the same way as getStatus.
     */
    fun isGroupEnabled(group: DevicePushGroup) : Boolean = when(group) {
        DevicePushGroup.DOORBELL -> doorBellAlert
        DevicePushGroup.MOTION -> motionAlert
    }.get()

    /**
     * With no stored settings, nothing changes and the result is false. Otherwise settings are
     * updated first, then the flag, and the result is true.
     */
    fun enableGroup(group: DevicePushGroup, enabled:Boolean) = settings?.let {
        it.setGroupEnabled(group, enabled)
        (when(group) {
            DevicePushGroup.DOORBELL -> doorBellAlert
            DevicePushGroup.MOTION -> motionAlert
        }).set(enabled)
        true
    } ?: false

    fun getStatus(group: DevicePushGroup) = when(group) {
        DevicePushGroup.DOORBELL -> doorBellAlert
        DevicePushGroup.MOTION -> motionAlert
    }

    /**
     * Inverts the group's flag without touching settings, for example a true motionAlert becomes
     * false.
     */
    fun resetStatus(group: DevicePushGroup) = getStatus(group).let { it.set(!it.get()) }

}
