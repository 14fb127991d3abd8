/*
 * Lists the two-letter codes that end .nvt3 file names and maps a code back to its constant,
 * ignoring case and falling back to Unknown for anything else.
 */
package com.melsatra.sdk.utils.text

enum class NVT3FileType(val value: String) {
    Unknown(""),
    DeviceAudioVideoMixin("av"),
    DeviceVideoOnly("dv"),
    DeviceAudioOnly("da"),
    ClientAudioOnly("ca");

    companion object {
        fun parseType(typeString: String): NVT3FileType {
            return when(typeString.lowercase()) {
                "av" -> DeviceAudioVideoMixin
                "dv" -> DeviceVideoOnly
                "da" -> DeviceAudioOnly
                "ca" -> ClientAudioOnly
                else -> Unknown
            }
        }
    }
}
