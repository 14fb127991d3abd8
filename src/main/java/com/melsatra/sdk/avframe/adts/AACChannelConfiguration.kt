package com.melsatra.sdk.avframe.adts

enum class AACChannelConfiguration(val value: Int) {
    /**
     * 0 means the channel layout is not carried in the header itself.
     */
    NONE(0),
    CHANNELS_1(1), // Mono
    CHANNELS_2(2), // Stereo
    CHANNELS_3(3), // Front Center + Stereo
    CHANNEL_4(4), // Front Center + Stereo + Back Center
    CHANNEL_5(5), // Front Center + Stereo + Back Stereo
    CHANNEL_5_1(6), // Front Center + Stereo + Back Stereo + LFE
    CHANNEL_7_1(7), // Front Center + Front Stereo + Side Stereo + Back Stereo + LFE
    ;

    companion object {
        /**
         * Values outside 0–7 fall back to CHANNELS_1 rather than failing, so a corrupt channel
         * field decodes as mono.
         */
        fun fromIntValue(value: Int): AACChannelConfiguration {
            return when (value) {
                0 -> NONE
                1 -> CHANNELS_1
                2 -> CHANNELS_2
                3 -> CHANNELS_3
                4 -> CHANNEL_4
                5 -> CHANNEL_5
                6 -> CHANNEL_5_1
                7 -> CHANNEL_7_1
                else -> CHANNELS_1
            }
        }
    }
}
