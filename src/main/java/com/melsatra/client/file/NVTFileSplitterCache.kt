/*
 * Collects the audio and video slices produced by NVTFileSplitter in two synchronized lists, which
 * split tasks can fill side by side, then sorts them once with NVTFileMetaComparator. Callers read
 * them through unmodifiable views or through the exclude methods, which return copies without the
 * slices already in use.
 */
package com.melsatra.client.file

import com.melsatra.client.file.meta.NVAudioSlice
import com.melsatra.client.file.meta.NVMediaSlice
import com.melsatra.client.file.meta.NVVideoSlice

import java.util.Collections
import java.util.LinkedList

class NVTFileSplitterCache {
    private val audioFiles = Collections.synchronizedList(LinkedList<NVAudioSlice>())
    private val videoFiles = Collections.synchronizedList(LinkedList<NVVideoSlice>())

    fun audio(): List<NVAudioSlice> {
        // A read-only view of the live list, not a copy, so later adds, sorts and clears show
        // through it.
        return Collections.unmodifiableList(audioFiles)
    }

    fun video(): List<NVVideoSlice> {
        return Collections.unmodifiableList(videoFiles)
    }

    /**
     * A null meta is ignored rather than added.
     */
    fun addAudio(slice: NVTFileMeta?) {
        slice?.let {
            addAudio(NVAudioSlice(it))
        }
    }

    fun addAudio(slice: NVAudioSlice) {
        audioFiles.add(slice)
    }

    fun addVideo(slice: NVTFileMeta?) {
        slice?.let {
            addVideo(NVVideoSlice(it))
        }
    }

    fun addVideo(slice: NVVideoSlice) {
        videoFiles.add(slice)
    }

    fun sort() {
        Collections.sort(audioFiles, NVTFileMeta.NVTFileMetaComparator())
        Collections.sort(videoFiles, NVTFileMeta.NVTFileMetaComparator())
    }

    fun clear() {
        audioFiles.clear()
        videoFiles.clear()
    }

    fun <T : NVMediaSlice> excludeAudio(inUsed: List<T>?): List<NVAudioSlice> {
        return exclude(audioFiles, inUsed) { NVAudioSlice(it) }
    }

    fun <T : NVMediaSlice> excludeVideo(inUsed: List<T>?): List<NVVideoSlice> {
        return exclude(videoFiles, inUsed) { NVVideoSlice(it) }
    }

    companion object {
        /**
         * Works on a copy of src; each in-use item is converted to the src slice type and removed
         * by equality, so removal depends on the slices' equals. A null inUsed returns the whole
         * copy.
         */
        fun <T : NVMediaSlice, S : NVMediaSlice> exclude(src: List<S>, inUsed: List<T>? = null,
                                                                   transform: (T) -> S): List<S> {
            val result = src.toMutableList()
            if (inUsed != null) {
                val excluded = inUsed.map(transform)
                result.removeAll(excluded)
            }
            return result
        }
    }
}
