/*
 * Two lookups over locally stored devices: finding a node by serial number, and collecting the
 * distinct type names of the devices saved in preferences.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import kotlin.jvm.JvmStatic

object DeviceNodeUtils {

    @JvmStatic
    fun getDeviceNodeBySerialNumber(serialNumber:String?, deviceList:List<NVLocalDeviceNode>?): NVLocalDeviceNode? {
        if(serialNumber == null || serialNumber.isEmpty() || deviceList == null || deviceList.isEmpty()) {
            return null
        }
        // If several nodes share the serial, the first one in list order is returned. Null or
        // empty inputs return null before any search.
        return deviceList.firstOrNull { node -> node.serialNumber == serialNumber }
    }

    @JvmStatic
    fun getDeviceTypeList(context: Context?): List<Any> {
        context ?: return emptyList()
        val deviceList = PreferencesUtils.getDeviceList(context)
        val setList = HashSet<Any>()
        for (device in deviceList) {
            val type = DeviceType.getDeviceType(context,device)
            // A HashSet drops duplicate names, so the returned list has no set order.
            setList.add(type.name)
        }
        return setList.toList()
    }

}
