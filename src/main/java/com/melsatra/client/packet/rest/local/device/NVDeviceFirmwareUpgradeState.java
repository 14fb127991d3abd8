/*
 * Firmware upgrade progress stages, serialized as integer codes, with helpers that sort a state
 * into in-progress or failed.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVDeviceFirmwareUpgradeState {
    NO_UPDATE(0),
    DOWNLOADING(1),     // 下载升级包
    RESTARTING_1(2),
    UPGRADING(3),
    RESTARTING_2(4),
    CHECKING(5),
    UPGRADE_REBOOT(6),

    /**
     * The negative codes mark terminal or unrecognized states, and isUpgrading excludes them.
     */
    UPGRADE_FAILED(-1),
    UNKNOWN(-100),
    ;



    private final int code;

    NVDeviceFirmwareUpgradeState(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static NVDeviceFirmwareUpgradeState parse(int code) {
        for (NVDeviceFirmwareUpgradeState item : values()) {
            if (code == item.code) {
                return item;
            }
        }

        return UNKNOWN;
    }

    public static boolean isUpgrading(NVDeviceFirmwareUpgradeState state) {
        // True for codes 1 through 6 (DOWNLOADING to UPGRADE_REBOOT). It is false for null,
        // NO_UPDATE, UPGRADE_FAILED and UNKNOWN.
        return null != state && state.code != 0 && state.code != -1 && state.code != -100;
    }

    public static boolean isFailed(NVDeviceFirmwareUpgradeState state) {
        return state == UPGRADE_FAILED;
    }
}
