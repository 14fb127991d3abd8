/*
 * Opens a live support chat once the app is ready. On create, a background callable polls the
 * application once a second until hasInitialized is true, logs the wait time and initializes the
 * chat library. After that, an overlay permission helper is built whose action logs a click event,
 * stops the chat entry service, starts the chat and finishes this activity. On error the stack
 * trace is logged and the home screen is started. The helper stays null until the wait completes,
 * so the result, resume and pause hooks do nothing before then.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Intent
import android.os.Bundle
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.hover.ChatEntryService
import com.melsatra.mynetvue4.ui.utils.NvOverlayPermissionHelper
import com.melsatra.mynetvue4.utils.ZendeskUtils
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChatBridgeActivity : BaseUserActivity() {
    private var overlayPermissionHelper: NvOverlayPermissionHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this@ChatBridgeActivity
        // The first lambda runs the wait, the second reacts to its result, and the third receives
        // the thrown error.
        RxJavaUtils.subscribeOnIO(Callable {
            val s = System.currentTimeMillis()
            // The loop ends only once hasInitialized returns true; each pass sleeps for one
            // second.
            while (!(application as NVApplication).hasInitialized()) {
                logger.info("wait till app env setup...")
                Thread.sleep(1000)
            }
            logger.warn("app env setup completely: cost:{} ms", System.currentTimeMillis() - s)
            // Chat setup has to come after app initialization, which is why it runs inside this
            // callable.
            ZendeskUtils.init(this@ChatBridgeActivity)
            return@Callable true
        }, {
            // The block is the action taken once overlay permission is settled; it closes this
            // bridge activity after starting the chat.
            overlayPermissionHelper = NvOverlayPermissionHelper {
                FirebaseUtils.logEventClick(activity, "support", "live_chat", "live_chat", "support")
                ChatEntryService.stop(activity)
                ZendeskUtils.startChat(activity)
                finish()
            }
            overlayPermissionHelper?.checkPermission(this@ChatBridgeActivity)
        }, {
            logger.error("err:{}", Throwables.getStackTraceAsString(it))
            HomeActivityBase.start(this@ChatBridgeActivity)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The permission result goes to the helper before the base class handles it.
        overlayPermissionHelper?.checkPermissionResult(this, requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        overlayPermissionHelper?.resumeLoading(this)
    }

    override fun onPause() {
        super.onPause()
        overlayPermissionHelper?.release(this)
    }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
    }

    companion object {
        /**
         * The getter calls LoggerFactory on every access instead of keeping the logger in a field.
         */
        private val logger: Logger
            get() = LoggerFactory.getLogger("ChatBridgeActivity")
    }
}
