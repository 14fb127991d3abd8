package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

/**
 * Audio format sent for voice talk; the names match the device's audioCodecType in upper case.
 */
public enum AudioMimeType {
    AAC,
    AMR,
    PCM
}
