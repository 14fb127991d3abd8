/*
 * Logging and coroutine helpers: a one-line summary of a data-channel command, and a
 * fire-and-forget launcher for nullable receivers.
 */
@file:JvmName("AddXPlayerActivityKt")

package addx

import com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer.DataChannelCommand

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.slf4j.Logger

val DataChannelCommand?.info: String?
    get() {
        // A null command yields null rather than a formatted string.
        this ?: return null
        return "action:${action}, connectionID:${connectionID}, requestID:${requestID}, timeStamp:${timeStamp}"
    }

fun <T : Any> T?.launch(logger: Logger? = null, action: (T) -> Unit) {
    // A null receiver launches nothing. The coroutine is not tied to any lifecycle, and exceptions
    // are logged, not rethrown.
    val instance = this ?: return

    GlobalScope.launch {
        try {
            action(instance)
        } catch (e: Exception) {
            logger?.error("[${instance::class.simpleName}] launch exception: ${e.stackTraceToString()}")
        }
    }
}
