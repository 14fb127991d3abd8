/*
 * Holds app-level helpers for the post-login flow, the account-info screens and typed
 * activity-result launchers. Each launcher factory first checks the caller through
 * checkActivityResultCaller. It then registers a contract that builds an Intent with IntentBuilder
 * and turns the result code into a Boolean. A private helper loads codec libraries, sets up FFmpeg
 * logging and converts a fixed recording to MP4 while logging progress.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Level
import com.melsatra.client.api.NvManagers
import com.melsatra.client.media.mux.EndClipType
import com.melsatra.client.media.mux.NVMediaConverterUtils
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity
import org.slf4j.LoggerFactory
import java.util.TimeZone

object AppUtils {
    private val LOG = LoggerFactory.getLogger(AppUtils::class.java.simpleName)

    fun showHomePageAfterLoggedIn(
        context: Context,
        userID: Long,
        username: String,
        email: String?
    ) {
        // The app is marked logged in and the login record is saved before the home screen starts,
        // and push is bound last.
        NVApplication.get(context).setLoggedIn(true)
        PreferencesUtils.saveLoginRecord(context, userID, username, email)
        HomeActivityBase.start(context)
        NVApplication.get(context).bindPush()
    }

    fun startAddDeviceFlow(context: Context) {
        AddDeviceUtils.startToAddDevice(context)
    }

    fun showAccountInfo(context: Context, channel: Api2SendCodeChannel) {
        LOG.debug("channel:$channel")
        IntentBuilder(context, AccountInfoDisplayActivity::class.java)
            .sendCodeChannel(channel)
            .start(context)
    }

    /**
     * Like any registerForActivityResult call, this must run while the caller is being created, or
     * registration throws. Keep the returned launcher and launch it with a request later.
     */
    fun createSendCodeLauncher(
        caller: Any,
        autoSendCode: Boolean = false,
        cb: ActivityResultCallback<Boolean>? = null
    ): ActivityResultLauncher<UserSendCodeRequest> = checkActivityResultCaller(caller) {
        // With no callback supplied, the result is only logged as a warning.
        val callback = cb ?: ActivityResultCallback { b -> LOG.warn("Ignoring ret=$b") }
        it.registerForActivityResult(object : ActivityResultContract<UserSendCodeRequest, Boolean>() {
            override fun createIntent(context: Context, input: UserSendCodeRequest): Intent {
                LOG.debug("input: " + input)
                val intent = IntentBuilder(context, SendCodeActivity::class.java)
                    .target(input.target ?: "")
                    .autoStart(autoSendCode)
                    .sendCodeAction(input.action ?: Api2SendCodeAction.IDENTIFY)
                    .sendCodeChannel(input.channel ?: Api2SendCodeChannel.EMAIL)
                    .build()
                return intent
            }

            // Only RESULT_OK yields true; every other code yields false, and the returned intent
            // is ignored.
            override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                resultCode == Activity.RESULT_OK
        }, callback)
    }

    fun createChangeAccountInfoLauncher(
        caller: Any,
        cb: ActivityResultCallback<Boolean>? = null
    ): ActivityResultLauncher<Api2SendCodeChannel> = checkActivityResultCaller(caller){
        val callback = cb ?: ActivityResultCallback { b -> LOG.warn("Ignoring ret=$b") }
        // The channel is the launch input itself and is passed unchanged to the input screen.
        it.registerForActivityResult(object : ActivityResultContract<Api2SendCodeChannel, Boolean>() {
            override fun createIntent(context: Context, input: Api2SendCodeChannel): Intent {
                val intent = IntentBuilder(context, AccountInfoInputActivity::class.java)
                    .sendCodeChannel(input)
                    .build()
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                resultCode == Activity.RESULT_OK
        }, callback)
    }

    /**
     * Accepts Any, so an activity or fragment can be passed without a cast. A non-caller fails
     * fast with IllegalArgumentException.
     */
    private fun <T> checkActivityResultCaller(
        caller: Any,
        action: (ActivityResultCaller) -> T
    ): T {
        if (caller !is ActivityResultCaller) {
            throw IllegalArgumentException("Not an ActivityResultCaller: $caller")
        } else {
            return action(caller)
        }
    }

    fun runTestCode(context: Context) {
    }

    // Converts a sample local recording to MP4 for manual testing.
    private fun convertTestRecord(context: Context): Boolean {
        // Codec libraries are loaded before logging is configured and before the conversion runs.
        NvManagers.checkIfUpdate(context).loadLibs()
        Config.printInternalAVLog(false)
        Config.setLogLevel(Level.AV_LOG_INFO)
        // Null messages and empty text are skipped.
        Config.enableLogCallback {
            if (it != null && !TextUtils.isEmpty(it.text)) {
                LOG.debug("NVCodec: msg={}", it.text)
            }
        }

        val tz = TimeZone.getDefault()
        // A start of 0 and an end of Long.MAX_VALUE cover the whole recording. The zone offset
        // excludes DST, and the DST savings are passed separately. The lambda receives progress,
        // and the Boolean result is returned.
        return NVMediaConverterUtils.convert(context, MediaMaterial.config(context)
            .withInputs(listOf(
                "/sdcard/Android/data/com.melsatra/nvt/public/mr_4069513131900040-1652261298103.mp4_record_av.nvt3"
            ))
            .withOutput("/sdcard/Android/data/com.melsatra/nvt/mp4/12345.mp4")
            .withStartTime(0)
            .withEndTime(Long.MAX_VALUE)
            .withTimezone(tz.id)
            .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(tz).toLong())
            .withDSTSavings(tz.dstSavings.toLong())
            .withEndClipEnabled(true)
            .withEndClipType(EndClipType.BIRDFY)
            .build()) {
            LOG.info("total progress: {}", it)
        }
    }
}
