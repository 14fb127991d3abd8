/*
 * Holds the device being renamed and the edited name as observable fields for data binding, and
 * keeps the starting name in oldName. Saving compares the edited name against oldName after
 * trimming. The recommended and common name lists come from the client configuration stored for
 * the data set's user name.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.text.TextUtils

import androidx.databinding.ObservableField

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.device.configration.DeviceName
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.util.Locale

class DeviceNameChangeModel(node: NVLocalDeviceNode) {
    @JvmField
    val mNode: ObservableField<NVLocalDeviceNode> = ObservableField()
    val mNewName: ObservableField<String> = ObservableField("")
    var oldName: String?

    init {
        mNode.set(node)
        mNewName.set(mNode.get()!!.deviceName)
        // This is a snapshot of the starting name: mNewName follows edits and this does not.
        oldName = "" + node.deviceName
    }

    /**
     * Trimming drops spaces and control characters. A null or blank new name counts as unchanged.
     * With oldName "Cam", the new name " Cam " gives false and "Cam2" gives true.
     */
    fun isDeviceNameChanged(): Boolean {
        mNewName.get()?.trim { it <= ' ' }?.let {
            if (it.length == 0) return false
            return oldName!!.trim { c -> c <= ' ' } != it
        }
        return false
    }

    fun getRecommendedList(context: Context, dataSet: NvDataSet?): Array<String?> =
            getDeviceNameInfo(context, dataSet)?.recommendedList?.toTypedArray() ?: arrayOfNulls(1)

    /**
     * Returns null when the user name is empty, no configuration is stored, or no map key matches.
     * Keys are tried in order: the language from LanguageUtils, then the lowercased default-locale
     * country (for example "DE" becomes "de"), then "en".
     */
    private fun getDeviceNameInfo(context: Context, dataSet: NvDataSet?): DeviceName? {
        if (!TextUtils.isEmpty(dataSet?.userName)) {
            val config = PreferencesUtils.getClientConfiguration(context, dataSet!!.userName)
            val languageV1 = LanguageUtils.getLanguageV1()
            val country = Locale.getDefault().country
            if (config?.deviceNameInfo != null) {
                if (config.deviceNameInfo.deviceNameMap[languageV1] != null) return config.deviceNameInfo.deviceNameMap[languageV1]
                else if (config.deviceNameInfo.deviceNameMap[country.lowercase()] != null) return config.deviceNameInfo.deviceNameMap[country.lowercase()]
                else if (config.deviceNameInfo.deviceNameMap[DEFAULT_DEVICE_LANGUAGE] != null) return config.deviceNameInfo.deviceNameMap[DEFAULT_DEVICE_LANGUAGE]
            }
        }
        return null
    }

    /**
     * Returns an empty list, rather than null, when no name info is found.
     */
    fun getCommonName(context: Context, dataSet: NvDataSet?): List<String> = getDeviceNameInfo(context, dataSet)?.commonList ?: emptyList()

    companion object {
        private const val DEFAULT_DEVICE_LANGUAGE = "en"
    }

}
