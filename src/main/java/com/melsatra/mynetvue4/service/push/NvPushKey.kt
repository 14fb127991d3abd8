/*
 * Maps each push payload field to the JSON key it uses through code, which the coupon message's
 * JSON writer passes to JSONObject.put. Some names differ from their keys, for example SERVICE_KEY
 * is serviceKey and HOST is addr. LIMIT holds a nested JSON string carrying PLAN_TYPE, PRICE_TYPE,
 * SERVICE_KEY and ONLY_FOR_UPGRADE.
 */
package com.melsatra.mynetvue4.service.push

enum class NvPushKey(val code: String) {
    TYPE("type"),
    MEDIA_IMAGE_URL("media-image-url"),
    TIME("time"),
    TIMEZONE("timezone"),
    LOCAL_ENDPOINT("localEndpoint"),
    DEVICE_ID("deviceID"),
    DEVICE_NAME("deviceName"),
    IMAGE_URL("imageUrl"),
    AI_LABELS("aiLabels"),
    ALARM_ID("alarmId"),
    CONTENT("content"),
    RECORD_URL("recordUrl"),
    AUDIO_TICKET("audioTicketUID"),
    VIDEO_TICKET("videoTicketUID"),
    HOST("addr"),
    PORT("port"),
    INTENT_TYPE("intentType"),
    VISITOR_NAME("visitorName"),
    AVATAR("avatar"),
    TITLE("title"),
    NOTE("note"),
    TARGET_URL("targetUrl"),
    LIMIT("limit"),
    SERVICE_KEY("serviceKey"),
    PLAN_TYPE("planType"),
    PRICE_TYPE("priceType"),
    ONLY_FOR_UPGRADE("onlyForUpgrade"),
    COUPON_TYPE("couponType"),
    COUPON_VALUE("couponValue"),
    COUPON_ID("couponId"),
    IS_TRIAL("isTrial"),
    EXPIRE_AT("expireAt"),
    SHOW_DIALOG("showDialog"),
    EVENT_TYPE("eventType"),
    CONDITION("condition"),
    OWNER("owner")
}
