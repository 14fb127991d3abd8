package com.melsatra.client.file.meta

import com.melsatra.client.file.NVTFileMeta

/**
 * A scanned video slice of a recording.
 */
class NVVideoSlice(meta: NVTFileMeta) : NVMediaSlice(meta)
