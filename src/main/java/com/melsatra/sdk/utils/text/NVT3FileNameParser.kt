/*
 * Reads fields out of .nvt3 file paths by searching them for one of three name layouts: motion
 * (nvc_ plus two 13-digit numbers), sdcard recording (13 digits, a 16-digit serial, a size and a
 * count) and a bare 13-digit form, each ending in a two-letter type code that NVT3FileType
 * decodes.
 */
package com.melsatra.sdk.utils.text

val motionNVT3FilePathRegex = "nvc_\\d{13}_\\d{13}_\\w{2}.nvt3".toRegex()
val sdcardRecordNVT3FilePathRegex = "\\d{13}_\\d{16}_\\d+x\\d+_\\d+_\\w{2}.nvt3".toRegex()
val cvrNVT3FilePathRegex = "\\d{13}_\\w{2}.nvt3".toRegex()
val nvt3FileTypeRegex = "\\w{2}.nvt3".toRegex()
object NVT3FileNameParser {
    fun parsePTSTimebaseMs(filePath: String): Long {
        if (motionNVT3FilePathRegex.containsMatchIn(filePath)) {
            // Splitting a motion match such as nvc_A_B_av.nvt3 on underscores yields nvc, A, B and
            // the type, so index 2 takes the second number; no match or a non-numeric value gives
            // 0.
            return motionNVT3FilePathRegex.find(filePath)?.value?.split("_")?.getOrNull(2)?.toLongOrNull() ?: 0
        }
        else if (sdcardRecordNVT3FilePathRegex.containsMatchIn(filePath)) {
            return sdcardRecordNVT3FilePathRegex.find(filePath)?.value?.split("_")?.firstOrNull()?.toLongOrNull() ?: 0
        } else if (cvrNVT3FilePathRegex.containsMatchIn(filePath)) {
            return cvrNVT3FilePathRegex.find(filePath)?.value?.split("_")?.firstOrNull()?.toLongOrNull() ?: 0
        }
        return 0
    }

    fun parseSerialNumberFromFilePath(filePath: String): String? {
        if (sdcardRecordNVT3FilePathRegex.containsMatchIn(filePath)) {
            // Index 1 of an sdcard match is its 16-digit serial; other layouts give null.
            return sdcardRecordNVT3FilePathRegex.find(filePath)?.value?.split("_")?.getOrNull(1)
        }
        return null
    }

    fun parseNVT3FileTypeFromFilePath(filePath: String): NVT3FileType {
        if (nvt3FileTypeRegex.containsMatchIn(filePath)) {
            val typeString = nvt3FileTypeRegex.find(filePath)?.value?.split(".")?.firstOrNull()
            return if (typeString == null) NVT3FileType.Unknown else NVT3FileType.parseType(typeString)
        }
        return NVT3FileType.Unknown
    }
}
