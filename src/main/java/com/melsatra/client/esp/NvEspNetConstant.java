/*
 * Constants for the packet framing used by the decoder, encoder and connector: a 4-byte header,
 * packet and payload size limits, and message type codes in two blocks, OTA at 1..13 and Wi-Fi
 * configuration at 33..46. The names mark direction as D2C or C2D. assertProtocolIsValid screens
 * the type byte of each decoded header, and getTypeName turns a type into a log label.
 */
package com.melsatra.client.esp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NvEspNetConstant {
    /**
     * Used as the inclusive upper bound in assertProtocolIsValid.
     */
    public static final int MAX_TYPE_COUNT = 256;
    public static final int NV_PKT_HEAD_SIZE = 4;
    /**
     * 4046 is the 4042-byte payload plus the 4-byte header.
     */
    public static final int MAX_PACKET_SIZE = 4046;
    public static final int MAX_PAYLOAD_SIZE = 4042;

    // ota offset
    private static final int OTA_OFFSET = 0;
    /**
     * OTA codes are OTA_OFFSET + 1 through + 13, i.e. 1..13.
     */
    public static final int NV_ESP_MSG_D2C_HANDSHAKE = OTA_OFFSET + 1;
    public static final int NV_ESP_MSG_C2D_HANDSHAKE = OTA_OFFSET + 2;
    public static final int NV_ESP_MSG_C2D_V1_REQ_UPGRADE = OTA_OFFSET + 3;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_LEN = OTA_OFFSET + 4;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_PREPARED = OTA_OFFSET + 5;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_BIN_INVALID = OTA_OFFSET + 6;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_BEGIN = OTA_OFFSET + 7;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_BIN_SEGMENT = OTA_OFFSET + 8;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_WRITE_LEN = OTA_OFFSET + 9;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_END = OTA_OFFSET + 10;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_FAILED = OTA_OFFSET + 11;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_SUCCESS = OTA_OFFSET + 12;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_REBOOT = OTA_OFFSET + 13;

    // wifi offset
    private static final int WIFI_OFFSET = 32;
    /**
     * Wi-Fi codes are WIFI_OFFSET + 1 through + 14, i.e. 33..46, so they do not collide with the
     * OTA block.
     */
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_HANDSHAKE = WIFI_OFFSET + 1;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_HANDSHAKE = WIFI_OFFSET + 2;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_PREPARED = WIFI_OFFSET + 3;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_SCAN_SSID = WIFI_OFFSET + 4;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_SSID_LIST = WIFI_OFFSET + 5;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_SET_WIFI = WIFI_OFFSET + 6;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_SUCCESS = WIFI_OFFSET + 7;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_FAILED = WIFI_OFFSET + 8;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_REBOOT = WIFI_OFFSET + 9;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_SUCCESS = WIFI_OFFSET + 10;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_FAILED = WIFI_OFFSET + 11;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_SUCCESS = WIFI_OFFSET + 12;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_FAILED = WIFI_OFFSET + 13;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_HEARTBEAT = WIFI_OFFSET + 14;

    /**
     * SOURCE retention discards these marker annotations at compile time, so they have no effect
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NvEspOTAType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NvEspWiFiConfigType {
    }


    /**
     * Accepts 0..256 inclusive and otherwise throws a plain Exception carrying the type.
     */
    public static void assertProtocolIsValid(int type) throws Exception {
        if (type < 0 || type > MAX_TYPE_COUNT) {
            throw new Exception("PACKET IS INVALID: " + type);
        }
    }

    /**
     * Returns "number|label" for logging, e.g. 35 (WIFI_OFFSET + 3) gives
     * "35|wifi_cfg_d2c_prepared".
     */
    public static String getTypeName(int type) {
        String typeName;
        switch (type) {
            case NV_ESP_MSG_D2C_HANDSHAKE:
                typeName = "esp_d2c_handshake";
                break;
            case NV_ESP_MSG_C2D_HANDSHAKE:
                typeName = "esp_c2d_handshake";
                break;
            case NV_ESP_MSG_C2D_V1_REQ_UPGRADE:
                typeName = "esp_c2d_req_upgrade";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_LEN:
                typeName = "esp_c2d_upgrade_length";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_PREPARED:
                typeName = "esp_d2c_upgrade_prepared";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_BIN_INVALID:
                typeName = "esp_d2c_upgrade_bin_invalid";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_BEGIN:
                typeName = "esp_c2d_upgrade_begin";
                break;
            // The log label here is "esp_c2d_upgrade_begin_segment", which differs from the
            // constant's name.
            case NV_ESP_MSG_C2D_V1_UPGRADE_BIN_SEGMENT:
                typeName = "esp_c2d_upgrade_begin_segment";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_WRITE_LEN:
                typeName = "esp_d2c_upgrade_write_len";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_END:
                typeName = "esp_c2d_upgrade_end";
                break;
            // The log label for the FAILED code is "esp_d2c_upgrade_invalid", so log searches for
            // failures need that string.
            case NV_ESP_MSG_D2C_V1_UPGRADE_FAILED:
                typeName = "esp_d2c_upgrade_invalid";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_SUCCESS:
                typeName = "esp_d2c_upgrade_success";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_REBOOT:
                typeName = "esp_c2d_upgrade_reboot";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_HANDSHAKE:
                typeName = "wifi_cfg_d2c_handshake";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_HANDSHAKE:
                typeName = "wifi_cfg_c2d_handshake";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_PREPARED:
                typeName = "wifi_cfg_d2c_prepared";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_SCAN_SSID:
                typeName = "wifi_cfg_c2d_scan_ssid";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_SSID_LIST:
                typeName = "wifi_cfg_d2c_ssid_list";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_SET_WIFI:
                typeName = "wifi_cfg_c2d_set_wifi";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_SUCCESS:
                typeName = "wifi_cfg_d2c_success";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_FAILED:
                typeName = "wifi_cfg_d2c_failed";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_REBOOT:
                typeName = "wifi_cfg_c2d_reboot";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_SUCCESS:
                typeName = "wifi_cfg_d2c_connect_success";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_FAILED:
                typeName = "wifi_cfg_d2c_connect_failed";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_SUCCESS:
                typeName = "wifi_cfg_d2c_got_ip_success";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_FAILED:
                typeName = "wifi_cfg_d2c_got_ip_failed";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_HEARTBEAT:
                typeName = "wifi_cfg_c2d_heartbeat";
                break;
            // Any code outside both blocks, e.g. 20, gives "20|unknown".
            default:
                typeName = "unknown";
        }
        return String.format("%d|%s", type, typeName);
    }
}
