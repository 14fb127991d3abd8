/*
 * Catalogues the device models the add-device flow knows, each carrying resource entry names for
 * its small icon, display name and large icon, plus a flag for manual ID entry. Its main job is
 * classifying a device: callers pass a node, Context, package name or Flavor, and each overload
 * narrows down to the Flavor version. That version validates the serial, reads its first four
 * characters and picks a branded or generic type based on the app flavor. Helpers build and
 * recognise hotspot names for the plug and light models, decide firmware-upgrade eligibility,
 * parse types from text or ordinals, and resolve a product image resource through callbacks.
 */
package com.melsatra.client.ui.device.add;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.config.product.Product;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("deprecation")
public enum DeviceType {

    /**
     * Declaration order matters because parse(int) maps stored ordinals back to constants, so
     * inserting or reordering constants changes what existing ordinals resolve to. UNKNOWN sits at
     * ordinal 0 and is also the fallback for serials that cannot be classified.
     */
    UNKNOWN("", "appicon", "app_name"),
    /**
     * BATTERY_VUEBELL shares every resource entry and the "vuebell" name with VUEBELL; only serial
     * prefix 3015 selects it.
     */
    VUEBELL("vuebell", "ProductImage_Vuebell_Small", "AddDevice_Text_ModelName_Vuebell", "ProductImage_Vuebell_Big"),
    BATTERY_VUEBELL("vuebell", "ProductImage_Vuebell_Small", "AddDevice_Text_ModelName_Vuebell", "ProductImage_Vuebell_Big"),
    FISH_EYE("panoramic", "ProductImage_Panoramic_Small", "AddDevice_Text_ModelName_Panoramic", "ProductImage_Panoramic_Big"),
    /**
     * A constant with a class body, even an empty one, is an instance of an anonymous subclass, so
     * getClass() is not DeviceType.class for it; compare constants with == or getDeclaringClass()
     * instead.
     */
    RENVIZA_HOME_CAM("homecam", "ProductImage_HomeCam_Small", "AddDevice_Text_ModelName_HomeCam", "ProductImage_HomeCam_Big") {
    },
    RENVIZA_ORB_CAM("orbcam", "ProductImage_OrbCam_Small", "AddDevice_Text_ModelName_OrbCam", "ProductImage_OrbCam_Big"){
    },
    RENVIZA_OMNICAM("omnicam", "ProductImage_OmniCam_Small", "AddDevice_Text_ModelName_OmniCam", "ProductImage_OmniCam_Big"),
    RENVIZA_ORBCAM_MINI("orbcam_mini", "ProductImage_OrbCamMini_Small", "AddDevice_Text_ModelName_OrbCam_Mini", "ProductImage_OrbCamMini_Big"),
    RENVIZA_III("iii", "ProductImage_RenvizaIII_Small", "AddDevice_Text_ModelName_RenvizaIII", "ProductImage_RenvizaIII_Big"),
    RENVIZA_II("ii", "ProductImage_RenvizaII_Small", "AddDevice_Text_ModelName_RenvizaII", "ProductImage_RenvizaII_Big"),
    RENVIZA_FLOODLIGHT("floodlight", "ProductImage_Floodlight_Small", "AddDevice_Text_ModelName_Floodlight", "ProductImage_Floodlight_Big"),
    BELLE("belle", "ProductImage_Belle_Small", "AddDevice_Text_ModelName_Belle", "ProductImage_Belle_Big"),
    BELLE_PRO("belle", "ProductImage_Belle_Small", "type_belle", "ProductImage_Belle_Big"),
    VIGIL("vigil", "ProductImage_Vigil_Small", "AddDevice_Text_ModelName_Vigil", "ProductImage_Vigil_Big"),
    SOCKET("plug", "ProductImage_Pluglet_Small", "AddDevice_Text_ModelName_Pluglet", "ProductImage_Pluglet_Big"),
    BULB("light", "ProductImage_Pluglet_Small", "AddDevice_Text_ModelName_Bulb", "ProductImage_Pluglet_Big"),
    /**
     * Built with the three-argument constructor, so its large icon entry is the same as its small
     * one.
     */
    NIGHTWATCHER_LIGHT("floodlight", "select_outdoorcam_type_floodlight_cam", "type_renviza_light"),
    ICLOUDBELL("belle", "ProductImage_iCloudBell_Small", "type_icloud_bell", "ProductImage_iCloudBell_Big"),
    ICLOUDCUBE("vuebell", "ProductImage_iCloudCube_Small", "type_icloud_cube", "ProductImage_iCloudCube_Big"),
    ICLOUD_HOME_CAM("homecam", "ProductImage_HomeCam_Small", "type_icloud_home_cam", "ProductImage_HomeCam_Big"){
    },
    ICLOUD_ORB_CAM("orbcam", "ProductImage_OrbCam_Small", "type_icloud_orb_cam", "ProductImage_OrbCam_Big"){
    },
    ISEEBELL_BELL("bell", "select_doorbell_type_vuebell", "type_vuebell", "productimage_vuebell_big"),
    ISEEBELL_HOME_CAM("homecam", "ProductImage_iseeBell_HomeCamera_Small", "AddDevice_Text_ModelName_iseeBellHomeCamera", "ProductImage_iseeBell_HomeCamera_Big"){
    },
    ISEEBELL_ORB_CAM("orbcam", "ProductImage_iseeBell_DomeCamera_Small", "AddDevice_Text_ModelName_iseeBell_DomeCamera", "ProductImage_iseeBell_DomeCamera_Big"){
    },
    ISEEBELL_WF100_BELL("vuebell", "ProductImage_iseeBell_WF100_Small", "AddDevice_Text_ModelName_iseeBell_WF100", "ProductImage_iseeBell_WF100_Big"),
    ISEEBELL_WF206_BELL("vuebell", "ProductImage_iseeBell_WF206_Small", "AddDevice_Text_ModelName_iseeBell_WF206", "ProductImage_iseeBell_WF206_Big"),
    ISEEBELL_WF100_EX_BELL("belle", "ProductImage_iseeBell_WF100Connect_Small", "AddDevice_Text_ModelName_iseeBell_WF100Connect", "ProductImage_iseeBell_WF100Connect_Big"),

