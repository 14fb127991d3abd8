package com.melsatra.client.service.preference

import com.melsatra.client.packet.preference.INvPreference

/**
 * Reads one kind of preference from a device, and writes it back.
 */
interface INvPreferenceStream<S : INvPreferenceServiceParams, P : INvPreference> {
    @Throws(Exception::class)
    fun readPreference(params: S): P

    @Throws(Exception::class)
    fun writePreference(params: S, preference: P)
}
