/*
 * Reads an image file's EXIF user comment and parses it as JSON into OsdComment to get its osd
 * flag.
 */
package com.melsatra.client.utils

import androidx.exifinterface.media.ExifInterface

import java.io.IOException

import org.slf4j.LoggerFactory

object ExifUtils {
    private val LOG = LoggerFactory.getLogger("ExifUtils")

    @Throws(IOException::class)
    fun hasOsd(filePath: String?): Boolean? {
        val exists = filePath.fileExists
        LOG.debug("exists:$exists, filePath:$filePath")
        if(!exists) {
            return null
        }
        val comment = getComment(filePath)
        if (comment.isNullOrEmpty()) {
            return false
        }
        return JSONCompatUtils.parse(comment, OsdComment::class.java).let { data ->
            LOG.debug("${filePath.fileName}: comment:$data")
            data?.osd
        } ?: false
    }

    /**
     * Returns null for a missing file or an absent user comment; I/O errors from reading EXIF
     * propagate to the caller.
     */
    @Throws(IOException::class)
    fun getComment(filePath: String?): String? {
        if (!filePath.fileExists) {
            return null
        }
        return ExifInterface(filePath!!).let {
            it.getAttribute(ExifInterface.TAG_USER_COMMENT).apply {
                LOG.debug("exif.comment:$this, path:$filePath")
            }
        }
    }
}
