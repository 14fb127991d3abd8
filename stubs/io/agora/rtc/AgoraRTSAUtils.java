/*
 * 0 gives OK, ERR_NOT_READY NOT_READY, others UNKNOWN.
 */
package io.agora.rtc;

/**
 * Stand-in for the Agora RTSA-Lite error codes.
 */
public class AgoraRTSAUtils {
    public enum Error {
        OK,
        JOIN_CHANNEL_REJECTED,
        NOT_READY,
        UNKNOWN
    }

    public static Error getError(int code) {
        switch (code) {
            case 0:
                return Error.OK;
            case AgoraRtcService.ERR_NOT_READY:
                return Error.NOT_READY;
            default:
                return Error.UNKNOWN;
        }
    }
}