    WESTINGHOUSE_BELLE_PRO("belle", "select_doorbell_type_westinghouse_belle_pro", "type_westinghouse_belle_pro", "select_doorbell_type_westinghouse_belle_pro"),
    /**
     * This is the only constant built with mustInputDeviceID set to true.
     */
    WESTINGHOUSE_VIDEO_DOORBELL("vuebell", "select_doorbell_type_westinghouse_video_doorbell", "type_westinghouse_video_doorbell", "select_doorbell_type_westinghouse_video_doorbell", true),
    WESTINGHOUSE_HOME_CAM("homecam", "select_indoorcam_type_westinghouse_home_cam", "type_westinghouse_home_cam", "select_indoorcam_type_westinghouse_home_cam"){
    },
    WESTINGHOUSE_ORB_CAM("orbcam", "select_indoorcam_type_westinghouse_orb_cam", "type_westinghouse_orb_cam", "select_indoorcam_type_westinghouse_orb_cam"){
    },
    WESTINGHOUSE_FLOODLIGHT("floodlight", "select_outdoorcam_type_westinghouse_floodlight_cam", "type_westinghouse_floodlight_cam", "select_outdoorcam_type_westinghouse_floodlight_cam"),
    WESTINGHOUSE_VIGIL("vigil", "select_outdoorcam_type_westinghouse_vigil_cam", "type_westinghouse_vigil_cam", "select_outdoorcam_type_westinghouse_vigil_cam");

    /**
     * Shared by getESPHotspotName, getESPSerialNumber and isESPHotspot, so generated and
     * recognised hotspot names stay in step.
     */
    private static final String ESP_HOTSPOT_PREFIX = "renviza_";

