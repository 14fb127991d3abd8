/*
 * Maps a device serial number to a product type and to the resource names used to show that
 * product while adding a device. Each caller-facing getDeviceType overload reduces its input to a
 * Flavor, parsed from the app's package name, plus a serial string. The Flavor overload checks the
 * serial, switches on its first four characters, and either returns a flavor-specific type
 * directly or routes the default type through guess. The ESP helpers use the same lookup to
 * recognise plug and bulb hotspots named with a fixed prefix plus a serial. loadDeviceImage
 * resolves a product image off the calling thread and reports it through callbacks.
 */
package com.melsatra.mynetvue4.ui.device.add;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.config.product.Product;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.utils.EnumUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each constant carries a short model key, small and big icon resource entries and a name entry;
 * constants in a group can share a key, for example both vuebell types and ICLOUDCUBE use
 * "vuebell", so getName is not a unique identifier.
 */
public enum DeviceType {
    /**
     * UNKNOWN is the fallback for any serial that is invalid or has an unlisted prefix, and for a
     * null device.
     */
    UNKNOWN("", "appicon", "app_name"),

    VUEBELL("vuebell", "ProductImage_Vuebell_Small", "AddDevice_Text_ModelName_Vuebell", "ProductImage_Vuebell_Big"),
    BATTERY_VUEBELL("vuebell", "ProductImage_Vuebell_Small", "AddDevice_Text_ModelName_Vuebell", "ProductImage_Vuebell_Big"),

    FISH_EYE("panoramic", "ProductImage_Panoramic_Small", "AddDevice_Text_ModelName_Panoramic", "ProductImage_Panoramic_Big"),

    RENVIZA_HOME_CAM("homecam", "ProductImage_HomeCam_Small", "AddDevice_Text_ModelName_HomeCam", "ProductImage_HomeCam_Big") {},
    RENVIZA_ORB_CAM("orbcam", "ProductImage_OrbCam_Small", "AddDevice_Text_ModelName_OrbCam", "ProductImage_OrbCam_Big") {},
    RENVIZA_III("iii", "ProductImage_RenvizaIII_Small", "AddDevice_Text_ModelName_RenvizaIII", "ProductImage_RenvizaIII_Big"),
    RENVIZA_II("ii", "ProductImage_RenvizaII_Small", "AddDevice_Text_ModelName_RenvizaII", "ProductImage_RenvizaII_Big"),
    RENVIZA_FLOODLIGHT("floodlight", "ProductImage_Floodlight_Small", "AddDevice_Text_ModelName_Floodlight", "ProductImage_Floodlight_Big"),

    BELLE("belle", "ProductImage_Belle_Small", "AddDevice_Text_ModelName_Belle", "ProductImage_Belle_Big"),
    BELLE_PRO("belle", "ProductImage_Belle_Small", "type_belle", "ProductImage_Belle_Big"),

    VIGIL("vigil", "ProductImage_Vigil_Small", "AddDevice_Text_ModelName_Vigil", "ProductImage_Vigil_Big"),
    SOCKET("plug", "ProductImage_Pluglet_Small", "AddDevice_Text_ModelName_Pluglet", "ProductImage_Pluglet_Big"),
    BULB("light", "ProductImage_Pluglet_Small", "AddDevice_Text_ModelName_Bulb", "ProductImage_Pluglet_Big"),

    /**
     * Uses the deprecated three-argument constructor, so its big icon entry is the same string as
     * its small icon entry.
     */
    NIGHTWATCHER_LIGHT("floodlight", "select_outdoorcam_type_floodlight_cam", "type_renviza_light"),

    ICLOUDBELL("belle", "ProductImage_iCloudBell_Small", "type_icloud_bell", "ProductImage_iCloudBell_Big"),
    ICLOUDCUBE("vuebell", "ProductImage_iCloudCube_Small", "type_icloud_cube", "ProductImage_iCloudCube_Big"),

