/*
 * Lists plan kinds, each paired with its code string; matching a plan by code needs these exact
 * values.
 */
package com.melsatra.mynetvue4.ui.web

enum class PlanType(val code: String) {

    CONTINUOUS_RECORDING("full_record"),
    EVENT_VIDEO_RECORDING("event_record"),

    HUMAN_DETECTION_AWS("human_detection_aws"),
    SAGE_MAKER_ALL("nv_sgmkr_all"),
    INDOOR_AWS("nv_indoor_aws"),
    OUTDOOR_AWS("nv_outdoor_aws"),

    A4X_AI_SAAS("a4x-ai-saas"),

    // 观鸟套餐
    BIRD_DETECTION("nv_bird_aws")
}
