package com.a4x.player;

import com.a4x.player.internal.EncodeAVCallback;

/**
 * Receives the remote stream's encoded video frames and audio before decoding.
 */
public class A4xEncodeAVListener extends EncodeAVCallback {
}
