package com.melsatra.client.ui.device.add.config.flow

/**
 * The kind of flow a FlowConfig runs; the code is what goes into a Parcel.
 */
enum class FlowType(val code: Int) {
    UNKNOWN(0),
    ADD_DEVICE(1),
    WIFI_CONFIG(2),
    HELP_DOCS(3),
    INSTRUCTIONS(4);

    companion object {

        /**
         * Unknown codes give UNKNOWN.
         */
        @JvmStatic
        fun parse(code: Int): FlowType {
            for (type in values()) {
                if (type.code == code) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
