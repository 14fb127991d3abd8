/*
 * Listener told of a new player timestamp as date text, time text and a long value.
 */
package com.melsatra.client.player;

public interface INvOnCameraPlayerTimestampChangedListener {
    void onTimestampChanged(String dateString, String timeString, long timestamp);
}
