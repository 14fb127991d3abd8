package com.a4x.player;

import com.a4x.player.internal.DecodeVideoCallback;

/**
 * Receives the remote stream's decoded video frames.
 */
public abstract class A4xDecodeVideoListener extends DecodeVideoCallback {
}
