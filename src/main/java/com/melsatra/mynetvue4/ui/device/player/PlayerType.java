package com.melsatra.mynetvue4.ui.device.player;

import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

/**
 * What a player shows: the live view, a doorbell call, or a recording from the SD card or the
 * cloud.
 */
public enum PlayerType {
    LIVE,
    CALL,
    SDCARD_PLAYBACK,
    CLOUD_STORAGE_PLAYBACK;

    public ENvCameraTaskType toTaskType() {
        switch (this) {
            case CALL:
                return ENvCameraTaskType.DOORBELL_CALL;
            case SDCARD_PLAYBACK:
            case CLOUD_STORAGE_PLAYBACK:
                return ENvCameraTaskType.REPLAY;
            default:
                return ENvCameraTaskType.LIVE;
        }
    }

    /**
     * A recording, from the SD card or the cloud.
     */
    public boolean isPlayback() {
        return this == SDCARD_PLAYBACK || this == CLOUD_STORAGE_PLAYBACK;
    }

    /**
     * Only recordings can be paused and resumed.
     */
    public boolean supportPauseAndResume() {
        return this == SDCARD_PLAYBACK || this == CLOUD_STORAGE_PLAYBACK;
    }

    /**
     * The source of a recording; the SD card for SDCARD_PLAYBACK, the cloud for any other type.
     */
    public static PlaybackType toPlaybackType(PlayerType type) {
        return type == SDCARD_PLAYBACK ? PlaybackType.SD_CARD : PlaybackType.CLOUD_RECORDING;
    }
}
