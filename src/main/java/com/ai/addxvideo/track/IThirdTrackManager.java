package com.ai.addxvideo.track;

/**
 * A tracker that an AddxTrackManager forwards its named calls to (by method name).
 */
public interface IThirdTrackManager {
}
