/*
 * Drives smart link Wi-Fi provisioning through the ElianNative library with a small state machine
 * guarded by the object's lock. The first startConnection loads the library and moves from
 * UNINITIALIZED to IDLE, or to ERROR if loading fails. A start then moves to CONNECTING, and
 * stopConnecting returns to IDLE.
 */
package com.melsatra.client.api

import com.mediatek.net.ElianNative
import org.slf4j.LoggerFactory

object SmartLinkManager {
    private val LOG = LoggerFactory.getLogger("SmartLinkManager")

    @Volatile private var state: State = State.UNINITIALIZED
    private var elianNative: ElianNative? = null

    enum class State{
        UNINITIALIZED,
        IDLE,
        ERROR,
        CONNECTING,
    }

    /**
     * The body runs only once. Nothing moves the state out of ERROR, so after a failed load every
     * later start is refused.
     */
    @Synchronized private fun init(){
        if(state != State.UNINITIALIZED) return
        if (!ElianNative.LoadLib()) {
            LOG.error("load elian library failed")
            state = State.ERROR
            return
        }
        elianNative = ElianNative()

        state = State.IDLE
    }
    @JvmStatic @Synchronized fun startConnection(ssid: String?, password: String?, message:String?, authMode: AuthMode){
        // Null ssid or password become empty strings, and only the password length is logged.
        val localSsid = ssid ?: ""
        val localPwd = password ?: ""
        init()
        // A start while already connecting stops the running session first, then begins a new one
        // with the new values.
        if (state == State.CONNECTING) stopConnecting()
        if(state != State.IDLE) {
            LOG.error("illegal state, current state: {}", state); return
        }
        LOG.info("start smart link connecting: ssid:${localSsid}, pwd.length=${localPwd.length}, msg:$message, auth:$authMode")

        elianNative?.InitSmartConnection("", "", 1,1,1 )
        elianNative?.StartSmartConnection(localSsid, localPwd,message ?: "", authMode.code)
        state = State.CONNECTING
    }
    @JvmStatic @Synchronized fun stopConnecting(){
        if(state != State.CONNECTING) return
        LOG.info("stop smart link connecting")

        elianNative?.StopSmartConnection()
        state = State.IDLE
    }

    /**
     * Matches the enum name exactly and case-sensitively. "WPA2_PSK" gives WPA2_PSK, while "wpa2"
     * or any unknown text falls back to OPEN.
     */
    fun getWiFiAuthMode(security: String):AuthMode{
        val map = AuthMode.values().map { it.name to it }.toMap()
        return map[security] ?: AuthMode.OPEN
    }

    enum class AuthMode(codeChar: Char) {
        OPEN('0'),
        SHARED('1'),
        AUTO_SWITCH('2'),
        WPA('3'),
        WPA_PSK('4'),
        WPA_NONE('5'),
        WPA2('6'),
        WPA2_PSK('7'),
        WPA1_WPA2('8'),
        WPA1_PSK_WPA2_PSK('9'),
        ;
        /**
         * Holds the character code of the digit, so '7' becomes 55.
         */
        val code : Byte = codeChar.code.toByte()
    }

}
