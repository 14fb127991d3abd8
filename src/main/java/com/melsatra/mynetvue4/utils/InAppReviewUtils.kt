/*
 * Starts the Google Play in-app review prompt, using either the real review manager or the
 * library's testing fake. Each method first requests a ReviewInfo. Only when the given context is
 * an Activity does it then launch the review flow with that ReviewInfo. With any other context the
 * ReviewInfo is logged and dropped. Outcomes are only logged, and callers receive nothing back.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.content.Context

import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.melsatra.client.utils.Throwables

import org.slf4j.LoggerFactory

object InAppReviewUtils {
    private val LOG = LoggerFactory.getLogger("InAppReviewUtils")

    fun requestReviewFlow(context: Context) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()

        request.addOnFailureListener {
            LOG.error(Throwables.getStackTraceAsString(it))
        }

        request.addOnSuccessListener { reviewInfo ->
            LOG.debug("ctx: $context, info: $reviewInfo")

            // launchReviewFlow needs an Activity to host the prompt, so an application or service
            // context ends the sequence here.
            if (context is Activity) {
                val flow = manager.launchReviewFlow(context, reviewInfo)
                    .addOnFailureListener {
                        LOG.error(Throwables.getStackTraceAsString(it))
                    }
                    .addOnCompleteListener {
                        LOG.debug("complete:${it.isComplete}, success:${it.isSuccessful}")
                    }
                flow.addOnSuccessListener {
                    LOG.debug("done")
                }
            }
        }
    }

    /**
     * Follows the same request-then-launch sequence as requestReviewFlow, but against
     * FakeReviewManager, so no real Play review is requested.
     */
    fun requestFakeReviewFlow(context: Context) {
        val manager = FakeReviewManager(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            LOG.debug("complete: ${task.isComplete}, success: ${task.isSuccessful}")
        }
        request.addOnSuccessListener {
            LOG.debug("info: $it, context: $context")

            if (context is Activity) {
                // A second fake instance, built from the Activity, launches the flow with the
                // ReviewInfo the first one returned.
                val flow = FakeReviewManager(context).launchReviewFlow(context, it)
                // failures of the fake review flow are ignored
                flow.addOnFailureListener { }
            }
        }
        request.addOnFailureListener {
            LOG.debug("exception: ${Throwables.getStackTraceAsString(it)}")
        }
    }
}
