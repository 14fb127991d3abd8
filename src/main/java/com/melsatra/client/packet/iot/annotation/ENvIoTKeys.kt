/*
 * Gives each IoT property key its exact JSON string, so packets can name keys by constant while
 * Jackson reads and writes the string form. Serialization emits the code through the getter.
 * Deserialization goes through parse, which never returns null and sends anything unrecognised to
 * UNDEFINED.
 */
package com.melsatra.client.packet.iot.annotation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Codes are case-sensitive and mostly camelCase. A few are exceptions: "CN", "CN2" and "VI" are
 * upper case, and "buzzer_ring" and "group_object" use underscores. Any new constant must match
 * the device's spelling exactly.
 */
enum class ENvIoTKeys(@get:JsonValue val code: String) {
    ABILITY("ability"),
    ACTION("action"),
    ADDRESS("address"),
    BODY_DETECTION("bd"),
    BUZZER("buzzer"),
    BUZZER_RING("buzzer_ring"),
    CALL_TYPE("callType"),
    CHANNEL("channel"),
    CHARGING("charging"),
    CHIME("chime"),
    CLIENT("client"),
    CONNECTED("connected"),
    CONNECTED_TIME("connectedTime"),
    CLIENT_ID("clientId"),
    CN("CN"),
    CN2("CN2"),
    CRYPT_TYPE("cryptType"),
    CURRENT("current"),
    CW("cw"),
    DESIRED("desired"),
    DURATION("duration"),
    ETH_IP("ethIp"),
    ETH_PORT("ethPort"),
    EVENT("event"),
    EXPOSURE("exposure"),
    EXT_STORAGE_AVAILABLE("extStorageAvailable"),
    FLIP("flip"),
    FREE_SIZE("freeSize"),
    FULL_RECORD_ON("fullRecordOn"),
    HIDDEN("hidden"),
    LDC("ldc"),
    LIGHT("light"),
    LIGHT_BRIGHTNESS("lightBrightness"),
    LIGHT_TIMER("lightTimer"),
    LOCAL_KEY("localKey"),
    LOCK("lock"),
    NET_STATUS("netStatus"),
    POWER("power"),
    PERCENT("percent"),
    EXT_STORAGE("extStorage"),
    STATUS("status"),
    TOTAL_SIZE("totalSize"),
    RECORDED_SIZE("recordedSize"),
    GROUP_OBJECT("group_object"),
    MANUAL("manual"),
    MESSAGE("message"),
    MESSAGE_ID("messageId"),
    METADATA("metadata"),
    MOTION("motion"),
    NIGHT_VISION_MODE("nightVisionMode"),
    ON("on"),
    PARAM("param"),
    PAYLOAD("payload"),
    PIR("pir"),
    PIR_TRIGGER_TYPE("pirTriggerType"),
    PORT("port"),
    PREVIOUS("previous"),
    PROTOCOL_VERSION("protocolVersion"),
    PROVIDER("provider"),
    PTZ("ptz"),
    PWD("pwd"),
    REPLY_TO("replyTo"),
    REPORTED("reported"),
    RET("ret"),
    RGB("rgb"),
    ROM_VERSION("romVersion"),
    SCHEDULER("scheduler"),
    SERIAL_NUMBER("serialNumber"),
    SENSITIVITY("sensitivity"),
    SERVER("server"),
    SHORTCUT_TIME("shortcutTime"),
    SIGNAL_LEVEL("signalLevel"),
    SLEEP("sleep"),
    SLEEP_TIMER("sleepTimer"),
    SMART_GUARD("smartGuard"),
    SMART_LIGHT("smartLight"),
    SPEAKER_VOLUME("speakerVolume"),
    SSID("ssid"),
    SSL_PORT("sslPort"),
    STATE("state"),
    SOUND_DETECT("soundDetect"),
    START_UP_TONE("startUpTone"),
    STATUS_LIGHT("statusLight"),
    SUMMER_TIME_SWITCH("summerTimeSwitch"),
    SWITCH_ON("switchOn"),
    SWITCH_TIMER("switchTimer"),
    SWITCH_COUNT_DOWN("switchCountdown"),
    TICKET("ticket"),
    TIME("time"),
    TIME2("time2"),
    TIMESTAMP("timestamp"),
    TIMEZONE("timezone"),
    TOKEN("token"),
    TRAN_UPNP("tranUPNP"),
    TYPE("type"),
    UNAME("uname"),
    /**
     * Acts both as a real key and as parse's fallback. A literal "undefined" cannot be told apart
     * from an unknown or null code.
     */
    UNDEFINED("undefined"),
    UNLOCK("unlock"),
    UPGRADE_STATE("upgradeState"),
    USER_NAME("username"),
    VERSION("version"),
    VI("VI"),
    VIDEO_CODEC("vcodec"),
    VOICE_CHARACTER("voiceCharacter"),
    WIFI("wifi"),
    WIFI_IP("wifiIp"),
    WIFI_LIST("wifilist"),
    WIFI_NOISE_STRENGTH("wifiNoiseStrength"),
    WIFI_PORT("wifiPort"),
    WIFI_SSID("wifiSsid"),
    WIFI_SIGNAL_STRENGTH("wifiSignalStrength"),
    X("x"),
    Y("y"),
    ZONE("zone"),
    ZONE2("zone2"),
    ;

    companion object {
        @JsonCreator
        fun parse(code: String?): ENvIoTKeys {
            // A null code gives UNDEFINED instead of throwing.
            if (code == null) return UNDEFINED
            // Compares with String equality in declaration order, so "cn" or "Ability" falls
            // through to UNDEFINED.
            ENvIoTKeys.values().forEach {
                if (it.code == code) return it
            }
            return UNDEFINED
        }
    }
}
