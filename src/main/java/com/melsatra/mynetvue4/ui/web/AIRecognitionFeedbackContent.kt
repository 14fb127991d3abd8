/*
 * Carries the fields of one recognition-correction request; bucket and key name the picture, and
 * labels is optional.
 */
package com.melsatra.mynetvue4.ui.web

class AIRecognitionFeedbackContent(
        val serialNumber: String,
        val owner: String,
        val region: String,
        val eventId: String,
        val correctionType: String,
        val bucket: String,
        val key: String,
        val labels: List<String>? = null
)
