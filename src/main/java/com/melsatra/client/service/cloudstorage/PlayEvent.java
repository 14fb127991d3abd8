/*
 * Holds one PlayState, set at construction and read back through getState.
 */
package com.melsatra.client.service.cloudstorage;

public class PlayEvent {
    private PlayState state;

    public PlayEvent(PlayState state) {
        this.state = state;
    }

    public PlayState getState() {
        return state;
    }
}
