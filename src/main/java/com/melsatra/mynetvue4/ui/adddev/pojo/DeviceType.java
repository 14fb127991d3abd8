/*
 * Maps each device model in the add-device flow to the images and text its setup screens show. A
 * model is found from a 16-character type string by its first four characters, or from the
 * abilities a local device node reports. It can also be converted to and from the product type
 * that the flow's screens pass along. The guide lookups take a model, plus the connection type and
 * action where they matter, and return Android drawable or string resource ids. Most of them turn
 * a null model into UNKNOWN, and models without a case of their own fall to a default, usually the
 * VUEBELL one.
 */
package com.melsatra.mynetvue4.ui.adddev.pojo;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;

/**
 * Constant order matters to of(), which scans values() in declaration order and returns the first
 * match. Each constant's ICON and NAME are its own picker image and label; UNKNOWN carries the app
 * icon and name.
 */
public enum DeviceType {
    UNKNOWN(R.drawable.appicon, R.string.app_name),

    VUEBELL(R.drawable.select_doorbell_type_vuebell, R.string.type_vuebell),
    BATTERY_VUEBELL(R.drawable.doorbell_battery, R.string.type_battery_vuebell),

    FISH_EYE(R.drawable.select_indoorcam_type_panoramic_cam, R.string.type_fish_eye),               // 鱼眼
    RENVIZA_PT(R.drawable.select_indoorcam_type_orb_cam, R.string.type_renviza_pt),                   // 机械云台
    RENVIZA_III(R.drawable.select_indoorcam_type_renviza_iii, R.string.type_renviza_iii),
    RENVIZA_E(R.drawable.select_indoorcam_type_home_cam, R.string.type_renviza_e),
    RENVIZA_II(R.drawable.select_indoorcam_type_renviza_ii, R.string.type_renviza_ii),                     // II
    RENVIZA_FLOODLIGHT(R.drawable.select_outdoorcam_type_floodlight_cam, R.string.type_renviza_light), // 灯

    BELLE(R.drawable.select_doorbell_type_belle, R.string.type_belle),
    VIGIL(R.drawable.select_outdoorcam_type_vigil_cam, R.string.type_vigil)
    ;
    /**
     * Drawable resource id for the picker image, set once by the constructor; NAME below is the
     * string resource id of the model's label.
     */
    public final int ICON;
    public final int NAME;

    DeviceType(@DrawableRes int iconId, @StringRes int nameId) {
        ICON = iconId;
        NAME = nameId;
    }

    /**
     * The same model in the add-device flow's product list, which the screens' extras carry; null
     * stays null. The pan-tilt camera is its orb cam and the E its home cam; the others have the
     * same name.
     */
    public static com.melsatra.client.ui.device.add.DeviceType toProductType(DeviceType type) {
        if (type == null) return null;
        // Only the two renamed models need explicit cases; every other constant is looked up by
        // its own name.
        switch (type) {
            case RENVIZA_PT: return com.melsatra.client.ui.device.add.DeviceType.RENVIZA_ORB_CAM;
            case RENVIZA_E: return com.melsatra.client.ui.device.add.DeviceType.RENVIZA_HOME_CAM;
            // Enum valueOf throws IllegalArgumentException for a name it lacks, and of() calls
            // this for every constant. So a constant added here needs a same-named product
            // constant or a case above.
            default: return com.melsatra.client.ui.device.add.DeviceType.valueOf(type.name());
        }
    }

    /**
     * The reverse of toProductType; a product these screens don't know gives UNKNOWN.
     */
    public static DeviceType of(com.melsatra.client.ui.device.add.DeviceType productType) {
        if (productType == null) return UNKNOWN;
        for (DeviceType type : values()) {
            // Enum constants are singletons, so == is enough. Because of the two renamed cases in
            // toProductType, RENVIZA_ORB_CAM comes back as RENVIZA_PT and RENVIZA_HOME_CAM as
            // RENVIZA_E.
            if (toProductType(type) == productType) return type;
        }
        return UNKNOWN;
    }