    /**
     * A short family key that is not unique: VUEBELL, BATTERY_VUEBELL, ICLOUDCUBE and others all
     * use "vuebell", so it cannot identify a constant. parse(String) matches constant names
     * instead.
     */
    private final String name;
    /**
     * These three hold string entry names, not resolved resource ids.
     */
    private final String productIconEntry;
    private final String productNameEntry;
    private final String productBigIconEntry;
    private final boolean mustInputDeviceID;

    @Deprecated
    private DeviceType(String name, String productIconEntry, String productNameEntry) {
        this(name, productIconEntry, productNameEntry, productIconEntry);
    }

    /**
     * Most constants use this form, which leaves mustInputDeviceID false.
     */
    DeviceType(String name, String productIconEntry, String productNameEntry, String productBigIconEntry) {
        this(name, productIconEntry, productNameEntry, productBigIconEntry, false);
    }

    DeviceType(String name, String productIconEntry, String productNameEntry, String productBigIconEntry, boolean mustInputDeviceID) {
        this.name = name;
        this.productIconEntry = productIconEntry;
        this.productNameEntry = productNameEntry;
        this.productBigIconEntry = productBigIconEntry;
        this.mustInputDeviceID = mustInputDeviceID;
    }

    public String getProductName() {
        return this.productNameEntry;
    }

    public String getProductIcon() {
        return this.productIconEntry;
    }

    public String getProductBigIcon() {
        return this.productBigIconEntry;
    }

    public String getName() {
        return this.name;
    }

    public final boolean mustInputDeviceID() {
        return mustInputDeviceID;
    }

    /**
     * Only the plug and light models count as ESP devices, and they are the only types
     * isESPHotspot accepts.
     */
    public boolean isESPDevice() {
        return (this == SOCKET || this == BULB);
    }

    /**
     * True only for UNKNOWN and RENVIZA_II.
     */
    public boolean withoutLTS() {
        return (this == UNKNOWN || this == RENVIZA_II);
    }

    /**
     * Excludes the two ESP types and UNKNOWN; every other constant, branded ones included, reports
     * upgrade support.
     */
    public boolean supportFirmwareUpgrade() {
        return this != SOCKET && this != BULB && this != UNKNOWN;
    }

    /**
     * For a serial S this returns "renviza_S". No validation is done, so a null serial yields
     * "renviza_null".
     */
    public static String getESPHotspotName(String serialNumber) {
        return String.format("%s%s", ESP_HOTSPOT_PREFIX, serialNumber);
    }

    /**
     * Reverses getESPHotspotName: "renviza_X" yields "X" when isValidSerialNumber accepts it, and
     * null otherwise. Null, empty or unprefixed names also give null. replace strips every
     * occurrence of the prefix, not only the leading one.
     */
    public static String getESPSerialNumber(String hotspotName) {
        if (!StringUtils.isNullOrEmpty(hotspotName) && hotspotName.startsWith(ESP_HOTSPOT_PREFIX)) {
            String serialNumber = hotspotName.replace(ESP_HOTSPOT_PREFIX, "");
            if (AddDeviceUtils.isValidSerialNumber(serialNumber)) {
                return serialNumber;
            }
        }
        return null;
    }

    /**
     * True only when the name carries the prefix, the remainder is a valid serial, and that serial
     * classifies as SOCKET or BULB, for example a remainder starting with 3017. Classifying before
     * the validity check does no harm, because getDeviceType returns UNKNOWN for invalid serials
     * and UNKNOWN is not an ESP device.
     */
    public static boolean isESPHotspot(Context context, String hotspotName) {
        boolean is = false;
        if (!StringUtils.isNullOrEmpty(hotspotName) && hotspotName.startsWith(ESP_HOTSPOT_PREFIX)) {
            String serialNumber = hotspotName.replace(ESP_HOTSPOT_PREFIX, "");
            DeviceType type = getDeviceType(context, serialNumber);
            if (AddDeviceUtils.isValidSerialNumber(serialNumber) && type.isESPDevice()) {
                is = true;
            }
        }
        return is;
    }

