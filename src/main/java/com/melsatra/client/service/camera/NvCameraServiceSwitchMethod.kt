/*
 * Modes for switching the camera service connection, each keyed by a string code.
 */
package com.melsatra.client.service.camera

enum class NvCameraServiceSwitchMethod(val code: String){
    AUTO("auto"),
    AGORA_ONLY("agora_only"),
    RENVIZA_RELAY_ONLY("nv_relay_only"),
    LAN_ONLY("lan_only");

    companion object{
        fun parse(code: String?): NvCameraServiceSwitchMethod {
            // Null, empty or unknown codes all fall back to AUTO, so for example "lan" gives AUTO.
            if(!code.isNullOrEmpty()) {
                values().forEach {
                    if(it.code == code) return it
                }
            }
            return AUTO
        }
    }
}