    /**
     * Null or any length other than 16 gives UNKNOWN before the prefix is read, which also keeps
     * substring in range. Only the first four characters count, so the other twelve never change
     * the result.
     */
    public static DeviceType getDeviceType(final String dt) {
        if(dt == null) return UNKNOWN;
        int length = dt.length();
        if(length != 16) return UNKNOWN;

        // the first four characters encode the device model
        String typeCode = dt.substring(0, 4);
        // A string switch compares with equals, so a match is exact and case-sensitive. Several
        // prefixes share one model: a string starting with "0409" or "2114" gives RENVIZA_E, and
        // one starting with "4816" gives RENVIZA_FLOODLIGHT.
        switch (typeCode) {
            case "0409":
                return RENVIZA_E;

            case "0711":
            case "0811":
            case "1011":
            case "1111":
            case "1112":
            case "1113":
            case "1211":
            case "1311":
            case "1511":
            case "1611":
            case "1711":
            case "2914":
            case "4316":
            case "4016":
            case "4116":
            case "4216":
            case "4416":
            case "4516":
            case "4616":
            case "4716":
            case "4916":
                return VUEBELL;
            case "3015":
                return BATTERY_VUEBELL;
            case "5416":
            case "5516":
            case "5616":
            case "5716":
            case "6616":
            case "7116":
            case "5816":
            case "5916":
                return BELLE;   // Belle智能门铃

            case "2414":
            case "2514":
            case "2614":
            case "2714":
            case "6116":
                return FISH_EYE;
            case "2114":
            case "2214":
            case "2314":
            case "5014":
            case "6816":
            case "6916":
                return RENVIZA_E;
            case "2814":
            case "5114":
            case "5214":
            case "5314":
            case "6416":
            case "6516":
            case "6716":
                return RENVIZA_PT;

            case "6216":
            case "6316":
            case "7016":
                return VIGIL;
            case "4816":
            case "6016":
                return RENVIZA_FLOODLIGHT;
            case "0408":
                return RENVIZA_III;
            case "0203":
                return RENVIZA_II;
        }
        // Any prefix not listed above lands here, for example a 16-character string starting with
        // "9999".
        return UNKNOWN;
    }

    /**
     * Tests run in a fixed order and the first true test wins, so reordering changes the answer
     * for a node that passes more than one. For example, a node passing both isCameraE and
     * support3D is RENVIZA_E. A node passing none is treated as a plain VUEBELL, so this never
     * returns UNKNOWN or VIGIL.
     */
    public static DeviceType getDeviceType(NVLocalDeviceNode localDeviceNode) {
        DeviceType deviceType = UNKNOWN;
        if(NvCameraFirmwareUtils.isCameraE(localDeviceNode)) {
            deviceType = RENVIZA_E;
        } else if(NvCameraFirmwareUtils.isCameraPT(localDeviceNode)) {
            deviceType = RENVIZA_PT;
        } else if(NvCameraFirmwareUtils.isDoorBell(localDeviceNode)) {
            deviceType = VUEBELL;
        } else if(NvCameraFirmwareUtils.isCameraLight(localDeviceNode)) {
            deviceType = RENVIZA_FLOODLIGHT;
        } else if(localDeviceNode.supportSmartGuard()) {
            deviceType = BELLE;
        } else if(localDeviceNode.support3D()) {
            deviceType = FISH_EYE;
        } else if(NvCameraFirmwareUtils.isCameraIII(localDeviceNode)) {
            deviceType = RENVIZA_III;
        } else if(NvCameraFirmwareUtils.isCameraII(localDeviceNode)) {
            deviceType = RENVIZA_II;
        } else if(localDeviceNode.supportBattery()) {
            deviceType = BATTERY_VUEBELL;
        } else {
            deviceType = VUEBELL;
        }
        return deviceType;
    }

