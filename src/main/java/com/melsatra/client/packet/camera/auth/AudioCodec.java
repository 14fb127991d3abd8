package com.melsatra.client.packet.camera.auth;

/**
 * The audio codecs a camera session may use.
 */
public enum AudioCodec {
    AAC,
    PCM
}
