package com.a4x.player;

/**
 * Audio and video options handed to a player with setAVOptions.
 */
public class A4xAVOptions {
}
