package com.melsatra.client.file.meta

import com.melsatra.client.file.NVTFileMeta

/**
 * A scanned audio slice of a recording.
 */
class NVAudioSlice(meta: NVTFileMeta) : NVMediaSlice(meta)
