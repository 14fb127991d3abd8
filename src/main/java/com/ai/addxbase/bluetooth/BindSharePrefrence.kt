/*
 * Keeps two string-to-string maps in one private SharedPreferences file, each stored as a single
 * JSON object string under its own key: Wi-Fi SSID to BSSID, and user SN to BSSID. Each save
 * parses the whole object, puts one entry and writes the full string back with apply(), so the
 * disk write happens asynchronously. Each lookup parses the object again. All callers share one
 * lazily built instance, and change listeners attach to the same file.
 */
package com.ai.addxbase.bluetooth

import android.content.Context
import android.content.SharedPreferences
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import kotlin.LazyThreadSafetyMode

/**
 * 当前绑定信息
 */
class BindSharePrefrence private constructor(context: Context) {

    /**
     * Opened once per instance; every read and write in the class goes to this file.
     */
    private val mPreference: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME: String = "a4x_bind"

        private var sInstance: BindSharePrefrence? = null
        const val SAVE_WIFI_BSSID = "save_wifi_bssid"
        const val SAVE_WIFI_USER_SN_BSSID = "save_wifi_user_sn_bssid"

        // Built on first access under a lock, so threads that race on first use still get the same
        // object.
        val INSTANCE: BindSharePrefrence by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BindSharePrefrence(MyApp.instance)
        }
    }


    /**
     * Android holds these listeners weakly, so the caller must keep its own reference for
     * callbacks to keep arriving.
     */
    fun registerChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        mPreference.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unRegister(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        mPreference.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * 保存ssid名称及bssid值
     */
    fun saveWifiBssid(ssid: String, bssid: String) {
        val dataString = mPreference.getString(SAVE_WIFI_BSSID, "")
        val obj = if (dataString.isNullOrEmpty()) JSONObject() else JSON.parseObject(dataString)
        // An existing key is replaced: saving ("home","aa") and then ("home","bb") leaves
        // {"home":"bb"}.
        obj.put(ssid, bssid)
        mPreference.edit().putString(SAVE_WIFI_BSSID, obj.toJSONString()).apply()
    }

    fun getWifiBssid(ssid: String): String {
        var bssid = ""
        val dataString = mPreference.getString(SAVE_WIFI_BSSID, "")
        if (!dataString.isNullOrEmpty()) {
            val obj = JSON.parseObject(dataString)
            val value = obj.get(ssid)
            // A missing key or a non-string value returns "" instead of null.
            if (value != null && value is String) {
                bssid = value
            }
        }
        return bssid
    }

    /**
     * 保存usersn及对应的bssid值
     */
    fun saveWifiSsidByUserSn(usersn: String, bssid: String) {
        val dataString = mPreference.getString(SAVE_WIFI_USER_SN_BSSID, "")
        val obj = if (dataString.isNullOrEmpty()) JSONObject() else JSON.parseObject(dataString)
        // Same merge as saveWifiBssid, but in the separate map keyed by user SN.
        obj.put(usersn, bssid)
        mPreference.edit().putString(SAVE_WIFI_USER_SN_BSSID, obj.toJSONString()).apply()
    }

    fun getWifiSsidByUserSn(usersn: String): String {
        var bssid = ""
        val dataString = mPreference.getString(SAVE_WIFI_USER_SN_BSSID, "")
        if (!dataString.isNullOrEmpty()) {
            val obj = JSON.parseObject(dataString)
            val value = obj.get(usersn)
            if (value != null && value is String) {
                bssid = value
            }
        }
        return bssid
    }

}
