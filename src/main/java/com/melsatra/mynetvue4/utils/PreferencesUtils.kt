/*
 * Stores app settings, caches and per-account or per-camera state in the application's default
 * SharedPreferences, through typed getters and setters keyed by the string constants at the bottom
 * of the object. Every accessor gets the store through getPreferences and writes through an editor
 * from getEditor; most writes use commit(), so callers receive a real success flag. Structured
 * values such as device lists, client configurations, ads, coupons and tokens are turned into JSON
 * strings, and small compound values are packed as ";" or ":" separated text. Many keys join a
 * constant with the signed-in user name, user ID, device serial or device ID, so one setting is
 * kept separately for each account or camera. Functions that read, change and rewrite the same
 * stored list are @Synchronized on this object so that they run one at a time.
 */
package com.melsatra.mynetvue4.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import com.alibaba.fastjson.TypeReference
import com.melsatra.android.app.NvApplicationTpl
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.rest.local.api2.GetAddXTokenResponse
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.Coupon
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.pojo.NvActivity
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2
import com.melsatra.client.service.camera.NvCameraServiceSwitchMethod
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NVObjectMapperFactory
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables.getStackTraceAsString
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.pojo.Advertise
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.service.push.NvCloudMessage
import com.melsatra.mynetvue4.service.push.NvCloudMessageManager
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The lint suppression covers the many commit() calls below; commit blocks until the write is
 * finished and returns whether it succeeded, which most setters pass back to their callers.
 */
@SuppressLint("ApplySharedPref")
object PreferencesUtils {

    private const val TAG = "PreferencesUtils"

    /**
     * The getter runs again on each access and yields null until NvApplicationTpl reports that the
     * environment is initialized, which is why every log call below uses ?. and logging before
     * start-up is quietly dropped.
     */
    private val logger: Logger?
        get() = if (NvApplicationTpl.isEnvInitialized()) {
            LoggerFactory.getLogger(TAG)
        } else null

    /**
     * Returns null when the context is null or no preferences can be resolved; every setter treats
     * a null editor as a failed write and returns false instead of throwing.
     */
    private fun getEditor(context: Context?): SharedPreferences.Editor? {
        return getPreferences(context)?.edit()
    }

    /**
     * The application found from the context is used when there is one, so a short-lived Activity
     * is not what the preferences are opened with; the given context is used when that lookup
     * returns null. A null context gives null, which makes every getter fall back to its default
     * value.
     */
    fun getPreferences(context: Context?): SharedPreferences? {
        context ?: return null

        val application = ContextUtils.getApplicationFromContext(context)
        return PreferenceManager.getDefaultSharedPreferences(application ?: context)
    }

    /**
     * The editor is checked before the key, and a null or empty key returns false without touching
     * the store; otherwise the result is that of commit. It is used for single deletions and for
     * the prefix sweeps in clearPushInfo and the coupon code.
     */
    private fun removePreference(context: Context?, key: String?): Boolean {
        val editor = getEditor(context) ?: return false
        if (key == null || key.isEmpty()) {
            return false
        }

        editor.remove(key)
        return editor.commit()
    }

    /**
     * A null listener is ignored. SharedPreferences keeps only a weak reference to registered
     * listeners, so the caller has to hold its own strong reference or the callbacks can stop.
     */
    fun register(context: Context?, listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        if (listener != null) {
            getPreferences(context)?.registerOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * The same listener instance that was passed to register must be given here, or nothing is
     * removed.
     */
    fun unregister(context: Context?, listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getPreferences(context)?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    @JvmOverloads
    private fun getLong(context: Context?, key: String?, defValue: Long = 0L): Long {
        val preferences = getPreferences(context)
        return if (preferences != null && !TextUtils.isEmpty(key)) preferences.getLong(key, defValue) else defValue
    }

    /**
     * Writes only when both an editor and a non-empty key exist; false means the write was skipped
     * or the commit to disk failed.
     */
    private fun setLong(context: Context?, key: String?, value: Long): Boolean {
        val editor = getEditor(context)
        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.putLong(key, value)
            return editor.commit()
        }

        return false
    }

    @JvmOverloads
    fun getBoolean(context: Context?, key: String?, defValue: Boolean = false): Boolean {
        val preferences = getPreferences(context)
        return if (preferences != null && !TextUtils.isEmpty(key)) preferences.getBoolean(key, defValue) else defValue
    }

    @JvmStatic
    fun setBoolean(context: Context?, key: String?, value: Boolean): Boolean {
        val editor = getEditor(context)
        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.putBoolean(key, value)
            return editor.commit()
        }

        return false
    }


    private fun getHttpString(context: Context?, key: String): String? {
        var result = getString(context, key) ?: return null
        if (!result.startsWith("http")) {
            result = String.format("http://%s", result)
        }

        return result
    }

    @JvmOverloads
    fun getString(context: Context?, key: String, defValue: String? = null): String? {
        val preferences = getPreferences(context) ?: return defValue

        return preferences.getString(key, defValue)
    }

    /**
     * A null value passed to putString removes the key in Android's editor, so setString(context,
     * key, null) works as a deletion, which getMissCallDevice and setAddXToken rely on.
     */
    private fun setString(context: Context?, key: String?, value: String?): Boolean {
        val editor = getEditor(context)
        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.putString(key, value)
            return editor.commit()
        }

        return false
    }

    private fun remove(context: Context?, key: String?): Boolean {
        val editor = getEditor(context)
        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.remove(key)
            return editor.commit()
        }

