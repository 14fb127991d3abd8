package com.a4x.player.internal;

import org.webrtc.VideoSink;

/**
 * A sink for decoded frames of the remote video track.
 */
public abstract class DecodeVideoCallback implements VideoSink {
}
