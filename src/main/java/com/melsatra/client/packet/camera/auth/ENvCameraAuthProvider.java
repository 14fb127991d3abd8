/*
 * Maps the string codes used in JSON to camera auth providers, with NV_RELAY_V1 as the fallback
 * for absent or unknown codes.
 */
package com.melsatra.client.packet.camera.auth;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraAuthProvider {
    AGORA_RTSA("AGORA_RTSA"),
    KVS_WEBRTC ("KVS_WEBRTC"),
    NV_RELAY_V1(null),
    NV_RELAY_V2("NV_RELAY"),
    ;

    private final String code;

    ENvCameraAuthProvider(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return code;
    }

    /**
     * Null, empty and unmatched codes all give NV_RELAY_V1: "NV_RELAY" gives NV_RELAY_V2 but "FOO"
     * gives NV_RELAY_V1, and NV_RELAY_V1 itself writes out a null code.
     */
    @JsonCreator
    public static ENvCameraAuthProvider create(String code) {
        if (code == null || code.isEmpty()) {
            return NV_RELAY_V1;
        }

        for (ENvCameraAuthProvider provider : ENvCameraAuthProvider.values()) {
            if (code.equals(provider.code)) {
                return provider;
            }
        }
        return NV_RELAY_V1;
    }
}