    /**
     * A null node resolves to UNKNOWN without reading a serial.
     */
    public static DeviceType getDeviceType(Context context, NVLocalDeviceNode node) {
        return node == null ? UNKNOWN : getDeviceType(context, node.getSerialNumber());
    }

    public static DeviceType getDeviceType(Context ctx, String serialNumber) {
        return getDeviceType(ctx, serialNumber, null);
    }

    public static DeviceType getDeviceType(Context ctx, String serialNumber, DeviceType guessType) {
        // A null Context yields a null package name, which Flavor.parse treats as COMMON.
        return getDeviceType(ctx == null ? null : ctx.getPackageName(), serialNumber, guessType);
    }

    public static DeviceType getDeviceType(String packageName, String serialNumber, DeviceType guessType) {
        return getDeviceType(Flavor.parse(packageName), serialNumber, guessType);
    }

    /**
     * App variants identified by exact package name; the flavor decides which branded constant a
     * serial prefix maps to. ICREBELL is checked only for the video doorbell prefixes and
     * otherwise behaves like COMMON.
     */
    enum Flavor {
        COMMON("-"),
        ICLOUDBELL("com.icloudbell"),
        ISEEBELL("com.iseebell"),
        WESTINGHOUSE("com.westinghouse.smarthome"),
        ICREBELL("com.icrebell");

        final String packageName;

        Flavor(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Null, empty or unmatched package names all give COMMON. Matching is exact and
         * case-sensitive, so a suffixed name such as com.iseebell.debug also falls back to COMMON.
         */
        static Flavor parse(String packageName) {
            if (TextUtils.isEmpty(packageName)) {
                return COMMON;
            }
            for (Flavor flavor : values()) {
                if (flavor.packageName.equals(packageName)) {
                    return flavor;
                }
            }
            return COMMON;
        }
    }