    ICLOUD_HOME_CAM("homecam", "ProductImage_HomeCam_Small", "type_icloud_home_cam", "ProductImage_HomeCam_Big") {},
    ICLOUD_ORB_CAM("orbcam", "ProductImage_OrbCam_Small", "type_icloud_orb_cam", "ProductImage_OrbCam_Big") {},

    ISEEBELL_BELL("bell", "select_doorbell_type_vuebell", "type_vuebell", "productimage_vuebell_big"),
    ISEEBELL_HOME_CAM("homecam", "ProductImage_iseeBell_HomeCamera_Small", "AddDevice_Text_ModelName_iseeBellHomeCamera", "ProductImage_iseeBell_HomeCamera_Big") {},
    ISEEBELL_ORB_CAM("orbcam", "ProductImage_iseeBell_DomeCamera_Small", "AddDevice_Text_ModelName_iseeBell_DomeCamera", "ProductImage_iseeBell_DomeCamera_Big") {},

    ISEEBELL_WF100_BELL("vuebell","ProductImage_iseeBell_WF100_Small","AddDevice_Text_ModelName_iseeBell_WF100","ProductImage_iseeBell_WF100_Big"),
    ISEEBELL_WF206_BELL("vuebell","ProductImage_iseeBell_WF206_Small","AddDevice_Text_ModelName_iseeBell_WF206","ProductImage_iseeBell_WF206_Big"),
    ISEEBELL_WF100_EX_BELL("belle","ProductImage_iseeBell_WF100Connect_Small","AddDevice_Text_ModelName_iseeBell_WF100Connect","ProductImage_iseeBell_WF100Connect_Big"),
    WESTINGHOUSE_BELLE_PRO("belle", "select_doorbell_type_westinghouse_belle_pro", "type_westinghouse_belle_pro", "select_doorbell_type_westinghouse_belle_pro"),
    /**
     * The only constant passing true for mustInputDeviceID; every other constant goes through the
     * four-argument constructor, which passes false.
     */
    WESTINGHOUSE_VIDEO_DOORBELL("vuebell", "select_doorbell_type_westinghouse_video_doorbell", "type_westinghouse_video_doorbell", "select_doorbell_type_westinghouse_video_doorbell", true),

    WESTINGHOUSE_HOME_CAM("homecam", "select_indoorcam_type_westinghouse_home_cam", "type_westinghouse_home_cam", "select_indoorcam_type_westinghouse_home_cam") {},
    WESTINGHOUSE_ORB_CAM("orbcam", "select_indoorcam_type_westinghouse_orb_cam", "type_westinghouse_orb_cam", "select_indoorcam_type_westinghouse_orb_cam") {},

    WESTINGHOUSE_FLOODLIGHT("floodlight", "select_outdoorcam_type_westinghouse_floodlight_cam", "type_westinghouse_floodlight_cam", "select_outdoorcam_type_westinghouse_floodlight_cam"),
    WESTINGHOUSE_VIGIL("vigil", "select_outdoorcam_type_westinghouse_vigil_cam", "type_westinghouse_vigil_cam", "select_outdoorcam_type_westinghouse_vigil_cam");

    /**
     * Distinguishes app builds by their Android package name, so one serial prefix can map to
     * different branded types.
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
         * A null or empty name gives COMMON, and so does any name matching no constant exactly;
         * for example "com.iseebell.debug" gives COMMON, not ISEEBELL.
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

    private static final Logger LOG = LoggerFactory.getLogger(DeviceType.class.getSimpleName());
    /**
     * Anchored by matches, so the whole string must be exactly sixteen ASCII digits, with no
     * spaces or signs.
     */
    private static final String REG_DEVICE_SERIAL_NUMBER= "^\\d{16}$";
    private final boolean mustInputDeviceID;

    /**
     * Convenience form that leaves mustInputDeviceID false.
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

    /**
     * Reuses the small icon entry as the big icon entry.
     */
    @Deprecated
    DeviceType(String name, String productIconEntry, String productNameEntry) {
        this(name, productIconEntry, productNameEntry, productIconEntry);
    }

    /**
     * Fields are declared after the constructors but are still assigned once per constant in the
     * five-argument constructor.
     */
    private final String name;
    private final String productIconEntry;
    private final String productNameEntry;
    private final String productBigIconEntry;

