package com.melsatra.client.packet.camera.auth;

/**
 * The video codecs a camera session may use.
 */
public enum VideoCodec {
    H264,
    H265
}