    /**
     * Invalid serials short-circuit to UNKNOWN before the prefix is read. The generic branches all
     * go through guess, so guessType can change the result there only when the supported list
     * contains it.
     */
    public static DeviceType getDeviceType(Flavor flavor, String serialNumber, DeviceType guessType) {
        if (!AddDeviceUtils.isValidSerialNumber(serialNumber)) {
            return UNKNOWN;
        }

        // getSupportedList returns a new empty list, so every guess call here falls to its last
        // branch and returns the expected type whatever guessType is.
        List<DeviceType> supportedList = getSupportedList();

        // the first four characters of the serial number identify the model
        switch (serialNumber.substring(0, 4)) {
            case "4516":
            case "5416":
            case "5516":
            case "7116":
            case "5916":
                // For example, a serial starting 4516 gives WESTINGHOUSE_VIDEO_DOORBELL under the
                // WESTINGHOUSE or ICREBELL flavor, and BELLE under any other flavor.
                switch (flavor) {
                    case ICREBELL:
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_VIDEO_DOORBELL;
                    default:
                        return guess(supportedList, guessType, BELLE);
                }
            case "5616":
            case "6616":
                switch (flavor) {
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_BELLE_PRO;
                    default:
                        return guess(supportedList, guessType, BELLE_PRO);
                }
            case "5716":
                switch (flavor) {
                    case ICLOUDBELL:
                        return ICLOUDBELL;
                    default:
                        return guess(supportedList, guessType, BELLE);
                }
            case "0711":
            case "0811":
            case "1011":
            case "1111":
            case "1112":
            case "1113":
            case "1211":
            case "1511":
            case "1611":
            case "1711":
            case "2914":
            case "4316":
            case "4016":
            case "4116":
            case "4416":
            case "4616":
            case "4716":
            case "4916":
            case "7216":
            case "7316":
                switch (flavor) {
                    case ICLOUDBELL:
                        return ICLOUDCUBE;
                    default:
                        return guess(supportedList, guessType, VUEBELL);
                }
            case "2414":
            case "2514":
            case "2614":
            case "2714":
            case "6116":
                // Panoramic prefixes ignore the flavor entirely.
                return guess(supportedList, guessType, FISH_EYE);
            case "0409":
            case "2114":
            case "2214":
            case "2314":
            case "5014":
            case "6816":
            case "6916":
            case "7416":
            case "7516":
                // Each of the three branded flavors has its own home-cam constant; COMMON and
                // ICREBELL fall to RENVIZA_HOME_CAM.
                switch (flavor) {
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_HOME_CAM;
                    case ICLOUDBELL:
                        return ICLOUD_HOME_CAM;
                    case ISEEBELL:
                        return ISEEBELL_HOME_CAM;
                    default:
                        return guess(supportedList, guessType, RENVIZA_HOME_CAM);
                }
            case "2814":
            case "5114":
            case "5214":
            case "5314":
            case "6416":
            case "6516":
            case "6716":
            case "7716":
            case "7916":
            case "2042":
            case "2044":
                switch (flavor) {
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_ORB_CAM;
                    case ICLOUDBELL:
                        return ICLOUD_ORB_CAM;
                    case ISEEBELL:
                        return ISEEBELL_ORB_CAM;
                    default:
                        return guess(supportedList, guessType, RENVIZA_ORB_CAM);
                }
            // Branded flavors get the same orb types as the group above. Only the default branch
            // differs, yielding RENVIZA_ORBCAM_MINI.
            case "2040":
            case "4047":
                switch (flavor) {
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_ORB_CAM;
                    case ICLOUDBELL:
                        return ICLOUD_ORB_CAM;
                    case ISEEBELL:
                        return ISEEBELL_ORB_CAM;
                    default:
                        return guess(supportedList, guessType, RENVIZA_ORBCAM_MINI);
                }
            // Same branded mapping again; the default branch yields RENVIZA_OMNICAM.
            case "4045":
                switch (flavor) {
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_ORB_CAM;
                    case ICLOUDBELL:
                        return ICLOUD_ORB_CAM;
                    case ISEEBELL:
                        return ISEEBELL_ORB_CAM;
                    default:
                        return guess(supportedList, guessType, RENVIZA_OMNICAM);
                }
            case "4044":
            case "6216":
            case "6316":
            case "7016":
                switch (flavor) {
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_VIGIL;
                    default:
                        return guess(supportedList, guessType, VIGIL);
                }
            case "4816":
            case "6016":
                switch (flavor) {
                    case WESTINGHOUSE:
                        return WESTINGHOUSE_FLOODLIGHT;
                    default:
                        return guess(supportedList, guessType, RENVIZA_FLOODLIGHT);
                }
            // These single-prefix models ignore the flavor; 3017 and 3018 yield the ESP types used
            // by the hotspot helpers.
            case "0408":
                return guess(supportedList, guessType, RENVIZA_III);
            case "3015":
                return guess(supportedList, guessType, BATTERY_VUEBELL);
            case "3017":
                return guess(supportedList, guessType, SOCKET);
            case "3018":
                return guess(supportedList, guessType, BULB);
            case "1311":
            case "5816":
                switch (flavor) {
                    case ISEEBELL:
                        // Here guessType is honoured directly rather than through guess. A WF100
                        // or WF100-EX guess is returned as is, and anything else, null included,
                        // yields ISEEBELL_WF100_BELL. For example, a serial starting 1311 with
                        // guessType ISEEBELL_WF100_EX_BELL gives ISEEBELL_WF100_EX_BELL.
                        if (guessType == null || !(ISEEBELL_WF100_BELL == guessType || ISEEBELL_WF100_EX_BELL == guessType)) {
                            return ISEEBELL_WF100_BELL;
                        } else {
                            return guessType;
                        }
                    default:
                        return guess(supportedList, guessType, VUEBELL);
                }
            case "4216":
            case "7616":
                switch (flavor) {
                    case ISEEBELL:
                        return ISEEBELL_WF206_BELL;
                    default:
                        return guess(supportedList, guessType, VUEBELL);
                }
            case "0101":
            case "0102":
            case "0203":
                return guess(supportedList, guessType, RENVIZA_II);
            // Unrecognised prefixes give UNKNOWN even when the serial itself passed validation.
            default:
                return UNKNOWN;
        }
    }

