/*
 * Small String and Int helpers for filenames and text layout: a serial-number check, zero padding
 * of numbers, padding or cutting strings to a fixed width, and mapping a file's extension to a
 * MIME type through extensionName and mimeType.
 */
package com.melsatra.sdk.utils.text

val String?.isValidSerialNumber: Boolean
    get() = if (this.isNullOrEmpty()) {
        false
    } else {
        this.matches(Regex("^\\d{16}$"))
    }

/**
 * E.g. 7.padStart() gives "07"; numbers already at least length long are returned unchanged.
 */
fun Int.padStart(length: Int = 2, padChar: Char = '0'): String = this.toString().padStart(length, padChar)

fun Int.padEnd(length: Int = 2, padChar: Char = '0'): String = this.toString().padEnd(length, padChar)

/**
 * Cuts or pads to exactly targetLength: longer strings keep their start when trimEnd is true, else
 * their end; shorter strings are padded before the text, or after it when fillEnd is true.
 */
fun String.toFixedLengthString(targetLength: Int, spacer: String = " ", trimEnd: Boolean = true, fillEnd: Boolean = false): String {
    val srcLength = this.length
    return when {
        srcLength == targetLength -> {
            this
        }
        srcLength > targetLength -> {
            if (trimEnd) {
                this.substring(0, targetLength)
            } else {
                // Keeps the last targetLength chars, e.g. "abcdef" to 4 gives "cdef".
                this.substring(srcLength - targetLength, srcLength)
            }
        }
        else -> {
            if (spacer.isEmpty()) { // Use whitespace as default
                // An empty spacer could never fill the gap, so it is replaced by a single space.
                return this.toFixedLengthString(targetLength, " ", trimEnd, fillEnd)
            }
            val distance = targetLength - srcLength
            when(spacer.length) {
                1 -> {
                    val repeatString = (1..distance).joinToString(separator = "") { spacer }
                    if (fillEnd) this + repeatString else repeatString + this
                }
                else -> {
                    // Whole copies of the spacer, then a prefix of it for the remainder: "ab" to 7
                    // with "xy" gives distance 5, two copies and one extra char, so "xyxyxab".
                    val repeatCounts = distance / spacer.length
                    val extraCharsCount = distance % spacer.length
                    val repeatString = (1..repeatCounts).joinToString(separator = "") { spacer }
                    val extraString = if (extraCharsCount > 0) spacer.substring(0, extraCharsCount) else ""
                    if (fillEnd) this + repeatString + extraString else repeatString + extraString + this
                }
            }
        }
    }
}

/**
 * Text after the last dot, lowercased, so "a.tar.GZ" gives "gz"; a dot in a directory name also
 * counts when the file itself has none.
 */
fun String.extensionName(): String? = if (this.contains(".")) {
    this.substringAfterLast(".").lowercase()
} else {
    null
}

/**
 * Looks up the lowercased extension; unlisted extensions and paths without a dot both fall back to
 * application/octet-stream.
 */
fun String.mimeType(): String =
    this.extensionName()?.let {
        when(it) {
            "sh" -> "text/x-shellscript"
            "py" -> "text/x-python"
            "pl" -> "text/x-perl"
            "rb" -> "text/x-ruby"
            "java" -> "text/x-java-source"
            "sql" -> "text/x-sql"
            "php" -> "text/x-php"
            "txt" -> "text/plain"
            "htm" -> "text/html"
            "html" -> "text/html"
            "css" -> "text/css"
            "js" -> "text/javascript"
            "gif" -> "image/gif"
            "png" -> "image/png"
            "jpeg" -> "image/jpeg"
            "jpg" -> "image/jpeg"
            "tiff" -> "image/tiff"
            "tif" -> "image/tiff"
            "bmp" -> "image/x-ms-bmp"
            "tga" -> "image/x-targa"
            "psd" -> "image/vnd.adobe.photoshop"
            "zip" -> "application/zip"
            "rtf" -> "text/rtf"
            "rtfd" -> "text/rtfd"
            "doc" -> "application/vnd.ms-word"
            "odt" -> "application/vnd.oasis.opendocument.text"
            "pps" -> "application/vnd.ms-powerpoint"
            "ppt" -> "application/vnd.ms-powerpoint"
            "xls" -> "application/vnd.ms-excel"
            "pdf" -> "application/pdf"
            "xml" -> "application/xml"
            "bz" -> "application/x-gzip2"
            "gz" -> "application/x-gzip"
            "gz2" -> "application/x-gzip2"
            "tgz" -> "application/x-gzip"
            "tbz" -> "application/x-gzip2"
            "swf" -> "application/x-shockwave-flash"
            "rar" -> "application/x-rar"
            "tar" -> "application/x-tar"
            "ai" -> "application/postscript"
            "eps" -> "application/postscript"
            "mp4a" -> "audio/mp4"
            "mpeg" -> "video/mpeg"
            "7z" -> "application/x-7z-compressed"
            "mid" -> "audio/midi"
            "wma" -> "audio/x-ms-wma"
            "wav" -> "audio/wav"
            "mp3" -> "audio/mpeg"
            "ogg" -> "audio/ogg"
            "avi" -> "video/x-msvideo"
            "dv" -> "video/x-dv"
            "mp4" -> "video/mp4"
            "mpe" -> "video/mpeg"
            "mov" -> "video/quicktime"
            "wm" -> "video/x-ms-wmv"
            "flv" -> "video/x-flv"
            "mkv" -> "video/x-matroska"
            "ts" -> "video/mp2t"
            else -> "application/octet-stream"
        }
    } ?: "application/octet-stream"
