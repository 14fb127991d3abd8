/*
 * Lists the failure kinds reported by camera control and maps device command errors onto the
 * CAMERA_ constants.
 */
package com.melsatra.client.service.camera.exception;

import com.melsatra.client.packet.camera.cmd.ack.ENvCameraCMDError;

public enum ENvCameraControlError {
    TRAN_LOGIN_FAILED,
    TRAN_SESSION_CLOSED,
    TRAN_ALREADY_LOGIN,
    TRAN_BAD_REQUEST,
    TRAN_RING_CALL_TIMEOUT,
    LOCAL_PARSE_CHANNEL_INFO_FAILED,
    LOCAL_OP_NOT_SUPPORTED,
    LOCAL_OP_FAILED,
    LOCAL_INVALID_PARAM,
    LOCAL_CONNECTION_ERROR,
    LOCAL_ILLEGAL_STATE,
    DEVICE_OFFLINE,
    GET_TICKET_FAILED,
    INFO_OUT_OF_DATE,
    CAMERA_UNKNOWN,
    CAMERA_TOKEN_INVALID,
    CAMERA_REPLAY_FILE_NOT_FOUND,
    CAMERA_CODEC_ERROR,
    CAMERA_SESSIONS_LIMIT_EXCESS
    ;

    /**
     * Each listed device error maps to its matching CAMERA_ constant. UNKNOWN_ERROR and any error
     * not listed give CAMERA_UNKNOWN. err must be non-null, because a switch on a null enum throws
     * NullPointerException.
     */
    public static ENvCameraControlError parseFromCA2CTErrorCode(ENvCameraCMDError err) {
        switch (err) {
            case UNKNOWN_ERROR:
                return CAMERA_UNKNOWN;
            case TOKEN_INVALID:
                return CAMERA_TOKEN_INVALID;
            case PLAYBACK_FILE_NOT_FOUND:
                return CAMERA_REPLAY_FILE_NOT_FOUND;
            case CODEC_ERROR:
                return CAMERA_CODEC_ERROR;
            case SESSIONS_LIMIT_EXCESS:
                return CAMERA_SESSIONS_LIMIT_EXCESS;
            default:
                return CAMERA_UNKNOWN;
        }
    }
}