        return false
    }

    /**
     * Needs a non-null context, but still returns defValue when no preferences can be resolved.
     */
    fun getInt(context: Context, key: String, defValue: Int): Int {
        val preferences = getPreferences(context) ?: return defValue
        return preferences.getInt(key, defValue)
    }

    /**
     * The editor is fetched before the key is checked, so an empty key fails only after the store
     * has been opened.
     */
    fun setInt(context: Context, key: String, value: Int): Boolean {
        val editor = getEditor(context) ?: return false
        if (TextUtils.isEmpty(key)) {
            return false
        }

        editor.putInt(key, value)
        return editor.commit()
    }

    @JvmStatic
    fun getMotionNotificationId(context: Context, defValue: Int): Int {
        return getInt(context, PREF_SHOW_MOTION_NOTIFICATION_ID, defValue)
    }

    @JvmStatic
    fun setMotionNotificationId(context: Context, id: Int) {
        setInt(context, PREF_SHOW_MOTION_NOTIFICATION_ID, id)
    }

    @JvmStatic
    fun getRingCallNotificationId(context: Context, defValue: Int): Int {
        return getInt(context, PREF_SHOW_RING_NOTIFICATION_ID, defValue)
    }

    @JvmStatic
    fun setRingCallNotificationId(context: Context, id: Int) {
        setInt(context, PREF_SHOW_RING_NOTIFICATION_ID, id)
    }

    @JvmStatic
    fun isLocalDevicesVisible(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_LOCAL_DEVICES_VISIBLE)
    }

    @JvmStatic
    fun setLocalDevicesVisible(context: Context?, visible: Boolean): Boolean {
        return setBoolean(context, KEY_NVBD_LOCAL_DEVICES_VISIBLE, visible)
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    fun isShowIotConnectionStatus(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_ENABLE_IOT_INFO)
    }

    fun setShowIotConnectionStatus(context: Context?, visible: Boolean): Boolean {
        return setBoolean(context, KEY_NVBD_ENABLE_IOT_INFO, visible)
    }

    /**
     * Only the on/off switch for the test server; the addresses themselves are read by the
     * getTest*Web functions below.
     */
    fun isTestServerEnabled(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_LOCAL_SERVER_ENABLE)
    }

    @JvmStatic
    fun setMotionCallEnable(context: Context?, enable: Boolean) {
        setBoolean(context, KEY_NVBD_MOTION_CALL_ENABLE, enable)
    }

    @JvmStatic
    fun getMotionCallEnable(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_MOTION_CALL_ENABLE)
    }

    fun getTestCentralWeb(context: Context): String? {
        return getHttpString(context, KEY_NVBD_LOCAL_SERVER_CENTRAL)
    }

    fun getTestLocalWeb(context: Context): String? {
        return getHttpString(context, KEY_NVBD_LOCAL_SERVER_LOCAL)
    }

    fun getTestApi2Web(context: Context): String? {
        return getHttpString(context, KEY_NVBD_LOCAL_SERVER_API2)
    }

    fun getTestCApi2Web(context: Context): String? {
        return getHttpString(context, KEY_NVBD_LOCAL_SERVER_CAPI2)
    }

    fun getTestCApiV3Web(context: Context): String? {
        return getHttpString(context, KEY_NVBD_LOCAL_SERVER_CAPIv3)
    }

    @JvmStatic
    fun saveClientConfiguration(context: Context, config: NVLocalWebGetClientConfigurationResponseV2?,
                                userName: String) {
        if (config == null) {
            return
        }

        val json = FastJSONUtils.toJSONString(config)
        val key = PREF_DEVICE_CONFIG_PREFIX + userName
        setString(context, key, json)
    }

    @JvmStatic
    fun getClientConfiguration(
        context: Context,
        userName: String?
    ): NVLocalWebGetClientConfigurationResponseV2? {
        if (userName == null) {
            return null
        }

        val key = PREF_DEVICE_CONFIG_PREFIX + userName
        val json = getString(context, key)
        if (!json.isNullOrEmpty()) {
            return FastJSONUtils.parseObject(json, NVLocalWebGetClientConfigurationResponseV2::class.java)
        }

        return null
    }

    /**
     * Overwrites the whole stored list in one write; the commit result is not returned.
     */
    fun saveAdvertiseList(context: Context, advertiseList: List<Advertise>?) {
        setString(context, PREF_ADVERTISE_LIST, FastJSONUtils.toJSONString(advertiseList))
    }

    /**
     * A missing or empty string gives an empty list; the !! runs only after TextUtils.isEmpty has
     * ruled out null.
     */
    fun getAdvertiseList(context: Context): List<Advertise> {
        val json = getString(context, PREF_ADVERTISE_LIST, null)
        return if (TextUtils.isEmpty(json)) {
            emptyList()
        } else FastJSONUtils.parseArray(json!!, Advertise::class.java)
    }

    @JvmStatic
    fun removeMissedCallDeviceID(context: Context?): Boolean {
        return setMissedCallDeviceID(context, -1L)
    }

    @JvmStatic
    fun setMissedCallDeviceID(context: Context?, deviceID: Long): Boolean {
        return setLong(context, PREF_MISS_CALL_DEVICE_ID, deviceID)
    }

    @JvmStatic
    fun getMissedCallDeviceID(context: Context): Long {
        return getLong(context, PREF_MISS_CALL_DEVICE_ID, -1L)
    }


    /**
     * The flag and the serial go into a single commit. An empty serial leaves any earlier serial
     * in place rather than clearing it, so a later getMissCallDevice can still return an older
     * device.
     */
    fun setNeedShowMissCallNotification(context: Context?, isMiss: Boolean, serialNumber: String?): Boolean {
        val editor = getEditor(context)
        if (editor != null) {
            editor.putBoolean(PREF_MISS_CALL, isMiss)
            if (!TextUtils.isEmpty(serialNumber)) {
                editor.putString(PREF_MISS_CALL_DEVICE, serialNumber)
            }
            return editor.commit()
        }
        return false
    }

    /**
     * Returns the value as it was read. The record is cleared only when clearRecord is true and
     * NVUtils.validateCameraID accepts the stored serial; writing null removes the key, while a
     * value that fails validation stays stored.
     */
    fun getMissCallDevice(context: Context, clearRecord: Boolean): String? {
        val cached = getString(context, PREF_MISS_CALL_DEVICE)
        if (NVUtils.validateCameraID(context, cached) && clearRecord) {
            setString(context, PREF_MISS_CALL_DEVICE, null)
        }

        return cached
    }

    @JvmStatic
    @Synchronized
    fun saveDeviceList(context: Context, devices: List<NVLocalDeviceNode?>?): Boolean {
        val json: String
        try {
            json = NVObjectMapperFactory.getObjectMapper().writeValueAsString(devices)
        } catch (e: Exception) {
            logger?.error("update-cache-list:{}", getStackTraceAsString(e))
            return false
        }
        return !TextUtils.isEmpty(json) && setString(context, PREF_NODE_LIST, json)
    }

    @JvmStatic
    @Synchronized
    fun getDeviceList(context: Context): List<NVLocalDeviceNode> {
        return try {
            val json = getString(context, PREF_NODE_LIST)
            if (TextUtils.isEmpty(json)) {
                logger?.debug("empty")
                return emptyList()
            }

            // The list is read as an ArrayList of NVLocalDeviceNode, but each element is still
            // cast one by one below, since the generic type is not checked at run time.
            val localDevices = NVObjectMapperFactory.readValue(
                json,
                ArrayList::class.java,
                NVLocalDeviceNode::class.java
            )
            if (localDevices == null) {
                logger?.debug("empty")
                return emptyList()
            }

            // Drops invalid entries and duplicates; the cache is rewritten if duplicates were found.
            var dirty = false
            val result = ArrayList<NVLocalDeviceNode>()
            for (item in localDevices) {
                val node = item as NVLocalDeviceNode?
                if (node == null || TextUtils.isEmpty(node.serialNumber)) {
                    continue
                }
                // Duplicates are found with NVLocalDeviceNode's equals, and the first occurrence
                // wins; because contains scans the result list, the loop takes quadratic time in
                // the list size.
                if (result.contains(node)) {
                    dirty = true
                    continue
                }
                result.add(node)
            }

            // Only duplicates set dirty, so nodes dropped for a null entry or an empty serial stay
            // in the stored JSON and are filtered again on every read. The nested saveDeviceList
            // call takes the same monitor again, which JVM monitors allow for the thread that
            // already holds it.
            if (dirty) {
                saveDeviceList(context, result)
            }

            logger?.debug("cache-list: size:{}", result.size)
            return result
        } catch (e: Exception) {
            logger?.error("err: {}", getStackTraceAsString(e))
            saveDeviceList(context, emptyList())
            emptyList()
        }

    }

    fun checkCollectDataPermission(context: Context?): Boolean {
        // Defaults to true, so collecting data counts as allowed until setCollectDataPermission
        // stores false.
        return getBoolean(context, PREF_CHECK_COLLECT_DATA, true)
    }

    @JvmStatic
    fun getCharacterStringList(context: Context): List<String> {
        val jsonString = getString(context, PREF_CHARACTER_SETTING_STRING)?.let {
            FastJSONUtils.parseObjectList<List<String>>(it, object : TypeReference<List<String>>() {})
        }

        return jsonString ?: emptyList()
    }

    @JvmStatic
    fun saveCharacterString(context: Context, characterList: List<String>?): Boolean {
        val jsonString = try {
            FastJSONUtils.toJSONString(characterList)
        } catch (e: Exception) {
            logger?.error(getStackTraceAsString(e))
            null
        }

        return !TextUtils.isEmpty(jsonString) && setString(context, PREF_CHARACTER_SETTING_STRING, jsonString)
    }

    @JvmStatic
    fun saveLoginRecord(context: Context?, userId: Long, userName: String, email: String?) {
        context ?: return

        setLastUserID(context, userId)
        setLastUserEmail(context, if (!TextUtils.isEmpty(email)) email else userName)
    }

    fun setLastUserID(context: Context?, uid: Long): Boolean {
        return setLong(context, PREF_LAST_USER_ID, uid)
    }

    fun getLastUserID(context: Context): Long {
        // 0 means no user has been recorded.
        return getLong(context, PREF_LAST_USER_ID, 0L)
    }

    fun setLastUserEmail(context: Context, email: String?): Boolean {
        return setString(context, PREF_LAST_USER_EMAIL, email)
    }

    fun getLastUserEmail(context: Context): String? {
        // Returns an empty string rather than null when nothing is stored, as long as the
        // preferences can be opened.
        return getString(context, PREF_LAST_USER_EMAIL, "")
    }

    fun setImageTransfor(context: Context?, transfor: Boolean): Boolean {
        return setBoolean(context, PREF_IMAGE_TRANSFOR, transfor)
    }

    /**
     * Defaults to false when never set.
     */
    fun isImageTransfor(context: Context?): Boolean {
        return getBoolean(context, PREF_IMAGE_TRANSFOR, false)
    }

    fun setOrganizeMediaFiles(context: Context?, organize: Boolean): Boolean {
        return setBoolean(context, PREF_ORGANIZE_FILE, organize)
    }

    fun isOrganizeMediaFiles(context: Context?): Boolean {
        return getBoolean(context, PREF_ORGANIZE_FILE, false)
    }

    /**
     * Writes the same key that checkCollectDataPermission reads with a default of true.
     */
    fun setCollectDataPermission(context: Context?, allow: Boolean): Boolean {
        return setBoolean(context, PREF_CHECK_COLLECT_DATA, allow)
    }

    /**
     * The key is "lenspreset-" plus the serial, so serial "ABC" is stored under "lenspreset-ABC";
     * Locale.ENGLISH keeps the formatting the same under any device locale. A serialization error
     * is logged together with whatever JSON had been produced so far, and the result is false.
     */
    fun saveVideoParams(context: Context?, serialNum: String?, params: NvCameraChannelParamVideo?): Boolean {
        if (TextUtils.isEmpty(serialNum) || context == null) {
            return false
        }

        var json: String? = null
        try {
            json = FastJSONUtils.toJSONString(params)
            val key = String.format(Locale.ENGLISH, "%s-%s", PREF_LENS, serialNum)
            return setString(context, key, json)

        } catch (e: Exception) {
            logger?.error(
                "saveVideoParams: serial={}, json={}, err={}", serialNum, json,
                getStackTraceAsString(e)
            )
        }

        return false
    }

    @JvmStatic
    fun loadVideoParams(context: Context, serialNum: String?): NvCameraChannelParamVideo {
        if (TextUtils.isEmpty(serialNum)) {
            return NvCameraChannelParamVideo()
        }

        var json: String? = null
        return try {
            val key = String.format(Locale.ENGLISH, "%s-%s", PREF_LENS, serialNum)
            json = getString(context, key) ?: return NvCameraChannelParamVideo()
            FastJSONUtils.parseObject(json, NvCameraChannelParamVideo::class.java)
        } catch (e: Exception) {
            logger?.error(
                "loadVideoParams: serial={}, json={}, err={}",
                serialNum, json, getStackTraceAsString(e)
            )
            NvCameraChannelParamVideo()
        }
    }

    @JvmStatic
    fun setRingCallPlaying(context: Context?, device: NVLocalDeviceNode?): Boolean {
        // A null device or one whose ID is -1 is rejected without writing, because -1 is the
        // sentinel meaning that no ring call is playing.
        return device != null && -1L != device.getDeviceID() && setRingCallPlaying(
            context,
            device.getDeviceID()
        )
    }

    fun setRingCallPlaying(context: Context?, deviceID: Long): Boolean {
        // Any ID is stored as given, including -1, which setRingCallNotPlaying uses to clear the
        // state.
        return setLong(context, PREF_PLAYING_RING_CALL, deviceID)
    }

    @JvmStatic
    fun setRingCallNotPlaying(context: Context?) {
        // Writes -1 instead of removing the key, so every reader treats the stored sentinel and a
        // missing key the same way.
        setRingCallPlaying(context, -1L)
    }

    fun getRingCallPlaying(context: Context?): Long {
        // A missing key or unavailable preferences both give -1, which means no ring call is
        // playing.
        val preferences = getPreferences(context)
        return preferences?.getLong(PREF_PLAYING_RING_CALL, -1L) ?: -1L
    }

    @JvmStatic
    fun isRingCallPlaying(context: Context?): Boolean {
        // True for any stored ID other than -1.
        return -1L != getRingCallPlaying(context)
    }

    fun isRingCallPlaying(context: Context?, deviceID: Long): Boolean {
        // A -1 argument always returns false, even when nothing is playing, so "no device" never
        // matches "nothing playing"; otherwise the IDs have to be equal.
        val playingDeviceID = getRingCallPlaying(context)
        return -1L != deviceID
                && -1L != playingDeviceID
                && deviceID == playingDeviceID
    }


    @JvmStatic
    fun getLastRingCall(context: Context, deviceId: Long): RingCallNotice? {
        if (-1L == deviceId) {
            return null
        }

        val key = String.format("%s_%d", PREF_RING_CALL, deviceId)
        return RingCallNotice.parse(getString(context, key))
    }

    /**
     * Uses the same key format as getLastRingCall, and the value is notify.toString(), so
     * RingCallNotice's toString and parse must stay in step for stored records to load.
     */
    fun saveLastRingCall(context: Context, notify: RingCallNotice?): Boolean {
        if (notify == null || -1L == notify.deviceID) {
            return false
        }

        var result = false
        val key = String.format("%s_%d", PREF_RING_CALL, notify.deviceID)
        result = setString(context, key, notify.toString())

        return result
    }

    /**
     * Holds only the ID of the device that rang most recently; the notice itself is read through
     * getLastRingCall.
     */
    private fun getRingCallRecentlyDeviceId(context: Context?): Long {
        val preferences = getPreferences(context)
        return preferences?.getLong(PREF_RING_CALL_RECENTLY, -1L) ?: -1L
    }

    /**
     * Two lookups: first the recent device ID, then that device's stored notice; -1 stops after
     * the first.
     */
    fun getRingCallRecently(context: Context): RingCallNotice? {
        val deviceId = getRingCallRecentlyDeviceId(context)
        if (-1L == deviceId) {
            return null
        }

        return getLastRingCall(context, deviceId)
    }

    /**
     * Any ID is written, including -1 from clearRingCallRecently, and the commit result is
     * discarded.
     */
    fun saveRingCallRecently(context: Context?, deviceID: Long) {
        val editor = getEditor(context)
        if (editor != null) {
            editor.putLong(PREF_RING_CALL_RECENTLY, deviceID)
            editor.commit()
        }
    }

    /**
     * Clears only when the stored recent device matches the given one, so ending a call on device
     * A does not wipe a newer ring recorded for device B.
     */
    fun clearRingCallRecently(context: Context, deviceID: Long) {
        val deviceId = getRingCallRecentlyDeviceId(context)
        if (-1L != deviceId && deviceId == deviceID) {
            saveRingCallRecently(context, -1L)
        }
    }

    @JvmStatic
    @Synchronized
    fun getMotionNotifications(context: Context?, deviceID: Long): List<Int> {
        val results = ArrayList<Int>()
        val preferences = getPreferences(context) ?: return emptyList()
        if (context == null || -1L == deviceID) {
            return results
        }

        // The key is "motion_events_" plus the device ID, so device 7 uses "motion_events_7".
        val key = String.format("%s_%d", PREF_MOTION_EVENTS, deviceID)
        val cached = preferences.getString(key, null) ?: return emptyList()
        if (TextUtils.isEmpty(cached)) {
            return emptyList()
        }

        val splitEvents: Array<String>
        try {
            splitEvents = cached.split(";".toRegex()).toTypedArray()
        } catch (e: Exception) {
            return results
        }

        if (splitEvents.isEmpty()) {
            return results
        }

        for (event in splitEvents) {
            try {
                results.add(Integer.parseInt(event))
            } catch (e: Exception) {
                logger?.warn("id={}, {}", event, getStackTraceAsString(e))
            }
        }

        return results
    }

    @JvmStatic
    @Synchronized
    fun saveMotionNotifications(context: Context?, deviceID: Long, notifyIDs: List<Int>?) {
        val editor = getEditor(context) ?: return

        val key = String.format("%s_%d", PREF_MOTION_EVENTS, deviceID)
        if (notifyIDs == null || notifyIDs.isEmpty()) {
            editor.putString(key, null)
        } else {
            val builder = StringBuilder()
            val size = notifyIDs.size
            for (i in 0 until size) {
                try {
                    builder.append(notifyIDs[i])
                    if (i < size - 1) {
                        builder.append(";")
                    }
                } catch (e: Exception) {
                    logger?.warn("{}", getStackTraceAsString(e))
                }

            }

            editor.putString(key, builder.toString())
        }

        editor.commit()
    }

    /** Records a posted motion notification's id under its device, so clearMotionNotifications can cancel it. */
    @JvmStatic
    @Synchronized
    fun addMotionNotification(context: Context?, deviceID: Long, notifyID: Int) {
        // The list is copied because the getter may return a read-only empty list. The whole read,
        // append and write runs under this object's monitor so concurrent adds do not lose IDs;
        // the same ID added twice is stored twice.
        val notifyIDs = ArrayList(getMotionNotifications(context, deviceID))
        notifyIDs.add(notifyID)
        saveMotionNotifications(context, deviceID, notifyIDs)
    }

    @JvmStatic
    fun isUpdatedToNewServer(context: Context?): Boolean {
        // Defaults to false when never written.
        return getBoolean(context, PREF_UPDATED_TO_NEW_SERVER)
    }

    @JvmStatic
    fun setUpdatedToNewServer(context: Context?, updated: Boolean): Boolean {
        return setBoolean(context, PREF_UPDATED_TO_NEW_SERVER, updated)
    }

    /** Whether the signed-in user's stored password is a temporary one. */
    @JvmStatic
    fun checkIsTempPwd(context: Context?): Boolean {
        // The key is the user name joined with "temp_password" by getUserPreferenceKey, so each
        // account has its own flag.
        return getBoolean(context, getUserPreferenceKey(PREF_TEMP_PASSWORD))
    }

    fun isUpdateTipVisible(context: Context?): Boolean {
        // Defaults to true, so the update tip shows until setUpdateTipVisible stores false.
        return getBoolean(context, PREF_SHOW_UPDATE_TIP, true)
    }

    fun setUpdateTipVisible(context: Context?, visible: Boolean): Boolean {
        return setBoolean(context, PREF_SHOW_UPDATE_TIP, visible)
    }

    fun setAgreementVisible(context: Context?, key: String, visible: Boolean): Boolean {
        // The caller's key is appended directly with no separator, so "privacy" is stored under
        // "show_agreement_tipprivacy"; each agreement defaults to visible in isAgreementVisible.
        return setBoolean(context, PREF_SHOW_AGREEMENT_TIP + key, visible)
    }

    fun isAgreementVisible(context: Context?, key: String): Boolean {
        return getBoolean(context, PREF_SHOW_AGREEMENT_TIP + key, true)
    }

    /**
     * Builds a diagnostic string about the device and app version, rotates the stored version
     * records, and decides whether an update check is due; the callback is called once,
     * synchronously, on each path.
     */
    fun checkAppVersion(context: Context, callback: (osInfo: String, checkUpdate: Boolean) -> Unit) {
        val appVersion = AppVersion(context)
        val sdkVersion = NVUtils.getNvSdkVersion(context)
        val screenInfo = context.resources.displayMetrics.toString()
        val pref = getPreferences(context)
        // Without preferences there is no stored state to compare against, so only the installed
        // and SDK versions are reported and a check is always requested.
        if (pref == null) {
            val versionInfo = String.format(Locale.ENGLISH, "{%s/%s}", appVersion, sdkVersion)
            val osInfo = getOsInfo(context, versionInfo, screenInfo)
            callback.invoke(osInfo, true)
            return
        }

        // Both cached versions read their stored name and code when constructed, so versionInfo
        // below shows the values saved before this call.
        val versionLast = AppCachedVersion(context, PREF_VERSION_NAME_LAST, PREF_VERSION_CODE_LAST)
        val versionNow = AppCachedVersion(context, PREF_VERSION_NAME_NOW, PREF_VERSION_CODE_NOW)
        val versionInfo = String.format(
            Locale.ENGLISH, "{%s/%s:saved(%s):last(%s)}",
            appVersion, sdkVersion, versionNow, versionLast
        )
        val osInfo = getOsInfo(context, versionInfo, screenInfo)

        val checkTime = pref.getLong(PREF_VERSION_NAME_CHECK_TIMESTAMP, 0L)
        val now = System.currentTimeMillis()
        val editor = pref.edit()

        // Rotation happens when the installed code is known (not -1) and differs from the saved
        // "now" code. With saved now = 100 and installed = 101, last becomes 100 and now becomes
        // 101. The order matters: versionLast copies versionNow's values as read at construction,
        // before versionNow is overwritten.
        val written = -1L != appVersion.code && versionNow.code != appVersion.code
        if (written) {
            versionLast.update(versionNow)
            versionNow.update(appVersion)
        }

        var checkUpdate = written
        // The check timestamp moves forward only when more than an hour (3600000 ms) has passed.
        // With the last check at T, a call at T + 30 min with no version change gives false, while
        // one at T + 61 min gives true and stores a new timestamp. A missing timestamp reads as 0,
        // so the first call always qualifies.
        val timeTest = now - checkTime > 3600000L
        if (timeTest) {
            checkUpdate = true

            editor.putLong(PREF_VERSION_NAME_CHECK_TIMESTAMP, now)
            // apply() writes in the background, so the new timestamp may not be on disk yet when
            // the callback runs.
            editor.apply()
        }

        callback.invoke(osInfo, checkUpdate)
    }

    /**
     * SharedPreferences.getLong throws ClassCastException when the key was stored as an Int, so
     * the catch retries with getInt; this lets version codes saved as either type be read. A
     * missing key or null preferences give -1.
     */
    private fun getVersionCodeCompat(sp: SharedPreferences?, name: String?): Long {
        if (sp == null) {
            return -1L
        }

        return try {
            sp.getLong(name, -1L)
        } catch (e: Exception) {
            sp.getInt(name, -1).toLong()
        }
    }

    private fun getOsInfo(context: Context, appVersionInfo: String?, screenInfo: String?): String {
        // The device description uses the default locale while the returned summary uses
        // Locale.ENGLISH, so numbers in the two parts can be formatted differently.
        val appId = String.format(
            Locale.getDefault(),
            "MANUFACTURER:%s;BRAND:%s;V:%s(%d);MODEL:%s;BOARD:%s;HW:%s;ABIs:%s;ID:%s/%s;FINGER:%s;%s",
            Build.MANUFACTURER,
            Build.BRAND,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            Build.MODEL,
            Build.BOARD,
            Build.HARDWARE,
            Arrays.toString(Build.SUPPORTED_ABIS),
            Build.ID,
            Build.PRODUCT,
            Build.FINGERPRINT,
            screenInfo
        )
        // Apart from building the returned string, each call sets Crashlytics custom keys and the
        // user ID on Crashlytics and Analytics, and turns collection on for both, so calling
        // checkAppVersion enables them as a side effect.
        val cid = NVAppConfig.getUCID()
        val did = UdidUtils.getUdid(context)
        FirebaseUtils.crashlytics().setCustomKey("NvVersion", appVersionInfo.orEmpty())
        FirebaseUtils.crashlytics().setCustomKey("NvCID", cid)
        FirebaseUtils.crashlytics().setCustomKey("NvDID", did)
        FirebaseUtils.crashlytics().setCustomKey("NvFingerPrint", appId)
        FirebaseUtils.crashlytics().setCustomKey("NvDate", NvDateTimeUtils.getDate())
        FirebaseUtils.crashlytics().setCustomKey("TimeZone", TimeZone.getDefault().toString())
        // The !! throws NullPointerException when NvManagers.checkIfUpdate returns null, and that
        // exception reaches checkAppVersion's caller.
        val netviewUserTag = NvManagers.checkIfUpdate(context)!!.key().getUserID()
        FirebaseUtils.crashlytics().setCustomKey("NvTag", netviewUserTag.toString())
        FirebaseUtils.crashlytics().setUserId(netviewUserTag.toString())
        FirebaseUtils.crashlytics().setCrashlyticsCollectionEnabled(true)
        FirebaseUtils.analytics(context).setAnalyticsCollectionEnabled(true)
        FirebaseUtils.analytics(context).setUserId(netviewUserTag.toString())

        // The result has the form "APK:<version info>, <user ID>, <device description>, <CID>,
        // <UDID>".
        return String.format(
            Locale.ENGLISH,
            "APK:%s, %d, %s, %s, %s",
            appVersionInfo,
            netviewUserTag,
            appId,
            cid,
            did
        )
    }

    /**
     * The key is "voice_messages_" + tag + "-" + userId + "-" + language + "_" + country, so tag
     * "time", user 7 and en-US give "voice_messages_time-7-en_US". A change of device locale or
     * account therefore reads a different cache, and any exception from the key manager reaches
     * the caller.
     */
    private fun getVoiceMessagesKey(tag: String): String {
        val userId = NVRestFactory.getKeyManager().getUserCredential().userID
        val locale = Locale.getDefault()
        return String.format(
            Locale.ENGLISH,
            "%s%s-%d-%s_%s",
            PREF_VOICE_MESSAGES, tag, userId, locale.language, locale.country
        )
    }

    fun saveVoiceMessagesTime(context: Context?, timestamp: Long): Boolean {
        // The try turns a failure while building the key into false.
        return try {
            setLong(context, getVoiceMessagesKey("time"), timestamp)
        } catch (e: Exception) {
            false
        }
    }

    fun getVoiceMessagesTime(context: Context): Long {
        // A failure while building the key gives 0, the same as no record.
        return try {
            getLong(context, getVoiceMessagesKey("time"))
        } catch (e: Exception) {
            0L
        }
    }

    private fun getFingerprint(activity: NvActivity): String {
        // The fingerprint is "<start>-<end>:<MD5 of image URL>", so an ad keeps its identity when
        // its title or target changes, while two ads with the same times and image share one
        // fingerprint.
        return activity.getStartTime().toString() + "-" + activity.getEndTime() + ":" + MD5Utils.getMD5(activity.getImageUrl())
    }

    @JvmStatic
    private fun getADBannedList(context: Context?): Set<String> {
        // Returns the stored set or an empty one. The set returned by getStringSet is only read
        // here, in getAdDeviceList.
        val result = HashSet<String>()
        val preferences = getPreferences(context)
        return preferences?.getStringSet(KEY_PREF_ADVERTISE_BANNED_LIST, result) ?: result

    }

    @JvmStatic
    private fun updateADBannedList(context: Context, ad: NvActivity) {
        val fingerprint = getFingerprint(ad)
        val preferences = getPreferences(context)
        if (preferences == null) {
            logger?.warn("Failed to update:$KEY_PREF_ADVERTISE_BANNED_LIST, ad=$fingerprint/${ad.getTitle()}")
            return
        }

        // The stored set is copied into a new HashSet before adding, because Android requires that
        // the instance returned by getStringSet is not modified, and a changed copy under the same
        // key is what gets saved.
        val bannedList = HashSet<String>()
        preferences.getStringSet(KEY_PREF_ADVERTISE_BANNED_LIST, bannedList)?.let { bannedList.addAll(it) }
        // An ad already banned causes no write.
        if (bannedList.contains(fingerprint)) {
            logger?.warn("Already in banned list: ad=$fingerprint/${ad.getTitle()}")
            return
        }

        val editor = preferences.edit()
        bannedList.add(fingerprint)
        editor.putStringSet(KEY_PREF_ADVERTISE_BANNED_LIST, bannedList)
        // apply() writes in the background, so a getAdDeviceList right after this call still sees
        // the new set in memory.
        editor.apply()
    }

    @JvmStatic
    fun setAdDeviceList(context: Context, list: List<NvActivity?>?, removeAD: NvActivity? = null): Boolean {
        if (removeAD != null) {
            updateADBannedList(context, removeAD)
        }

        if (list == null) {
            return false
        }

        val jsonstring: String
        try {
            jsonstring = FastJSONUtils.toJSONString(list)
        } catch (e: Exception) {
            return false
        }

        if (TextUtils.isEmpty(jsonstring) || TextUtils.isEmpty(PREF_ADVERTISE_DEVICE_LIST)) {
            return false
        }

        return (setString(context, PREF_ADVERTISE_DEVICE_LIST, jsonstring)
                && saveAdDeviceListTime(context, System.currentTimeMillis()))
    }

    @JvmStatic
    fun getAdDeviceList(context: Context): List<NvActivity> {
        val bannedList = getADBannedList(context)
        try {
            val jsonString = getString(context, PREF_ADVERTISE_DEVICE_LIST)
            if (jsonString != null) {
                val cached = FastJSONUtils.parseArray(jsonString, NvActivity::class.java)
                return cached?.let {
                    it.filterIndexed { _, ad ->
                        if (ad.isValid()) {
                            !bannedList.contains(getFingerprint(ad))
                        } else {
                            false
                        }
                    }.toList()
                } ?: ArrayList()
            }
        } catch (e: Exception) {
            logger?.error(getStackTraceAsString(e))
        }

        return emptyList()
    }

    /**
     * The try turns any exception from the store into false.
     */
    fun setAdvertiseTestingEnabled(context: Context?, enabled: Boolean): Boolean {
        return try {
            setBoolean(context, PREF_KEY_ADVERTISE_TESTING, enabled)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isAdvertiseTesting(context: Context?): Boolean {
        // Any exception counts as testing being off.
        return try {
            getBoolean(context, PREF_KEY_ADVERTISE_TESTING, false)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The try turns any exception from the store into false.
     */
    fun setAdDeviceListShow(context: Context?, show: Boolean): Boolean {
        return try {
            setBoolean(context, PREF_KEY_ADVERTISE_DEVICE_LIST_SHOW, show)
        } catch (e: Exception) {
            false
        }
    }

    fun setFullRecord2YearsSupported(context: Context?, supported: Boolean): Boolean {
        // Any exception while writing is reported as false.
        return try {
            setBoolean(context, PREF_KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW, supported)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isFullRecord2YearsSupported(context: Context?): Boolean {
        // Defaults to false, and any exception also reads as false.
        return try {
            getBoolean(context, PREF_KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW, false)
        } catch (e: Exception) {
            false
        }
    }

    fun setHumanDetectionSimulatingEnabled(context: Context?, supported: Boolean): Boolean {
        // Exceptions are reported as false, like the other wrapped setters.
        return try {
            setBoolean(context, KEY_HUMAN_DETECTION_SIMULATING, supported)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isHumanDetectionSimulatingEnabled(context: Context?): Boolean {
        // Defaults to false, and any exception also reads as false.
        return try {
            getBoolean(context, KEY_HUMAN_DETECTION_SIMULATING, false)
        } catch (e: Exception) {
            false
        }
    }

    fun saveAdDeviceListTime(context: Context?, timestamp: Long): Boolean {
        // Written by setAdDeviceList right after each successful list save.
        return try {
            setLong(context, PREF_KEY_ADVERTISE_UPDATE_TIME, timestamp)
        } catch (e: Exception) {
            false
        }
    }

    fun getAdDeviceListTime(context: Context): Long {
        // 0 when no ad list has been saved or the read fails.
        return try {
            getLong(context, PREF_KEY_ADVERTISE_UPDATE_TIME)
        } catch (e: Exception) {
            0L
        }
    }

    fun setVoiceMessages(context: Context, list: List<String?>?): Boolean {
        // A null list, an empty JSON string or an empty key returns false. The content and the
        // time are stored under keys built by getVoiceMessagesKey, so they belong to the current
        // user and locale; the time is written only after the content commit succeeds.
        return try {
            val jsonContent = if (list == null) null else FastJSONUtils.toJSONString(list)
            val key = getVoiceMessagesKey("content")

            (!TextUtils.isEmpty(jsonContent)
                    && !TextUtils.isEmpty(key)
                    && (setString(context, key, jsonContent)
                    && saveVoiceMessagesTime(context, System.currentTimeMillis())))
        } catch (e: Exception) {
            false
        }

    }

    fun getVoiceMessages(context: Context): List<String> {
        // Reads the cache for the current user and locale; a missing entry or a parse error gives
        // an empty list.
        return try {
            val jsonString = getString(context, getVoiceMessagesKey("content"))
            jsonString?.let {
                return FastJSONUtils.parseObjectList(jsonString, object : TypeReference<List<String>>() {})
            }

            return emptyList()
        } catch (e: Exception) {
            logger?.error(getStackTraceAsString(e))
            emptyList()
        }
    }

    fun getLastConfigurationsCheck(context: Context): Long {
        // 0 when no check has been recorded.
        return getLong(context, PREF_CONFIGURATIONS_LAST_CHECK)
    }

    fun setLastConfigurationsCheck(context: Context?, timestamp: Long) {
        setLong(context, PREF_CONFIGURATIONS_LAST_CHECK, timestamp)
    }

    fun getLastActivitiesMaxPublishTime(context: Context): Long {
        return getLong(context, PREF_PAGE_ACTIVITIES_MAX_PUBLISH_TIME)
    }

    fun setLastActivitiesMaxPublishTime(context: Context?, timestamp: Long): Boolean {
        // The new-activities flag is raised first, whether or not the timestamp changed, and the
        // return value reflects only the timestamp write.
        setHasNewActivities(context, true)

        return setLong(context, PREF_PAGE_ACTIVITIES_MAX_PUBLISH_TIME, timestamp)
    }

    fun setNewActivitiesCount(context: Context?, newActivitiesCount: Int): Boolean {
        // The Int is widened and stored as a Long, so this key must be read with getLong, as
        // getNewActivitiesCount does; getInt on it would throw ClassCastException.
        return setLong(context, PREF_NEW_ACTIVITIES_COUNT, newActivitiesCount.toLong())
    }

    fun getNewActivitiesCount(context: Context): Long {
        return getLong(context, PREF_NEW_ACTIVITIES_COUNT, 0L)
    }

    @JvmStatic
    fun setHasNewActivities(context: Context?, hasNewActivities: Boolean): Boolean {
        // Read back by hasNewActivities, which defaults to false; setLastActivitiesMaxPublishTime
        // also sets it to true.
        return setBoolean(context, PREF_PAGE_ACTIVITIES_SHOW_UI, hasNewActivities)
    }

    @JvmStatic
    fun hasNewActivities(context: Context?): Boolean {
        return getBoolean(context, PREF_PAGE_ACTIVITIES_SHOW_UI)
    }

    fun getLastResetPasswordTs(context: Context): Long {
        // 0 when no reset has been recorded.
        return getLong(context, PREF_LAST_RESET_PASSWORD_TS)
    }

    fun setLastResetPasswordTs(context: Context?, mills: Long): Boolean {
        return setLong(context, PREF_LAST_RESET_PASSWORD_TS, mills)
    }

    @JvmStatic
    fun getLastEmailUpdateRequestTs(context: Context): Long {
        // 0 when no request has been recorded.
        return getLong(context, PREF_LAST_EMAIL_UPDATE_REQUEST_TS)
    }

    @JvmStatic
    fun setLastEmailUpdateRequestTs(context: Context?, mills: Long): Boolean {
        return setLong(context, PREF_LAST_EMAIL_UPDATE_REQUEST_TS, mills)
    }

    fun getLastLogUploadTs(context: Context): Long {
        // 0 when no upload has been recorded.
        return getLong(context, PREF_LAST_LOG_UPLOAD_TS)
    }

    fun setLastLogUploadTs(context: Context?): Boolean {
        // Stamps the current wall-clock time through the overload below.
        return setLastLogUploadTs(context, System.currentTimeMillis())
    }

    fun setLastLogUploadTs(context: Context?, newTimestamp: Long): Boolean {
        return setLong(context, PREF_LAST_LOG_UPLOAD_TS, newTimestamp)
    }

    fun isLogUploadEnabled(context: Context?): Boolean {
        // Defaults to true, so log upload is on until disabled.
        return getBoolean(context, PREF_LOG_UPLOAD_ENABLED, true)
    }

    @JvmStatic
    fun setLogUploadEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, PREF_LOG_UPLOAD_ENABLED, enabled)
    }

    fun isTestDeviceIDsEnabled(context: Context?): Boolean {
        // Defaults to false when never set.
        return getBoolean(context, PREF_TEST_DEVICE_IDS_ENABLED, false)
    }

    fun setTestDeviceIDsEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, PREF_TEST_DEVICE_IDS_ENABLED, enabled)
    }

    @JvmStatic
    fun isAppUIDebugEnabled(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_TEST_APP_UI_DEBUG, false)
    }

    @JvmStatic
    fun isChristmasEventVideoEnabled(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_TEST_ENABLE_CHRISTMAS_EVR, false)
    }

    @JvmStatic
    fun isPlayerAudioEnabled(context: Context?): Boolean {
        // Audio and video playback default to enabled; only a stored false turns either off.
        return getBoolean(context, KEY_NVBD_TEST_PLAYER_AUDIO_ENABLE, true)
    }

    @JvmStatic
    fun isPlayerVideoEnabled(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_TEST_PLAYER_VIDEO_ENABLE, true)
    }

    @JvmStatic
    fun isScalpelLayoutEnabled(context: Context?): Boolean {
        // Defaults to false when never set.
        return getBoolean(context, KEY_NVBD_TEST_SCALPEL_LAYOUT, false)
    }

    @JvmStatic
    fun getLastDataSyncMills(context: Context): Long {
        return getLong(context, PREF_LAST_DATA_SYNC_MILLS)
    }

    fun setLastDataSyncMills(context: Context?, mills: Long): Boolean {
        return setLong(context, PREF_LAST_DATA_SYNC_MILLS, mills)
    }

    @JvmStatic
    fun getLastDataSyncAccount(context: Context): String? {
        return getString(context, PREF_LAST_DATA_SYNC_ACCOUNT, null)
    }

    @JvmStatic
    fun setLastDataSyncAccount(context: Context, account: String?): Boolean {
        return setString(context, PREF_LAST_DATA_SYNC_ACCOUNT, account)
    }

    fun hasManualExposureGuideShown(context: Context?, account: String?): Boolean {
        // A null account counts as already shown, so the guide is not displayed before an account
        // is known. The key is "nv_exposure_guide_" plus the account.
        if (account == null) {
            return true
        }

        val prefKey = "$PREF_MANUAL_EXPOSURE_GUIDE$account"
        return getBoolean(context, prefKey, false)
    }

    fun markManualExposureGuideShown(context: Context?, account: String): Boolean {
        // Uses the same key format as hasManualExposureGuideShown, so marking one account does not
        // affect another.
        val prefKey = "$PREF_MANUAL_EXPOSURE_GUIDE$account"
        return setBoolean(context, prefKey, true)
    }

    fun hasPTZGuideShown(context: Context?, account: String?): Boolean {
        // As with the exposure guide, a null account counts as already shown; the key is
        // "nv_ptz_guide_" plus the account.
        if (account == null) {
            return true
        }

        val prefKey = "$PREF_PTZ_GUIDE$account"
        return getBoolean(context, prefKey, false)
    }

    @JvmStatic
    fun markPTZGuideShown(context: Context?, account: String): Boolean {
        val prefKey = "$PREF_PTZ_GUIDE$account"
        return setBoolean(context, prefKey, true)
    }

    fun setWaterMarkEnabled(context: Context, device: NVLocalDeviceNode?, enabled: Boolean): Boolean {
        // The key is "<user>_<serial>_watermark". A null device uses "sn" as its serial, so every
        // null-device call shares a single key.
        return setBoolean(context, getUserDevicePreferenceKey(device) + PREF_WATERMARK_SUFFIX, enabled)
    }

    @JvmStatic
    fun isWaterMarkEnabled(context: Context, device: NVLocalDeviceNode?, enabled: Boolean): Boolean {
        if (device != null && device.isOnThirdPartyPlatform()) {
            return true
        }

        return getBoolean(context, getUserDevicePreferenceKey(device) + PREF_WATERMARK_SUFFIX, enabled)
    }

    fun setPinnedAtTop(context: Context, device: NVLocalDeviceNode?, pinnedAtTop: Boolean): Boolean {
        // The key is "<user>_<serial>_pinnedAtTop", so pinning is kept per account and per device.
        return setBoolean(context, getUserDevicePreferenceKey(device) + PREF_PINNED_AT_TOP_SUFFIX, pinnedAtTop)
    }

    @JvmStatic
    fun isPinnedAtTop(context: Context, device: NVLocalDeviceNode?): Boolean {
        return getBoolean(context, getUserDevicePreferenceKey(device) + PREF_PINNED_AT_TOP_SUFFIX, false)
    }

    @JvmStatic
    fun setPinnedAtTopChanged(context: Context?, changed: Boolean): Boolean {
        // A single global flag, not per device, stored separately from the per-device pinned
        // values.
        return setBoolean(context, PREF_HOME_PINNED_AT_TOP_CHANGED, changed)
    }

    @JvmStatic
    fun isPinnedAtTopChanged(context: Context?): Boolean {
        return getBoolean(context, PREF_HOME_PINNED_AT_TOP_CHANGED, false)
    }

    private fun getUserDevicePreferenceKey(device: NVLocalDeviceNode?): String {
        // Gives "<user name>_<serial>", so user "u1" and serial "S9" give "u1_S9"; a null device
        // uses "sn" in place of the serial.
        val sn = if (device == null) "sn" else device.serialNumber

        return "${getUserName()}_$sn"
    }

    private fun getDevicePreferenceKey(device: NVLocalDeviceNode?, suffix: String): String {
        // Leaves the user out and gives "<serial>_<suffix>", so such a value is shared by all
        // accounts on this phone.
        val sn = if (device == null) "sn" else device.serialNumber

        return "${sn}_$suffix"
    }

    private fun getUserName(): String {
        // Uses "xxx" when no key manager exists, so values saved before sign-in share that prefix
        // and are not seen after sign-in.
        val keyManager = NvManagers.SERVICE.key()
        return if (keyManager == null) "xxx" else keyManager.getUserName()
    }

    fun checkBindingDuplicatedDevice(context: Context?): Boolean {
        // Defaults to true, so checking for duplicate bindings is on unless turned off.
        return getBoolean(context, KEY_NVBD_CHECK_DUPLICATED_DEVICE_BINDING, true)
    }

    fun shouldShowMotionVideoAdInImageList(context: Context?): Boolean {
        // Defaults to true until setShowMotionVideoAdInImageList stores false.
        return getBoolean(context, PREF_SHOULD_SHOW_MOTION_VIDEO_AD_IN_IMAGE_LIST, true)
    }

    fun setShowMotionVideoAdInImageList(context: Context?, show: Boolean) {
        setBoolean(context, PREF_SHOULD_SHOW_MOTION_VIDEO_AD_IN_IMAGE_LIST, show)
    }

    fun isBreakpadEnabled(context: Context?): Boolean {
        // Defaults to false when never set.
        return getBoolean(context, PREF_BREAKPAD_ENABLED, false)
    }

    fun ignoreEmailValidation(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_IGNORE_EMAIL_VALIDATION, false)
    }

    fun hasCleaned2018Logs(context: Context?): Boolean {
        // A one-way flag: set2018LogsCleaned only ever stores true.
        return getBoolean(context, PREF_2018_LOGS_CLEANED, false)
    }

    fun set2018LogsCleaned(context: Context?): Boolean {
        return setBoolean(context, PREF_2018_LOGS_CLEANED, true)
    }

    @JvmStatic
    fun getLastAvatarDownloadTime(context: Context): Long {
        return getLong(context, KEY_APP_AVATAR_UPDATE_TS, 0)
    }

    @JvmStatic
    fun setLastAvatarDownloadTime(context: Context?, time: Long): Boolean {
        return setLong(context, KEY_APP_AVATAR_UPDATE_TS, time)
    }

    /**
     * Defaults to false when never set.
     */
    fun isMP4ProfileLevelEnabled(context: Context?): Boolean {
        return getBoolean(context, PREF_MP4_PROFILE_LEVEL_ENABLE, false)
    }

    fun setMP4ProfileLevelEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, PREF_MP4_PROFILE_LEVEL_ENABLE, enabled)
    }

    fun getMediaQualityRecentlyUsed(
        context: Context?,
        device: NVLocalDeviceNode?
    ): ENvMediaQuality {
        // A null context, a null device or an empty serial give AUTO without reading. Otherwise
        // the stored level under "media_quality_<serial>" goes through ENvMediaQuality.parse, with
        // AUTO's level as the default when none is stored.
        if (context == null || device == null || TextUtils.isEmpty(device.serialNumber)) {
            return ENvMediaQuality.AUTO
        }

        val key = String.format("%s_%s", PREF_MEDIA_QUALITY_PREFIX, device.serialNumber)
        return ENvMediaQuality.parse(getInt(context, key, ENvMediaQuality.AUTO.level))
    }

    fun setMediaQualityRecentlyUsed(
        context: Context?,
        device: NVLocalDeviceNode?,
        quality: ENvMediaQuality
    ): Boolean {
        // Mirrors the getter's checks and key, and stores quality.level as an Int, the form the
        // getter parses.
        if (context == null || device == null || TextUtils.isEmpty(device.serialNumber)) {
            return false
        }

        val key = String.format("%s_%s", PREF_MEDIA_QUALITY_PREFIX, device.serialNumber)
        return setInt(context, key, quality.level)
    }

    @JvmStatic
    fun setMotionVideoClipEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, PREF_MOTION_VIDEO_CLIP_ENABLED, enabled)
    }

    @JvmStatic
    fun isMotionVideoClipEnabled(context: Context?): Boolean {
        return false
    }

    fun getPlaybackTimeUnitKey(device: NVLocalDeviceNode?): String {
        // Public so other code can build the same "<user>_<serial>_playbackTimeUnit" key, for
        // example to watch it with a change listener.
        return getUserDevicePreferenceKey(device) + PREF_PLAYBACK_TIME_UNIT_SUFFIX
    }

    fun setPlaybackTimeUnit(
        context: Context?,
        device: NVLocalDeviceNode?,
        unit: PlayerTimeUnit?
    ): Boolean {
        if (context == null || device == null || unit == null) {
            return false
        }

        // Stores the enum constant's name, so renaming a PlayerTimeUnit constant changes what
        // earlier stored values parse to.
        return setString(context, getPlaybackTimeUnitKey(device), unit.name)
    }

    fun getPlaybackTimeUnit(context: Context, device: NVLocalDeviceNode?): PlayerTimeUnit {
        // PlayerTimeUnit.parse receives null when nothing is stored for this device.
        val name = getString(context, getPlaybackTimeUnitKey(device))
        return PlayerTimeUnit.parse(name)
    }

    @JvmStatic
    fun isServicePlanEnabled(context: Context): Boolean {
        return true
    }

    /**
     * The key is "push_token_info_<userId>_<platformCode>", so user 7 on platform code 1 gives
     * "push_token_info_7_1". Null is returned when no one is logged in or when any exception
     * occurs, which makes both callers skip their work.
     */
    private fun getPushTokenKey(platform: NVPushPlatform): String? {
        try {
            if (!NvHttpUtils.alreadyLogin()) {
                return null
            }

            val userID = NvManagers.SERVICE.key().getUserID()
            return String.format(Locale.ENGLISH, "%s%d_%d", PREF_PUSH_TOKEN_INFO_PREFIX, userID, platform.code)
        } catch (e: Exception) {
            return null
        }

    }

    @JvmStatic
    fun shouldUpdatePushInfo(context: Context?, platform: NVPushPlatform?, token: String): Boolean {
        // True when the token should be uploaded again: no record, a different token, a stored
        // time that cannot be parsed, or an upload more than 30 minutes (1800000 ms) away from
        // now. False for bad arguments, no key, or the same token uploaded recently.
        if (context == null || platform == null || TextUtils.isEmpty(token)) {
            logger?.error("invalid arg: ctx:$context, platform:$platform, token:$token")
            return false
        }

        val key = getPushTokenKey(platform)
        if (key == null || key.isEmpty()) {
            logger?.error("invalid state: key=$key, platform:$platform, token:$token")
            return false
        }

        // Stored as "<uploadTimeMillis>;<token>".
        val tokenInfo = getString(context, key, null) ?: return true
        if (TextUtils.isEmpty(tokenInfo)) {
            logger?.info("no record: key=$key, platform:$platform, token:$token, tokenInfo:$tokenInfo")
            return true
        }

        try {
            val array = tokenInfo.split(";".toRegex()).toTypedArray()
            // Removes the "<time>;" prefix, so "1000;abc" gives "abc"; a token that itself
            // contains ";" is kept whole, unlike array[1].
            val savedToken = tokenInfo.replace(array[0] + ";", "")
            if (TextUtils.isEmpty(savedToken) || token != savedToken) {
                logger?.info("token changed: key=$key, platform:$platform, token:$token, tokenInfo:$tokenInfo")
                return true
            }

            // A time that cannot be parsed throws into the catch below, which asks for a new
            // upload. The difference is taken with abs, so a clock moved backwards also counts:
            // with the stored time at 1000, now = 1001000 gives 1000000 ms and no upload, and now
            // = 2001000 gives 2000000 ms and an upload.
            val uploadTime = java.lang.Long.parseLong(array[0])
            val now = System.currentTimeMillis()
            val timeCost = Math.abs(uploadTime - now)
            if (timeCost > 1800000L) {
                logger?.info("token expired: key=$key, platform:$platform, token:$token, tokenInfo:$tokenInfo")
                return true
            }

            // Reaching here means the same token was uploaded within the last 30 minutes, so the
            // result falls through to false.
            logger?.warn("token not changed, upload time elapsed:{}", timeCost)
        } catch (e: Exception) {
            logger?.error("{}", getStackTraceAsString(e))
            return true
        }

        return false
    }

    @JvmStatic
    fun updatePushInfo(context: Context?, platform: NVPushPlatform?, token: String?): Boolean {
        if (context == null || platform == null || TextUtils.isEmpty(token)) {
            logger?.error("invalid arg: ctx:{}, platform:{}, token:{}", context, platform, token)
            return false
        }

        val key = getPushTokenKey(platform)
        if (TextUtils.isEmpty(key)) {
            return false
        }

        val value = String.format(Locale.ENGLISH, "%d;%s", System.currentTimeMillis(), token)
        return setString(context, key, value)
    }

    fun clearPushInfo(context: Context?) {
        // Only the FCM platform is passed, but the private overload removes every key with the
        // push-token prefix, for all users and platforms.
        clearPushInfo(context, NVPushPlatform.FCM)
    }

    private fun clearPushInfo(context: Context?, platform: NVPushPlatform?): Boolean {
        if (context == null || platform == null) {
            logger?.error("invalid arg: ctx:{}, platform:{}", context, platform)
            return false
        }

        // Matching keys are collected first and removed afterwards, so the map returned by getAll
        // is not changed while it is being iterated. Each key is removed with its own commit, and
        // true is returned even if some removals fail.
        val preferences = getPreferences(context) ?: return false
        val all = preferences.all ?: return false
        val keys = ArrayList<String>()
        val iter = all.keys.iterator()
        while (iter.hasNext()) {
            val key = iter.next() ?: continue
            if (key.startsWith(PREF_PUSH_TOKEN_INFO_PREFIX)) {
                keys.add(key)
            }
        }

        logger?.debug("key: $keys")
        for (key in keys) {
            removePreference(context, key)
        }

        return true
    }

    @JvmStatic
    fun useAcousticEchoCanceler(context: Context?): Boolean {
        // The echo canceller, noise suppressor and gain control all default to on; only a stored
        // false turns one off.
        return getBoolean(context, KEY_NVBD_AUDIO_ENABLE_AEC, true)
    }

    @JvmStatic
    fun useNoiseSuppressor(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_AUDIO_ENABLE_NS, true)
    }

    @JvmStatic
    fun useAutomaticGainControl(context: Context?): Boolean {
        return getBoolean(context, KEY_NVBD_AUDIO_ENABLE_AGC, true)
    }

    @JvmStatic
    fun setCrashed(context: Context?, crashed: Boolean): Boolean {
        // Read back by hasCrashed, which defaults to false.
        return setBoolean(context, PREF_HAS_CRASH_REPORT_PREPARED, crashed)
    }

    fun hasCrashed(context: Context?): Boolean {
        return getBoolean(context, PREF_HAS_CRASH_REPORT_PREPARED, false)
    }

    @JvmStatic
    fun setNetworkConnectionFailed(context: Context?, yes: Boolean): Boolean {
        // Read back by isNetworkConnectionFailed, which defaults to false.
        return setBoolean(context, PREF_NETWORK_CONNECTION_FAILED, yes)
    }

    @JvmStatic
    fun isNetworkConnectionFailed(context: Context?): Boolean {
        return getBoolean(context, PREF_NETWORK_CONNECTION_FAILED, false)
    }

    fun setHomeViewPagerUserInputEnabled(context: Context?, yes: Boolean): Boolean {
        return setBoolean(context, PREF_HOME_VIEW_PAGER_USER_INPUT_ENABLED, yes)
    }

    @JvmStatic
    fun isHomeViewPagerUserInputEnabled(context: Context?): Boolean {
        // Defaults to false, so user swiping on the home pager is off unless enabled.
        return getBoolean(context, PREF_HOME_VIEW_PAGER_USER_INPUT_ENABLED, false)
    }

    @JvmStatic
    fun isLoadingVisibleWhenPlayback(context: Context?): Boolean {
        // The stored flag means invisible, so the result is inverted; with nothing stored the
        // loading view is shown.
        return !getBoolean(context, PREF_PLAYBACK_LOADING_INVISIBLE, false)
    }

    fun updateGuidePageVersion(context: Context, version: Int): Boolean {
        return setInt(context, PREF_GUIDE_PAGE_VERSION, version)
    }

    fun isGuidePageVisible(context: Context): Boolean {
        // The always-visible flag overrides everything. Otherwise the guide shows while the stored
        // version is below NV_GUIDES_PAGE_MAX_VERSION: a fresh install reads 0 and sees the guide,
        // and after updateGuidePageVersion(1) it is hidden.
        val alwaysVisible = getBoolean(context, PREF_GUIDE_PAGE_ALWAYS_VISIBLE, false)
        if (alwaysVisible) {
            return true
        }

        val currentVersion = NV_GUIDES_PAGE_MAX_VERSION
        val readVersion = getInt(context, PREF_GUIDE_PAGE_VERSION, 0)

        return readVersion < currentVersion
    }

    fun getCloudServiceSite(context: Context): String {
        val site: String
        // A stored test flag switches to a stored test address, with a built-in default when none
        // is saved; otherwise NVAppConfig supplies the site. The short language is always
        // appended, giving "<site>/<lang>".
        if (getBoolean(context, PREF_MY_RENVIZA_WEB_TEST_ENABLED, false)) {
            site = getString(
                context, PREF_MY_RENVIZA_WEB_TEST_URL, "http://192.168.3.223:8080"
            )!!
        } else {
            site = NVAppConfig.getCloudServiceSite()
        }

        return String.format("%s/%s", site, LanguageUtils.getShortLanguage())
    }

    @JvmStatic
    fun isVideoViewResizeEnabled(context: Context?): Boolean {
        return getBoolean(context, PREF_TEST_VIDEO_VIEW_RESIZE, false)
    }

    fun getZendeskChatInfoList(context: Context): List<ChatRelatedInfo> {
        // Parse errors are not caught here, unlike in the setter below; a missing value gives an
        // empty list.
        return getString(context, PREF_ZENDESK_CHAT_INFO_LIST)?.let {
            return FastJSONUtils.parseObjectList(it, object : TypeReference<List<ChatRelatedInfo>>() {})
        } ?: listOf()
    }

    fun setZendeskChatInfoList(context: Context, data: List<ChatRelatedInfo>): Boolean {
        // A serialization failure or an empty result returns false without writing, so the earlier
        // list stays.
        val json = try {
            FastJSONUtils.toJSONString(data)
        } catch (e: Exception) {
            logger?.error(getStackTraceAsString(e))
            null
        }

        return !json.isNullOrEmpty() && setString(context, PREF_ZENDESK_CHAT_INFO_LIST, json)
    }

    fun makeFirebaseRemoteCfgChanged(context: Context) {
        // Only in ad-testing mode: six generated ads, numbered 1 to 6, are added unless an equal
        // ad is already present, and the list is saved with a new update time. The starting list
        // comes from getAdDeviceList, so invalid or banned ads are dropped from storage by this
        // rewrite.
        if (isAdvertiseTesting(context)) {
            val existing = ArrayList(getAdDeviceList(context))
            for (index in 1..6) {
                val ad = NvActivity()
                    .setTitle("title: $index, desc is useless")
                    .setImageUrl("https://cdn.example/marketing/static/20211116/9CD686F9-C991-41E0-B679-88B1BEB95225.jpeg")
                    .setTargetUrl("http://www.baidu.com")
                    .setDescription("desc: $index")

                if (!existing.contains(ad)) {
                    existing.add(ad)
                }
            }

            setAdDeviceList(context, existing)
        }

        // The two cloud plan keys are removed whether or not testing is on.
        removePreference(context, PREF_REMOTE_CLOUD_SERVICE_PLAN_CFG_CHANGED)
        removePreference(context, PREF_REMOTE_CLOUD_SERVICE_PLAN_LAST_ENABLED)
    }

    @JvmStatic
    fun isHEVCDecoderTested(context: Context?): Boolean {
        return getBoolean(context, PREF_HEVC_DECODER_TESTED, false)
    }

    @JvmStatic
    fun isHEVCDecoderSupported(context: Context?): Boolean {
        return getBoolean(context, PREF_HEVC_DECODER_SUPPORTED, false)
    }

    @JvmStatic
    fun setHEVCDecoderSupported(context: Context?, supported: Boolean): Boolean {
        // The tested flag is committed before the result, so a failed second commit can leave the
        // decoder marked as tested with the default result of false.
        setBoolean(context, PREF_HEVC_DECODER_TESTED, true)
        return setBoolean(context, PREF_HEVC_DECODER_SUPPORTED, supported)
    }

    fun setCloudServiceUpgradePromptTime(
        context: Context,
        value: Long, clearCheckTime: Boolean
    ): Boolean {
        // Stored per user as "<deadline>;<checkTime>". The deadline never moves backwards: with
        // stored "5000;3000", value 4000 and clearCheckTime false give "5000;3000", while value
        // 8000 and clearCheckTime true give "8000;0".
        val oldValues = getCloudServiceUpgradePromptTime(context)
        val deadlineTime = MathUtils.max(oldValues[0], value)
        val checkTime = if (clearCheckTime) {
            0L
        } else {
            oldValues[1]
        }
        val key = getUserPreferenceKey(PREF_CLOUD_SERVICE_UPGRADE_PROMPT_TIME)
        val value = String.format("%d;%d", deadlineTime, checkTime)
        return setString(context, key, value)
    }

    fun setCloudServiceUpgradePromptTimeExpired(context: Context): Boolean {
        val oldValues = getCloudServiceUpgradePromptTime(context)
        val deadlineTime = oldValues[0]
        // The check time becomes the largest of the deadline, the old check time and now, so with
        // "5000;0" at now = 2000 the result is "5000;5000", and the prompt stays off until a later
        // deadline is set.
        val checkTime = MathUtils.max(MathUtils.max(oldValues[0], oldValues[1]), System.currentTimeMillis())
        val key = getUserPreferenceKey(PREF_CLOUD_SERVICE_UPGRADE_PROMPT_TIME)
        val value = String.format("%d;%d", deadlineTime, checkTime)
        return setString(context, key, value)
    }

    fun shouldDisplayCloudServiceUpgradePrompt(context: Context): Boolean {
        val values = getCloudServiceUpgradePromptTime(context)
        val deadlineTimeConfig = values[0]
        val deadlineTimeChecked = values[1]
        val currentTimeMillis = System.currentTimeMillis()
        logger?.debug("deadlineTimeConfig:$deadlineTimeConfig, deadlineTimeChecked:$deadlineTimeChecked, currentTimeMillis:$currentTimeMillis")

        // The prompt is shown while the configured deadline lies after both the check time and
        // now: "5000;0" gives true at now = 2000 and false at now = 6000.
        return deadlineTimeConfig > MathUtils.max(deadlineTimeChecked, currentTimeMillis)
    }

    private fun getCloudServiceUpgradePromptTime(context: Context): Array<Long> {
        val key = getUserPreferenceKey(PREF_CLOUD_SERVICE_UPGRADE_PROMPT_TIME)
        // A missing value becomes "", which splits into [""]; the first toLong throws and the
        // second index is out of range, so both fall back to 0 and a missing record reads as [0,
        // 0].
        val temp = getString(context, key, null) ?: ""
        val values = temp.split(";")

        val deadlineTimeConfig = try {
            values[0].toLong()
        } catch (e: Exception) {
            0L
        }

        val deadlineTimeChecked = try {
            values[1].toLong()
        } catch (e: Exception) {
            0L
        }

        return arrayOf(deadlineTimeConfig, deadlineTimeChecked)
    }

    fun shouldUploadVideoCache(context: Context): Boolean {
        val last = getLong(context, PREF_VIDEO_CACHE_UPLOAD_TIME_5_15_X, 0L)
        // An upload is due when more than 24 hours (86400000 ms) have passed; with no record the
        // time reads 0, so the first call returns true.
        return System.currentTimeMillis() - last > 86400000L
    }

    fun updateVideoCacheUploadTime(context: Context) {
        setLong(context, PREF_VIDEO_CACHE_UPLOAD_TIME_5_15_X, System.currentTimeMillis())
    }

    fun isUserIdentified(context: Context): Boolean {
        // The stored value is an expiry time for this user ID. The user counts as identified only
        // while it is at least one minute (60000 ms) in the future, so an expiry 30 s away already
        // gives false, and no record (0) gives false. A user ID of -1 gives false.
        val userId = keyManager(context) { userID }
        if (userId == -1L) {
            return false
        }

        val key = String.format("%s%d", PREF_KEY_IS_USER_IDENTIFIED_PREFIX, userId)
        val result = getLong(context, key) - System.currentTimeMillis()
        return result >= 60000L
    }

    fun setUserIdentifiedRecord(context: Context, expireAt: Long): Boolean {
        val userId = keyManager(context) { userID }
        if (userId == -1L) {
            return false
        }

        val key = String.format("%s%d", PREF_KEY_IS_USER_IDENTIFIED_PREFIX, userId)
        // Stores the expiry time under "user_identify_<userId>", the key isUserIdentified reads.
        return setLong(context, key, expireAt)
    }

    fun isFirstTimeAppStartUp(context: Context): Boolean {
        // Wall-clock time minus elapsedRealtime estimates when the device booted. The result is
        // true when that estimate differs by 30 s or more from the one saved by
        // updateStoragePermissionGrantedTimeMs, which happens after a reboot, after a large
        // wall-clock change, or when nothing has been saved yet (0).
        val diff = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        return Math.abs(diff - getStoragePermissionGrantedTimeMs(context)) >= 30000L
    }

    fun updateStoragePermissionGrantedTimeMs(context: Context) {
        // Saves the current boot-time estimate and logs how far it moved from the previous one, so
        // isFirstTimeAppStartUp returns false until the next reboot or clock jump.
        val diff = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val old = getStoragePermissionGrantedTimeMs(context)
        val oldStr = NvDateTimeUtils.timeToString(diff - old)

        val msg = "SystemStartUpTimeChanged: $old -> $diff, $oldStr"
        logger?.warn(msg)

        setLong(context, PREF_KEY_EXTERNAL_STORAGE_PERMISSION_GRANTED_TIME_MS, diff)
    }

    private fun getStoragePermissionGrantedTimeMs(context: Context): Long {
        return getLong(context, PREF_KEY_EXTERNAL_STORAGE_PERMISSION_GRANTED_TIME_MS)
    }

    fun getLastExternalStorageUri(context: Context): String? {
        // Null when no root URI has been saved.
        return getString(context, PREF_KEY_EXTERNAL_STORAGE_ROOT_URI, null)
    }

    fun setExternalStorageRootUri(context: Context, uri: Uri) {
        // The old value is logged before being overwritten, and only the URI's string form is
        // stored.
        logger?.warn("RootUriUpdated: ${getLastExternalStorageUri(context)} -> $uri")
        setString(context, PREF_KEY_EXTERNAL_STORAGE_ROOT_URI, uri.toString())
    }

    private fun getUserPreferenceKey(suffix: String): String {
        // Gives "<user name>_<suffix>", so "u1" and "temp_password" give "u1_temp_password"; the
        // "_" here is the KEY_SEPARATOR that deleteCouponNotificationSchedulers matches on.
        return String.format("%s_%s", getUserName(), suffix)
    }

    @JvmStatic
    fun setRecentlyUsedPlaybackType(
        context: Context,
        device: NVLocalDeviceNode?,
        type: PlaybackType
    ): Boolean {
        // Keyed by device serial only, not by user; the type's code is stored as an Int.
        return setInt(context, getDevicePreferenceKey(device, PREF_KEY_RECENTLY_USED_PLAYBACK_TYPE), type.code)
    }

    @JvmStatic
    fun getRecentlyUsedPlaybackType(context: Context, device: NVLocalDeviceNode?): PlaybackType {
        return PlaybackType.parse(
            getInt(
                context,
                getDevicePreferenceKey(device, PREF_KEY_RECENTLY_USED_PLAYBACK_TYPE),
                PlaybackType.CLOUD_RECORDING.code
            )
        )
    }

    fun setCouponNotificationScheduler(
        context: Context,
        couponId: String,
        workerId: String,
        scheduledTime: Long = 0L
    ) {
        // The key is "<user>_coupon_scheduler_<couponId>". The value is the scheduler's
        // toString(), which getCouponNotificationScheduler feeds back into a String constructor,
        // so the two must stay compatible. The commit result is discarded.
        val scheduler = CouponNotificationScheduler(workerId, scheduledTime)
        val key = getUserPreferenceKey(PREF_PREFIX_COUPON_SCHEDULER + couponId)
        val value = scheduler.toString()
        logger?.debug("coupon.scheduler: $key=$value")
        setString(context, key, value)
    }

    fun getCouponNotificationScheduler(context: Context, couponId: String): CouponNotificationScheduler? {
        // Null when nothing is stored for this coupon under the current user.
        val key = getUserPreferenceKey(PREF_PREFIX_COUPON_SCHEDULER + couponId)
        val data = getString(context, key, null)
        logger?.debug("coupon.scheduler: $key=$data")
        return data?.let { CouponNotificationScheduler(it) }
    }

    fun deleteCouponNotificationScheduler(context: Context, couponId: String) {
        // Removes only the current user's entry for this coupon.
        val key = getUserPreferenceKey(PREF_PREFIX_COUPON_SCHEDULER + couponId)
        removePreference(context, key)
    }

    fun deleteCouponNotificationSchedulers(context: Context) {
        // Matches "_coupon_scheduler_" anywhere in the key, so entries of every user are removed,
        // not just the signed-in one. The keys are copied with toList before editing, and apply()
        // writes in the background.
        val preferences = getPreferences(context) ?: return
        val editor = preferences.edit()
        preferences.all.keys.toList().filter { it.contains(KEY_SEPARATOR + PREF_PREFIX_COUPON_SCHEDULER) }.forEach {
            editor.remove(it)
        }
        editor.apply()
    }

    fun saveCoupons(context: Context, coupons: List<Coupon>) {
        // A serialization failure stores "[]", so the reader always finds a parseable list; the
        // initial "[]" is replaced by the try expression.
        val key = getUserPreferenceKey(PREF_PREFIX_COUPON_LIST)
        var data = "[]"
        data = try {
            NVObjectMapperFactory.getObjectMapper().writeValueAsString(coupons)
        } catch (e: Exception) {
            "[]"
        }

        logger?.debug("coupon_list: size=${coupons.size}, $key=$data")
        setString(context, key, data)
    }

    @Suppress("UNCHECKED_CAST")
    fun getCoupons(context: Context): List<Coupon> {
        val key = getUserPreferenceKey(PREF_PREFIX_COUPON_LIST)
        // A missing key gives "[]" and so an empty list; the cast is unchecked, and any parse
        // failure also gives an empty list.
        val value = getString(context, key, "[]")

        val result: List<Coupon> = try {
            NVObjectMapperFactory.readValue(value, ArrayList::class.java, Coupon::class.java) as List<Coupon>
        } catch (e: Exception) {
            listOf()
        }

        logger?.debug("coupon_list: size=${result.size}, $key=$value")
        return result
    }

    fun setCouponWindowNotificationID(context: Context?, id: Int) {
        context ?: return

        // An id of -1 or 0 means clear, which may also cancel the previous notification. Other ids
        // are stored as "<id>:<now>", so id 12 at time 1000 gives "12:1000".
        if (id == -1 || id == 0) {
            clearCouponWindowNotificationID(context)
        } else {
            val key = getUserPreferenceKey(PREF_KEY_COUPON_CLOUD_MESSAGE_NOTIFICATION_ID)
            logger?.debug("update: $key: $id")
            setString(context, key, id.toString() + ":" + System.currentTimeMillis())
        }
    }

    fun clearCouponWindowNotificationID(context: Context?) {
        context ?: return

        val key = getUserPreferenceKey(PREF_KEY_COUPON_CLOUD_MESSAGE_NOTIFICATION_ID)
        // The key is removed before the stored id is inspected, so the record is gone even when
        // cancelling fails.
        val value = getString(context, key, "0:0") ?: "0:0"

        removePreference(context, key)

        try {
            // Stored as "<notificationId>:<timestampMillis>".
            val args = value.split(":").map { it.toLong() }
            // The notification is cancelled only when both parts are non-zero and it was stored
            // less than 24 hours (86400000 ms) ago; a missing record reads as "0:0" and cancels
            // nothing. A malformed value is logged.
            val id = args[0].toInt()
            val ts = args[1]

            if (id == 0 || ts == 0L || System.currentTimeMillis() - ts >= 86400000L) {
                return
            }


            NotificationUtils.cancel(context, id)
        } catch (e: Exception) {
            logger?.error(getStackTraceAsString(e))
        }
    }

    fun setCouponWindowMessage(context: Context?, message: NvCloudCouponMessage?) {
        context ?: return

        val key = getUserPreferenceKey(PREF_KEY_COUPON_CLOUD_MESSAGE)
        // A null message removes the stored message and also clears the notification id, which can
        // cancel the shown notification; otherwise the message's JSON replaces the earlier one.
        if (message == null) {
            logger?.debug("remove: $key")
            removePreference(context, key)
            clearCouponWindowNotificationID(context)
        } else {
            val value = message.toJSONString()
            logger?.debug("update: $key: $value")
            setString(context, key, value)
        }
    }

    fun getCouponWindowMessage(context: Context): NvCloudCouponMessage? {
        val key = getUserPreferenceKey(PREF_KEY_COUPON_CLOUD_MESSAGE)
        // A missing value or a parse error gives null.
        val value = getString(context, key, null) ?: return null
        return try {
            with(NvCloudMessageManager) { NvCloudCouponMessage(NVPushPlatform.FCM).parse(JSONObject(value)) }
        } catch (e: Exception) {
            return null
        }
    }

    fun setNewCouponAvailable(context: Context?, available: Boolean) {
        context ?: return

        // Kept per user; a null context writes nothing.
        val key = getUserPreferenceKey(PREF_KEY_NEW_COUPON_AVAILABLE)
        setBoolean(context, key, available)
    }

    @JvmStatic
    fun isNewCouponAvailable(context: Context?): Boolean {
        // Per user; a null context gives false.
        context ?: return false

        val key = getUserPreferenceKey(PREF_KEY_NEW_COUPON_AVAILABLE)
        return getBoolean(context, key, false)
    }

    fun getAddXToken(context: Context?, l: Long?): GetAddXTokenResponse? {
        // The key is "addx_token_" followed by l; a null context or a null l gives null.
        context ?: return null

        l ?: return null

        val key = PREF_ADDX_TOKEN_PREFIX + l
        return decodeAddXToken(getString(context, key))
    }

    fun setAddXToken(context: Context?, l: Long?, resp: GetAddXTokenResponse?): Boolean {
        context ?: return false

        l ?: return false

        val key = PREF_ADDX_TOKEN_PREFIX + l
        // A null response encodes to null, and setString with null removes the key, so passing
        // null clears that entry.
        val value = getEncoded(resp)
        return setString(context, key, value)
    }

    fun clearAddXToken(context: Context?): Boolean {
        // Null preferences give false. Otherwise every key with the token prefix, for any l, is
        // removed, and true is returned once an editor exists, even when no key matched.
        val keys = getPreferences(context)?.all?.keys?.filter {
            it.startsWith(PREF_ADDX_TOKEN_PREFIX)
        } ?: return false

        getEditor(context)?.apply {
            for (key in keys) {
                remove(key)
            }

            apply()
            commit()

            return true
        }

        return false
    }

    fun getEncoded(response: GetAddXTokenResponse?): String? {
        // Null in, null out; otherwise the response is written as JSON by JSONCompatUtils, the
        // form decodeAddXToken parses.
        return response?.let { JSONCompatUtils.toJSONString(it) }
    }

    private fun decodeAddXToken(text: String?): GetAddXTokenResponse? {
        return text?.let {
            JSONCompatUtils.parse(it, GetAddXTokenResponse::class.java)
        }
    }

    fun isServiceCampaignNeverChecked(context: Context, serviceKey: String): Boolean {
        // The value is a per-user state under "<user>_<serviceKey>_mask": 0 never checked (also
        // when nothing is stored), 1 ready, 2 checked. Values are compared for equality, not as
        // bit flags, so marking a ready campaign as checked overwrites the ready state.
        return getServiceCampaignMask(context, serviceKey) == MASK_NONE
    }

    fun isServiceCampaignReady(context: Context, serviceKey: String): Boolean {
        return getServiceCampaignMask(context, serviceKey) == MASK_PURCHASED
    }

    fun markServiceCampaignReady(context: Context, serviceKey: String) {
        setServiceCampaignMask(context, serviceKey, MASK_PURCHASED)
    }

    fun markServiceCampaignAsChecked(
        context: Context, serviceKey: String
    ) {
        setServiceCampaignMask(context, serviceKey, MASK_CHECKED)
    }

    private fun getServiceCampaignMask(context: Context, serviceKey: String): Int {
        // Shares the key format with the setter below.
        val key = getUserPreferenceKey(serviceKey + PREF_SERVION_CAMPAIGN_MASH_SUFFUX)
        return getInt(context, key, MASK_NONE)
    }

    private fun setServiceCampaignMask(context: Context, serviceKey: String, value: Int) {
        val key = getUserPreferenceKey(serviceKey + PREF_SERVION_CAMPAIGN_MASH_SUFFUX)
        setInt(context, key, value)
    }

    fun getCameraServiceSwitchMethod(context: Context?): NvCameraServiceSwitchMethod? {
        // NvCameraServiceSwitchMethod.parse receives null when nothing is stored.
        return NvCameraServiceSwitchMethod.parse(
            getString(context, KEY_NVBD_CAMERA_SERVICE_SWITCH_METHOD)
        )
    }

    fun setLastCreatedActivity(activity: Activity?): Boolean {
        // The Activity itself serves as the context, and its fully qualified class name is stored;
        // a null activity gives false.
        return activity?.let {
            val key = PREF_PREFIX_ACTIVITY_CREATED
            val value = activity.javaClass.name
            return setString(activity, key, value)
        } ?: false
    }

    fun getLastCreatedActivity(context: Context?): String {
        // "UnknownActivity" means nothing has been recorded; the other fallback covers a null
        // context or a null from getString.
        return context?.let {
            getString(it, PREF_PREFIX_ACTIVITY_CREATED, "UnknownActivity") ?: "FailedToLoadLastCreatedActivity"
        } ?: "FailedToLoadLastCreatedActivity"
    }

    fun hasCheckedNotificationEnabled(context: Context): Boolean {
        // Kept per user, and false until set.
        return getBoolean(context, getUserPreferenceKey(PREF_KEY_CHECKED_NOTIFICATION))
    }

    fun setNotificationEnabledIsChecked(context: Context, checked: Boolean): Boolean {
        return setBoolean(context, getUserPreferenceKey(PREF_KEY_CHECKED_NOTIFICATION), checked)
    }

    @JvmStatic
    fun saveRecentCloudMessage(context: Context?, message: NvCloudMessage?) = false

    fun getRecentCloudMessage(context: Context?): NvCloudMessage? = null

    /**
     * Must match the separator getUserPreferenceKey puts between user name and suffix, or
     * deleteCouponNotificationSchedulers would find no keys.
     */
    private const val KEY_SEPARATOR = "_"
    private const val PREF_PREFIX_COUPON_SCHEDULER = "coupon_scheduler_"
    private const val PREF_PREFIX_COUPON_LIST = "coupon_list"
    private const val PREF_KEY_COUPON_CLOUD_MESSAGE = "coupon_cloud_message"
    private const val PREF_KEY_COUPON_CLOUD_MESSAGE_NOTIFICATION_ID = "coupon_cloud_message_notification_id"
    private const val PREF_KEY_NEW_COUPON_AVAILABLE = "new_coupon_available"
    private const val PREF_HOME_PINNED_AT_TOP_CHANGED = "home_pinned_at_top_changed"
    private const val KEY_APP_AVATAR_UPDATE_TS = "app_avatar_update_ts"
    private const val PREF_KEY_CHECKED_NOTIFICATION = "check_notification"
    private const val PREF_PREFIX_ACTIVITY_CREATED = "pref_last_created_activity"
    private const val PREF_HAS_CRASH_REPORT_PREPARED = "pref_has_crash_report_prepared"
    private const val PREF_KEY_IS_USER_IDENTIFIED_PREFIX = "user_identify_"
    private const val PREF_KEY_RECENTLY_USED_PLAYBACK_TYPE = "recently_used_playback_type"
    private const val KEY_HUMAN_DETECTION_SIMULATING = "pref_human_detection_simulating"
    private const val PREF_KEY_EXTERNAL_STORAGE_ROOT_URI = "pref_external_storage_root_uri"
    private const val PREF_KEY_EXTERNAL_STORAGE_PERMISSION_GRANTED_TIME_MS =
        "pref_external_storage_permission_granted_time_ms"
    private const val PREF_VIDEO_CACHE_UPLOAD_TIME_5_15_X = "pref_video_cache_upload_time_5_15_x"
    private const val PREF_KEY_ADVERTISE_UPDATE_TIME = "pref_advertise_device_list_update_time"
    private const val PREF_NEW_ACTIVITIES_COUNT = "new_activities_count"
    private const val PREF_CLOUD_SERVICE_UPGRADE_PROMPT_TIME = "pref_cloud_service_upgrade_prompt_time"
    private const val PREF_REMOTE_CLOUD_SERVICE_PLAN_CFG_CHANGED = "pref_remote_cloud_service_plan_cfg_changed"
    private const val PREF_REMOTE_CLOUD_SERVICE_PLAN_LAST_ENABLED = "pref_remote_cloud_service_plan_last_enabled"
    private const val KEY_PREF_ADVERTISE_BANNED_LIST = "pref_advertise_banned_list"
    private const val PREF_KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW =
        "pref_cloud_service_full_record_2years_show"
    private const val PREF_LENS = "lenspreset"
    private const val PREF_KEY_ADVERTISE_TESTING = "pref_advertise_testing"
    private const val PREF_KEY_ADVERTISE_DEVICE_LIST_SHOW = "pref_advertise_device_list_show"
    private const val PREF_ADVERTISE_DEVICE_LIST = "pref_advertise_device_list"
    private const val PREF_VOICE_MESSAGES: String = "voice_messages_"
    private const val PREF_DEVICE_CONFIG_PREFIX: String = "device_config_"
    private const val PREF_NODE_LIST = "node_list"
    private const val PREF_MOTION_EVENTS = "motion_events"
    private const val PREF_UPDATED_TO_NEW_SERVER = "updated_to_new_server"
    private const val PREF_TEMP_PASSWORD = "temp_password"
    private const val PREF_RING_CALL = "ringcall"
    private const val PREF_RING_CALL_RECENTLY = "ringcall_recently"
    private const val PREF_MEDIA_QUALITY_PREFIX = "media_quality"
    private const val PREF_CHARACTER_SETTING_STRING = "character_setting"
    private const val PREF_MISS_CALL_DEVICE_ID = "miss_call_device_id"
    private const val PREF_SHOW_RING_NOTIFICATION_ID = "show_ring_notification_id"
    private const val PREF_SHOW_MOTION_NOTIFICATION_ID = "show_motion_notification_id"
    private const val PREF_MISS_CALL_DEVICE = "miss_call_device"
    private const val PREF_MISS_CALL = "miss_call"
    private const val PREF_ADVERTISE_LIST = "advertise_list"
    /**
     * Raising this value shows the guide again to users whose stored guide version is lower.
     */
    private const val NV_GUIDES_PAGE_MAX_VERSION = 1
    private const val PREF_SERVION_CAMPAIGN_MASH_SUFFUX = "_mask"
    private const val PREF_PLAYBACK_TIME_UNIT_SUFFIX = "_playbackTimeUnit"
    private const val PREF_VERSION_CODE_NOW = "version_code_now"
    private const val PREF_VERSION_NAME_NOW = "version_name_now"
    private const val PREF_VERSION_CODE_LAST = "version_code_last"
    private const val PREF_VERSION_NAME_LAST = "version_name_last"
    private const val PREF_VERSION_NAME_CHECK_TIMESTAMP = "version_check_timestamp"
    private const val PREF_ADDX_TOKEN_PREFIX = "addx_token_"
    private const val KEY_NVBD_LOCAL_DEVICES_VISIBLE = "nvbd_local_device_visible"
    private const val KEY_NVBD_ENABLE_IOT_INFO = "nvbd_show_iot_connection_status"
    private const val KEY_NVBD_LOCAL_SERVER_ENABLE = "nvbd_enable_test_server"
    private const val KEY_NVBD_MOTION_CALL_ENABLE = "nvbd_motion_call_visible"
    private const val KEY_NVBD_LOCAL_SERVER_CENTRAL = "test_server_central_url"
    private const val KEY_NVBD_LOCAL_SERVER_LOCAL = "test_server_local_url"
    private const val KEY_NVBD_LOCAL_SERVER_API2 = "test_server_api2_url"
    private const val KEY_NVBD_LOCAL_SERVER_CAPI2 = "test_server_capi2_url"
    private const val KEY_NVBD_LOCAL_SERVER_CAPIv3 = "test_server_capiv3_url"
    private const val PREF_CHECK_COLLECT_DATA = "check_collect_data"
    private const val PREF_LAST_USER_ID = "last_user_id"
    private const val PREF_LAST_USER_EMAIL = "last_user_email"
    private const val PREF_IMAGE_TRANSFOR = "transfor_image"
    private const val PREF_ORGANIZE_FILE = "organize_file"
    private const val PREF_PLAYING_RING_CALL = "playing_ring_call"
    private const val PREF_SHOW_UPDATE_TIP = "show_update_tip"
    private const val PREF_SHOW_AGREEMENT_TIP = "show_agreement_tip"
    private const val PREF_CONFIGURATIONS_LAST_CHECK = "configurations_last_check"
    private const val PREF_PAGE_ACTIVITIES_MAX_PUBLISH_TIME = "page_activities_max_publish_time"
    private const val PREF_PAGE_ACTIVITIES_SHOW_UI = "page_activities_show_ui"
    private const val PREF_LAST_RESET_PASSWORD_TS = "last_reset_password_ts"
    private const val PREF_LAST_EMAIL_UPDATE_REQUEST_TS = "last_email_update_request_ts"
    private const val PREF_LAST_LOG_UPLOAD_TS = "last_log_upload_ts"
    private const val PREF_LOG_UPLOAD_ENABLED = "can_upload_logs"
    private const val PREF_TEST_DEVICE_IDS_ENABLED = "enable_test_device_ids"
    private const val KEY_NVBD_TEST_APP_UI_DEBUG = "nvbd_test_enable_ui_info_views"
    private const val KEY_NVBD_TEST_ENABLE_CHRISTMAS_EVR = "nvbd_test_enable_christmas_evr"
    private const val KEY_NVBD_TEST_PLAYER_AUDIO_ENABLE = "nvbd_player_enable_audio"
    private const val KEY_NVBD_TEST_PLAYER_VIDEO_ENABLE = "nvbd_player_enable_video"
    private const val KEY_NVBD_TEST_SCALPEL_LAYOUT = "nvbd_enable_scalpel_layout"
    private const val PREF_LAST_DATA_SYNC_MILLS = "last_data_sync_ts"
    private const val PREF_LAST_DATA_SYNC_ACCOUNT = "last_data_sync_account"
    private const val PREF_MANUAL_EXPOSURE_GUIDE = "nv_exposure_guide_"
    private const val PREF_PTZ_GUIDE = "nv_ptz_guide_"
    private const val PREF_WATERMARK_SUFFIX = "_watermark"
    private const val PREF_PINNED_AT_TOP_SUFFIX = "_pinnedAtTop"
    private const val KEY_NVBD_CHECK_DUPLICATED_DEVICE_BINDING = "nvbd_check_duplicated_device_binding"
    private const val PREF_SHOULD_SHOW_MOTION_VIDEO_AD_IN_IMAGE_LIST = "pref_should_show_motion_video_ad_in_image_list"
    private const val PREF_BREAKPAD_ENABLED = "pref_breakpad_enabled"
    private const val KEY_NVBD_IGNORE_EMAIL_VALIDATION = "nvbd_ignore_email_validation"
    private const val PREF_2018_LOGS_CLEANED = "pref_2018_logs_cleaned"
    private const val PREF_MP4_PROFILE_LEVEL_ENABLE = "tmp_app_use_mp4_profile_level"
    private const val PREF_MOTION_VIDEO_CLIP_ENABLED = "pref_motion_video_clip_enabled"
    private const val PREF_PUSH_TOKEN_INFO_PREFIX = "push_token_info_"
    private const val KEY_NVBD_AUDIO_ENABLE_AEC = "nvbd_audio_effect_aec"
    private const val KEY_NVBD_AUDIO_ENABLE_NS = "nvbd_audio_effect_ns"
    private const val KEY_NVBD_AUDIO_ENABLE_AGC = "nvbd_audio_effect_agc"
    private const val PREF_NETWORK_CONNECTION_FAILED = "pref_network_connection_failed"
    private const val PREF_HOME_VIEW_PAGER_USER_INPUT_ENABLED = "pref_home_view_pager_user_input_enabled"
    private const val PREF_PLAYBACK_LOADING_INVISIBLE = "pref_playback_loading_invisible"
    private const val PREF_GUIDE_PAGE_VERSION = "pref_guide_page_version"
    private const val PREF_GUIDE_PAGE_ALWAYS_VISIBLE = "pref_guide_page_always_visible"
    private const val PREF_MY_RENVIZA_WEB_TEST_ENABLED = "pref_my_renviza_web_test_enabled"
    private const val PREF_MY_RENVIZA_WEB_TEST_URL = "pref_my_renviza_web_test_url"
    private const val PREF_TEST_VIDEO_VIEW_RESIZE = "pref_test_video_view_resize"
    private const val PREF_ZENDESK_CHAT_INFO_LIST = "pref_zendesk_chat_info_list"
    private const val PREF_HEVC_DECODER_TESTED = "pref_hevc_decoder_tested"
    private const val PREF_HEVC_DECODER_SUPPORTED = "pref_hevc_decoder_supported"
    private const val KEY_NVBD_CAMERA_SERVICE_SWITCH_METHOD = "nvbd_camera_service_switch_method"

    /**
     * Plain state values for the service-campaign entries, compared for equality.
     */
    private const val MASK_NONE = 0
    private const val MASK_PURCHASED = 1
    private const val MASK_CHECKED = 2

    // Version information persisted in the preferences under the given keys.
    private class AppCachedVersion(
        private val context: Context,
        private val nameKey: String,
        private val codeKey: String
    ) : AppVersion(context) {
        /**
         * AppVersion's initializers still run first and call AndroidUtils, but name, code and
         * toString read these stored values. A missing name is null and a missing code is -1,
         * whether the code was stored as a Long or an Int.
         */
        override val name: String? = PreferencesUtils.getPreferences(context)?.getString(nameKey, null)
        override val code: Long = PreferencesUtils.getVersionCodeCompat(PreferencesUtils.getPreferences(context), codeKey)

        /**
         * Copies the other version's values as they are now, so in checkAppVersion versionLast
         * receives the old "now" values that versionNow read when it was built.
         */
        fun update(version: AppVersion) {
            update(version.name, version.code)
        }

        /**
         * Writes both keys with apply() in the background and leaves this instance's name and code
         * unchanged, so the object keeps reporting the values it read at construction.
         */
        fun update(name: String?, code: Long) {
            val editor = PreferencesUtils.getEditor(context)
            if (editor != null) {
                editor.putString(nameKey, name)
                editor.putLong(codeKey, code)
                editor.apply()
            }
        }
    }

    // Version information of the installed app.
    private open class AppVersion(context: Context) {
        /**
         * The installed version name and code, with the code widened to Long; checkAppVersion
         * skips rotation when this code is -1.
         */
        open val name: String? = AndroidUtils.getAppVersionName(context)
        open val code: Long = AndroidUtils.getAppVersionCode(context).toLong()

        /**
         * Gives "<name>, <code>", for example "5.1.0, 510", and is used inside the version text
         * that checkAppVersion reports.
         */
        override fun toString(): String {
            return "$name, $code"
        }
    }
}