    /**
     * For each listed model this returns the same image as that constant's ICON, while VIGIL and
     * UNKNOWN fall to the VUEBELL scan-QR image. There is no null guard, and a switch on a null
     * enum throws NullPointerException, so callers must pass a model.
     */
    @DrawableRes
    public static int getDeviceDrawable(DeviceType deviceType) {
        int resId;
        switch (deviceType) {
            case BATTERY_VUEBELL:
                resId = R.drawable.doorbell_battery;
                break;
            case VUEBELL:
                resId = R.drawable.select_doorbell_type_vuebell;
                break;
            case FISH_EYE:
                resId = R.drawable.select_indoorcam_type_panoramic_cam;
                break;
            case RENVIZA_PT:
                resId = R.drawable.select_indoorcam_type_orb_cam;
                break;
            case RENVIZA_III:
                resId = R.drawable.select_indoorcam_type_renviza_iii;
                break;
            case RENVIZA_E:
                resId = R.drawable.select_indoorcam_type_home_cam;
                break;
            case RENVIZA_II:
                resId = R.drawable.select_indoorcam_type_renviza_ii;
                break;
            case BELLE:
                    resId = R.drawable.select_doorbell_type_belle;
                    break;
            case RENVIZA_FLOODLIGHT:
                resId = R.drawable.select_outdoorcam_type_floodlight_cam;
                break;
            default:
                resId = R.drawable.adddev_vuebell_scan_qr;
                break;
        }
        return resId;
    }

    /**
     * Null is treated as UNKNOWN. VUEBELL, VIGIL and UNKNOWN all get the default VUEBELL power
     * image.
     */
    @DrawableRes
    public static int getPowerGuideImage(DeviceType deviceType) {
        int resId;

        if(deviceType == null) {
            deviceType = UNKNOWN;
        }

        switch (deviceType) {
            case BATTERY_VUEBELL:
                resId = R.drawable.adddev_battery_vuebell_power;
                break;
            case BELLE:
                resId = R.drawable.adddev_belle_power;
                break;
            case FISH_EYE:
                resId = R.drawable.wireless_binding_power_on_panoramic_cam;
                break;
            case RENVIZA_PT:
                resId = R.drawable.adddev_renviza_pt_power;
                break;
            case RENVIZA_III:
                resId = R.drawable.wireless_binding_power_on_renviza_iii;
                break;
            case RENVIZA_E:
                resId = R.drawable.adddev_renviza_e_power;
                break;
            case RENVIZA_II:
                resId = R.drawable.wireless_binding_power_on_renviza_ii;
                break;
            case RENVIZA_FLOODLIGHT:
                resId = R.drawable.adddev_renviza_light_power;
                break;
            default:
                resId = R.drawable.adddev_vuebell_power;
                break;
        }
        return resId;
    }

    @StringRes
    public static int getPowerGuideTips(DeviceType deviceType) {
        int resId;

        if(deviceType == null) {
            deviceType = UNKNOWN;
        }

        // VUEBELL and BELLE share the bell tip. RENVIZA_III, RENVIZA_II, VIGIL and UNKNOWN all fall
        // to the default text.
        switch (deviceType) {
            case BATTERY_VUEBELL:
                resId = R.string.add_dev_power_tips;
                break;
            case VUEBELL:
            case BELLE:
                resId = R.string.add_dev_power_bell_tips;
                break;
            case FISH_EYE:
                resId = R.string.add_dev_power_tips_fish_eye;
                break;
            case RENVIZA_PT:
                resId = R.string.add_dev_power_tips_pt;
                break;
            case RENVIZA_E:
                resId = R.string.add_dev_power_tips_e;
                break;
            case RENVIZA_FLOODLIGHT:
                resId = R.string.add_dev_power_tips_light;
                break;
            default:
                resId = R.string.add_dev_power_tips_ii;
                break;
        }
        return resId;
    }

