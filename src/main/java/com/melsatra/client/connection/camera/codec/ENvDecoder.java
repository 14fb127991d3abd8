package com.melsatra.client.connection.camera.codec;

/**
 * The transport a codec frames packets for.
 */
public enum ENvDecoder {
    TCP,
    UDP
}
