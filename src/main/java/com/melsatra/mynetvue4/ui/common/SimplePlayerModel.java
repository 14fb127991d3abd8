package com.melsatra.mynetvue4.ui.common;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The simple player's state: the video and the second to start at, play and sound state, the
 * controls, full screen, and the played and total time texts.
 */
public class SimplePlayerModel {
    public final ObservableBoolean playing = new ObservableBoolean(false);
    public final ObservableBoolean speakerOn = new ObservableBoolean(true);
    public final ObservableBoolean showControl = new ObservableBoolean(true);
    public final ObservableBoolean fullScreen = new ObservableBoolean(false);
    public final ObservableField<String> currentTimeString = new ObservableField<>("");
    public final ObservableField<String> totalTimeString = new ObservableField<>("");

    private String videoPath;
    private int offset;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * The second of the video that playback starts at.
     */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
