/*
 * Listener receiving a serial, time zone, nanosecond timestamp and playback flag on each change.
 */
package com.melsatra.client.player;

import java.util.TimeZone;

public interface TimestampObserver {
    void onTimestampChanged(String serial, TimeZone timeZone, long nanoSeconds, boolean playback);
}
