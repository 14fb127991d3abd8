/*
 * Playback states with int codes; parse maps a code back to its state.
 */
package com.melsatra.client.service.cloudstorage;

public enum PlayState {

    UNKNOWN(-1),
    START(0),
    STOP(1),
    FILE_NOT_FOUND(2);

    private PlayState(int code) {
        this.code = code;
    }

    private final int code;

    public int getCode() {
        return this.code;
    }

    /**
     * An unmatched code, such as 5, gives UNKNOWN, never null.
     */
    public static PlayState parse(int code) {
        for (PlayState tmp : values()) {
            if (tmp.code == code) {
                return tmp;
            }
        }

        return UNKNOWN;
    }
}