    /**
     * True only when the node is non-null, reports prepared firmware, and resolves to a type that
     * supports upgrades, which excludes SOCKET, BULB and UNKNOWN. The Context supplies the flavor
     * for classification, but the flavor never decides whether a serial lands on one of those
     * three.
     */
    public static boolean newFirmwarePrepared(Context context, NVLocalDeviceNode node) {
        if (node == null) {
            return false;
        }

        if (!node.newFirmwarePrepared()) {
            return false;
        }

        DeviceType type = getDeviceType(context, node);
        return type.isESPDevice() ? false : type.supportFirmwareUpgrade();
    }

    /**
     * Splits a comma-separated list of constant names, not values of the name field. Spaces are
     * removed, each piece is upper-cased with Locale.ROOT so the result does not vary with the
     * device locale, and valueOf is tried. Unknown names are dropped silently and duplicates are
     * kept; null or empty input gives an empty list. Example: " vuebell,homecam, Bulb" gives
     * [VUEBELL, BULB], because "homecam" is not a constant name.
     */
    public static List<DeviceType> parse(String value) {
        String types[] = null;

        if (value != null && !value.isEmpty()) {
            value = value.replace(" ", "");
            types = value.split(",");
        }

        List<DeviceType> deviceTypes = new ArrayList<>();
        if (types != null) {
            for (String str : types) {
                str = str == null ? null : str.trim().toUpperCase(Locale.ROOT);
                if (!StringUtils.isNullOrEmpty(str)) {
                    try {
                        DeviceType type = valueOf(str);
                        deviceTypes.add(type);
                    } catch (Exception e) {
                    }
                }
            }
        }

        return deviceTypes;
    }

    /**
     * Out-of-range ordinals, negative ones included, give UNKNOWN instead of throwing.
     */
    public static DeviceType parse(int ordinal) {
        DeviceType[] values = values();

        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }

        return UNKNOWN;
    }

    public static List<DeviceType> getSupportedList() {
        List<DeviceType> list = new ArrayList<>();

        return list;
    }

    /**
     * Prefers expectType when the list holds it, then a non-null guessType that the list holds,
     * and otherwise still returns expectType. The result is therefore never null, since every
     * caller passes a non-null expectType.
     */
    private static DeviceType guess(List<DeviceType> typeList, DeviceType guessType, DeviceType expectType) {
        if (typeList.contains(expectType)) {
            return expectType;
        } else if (guessType != null && typeList.contains(guessType)) {
            return guessType;
        } else {
            return expectType;
        }
    }

    /**
     * Looks up the Product for the serial, picks its big or small image name according to bigIcon,
     * and resolves that name with RxUtils.getImageResource; a missing product yields 0 instead of
     * a resource. The work goes to RxJavaUtils.subscribeOnIO together with both callbacks, and
     * disposing the returned Disposable cancels delivery.
     */
    public static Disposable loadDeviceImage(final Context ctx,final String serialNumber, final boolean bigIcon, Consumer<Integer> onSuccess, Consumer<? super Throwable> onError) {
        return RxJavaUtils.subscribeOnIO(() -> {
            Product product = AddDeviceUtils.loadProductInfo(ctx, serialNumber);
            if (product == null) {
                return 0;
            }
            String name = bigIcon ? product.bigImageName : product.imageName;
            return RxUtils.getImageResource(ctx, name);
        }, onSuccess, onError);
    }


}