    public String getProductName() {
        return productNameEntry;
    }

    public String getProductIcon() {
        return productIconEntry;
    }
    public String getProductBigIcon(){ return productBigIconEntry; }

    public String getName() {
        return name;
    }

    /**
     * Final, so the anonymous-body constants such as RENVIZA_HOME_CAM cannot override it.
     */
    public final boolean mustInputDeviceID() {
        return mustInputDeviceID;
    }

    /**
     * SOCKET and BULB are the only ESP types; isESPHotspot and newFirmwarePrepared both depend on
     * this set.
     */
    public boolean isESPDevice() {
        return this == SOCKET || this == BULB;
    }

    /**
     * Only UNKNOWN and RENVIZA_II report true here.
     */
    public boolean withoutLTS() {
        return this == UNKNOWN || this == RENVIZA_II;
    }

    /**
     * Every type except SOCKET, BULB and UNKNOWN reports true.
     */
    public boolean supportFirmwareUpgrade() {
        return this != SOCKET && this != BULB && this != UNKNOWN;
    }

    /**
     * Shared by getESPHotspotName and the two hotspot parsers, so the name format and its parsing
     * must change together.
     */
    private static final String ESP_HOTSPOT_PREFIX = "renviza_";
    /**
     * Null gives false instead of throwing.
     */
    public static boolean isValidSerialNumber(final String serialNumber) {
        return null == serialNumber ? false : serialNumber.matches(REG_DEVICE_SERIAL_NUMBER);
    }

    /**
     * Plain concatenation with no validation; a serial "3017000000000001" gives
     * "renviza_3017000000000001", and a null serial gives "renviza_null".
     */
    public static String getESPHotspotName(final String serialNumber) {
        return String.format("%s%s", ESP_HOTSPOT_PREFIX, serialNumber);
    }

    public static String getESPSerialNumber(final String espHotspotName) {
        if (!StringUtils.isNullOrEmpty(espHotspotName) && espHotspotName.startsWith(ESP_HOTSPOT_PREFIX)) {
            // replace removes every occurrence of the prefix, not only the leading one, but any
            // leftover non-digit text fails the sixteen-digit check, so the method returns null.
            String serialNumber = espHotspotName.replace(ESP_HOTSPOT_PREFIX, "");
            return isValidSerialNumber(serialNumber) ? serialNumber : null;
        }
        return null;
    }

    public static boolean isESPHotspot(final Context context, final String espHotspotName) {
        boolean ret = false;
        if (!StringUtils.isNullOrEmpty(espHotspotName) && espHotspotName.startsWith(ESP_HOTSPOT_PREFIX)) {
            // Here the type lookup runs before the serial check, but an invalid serial maps to
            // UNKNOWN, which is not an ESP device, so the result is false either way. For example,
            // "renviza_3017" followed by 12 digits gives SOCKET and returns true.
            String serialNumber = espHotspotName.replace(ESP_HOTSPOT_PREFIX, "");
            DeviceType deviceType = DeviceType.getDeviceType(context, serialNumber);
            ret = isValidSerialNumber(serialNumber) && deviceType.isESPDevice();
        }
        return ret;
    }

    /**
     * A null node gives UNKNOWN without reading the context.
     */
    public static DeviceType getDeviceType(final Context context, NVLocalDeviceNode device) {
        return null == device ? DeviceType.UNKNOWN : getDeviceType(context, device.getSerialNumber());
    }

    public static DeviceType getDeviceType(final Context context, final String serialNumber) {
        return getDeviceType(context, serialNumber, null);
    }

    /**
     * A null context leaves the package name null, which Flavor.parse turns into COMMON.
     */
    public static DeviceType getDeviceType(final Context context, final String serialNumber, DeviceType guessType) {
        String packageName = context == null ? null : context.getPackageName();
        return getDeviceType(packageName, serialNumber, guessType);
    }

