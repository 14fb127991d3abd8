/*
 * Turns a Throwable into a user-facing outcome and returns the message it produced. Only
 * NVAPIException leads to a dialog. A failure that means the session cannot continue shows a
 * dialog that clicking outside does not dismiss, and its button broadcasts a forced logout to this
 * app's package. Otherwise, if the config asks for a dialog, the described message is shown with
 * buttons that report through the config's callback and may finish an Activity. Every other case
 * is only logged. The two short overloads build an ExHandlerConfig and delegate to the
 * three-argument handle.
 */
package com.melsatra.client.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.R

import org.slf4j.LoggerFactory

object ExceptionUtils {
    private val LOG = LoggerFactory.getLogger("ExceptionUtils")

    /**
     * Fragment tag for the logout dialog; the ordinary error dialog is shown with the tag "tips"
     * instead.
     */
    private const val ERROR_TAG = "error"

    @JvmStatic
    fun handle(activity: Context?, t: Throwable?) {
        handle(activity, t, ExHandlerConfig(true))
    }

    @JvmStatic
    fun handle(activity: Context?, t: Throwable?, willFinish: Boolean) {
        handle(activity, t, ExHandlerConfig(willFinish, true))
    }

    /**
     * True for error code 90004 or for either refresh-token return result; these cases take
     * precedence over the config's dialog settings.
     */
    private fun isNeedLoginAgain(e: NVAPIException) =
        e.errorCode == 90004 ||
                ENvReturnResult.match(e, ENvReturnResult.ERR_REFRESH_TOKEN_EXPIRED) ||
                ENvReturnResult.match(e, ENvReturnResult.ERR_REFRESH_TOKEN_NOT_MATCH)

    @JvmStatic
    fun handle(context: Context?, t: Throwable?, config: ExHandlerConfig?): String? {
        var errorMessage: String? = null
        if (context != null && t != null && config != null) {
            if (t is NVAPIException) {
                errorMessage = ApiExceptionDescription.getMessage(context, t)
                val callback = config.callback

                if (isNeedLoginAgain(t)) {
                    NVDialogFragment.create(
                        DialogConfig(
                            context,
                            null,
                            message = errorMessage,
                            cancelOnClickOutside = false,
                        )
                    ).addButton(R.string.dialog_got_it) { _: NVDialogFragment?, _: View?, _: String? ->
                        // Ask the app to log out, since the session can no longer be refreshed
                        with(Intent("com.melsatra.client.action.FORCE_LOGOUT")) {
                            // Limits the broadcast to this app's own package.
                            `package` = context.packageName
                            addFlags(32)
                            context.sendBroadcast(this)
                        }
                        null
                    }.show(context, ERROR_TAG)
                } else if (config.hasDialog()) {
                    with(NVDialogFragment.create(
                        DialogConfig(
                            context,
                            null,
                            message = errorMessage,
                            cancelable = config.isDialogCancelable,
                            cancelOnClickOutside = config.isDialogCancelable,
                        )
                    )) {
                        // With willFinish, the back button reports false and finishes the context
                        // when it is an Activity, while the got-it button reports true; without
                        // willFinish, only the got-it button is shown.
                        if (config.willFinish()) {
                            addButton(
                                R.string.back_last
                            ) { dialog, _, _ ->
                                callback?.onExceptionResult(dialog, false)
                                if (context is Activity) {
                                    context.finish()
                                }
                                null
                            }.addButton(R.string.dialog_got_it) { dialog, _, _ ->
                                callback?.onExceptionResult(dialog, true)
                                null
                            }
                        } else {
                            addButton(R.string.dialog_got_it) { dialog, _, _ ->
                                callback?.onExceptionResult(dialog, true)
                                null
                            }
                        }
                    }.show(context, "tips")
                } else {
                    // No dialog was requested: the description is still returned, but only the
                    // stack trace is logged.
                    LOG.error(Throwables.getStackTraceAsString(t))
                }
            } else {
                errorMessage = Throwables.getStackTraceAsString(t)
                LOG.error(errorMessage)
            }
        } else {
            // Reached when any argument is null; nothing is shown and null is returned.
            LOG.error(Throwables.getStackTraceAsString(t))
        }
        return errorMessage
    }
}
