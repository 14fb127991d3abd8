/*
 * Holds push settings for the doorbell and motion groups and edits them by group or by filter.
 * Reads look up the item through the group map, and writes build or change an item and store it
 * back through updateItem, which assigns the matching property. The derived filters view is
 * ignored by Jackson.
 */
package com.melsatra.client.packet.rest.api

import com.fasterxml.jackson.annotation.JsonIgnore

data class DevicePushSettings(
        var doorbell: DevicePushSettingsItem? = null,
        var motion: DevicePushSettingsItem? = null
) {

    @get:JsonIgnore
    val filters: Set<DevicePushFilter>
        get() {
            val res = hashSetOf<DevicePushFilter>()
            for (item in listOf(doorbell, motion)) {
                // Codes that parse does not know are dropped, and a null item or filter set adds
                // nothing.
                res.addAll(item?.filters?.mapNotNull { DevicePushFilter.parse(it) } ?: listOf())
            }

            return res
        }

    /**
     * Rebuilt on each read, so it reflects the current doorbell and motion values.
     */
    private val map: Map<DevicePushGroup, DevicePushSettingsItem?>
        get() = mutableMapOf(
                DevicePushGroup.DOORBELL to doorbell,
                DevicePushGroup.MOTION to motion,
        )

    @JsonIgnore
    fun isEnabled(filter: DevicePushFilter): Boolean? {
        // Null means the group has no item; a null filter set also gives null.
        val item = map[filter.group] ?: return null
        return item.filters?.contains(filter.code)
    }

    fun setGroupEnabled(group: DevicePushGroup, enabled: Boolean): Boolean {
        // A missing item is created with enable set, while an existing one is changed in place.
        val item = map[group] ?: DevicePushSettingsItem(enabled)
        item.enable = enabled
        updateItem(group, item)
        return true
    }

    @JsonIgnore
    fun setEnabled(filter: DevicePushFilter, enabled: Boolean): Boolean {
        val group = filter.group
        val item = map[group] ?: DevicePushSettingsItem(filters = hashSetOf())
        // A null filter set becomes a new empty set before the code is added or removed.
        val filters = (item.filters as MutableSet<String>?) ?: hashSetOf()
        if (enabled) {
            filters.add(filter.code)
        } else {
            filters.remove(filter.code)
        }
        item.filters = filters

        updateItem(group, item)
        return true
    }

    @JsonIgnore
    private fun updateItem(group: DevicePushGroup, item: DevicePushSettingsItem) {
        when(group) {
            DevicePushGroup.DOORBELL -> doorbell = item
            DevicePushGroup.MOTION -> motion = item
        }
    }
}
