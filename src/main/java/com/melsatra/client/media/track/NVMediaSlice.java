/*
 * Wraps a scanned file meta as a slice by copying its path, version, type, output path, channel
 * type, PTS range and frame counts. The audio and video descriptors are shared by reference, not
 * copied.
 */
package com.melsatra.client.media.track;

import com.melsatra.client.file.NVTFileMeta;

public class NVMediaSlice extends NVTFileMeta{
    public NVMediaSlice(NVTFileMeta meta) {
        super(meta.getFilePath(), meta.getVersion(), meta.getType());
        this.setOutputPath(meta.getOutputPath());
        this.setChannelType(meta.getChannelType());
        this.setFirstPTS(meta.getFirstPts());
        this.setLastPTS(meta.getLastPTS());
        this.setFramesCount(meta.getFramesCount());
        this.setFramesSize(meta.getFramesSize());

        this.audio = meta.audio;
        this.video = meta.video;
    }
}
