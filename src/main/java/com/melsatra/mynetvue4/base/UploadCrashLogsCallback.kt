package com.melsatra.mynetvue4.base

import android.content.Context
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory
import com.melsatra.mynetvue4.common.log.UploadLogTask

/**
 * After the crash logs of the last run are uploaded, the crash mark is cleared so they are sent
 * once; a failed upload keeps the mark for the next start.
 */
class UploadCrashLogsCallback(private val context: Context) : UploadLogTask.Callback {
    override fun uploadError(e: Throwable) {
        LOG.warn("crash logs not uploaded: {}", e.message)
    }

    override fun uploadSuccess() {
        PreferencesUtils.setCrashed(context, false)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("UploadCrashLogsCallback")
    }
}