    /**
     * A null connection counts as WIRELESS and a null model as UNKNOWN. FISH_EYE is the only case
     * that treats SMARTLINK like WIRELESS. VUEBELL, RENVIZA_PT, RENVIZA_III, RENVIZA_II and BELLE
     * send SMARTLINK, like any other non-WIRELESS type, to their wired image. For example, (BELLE,
     * SMARTLINK) gives belle_wired, while (FISH_EYE, SMARTLINK) gives the wireless reset picture.
     */
    @DrawableRes
    public static int getResetGuideImage(DeviceType deviceType, ConnectType connectType) {
        int resId;

        if(connectType == null) {
            connectType = ConnectType.WIRELESS;
        }

        if(deviceType == null) {
            deviceType = UNKNOWN;
        }

        switch (deviceType) {
            case BATTERY_VUEBELL:
                resId = R.drawable.adddev_battery_vuebell_reset;
                break;
            case VUEBELL:
                if(connectType == ConnectType.WIRELESS) {
                    resId = R.drawable.adddev_vuebell_reset;
                } else {
                    resId = R.drawable.vuebell_wired;
                }
                break;
            case FISH_EYE:
                if(connectType == ConnectType.WIRELESS || connectType == ConnectType.SMARTLINK) {
                    resId = R.drawable.wireless_binding_show_reset_panoramic_cam;
                } else {
                    resId = R.drawable.fish_eye_wried;
                }
                break;
            case RENVIZA_PT:
                if(connectType == ConnectType.WIRELESS) {
                    resId = R.drawable.adddev_renviza_pt_reset;
                } else {
                    resId = R.drawable.pt_wried;
                }
                break;
            case RENVIZA_III:
                if(connectType == ConnectType.WIRELESS) {
                    resId = R.drawable.wireless_binding_show_reset_renviza_iii;
                } else {
                    resId = R.drawable.renviza_wried;
                }
                break;
            case RENVIZA_E:
                // BATTERY_VUEBELL, RENVIZA_E and RENVIZA_FLOODLIGHT ignore connectType and show one
                // image for every connection.
                resId = R.drawable.adddev_renviza_e_reset;
                break;
            case RENVIZA_II:
                if(connectType == ConnectType.WIRELESS) {
                    resId = R.drawable.wireless_binding_show_reset_renviza_ii;
                } else {
                    resId = R.drawable.wired_binding_power_on_renviza_ii;
                }
                break;
            case RENVIZA_FLOODLIGHT:
                // The floodlight reuses the same power-on image that getPowerGuideImage returns
                // for it.
                resId = R.drawable.adddev_renviza_light_power;
                break;
            case BELLE:
                if(connectType == ConnectType.WIRELESS) {
                    resId = R.drawable.adddev_belle_reset;
                } else {
                    resId = R.drawable.belle_wired;
                }
                break;
            default:
                // VIGIL and UNKNOWN get the wireless VUEBELL reset image whatever the connection.
                resId = R.drawable.adddev_vuebell_reset;
                break;
        }
        return resId;
    }

    /**
     * Chooses in two passes: first an offline-reset text by connection and model, then, only for
     * ADD_DEV, the add-device text. Null model, connection and action become UNKNOWN, WIRELESS and
     * ActionType.UNKNOWN, so a null connection counts as wireless. WIRELESS and SMARTLINK are
     * treated alike for every model here. For example, (BELLE, SMARTLINK, ADD_DEV) first picks the
     * Belle offline text, then replaces it with add_dev_reset_belle_tips; (BELLE, SMARTLINK, null)
     * keeps the offline text.
     */
    @StringRes
    public static int getResetGuideTips(DeviceType deviceType, ConnectType connectType, ActionType actionType) {
        int resId;

        if(deviceType == null) {
            deviceType = UNKNOWN;
        }

        if(connectType == null) {
            connectType = ConnectType.WIRELESS;
        }

        if(actionType == null) {
            actionType = ActionType.UNKNOWN;
        }

        if(connectType == ConnectType.WIRELESS || connectType == ConnectType.SMARTLINK) {
            switch (deviceType) {
                case RENVIZA_FLOODLIGHT:
                    resId = R.string.devsettings_wifi_nightlight_offline_reset;
                    break;
                case BELLE:
                    resId = R.string.devsettings_wifi_offline_belle_reset;
                    break;
                default:
                    resId = R.string.devsettings_wifi_offline_reset;
                    break;
            }
        } else {
            // Every non-wireless connection gets the wired tip, whatever the model.
            resId = R.string.add_dev_wried;
        }
        // For ADD_DEV this replaces the offline-reset text chosen above. RENVIZA_FLOODLIGHT then
        // gets the generic add-device reset tip. Wired and other non-wireless connections keep
        // add_dev_wried either way.
        if(actionType == ActionType.ADD_DEV) {
            if(connectType == ConnectType.WIRELESS || connectType == ConnectType.SMARTLINK) {
                switch (deviceType) {
                    case BELLE:
                        resId = R.string.add_dev_reset_belle_tips;
                        break;
                    default:
                        resId = R.string.add_dev_reset_tips;
                        break;
                }

            } else {
                resId = R.string.add_dev_wried;
            }
        }
        return resId;
    }

