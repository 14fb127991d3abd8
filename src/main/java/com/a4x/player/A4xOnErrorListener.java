package com.a4x.player;

/**
 * Error listener type a player may hold.
 */
public interface A4xOnErrorListener {
}
