/*
 * Reads the AP manager's connection flag fresh on every invoke, never caching it.
 */
package com.ai.addxsettings.ui

import com.ai.addxbase.bluetooth.APDeviceManager

/** 当前是否已建立 AP 连接。 */
internal object IsAPConnected : () -> Boolean {
    override fun invoke(): Boolean {
        return APDeviceManager.INSTANCE.apConn
    }
}
