package com.melsatra.client.service.preference

import com.melsatra.client.packet.preference.INvPreference

/**
 * Reads and writes a device's preferences through their streams, at once or in the background.
 */
interface INvPreferenceService<S : INvPreferenceServiceParams, P : INvPreference> {
    @Throws(NvPreferenceOperationException::class)
    fun readPreferenceSync(stream: INvPreferenceStream<S, P>): P

    fun readPreferenceAsync(stream: INvPreferenceStream<S, P>, callback: INvPreferenceServiceCallback<P>)

    @Throws(NvPreferenceOperationException::class)
    fun writePreferenceSync(preference: P, stream: INvPreferenceStream<S, P>): P

    fun writePreferenceAsync(preference: P, stream: INvPreferenceStream<S, P>, callback: INvPreferenceServiceCallback<P>)
}
