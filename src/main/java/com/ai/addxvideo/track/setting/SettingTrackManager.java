package com.ai.addxvideo.track.setting;

import com.ai.addxvideo.track.AddxTrackManager;

/**
 * Forwards the settings screens' tracking calls to the registered trackers.
 */
public class SettingTrackManager extends AddxTrackManager {
}
