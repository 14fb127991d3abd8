package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;

/**
 * Plays the recent record that the banner offers.
 */
public interface RecentRecordStarter {
    void startRecentRecord(Context context);
}
