/*
 * Opens a page where the user corrects an AI recognition result. feedback hands a presigned-URL
 * request for the picture to RxJavaUtils.subscribeOnIO with three callbacks. One shows a progress
 * dialog. The success callback builds the page address through generateFeedbackUrl and opens it in
 * CommonWebViewActivity. The error callback dismisses the dialog and only logs the stack trace.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory
import java.net.URLEncoder
import java.util.concurrent.Callable

object AIRecognitionFeedbackUtils {

    private val LOG = LoggerFactory.getLogger(AIRecognitionFeedbackUtils::class.java.simpleName)!!

    fun feedback(context: Context, content: AIRecognitionFeedbackContent) {
        val progress = NVDialogFragment.newProgressDialog(context)
        LOG.debug("content: ${JSONCompatUtils.toJSONString(content)}")
        RxJavaUtils.subscribeOnIO(
                Callable { NvManagers.SERVICE.aws().generatePresignedUrl(content.bucket, content.key, 1800000L) },
                {
                    progress.show(context, "loading")
                },
                { ret: String ->
                    progress.dismiss(context)
                    // The presigned link returned by the request becomes the pic parameter of the
                    // feedback page.
                    var url = generateFeedbackUrl(context, content, ret)

                    LOG.debug("url:$url")

                    CommonWebViewActivity.start(context, "", url, false, false, false)
                },
                { tr: Throwable ->
                    progress.dismiss(context)
                    LOG.error(Throwables.getStackTraceAsString(tr))
                }
        )
    }

    /**
     * The host comes from the site stored in preferences, so for site S the result starts with
     * S/feedback/ai-recognition-correction?sn=...
     */
    private fun generateFeedbackUrl(context: Context, content: AIRecognitionFeedbackContent, pictureUrl: String): String {
        val url = PreferencesUtils.getCloudServiceSite(context)
        val labels = content.labels

        val sb = StringBuilder("$url/feedback/ai-recognition-correction?")
        val params = listOfNotNull(
                "sn=" + content.serialNumber.urlEncode(),
                "owner=" + content.owner.urlEncode(),
                "region=" + content.region.urlEncode(),
                "eventId=" + content.eventId.urlEncode(),
                "type=" + content.correctionType,
                labels?.let {
                    // Labels are joined with + before encoding, so [cat, dog] becomes
                    // labels=cat%2Bdog. A null or empty list yields null, which listOfNotNull
                    // drops.
                    if (it.isNotEmpty()) "labels=" + it.joinToString("+").urlEncode() else null
                },
                "pic=" + pictureUrl.urlEncode()
        )

        // Parameters appear in the URL in the same order as the list above, separated by &.
        return sb.append(params.joinToString("&")).toString()
    }

    /**
     * This is form encoding with UTF-8: spaces become + and characters such as & and = are
     * escaped, so each value stays inside its own parameter.
     */
    private fun String.urlEncode() = URLEncoder.encode(this, "UTF-8")
}
