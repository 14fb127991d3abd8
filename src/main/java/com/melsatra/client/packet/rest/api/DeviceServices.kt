package com.melsatra.client.packet.rest.api

/**
 * Maps a service code to its DeviceService; the constants below are such codes.
 */
class DeviceServices : HashMap<String, DeviceService>() {
    companion object {
        const val AWS_BIRD = "nv_bird_aws"
        const val AWS_HUMAN = "human_detection_aws"
        const val AWS_OUTDOOR = "nv_outdoor_aws"
        const val EVENT_RECORD = "event_record"
        const val EVENT_VIDEO_RECORDING_TRIAL = "evrTrial20211112"
        const val FULL_RECORD = "full_record"
    }
}

private val RECORDING_SERVICE_KEYS = setOf(
    DeviceServices.EVENT_RECORD, DeviceServices.EVENT_VIDEO_RECORDING_TRIAL, DeviceServices.FULL_RECORD
)

/**
 * The entries that may be AI skills: every service but the recording ones.
 */
fun DeviceServices.filterAISkillServices(): Map<String, DeviceService> =
    filterKeys { it !in RECORDING_SERVICE_KEYS }

/**
 * A service code is an AI skill when the cloud lists its service in the AI skill market.
 */
fun String.isAISkillServiceKey(info: CloudServiceInfo?): Boolean =
    this !in RECORDING_SERVICE_KEYS && info?.isInAiSkillMarket == true
