package com.a4x.player;

import java.util.Map;

/**
 * Player state changes (topic is the serial number), the received bitrate and the raw media stats.
 */
public interface IA4xOnPlayerStateListener {

    void onState(String topic, int state, A4xCommonEntity.ErrorMessage information);

    void onStreamStats(int recvStats);

    void onDebug(Map<String, String> detail);

    /**
     * The player states passed to onState: 0 idle, 1 preparing, 2 playing, 3 paused, 4 error,
     * 5 closing, 6 closed, 7 poor network (advice only).
     */
    class MediaPlayState {
        private static final String[] NAMES = {"MEDIA_STATE_IDLE", "MEDIA_STATE_PREPARING",
                "MEDIA_STATE_PLAYING", "MEDIA_STATE_PAUSED", "MEDIA_STATE_ERROR", "MEDIA_STATE_CLOSING",
                "MEDIA_STATE_CLOSED", "MEDIA_STATE_POOR_NETWORK"};

        public static String name(int state) {
            return state >= 0 && state < NAMES.length ? NAMES[state] : String.valueOf(state);
        }
    }
}