    /**
     * Lets callers without a Context, such as tests, pick a flavor by package name.
     */
    public static DeviceType getDeviceType(String packageName, String serialNumber, DeviceType guessType) {
        return getDeviceType(Flavor.parse(packageName), serialNumber, guessType);
    }

    /**
     * guessType is only a hint: most branches pass it to guess, and branches that return a
     * flavor-specific constant ignore it.
     */
    public static DeviceType getDeviceType(Flavor flavor, String serialNumber, DeviceType guessType) {
        // Also protects the substring below, which needs at least four characters.
        if (!isValidSerialNumber(serialNumber)) {
            return UNKNOWN;
        }
        // The list is built fresh and empty by getSupportedList, so each guess call below returns
        // its chosen type.
        List<DeviceType> supportedList = getSupportedList();
        // the first four digits of the serial number identify the model
        switch (serialNumber.substring(0, 4)) {
            case "0203": return guess(supportedList, guessType, RENVIZA_II);
            case "0101":
            case "0102": return guess(supportedList, guessType, RENVIZA_II);
            case "3015": return guess(supportedList, guessType, BATTERY_VUEBELL);
            case "3017": return guess(supportedList, guessType, SOCKET);
            case "3018": return guess(supportedList, guessType, BULB);
            case "1311":
            case "5816":
                switch (flavor) {
                    // For the iseeBell app, a WF100 or WF100 connect hint is kept and anything
                    // else falls back to WF100; for example, hint BELLE gives ISEEBELL_WF100_BELL,
                    // while hint ISEEBELL_WF100_EX_BELL is returned as is.
                    case ISEEBELL: return guessType == null ? ISEEBELL_WF100_BELL : ((guessType == ISEEBELL_WF100_BELL || guessType == ISEEBELL_WF100_EX_BELL) ? guessType : ISEEBELL_WF100_BELL);
                    default: return guess(supportedList, guessType, DeviceType.VUEBELL);
                }
            case "4216":
                switch (flavor) {
                    case ISEEBELL: return ISEEBELL_WF206_BELL;
                    default: return guess(supportedList, guessType, DeviceType.VUEBELL);
                }
            case "7616":
                switch (flavor) {
                    case ISEEBELL: return ISEEBELL_WF206_BELL;
                    default: return guess(supportedList, guessType, DeviceType.VUEBELL);
                }
            // Here the Westinghouse app gets its own Belle Pro, and every other flavor gets
            // BELLE_PRO, which shares the "belle" key with BELLE.
            case "5616":
            case "6616":
                switch (flavor) {
                    case WESTINGHOUSE: return WESTINGHOUSE_BELLE_PRO;
                    default: return guess(supportedList, guessType, BELLE_PRO);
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
                    case ICLOUDBELL: return ICLOUDCUBE;
                    default:return guess(supportedList, guessType, DeviceType.VUEBELL);
                }
            case "4516":
            case "5416":
            case "5516":
            case "7116":
            case "5916":
                switch (flavor) {
                    case WESTINGHOUSE: return WESTINGHOUSE_VIDEO_DOORBELL;
                    // The ICREBELL flavor shares the Westinghouse video doorbell, so it also
                    // requires manual device ID entry.
                    case ICREBELL: return WESTINGHOUSE_VIDEO_DOORBELL;
                    default: return guess(supportedList, guessType, BELLE);
                }
            case "5716":
                switch (flavor) {
                    case ICLOUDBELL: return ICLOUDBELL;
                    default: return guess(supportedList, guessType, BELLE);
                }
            case "2414":
            case "2514":
            case "2614":
            case "2714":
            case "6116":
                return guess(supportedList, guessType, FISH_EYE);
            case "0408":
                return guess(supportedList, guessType, RENVIZA_III);
            case "4816":
            case "6016":
                switch (flavor) {
                    case WESTINGHOUSE: return WESTINGHOUSE_FLOODLIGHT;
                    default: return guess(supportedList, guessType, RENVIZA_FLOODLIGHT);
                }
            case "0409":
            case "2114":
            case "2214":
            case "2314":
            case "5014":
            case "6816":
            case "6916":
            case "7416":
            case "7516":
                switch (flavor) {
                    case WESTINGHOUSE: return WESTINGHOUSE_HOME_CAM;
                    case ICLOUDBELL: return ICLOUD_HOME_CAM;
                    case ISEEBELL: return ISEEBELL_HOME_CAM;
                    default: return guess(supportedList, guessType, RENVIZA_HOME_CAM);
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
                switch (flavor) {
                    case WESTINGHOUSE: return WESTINGHOUSE_ORB_CAM;
                    case ICLOUDBELL: return ICLOUD_ORB_CAM;
                    case ISEEBELL: return ISEEBELL_ORB_CAM;
                    default: return guess(supportedList, guessType, RENVIZA_ORB_CAM);
                }
            case "6216":
            case "6316":
            case "7016":
                switch (flavor) {
                    case WESTINGHOUSE: return WESTINGHOUSE_VIGIL;
                    default: return guess(supportedList, guessType, DeviceType.VIGIL);
                }
            default: break;
        }
        return DeviceType.UNKNOWN;
    }

    /**
     * A null device or one without prepared firmware gives false. Otherwise the serial is
     * classified, and plugs, bulbs and unrecognised serials (UNKNOWN) all give false.
     */
    public static boolean newFirmwarePrepared(final Context context, final NVLocalDeviceNode device) {
        if (null == device) return false;
        if (!device.newFirmwarePrepared()) return false;
        final DeviceType type = getDeviceType(context, device);
        if (type.isESPDevice()) return false;
        return type.supportFirmwareUpgrade();
    }

    /**
     * Parses a comma-separated list of constant names, for example "VIGIL, BELLE" becomes [VIGIL,
     * BELLE]; null or empty input gives an empty list rather than null.
     */
    public static List<DeviceType> parse(final String value) {
        String[] s = null;
        if (null != value && (!value.isEmpty())) {
            // Removes all spaces, including spaces inside tokens, before splitting; String.split
            // drops trailing empty tokens but keeps inner ones such as the middle of "A,,B".
            s = value.replace(" ", "").split(",");
        }
        List<DeviceType> ret = new ArrayList<>();
        if (null != s) {
            for (String eachValue : s) {
                // Each token, including an empty one, is passed to EnumUtils.parse with UNKNOWN as
                // the fallback, so the list keeps one entry per token.
                ret.add(EnumUtils.parse(eachValue, DeviceType.UNKNOWN));
            }
        }
        return ret;
    }

    /**
     * Returns a new mutable list on each call, so callers cannot share or change a common list
     * through it.
     */
    public static List<DeviceType> getSupportedList() {
        return new ArrayList<>();
    }

    /**
     * Checks choose against the supported list first, then the caller's guess, and falls back to
     * choose. With supported list [BELLE_PRO], choose BELLE and guess BELLE_PRO, the result is
     * BELLE_PRO; with an empty list the result is always choose.
     */
    private static DeviceType guess(List<DeviceType> supportedList, DeviceType guess, DeviceType choose) {
        if (supportedList.contains(choose)) {
            return choose;
        }
        if (null != guess && supportedList.contains(guess)) {
            return guess;
        }
        return choose;
    }

    /**
     * The returned Disposable can be disposed to drop the pending result; the image resource ID is
     * delivered to onSuccess, and any exception from the lookup goes to onError.
     */
    public static Disposable loadDeviceImage(Context context, String serialNumber, boolean isBigImg,
                                             Consumer<Integer> onSuccess, Consumer<? super Throwable> onError) {
        return RxJavaUtils.subscribeOnIO(() -> {
            Product product = AddDeviceUtils.loadProductInfo(context, serialNumber);
            if (null == product) {
                // If the serial has no product entry, any available product is used so that some
                // image is still shown; a null from this fallback would fail on the next line and
                // reach onError.
                product = AddDeviceUtils.getAnyProductInfo(context);
            }
            // Picks the big or small image name by isBigImg and resolves it to a resource ID
            // through RxUtils.getImageResource.
            return RxUtils.getImageResource(context, isBigImg ? product.bigImageName : product.imageName);
        }, onSuccess, onError);
    }
}
