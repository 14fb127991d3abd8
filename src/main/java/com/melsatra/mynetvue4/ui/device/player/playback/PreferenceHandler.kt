/*
 * Relays changes of one device's playback time unit preference to a callback. The callback
 * receives the context, the device and the parsed PlayerTimeUnit. Context and device are held
 * weakly, so once either is collected, or if no device or callback was given, each change is only
 * logged as a warning. register and unregister attach and detach the listener through
 * PreferencesUtils, and do nothing if the context is already gone.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.content.SharedPreferences

import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.lang.ref.WeakReference

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PreferenceHandler(
    context: Context,
    device: NVLocalDeviceNode?,
    private val callback: ((Context, NVLocalDeviceNode, PlayerTimeUnit) -> Unit)?,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("PreferenceHandler")
    }

    /**
     * Null until a device is given, either in the constructor or later through setDevice. A later
     * setDevice replaces the earlier device.
     */
    private var deviceRef: WeakReference<NVLocalDeviceNode>? = null
    private val contextRef: WeakReference<Context> = WeakReference(context)

    init {
        device?.let { setDevice(it) }
    }

    fun setDevice(device: NVLocalDeviceNode) {
        deviceRef = WeakReference(device)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences == null) {
            return
        }

        if (key == null) {
            return
        }

        val context = contextRef.get()
        val device = deviceRef?.get()
        val callback = this.callback
        if (context != null && device != null && callback != null) {
            // The key is worked out per device, so changes to other devices' time units, and to
            // unrelated keys, fall through to the debug log.
            val playbackTimeUnitKey = PreferencesUtils.getPlaybackTimeUnitKey(device)
            if (playbackTimeUnitKey == key) {
                // A removed or missing value is read as null and passed to PlayerTimeUnit.parse as
                // it is.
                val timeUnit: String? = sharedPreferences.getString(playbackTimeUnitKey, null)
                LOG.debug("key:{}, value:{}", key, timeUnit)
                var unit: PlayerTimeUnit = PlayerTimeUnit.parse(timeUnit)
                callback(context, device, unit)
            } else {
                LOG.debug("key:{}", key)
            }
        } else {
            LOG.warn("ctx:{}, dev:{}, key:{}, cb:{}",
                StringUtils.check(context), StringUtils.check(device), key, StringUtils.check(this.callback))
        }
    }

    fun register() {
        val context: Context? = contextRef.get()
        if (context == null) {
            LOG.warn("context null")
            return
        }

        PreferencesUtils.register(context, this)
    }

    fun unregister() {
        val context: Context? = contextRef.get()
        if (context == null) {
            LOG.warn("context null")
            return
        }

        PreferencesUtils.unregister(context, this)
    }
}
