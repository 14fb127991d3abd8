package com.melsatra.client.service.preference

import com.melsatra.client.packet.preference.INvPreference

/**
 * Receives the result of an asynchronous preference read or write.
 */
interface INvPreferenceServiceCallback<P : INvPreference> {
    fun onPreferenceReceived(result: ENvPreferenceServiceResult, preference: P?)

    fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: P?)
}
