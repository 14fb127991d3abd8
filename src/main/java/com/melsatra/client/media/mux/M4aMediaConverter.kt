/*
 * Joins the audio slices of the device and client tracks into one file, ordered by each slice's
 * first timestamp, and throws when neither track yields a slice.
 */
package com.melsatra.client.media.mux

import com.melsatra.client.file.meta.NVAudioSlice
import com.melsatra.client.media.track.NVAudioTrack

object M4aMediaConverter {
    @JvmStatic
    @Throws(NVMediaConverterException::class)
    fun convertAudios(cacheDir: String, mp4Output: String, deviceAudioTrack: NVAudioTrack?, clientAudioTrack: NVAudioTrack?) {
        // Either track may be null and null slices are dropped. The stable sort keeps device
        // slices ahead of client slices when firstPts is equal, while a client slice at 50 still
        // goes before a device slice at 100.
        val m4aSlices = ArrayList<NVAudioSlice?>().asSequence()
                .plus(deviceAudioTrack?.metaData() ?: emptyList<NVAudioSlice?>())
                .plus(clientAudioTrack?.metaData() ?: emptyList<NVAudioSlice?>())
                .filterNotNull()
                .sortedWith { o1: NVAudioSlice, o2: NVAudioSlice ->
                    compareValues(o1.firstPts, o2.firstPts)
                }
                .map { it.filePath }
                .toList()
        if(m4aSlices.isEmpty()) throw NVMediaConverterException("No available audio files!")
        NVMediaConverter.concat(m4aSlices, mp4Output, cacheDir)
    }
}
