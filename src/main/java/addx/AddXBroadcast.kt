/*
 * Listens for broadcasts and, for two actions prefixed with the app's own package name, hands off
 * to AddXUtils to refresh the token or to handle a scanned shared QR code.
 */
package addx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AddXBroadcast : BroadcastReceiver() {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("AddXBroadcast")
        /**
         * These are suffixes; onReceive prepends context.packageName, so package p matches
         * p.action.global.SDK_USER_LOGIN_EXPIRED.
         */
        private const val ACTION_TOKEN_EXPIRE: String = ".action.global.SDK_USER_LOGIN_EXPIRED"
        private const val ACTION_SCAN_SHARED_QR_SUCCESS =
            ".action.global.SCAN_SHARED_QR_SUCCESS"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            LOG.error("context null")
            return
        }
        // A null intent or action is logged and ignored; an action matching neither suffix is
        // dropped after the debug log.
        if (intent == null || intent.action == null) {
            LOG.error("intent null")
            return
        }
        LOG.debug("action:" + intent.action)
        if (intent.action == context.packageName + ACTION_TOKEN_EXPIRE) {
            AddXUtils.refreshToken(context)
        } else if (intent.action == context.packageName + ACTION_SCAN_SHARED_QR_SUCCESS) {
            AddXUtils.handleScanSharedQRSuccess(context)
        }
    }

}
