/*
 * Splits file paths into client audio and device media using NVTFileMeta.isClientAudio, keeping
 * each group in input order.
 */
package com.melsatra.client.media.mux

import com.melsatra.client.file.NVTFileMeta

class NvtInputs(data: List<String>) : Inputs<List<String>>() {
    val deviceMedias: List<String>
    val clientAudios: List<String>

    init {
        val tempDevice = mutableListOf<String>()
        val tempClient = mutableListOf<String>()
        for (record in data) {
            if (NVTFileMeta.isClientAudio(record)) {
                tempClient.add(record)
            } else {
                tempDevice.add(record)
            }
        }
        deviceMedias = tempDevice
        clientAudios = tempClient
    }

    override fun isEmpty(): Boolean {
        return deviceMedias.isEmpty() && clientAudios.isEmpty()
    }

    /**
     * Returns a new list with all device media before client audio, so interleaved input order is
     * not kept.
     */
    override fun getData(): List<String> {
        val result = mutableListOf<String>()
        result.addAll(deviceMedias)
        result.addAll(clientAudios)
        return result
    }
}
