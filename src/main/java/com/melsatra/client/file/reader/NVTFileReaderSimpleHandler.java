/*
 * Adapter whose start and end-of-file callbacks do nothing, so subclasses implement only frame
 * handling and override the rest as needed.
 */
package com.melsatra.client.file.reader;

import com.melsatra.client.file.NVTFileMeta;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NVTFileReaderSimpleHandler implements NVTFileReaderHandler {
    /**
     * Named after the concrete subclass, since getClass() is resolved at runtime.
     */
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass().getSimpleName());

    @Override
    public void onNVTFileReaderStart(NVTFileMeta meta) {

    }

    @Override
    public void onNVTFileReaderEOF(NVTFileMeta meta, boolean isAudioNullInput) {

    }
}