    /**
     * Null counts as UNKNOWN. VUEBELL, VIGIL and UNKNOWN share the default VUEBELL Wi-Fi image.
     */
    @DrawableRes
    public static int getConnWiFiGuideImage(DeviceType deviceType) {
        int resId;

        if(deviceType == null) {
            deviceType = UNKNOWN;
        }

        switch (deviceType) {
            case BATTERY_VUEBELL:
                resId = R.drawable.adddev_battery_vuebell_conn_wifi;
                break;
            case FISH_EYE:
                resId = R.drawable.adddev_fish_eye_conn_wifi;
                break;
            case RENVIZA_PT:
                resId = R.drawable.adddev_renviza_pt_conn_wifi;
                break;
            case RENVIZA_III:
                resId = R.drawable.adddev_renviza_iii_conn_wifi;
                break;
            case RENVIZA_E:
                resId = R.drawable.adddev_renviza_e_conn_wifi;
                break;
            case RENVIZA_II:
                resId = R.drawable.adddev_renviza_ii_conn_wifi;
                break;
            case BELLE:
                resId = R.drawable.adddev_belle_conn_wifi;
                break;
            case RENVIZA_FLOODLIGHT:
                resId = R.drawable.adddev_renviza_light_conn_wifi;
                break;
            default:
                resId = R.drawable.adddev_vuebell_conn_wifi;
                break;
        }
        return resId;
    }

    /**
     * There is no null guard: a null model makes the switch throw NullPointerException. FISH_EYE
     * reuses its picker image rather than a scan-QR picture. VUEBELL, VIGIL and UNKNOWN get the
     * default VUEBELL scan-QR image.
     */
    @DrawableRes
    public static int getGuideImage(DeviceType deviceType) {
        int resId;

        switch (deviceType) {
            case BATTERY_VUEBELL:
                resId = R.drawable.adddev_battery_vuebell_scan_qr;
                break;
            case FISH_EYE:
                resId = R.drawable.select_indoorcam_type_panoramic_cam;
                break;
            case RENVIZA_PT:
                resId = R.drawable.adddev_renviza_pt_scan_qr;
                break;
            case RENVIZA_III:
                resId = R.drawable.wireless_binding_renviza_iii_scan_qrcode;
                break;
            case RENVIZA_E:
                resId = R.drawable.adddev_renviza_e_scan_qr;
                break;
            case RENVIZA_II:
                resId = R.drawable.wireless_binding_renviza_ii_scan_qrcode;
                break;
            case RENVIZA_FLOODLIGHT:
                resId = R.drawable.adddev_renviza_light_scan_qr;
                break;
            case BELLE:
                resId = R.drawable.adddev_belle_scan_qr;
                break;
            default:
                resId = R.drawable.adddev_vuebell_scan_qr;
                break;
        }
        return resId;
    }

    /**
     * Every model, null included, gets the same two tips in this order: the connect-Wi-Fi tip
     * first, then the not-connected tip. A fresh array is built on each call, so a caller can
     * change it without affecting later calls.
     */
    @StringRes
    public static int[] getConnWiFiGuideTips(DeviceType deviceType) {
        int[] resIds;

        if(deviceType == null) {
            deviceType = UNKNOWN;
        }

        switch (deviceType) {
            default:
                resIds = new int[] { R.string.add_dev_connect_wifi_tips, R.string.add_dev_wifi_not_connect_tips };
                break;
        }
        return resIds;
    }
}
