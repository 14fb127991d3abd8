package com.ai.addxvideo.track.videoReverse;

import com.ai.addxvideo.track.AddxTrackManager;

/**
 * Forwards the video flip screens' tracking calls to the registered trackers.
 */
public class VideoReverseTrackManager extends AddxTrackManager {
}
