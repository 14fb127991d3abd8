/*
 * Gathers shared state and lookup helpers used by device binding and event display: it maps device
 * model aliases to one canonical model, builds default location choices, resolves event tags to
 * labels and icons, and substitutes the theme color into strings. It also fills analytics fields
 * that describe a bind attempt and phone state, and maps numeric values to display text. Tag
 * lookups try the theme provider first and use built-in tables only when it yields null. The lazy
 * maps resolve strings through the application instance once, at first access.
 */
package com.ai.addxbase

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.belvovia.common.permission.PermissionHelper
import com.belvovia.common.utils.ColorUtils
import com.ai.addx.model.LocationBean
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.theme.ThemeGlobalBaseProvider
import com.ai.addxbase.util.AppUtils

const val SUPPORT_SPORT_TRACK = false//是否支持运动追踪

var isSupportZendeskChatServer: Boolean? = null

/**
 * 主题资源提供者
 */
private var themeGlobalRes: ThemeGlobalBaseProvider? = ThemeGlobalBaseProvider.create()

//绑定设备类型，未知型号按 CG0 处理
var deviceBindType: String = "CG0"
    set(value) {
        // Aliases collapse to one canonical model, so "B2" is stored as "CB1" and "G1" as "CG1".
        // Any unlisted value, such as "XYZ", becomes "CG0".
        field = when (value) {
            "CS0" -> "CS0"
            "CG0" -> "CG0"
            "CG1", "G1" -> "CG1"
            "CG2" -> "CG2"
            "CB0", "B0" -> "CB0"
            "CB1", "CB2", "B2" -> "CB1"
            "CK0" -> "CK0"
            else -> "CG0"
        }
    }

/**
 * Builds a new six-entry list on each call, with strings resolved at call time. Only "front door"
 * can start selected, and only when isFirstLoad is true.
 */
fun getBindLocalLocation(isFirstLoad: Boolean): ArrayList<LocationBean> {
    val localLocations: ArrayList<LocationBean> = ArrayList()
    localLocations.add(LocationBean(MyApp.getInstance().getString(R.string.livingroom)))
    localLocations.add(LocationBean(MyApp.getInstance().getString(R.string.front_door)).apply {
        isSelected = isFirstLoad
    })
    localLocations.add(LocationBean(MyApp.getInstance().getString(R.string.garden)))
    localLocations.add(LocationBean(MyApp.getInstance().getString(R.string.office)))
    localLocations.add(LocationBean(MyApp.getInstance().getString(R.string.back_door)))
    localLocations.add(LocationBean(MyApp.getInstance().getString(R.string.garage)))
    return localLocations
}

/**
 * Built once on first access. A non-null map from the theme provider is used whole and never
 * merged with these defaults. Each key equals the tag string passed as the third TagInfo argument.
 */
val tagInfos: HashMap<String, TagInfo> by lazy {
    themeGlobalRes?.getAllTagInfos() ?: hashMapOf<String, TagInfo>().apply {
        put("vehicle", TagInfo(R.string.ai_car, R.mipmap.library_vehicle, "vehicle"))
        put(
            "vehicle_enter",
            TagInfo(R.string.vehicle_approaching, R.mipmap.library_vehicle, "vehicle_enter")
        )
        put(
            "vehicle_out",
            TagInfo(R.string.vehicle_leaving, R.mipmap.library_vehicle, "vehicle_out")
        )
        put(
            "vehicle_held_up",
            TagInfo(R.string.vehicle_parked, R.mipmap.library_vehicle, "vehicle_held_up")
        )
        put("pet", TagInfo(R.string.ai_pet, R.mipmap.library_pet, "pet"))
        put("person", TagInfo(R.string.notification_detection_people, R.mipmap.library_person, "person"))
        put("package", TagInfo(R.string.package_tag, R.mipmap.library_package, "package"))
        put(
            "package_drop_off",
            TagInfo(R.string.package_down, R.mipmap.library_down, "package_drop_off")
        )
        put(
            "package_pick_up",
            TagInfo(R.string.package_up, R.mipmap.library_up, "package_pick_up")
        )
        put(
            "package_exist",
            TagInfo(R.string.package_detained, R.mipmap.library_stay, "package_exist")
        )
        put(
            "DEVICE_CALL",
            TagInfo(R.string.package_detained, R.mipmap.library_call, "DEVICE_CALL")
        )
        put(
            "DOORBELL_PRESS",
            TagInfo(R.string.package_detained, R.mipmap.library_doorbell, "DOORBELL_PRESS")
        )
        put(
            "DOORBELL_REMOVE",
            TagInfo(R.string.package_detained, R.mipmap.library_dismantle, "DOORBELL_REMOVE")
        )
        put("other", TagInfo(R.string.other, R.mipmap.library_more, "other"))
    }
}

/**
 * A null or unlisted tag gets library_tag_unknown unless the provider returns a non-null icon.
 * These icons repeat the ones in tagInfos, so a change to one table needs the same change in the
 * other.
 */
fun getTagImageByTag(tag: String?): Int {
    return themeGlobalRes?.getTagImageByTag(tag) ?: when (tag) {
        "pet" -> R.mipmap.library_pet
        "person" -> R.mipmap.library_person
        "vehicle" -> R.mipmap.library_vehicle
        "vehicle_enter" -> R.mipmap.library_vehicle
        "vehicle_out" -> R.mipmap.library_vehicle
        "vehicle_held_up" -> R.mipmap.library_vehicle
        "package" -> R.mipmap.library_package
        "package_drop_off" -> R.mipmap.library_down
        "package_pick_up" -> R.mipmap.library_up
        "package_exist" -> R.mipmap.library_stay
        "DEVICE_CALL" -> R.mipmap.library_call
        "DOORBELL_PRESS" -> R.mipmap.library_doorbell
        "DOORBELL_REMOVE" -> R.mipmap.library_dismantle
        else -> R.mipmap.library_tag_unknown
    }
}

private const val THEME_COLOR = "%THEME_COLOR%"

/**
 * Replacement is case-sensitive and covers every occurrence of the placeholder. The color is read
 * as an int from R.color.theme_color, passed to ColorUtils.toHexString with false, and prefixed
 * with "#". Input without the placeholder comes back unchanged.
 */
fun replaceInternalStringOrColors(context: Context, intput: String): String {
    return when {
        intput.contains(THEME_COLOR) -> {
            val colorRes = context.resources.getColor(R.color.theme_color)
            intput.replace(THEME_COLOR, "#" + ColorUtils.toHexString(colorRes, false), false)
        }
        else -> intput
    }
}

/**
 * Writes bind_from, bind_mode and permissions into the given map, overwriting any earlier values,
 * and returns that same instance. bind_from is "changeWifi" only when a builder exists, is not a
 * register flow and is a rebind. A null builder gives "addCamera".
 */
fun withBindCommon(segmentation: HashMap<String, Any>): HashMap<String, Any> {
    val builder = ADDXBind.getBuilder()
    val bindFrom = if (builder != null && !builder.isRegister && builder.isRebind) "changeWifi" else "addCamera"
    segmentation["bind_from"] =  bindFrom
    // Because this when is used as an expression over the BindType enum, a new enum constant will
    // not compile until it gets a branch here. WIFI_AP with the QRCODE subtype reports the same
    // "scanCode" as WIFI_QR.
    segmentation["bind_mode"] =  when (ADDXBind.getBindType()) {
        ADDXBind.BindType.CABLE_AP -> "wired"
        ADDXBind.BindType.CABLE_QR -> "wiredCode"
        ADDXBind.BindType.LOCAL_AP -> "APDirect"
        ADDXBind.BindType.WIFI_AP -> {
            if (ADDXBind.getBindSubType() == ADDXBind.BindTypeWifiAPSub.QRCODE) {
                "scanCode"
            }else {
                "AP"
            }
        }
        ADDXBind.BindType.WIFI_QR -> "scanCode"
        ADDXBind.BindType.WIFI_UNKNOWN -> "unkown"
    }
    //检查定位是否开启
    val isLocationEnabled = AppUtils.isLocationEnabled(MyApp.getInstance())
    // Both location permissions are passed together, so the check covers fine and coarse access as
    // a pair.
    val isLocationPermissionGranted = PermissionHelper.isPermissionsAllGranted(MyApp.getInstance(),
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    //检测蓝牙是否开启
    val adapter = BluetoothAdapter.getDefaultAdapter()
    // A null adapter, as on a phone without Bluetooth, counts as disabled.
    val isBlueEnabled = adapter?.isEnabled == true
    // Produces a single string, for example
    // "locationService=open,locationPermission=close,bluetooth=close".
    segmentation["permissions"] = "locationService=${if (isLocationEnabled) {
        "open"
    }else {
        "close"
    }},locationPermission=${if (isLocationPermissionGranted) {
        "open"
    }else {
        "close"
    }},bluetooth=${if (!isBlueEnabled) {
        "close"
    }else {
        "open"
    }}"
    return segmentation
}

/**
 * The same, called on the map: segmentation.withBindCommon() or segmentation.withBindCommon.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("withBindCommonOn")
fun HashMap<String, Any?>.withBindCommon(): HashMap<String, Any?> =
    withBindCommon(this as HashMap<String, Any>) as HashMap<String, Any?>

/**
 * Each read calls the function form again, so every access rereads phone state and rewrites the
 * three keys in the same map. The unchecked casts hold at runtime because generic types are
 * erased.
 */
val HashMap<String, Any?>.withBindCommon: HashMap<String, Any?>
    get() = withBindCommon()

/**
 * Strings are captured at first access, so a later language change is not reflected. Looking up a
 * key that is not listed returns null.
 */
val timeVisibleText: HashMap<Int, String> by lazy {
    val context = MyApp.getInstance()
    hashMapOf<Int, String>().apply {
        put(10, context.getString(R.string.cool_down_time_interval_time_10))
        put(15, context.getString(R.string.video_duration_15))
        put(20, context.getString(R.string.video_duration_20))
        put(30, context.getString(R.string.cool_down_time_interval_time_30))
        put(60, context.getString(R.string.cool_down_time_interval_time_60))
        put(180, context.getString(R.string.cool_down_time_interval_time_180))
        put(300, context.getString(R.string.cool_down_time_interval_time_300))
    }
}

/**
 * Only these four values have text, and any other key returns null.
 */
val percentVisibleText: HashMap<Int, String> by lazy {
    val context = MyApp.getInstance()
    hashMapOf<Int, String>().apply {
        put(25, context.getString(R.string.set_autopoweron_charge_level1))
        put(50, context.getString(R.string.set_autopoweron_charge_level2))
        put(75, context.getString(R.string.set_autopoweron_charge_level3))
        put(100, context.getString(R.string.set_autopoweron_charge_level4))
    }
}

/**
 * Order matters: -1, 10 and 100 are matched before the remainder checks. So 21 gives basic, 12
 * gives plus and 33 gives pro. Values such as 0, 4 or -9 fall through to "", because in Kotlin -9
 * % 10 is -9.
 */
fun vipTierId2String(tierId: Int): String {
    return when {
        tierId == -1 -> {
            GlobalSwap.resConfig(R.string.tier_name_no_plan).configAppName()
        }
        tierId == 10 -> {
            GlobalSwap.resConfig(R.string.tier_name_lite_old).configAppName()
        }
        tierId == 100 -> {
            GlobalSwap.resConfig(R.string.tier_name_lite_new).configAppName()
        }
        tierId % 10 == 1 -> {
            GlobalSwap.resConfig(R.string.tier_name_basic).configAppName()
        }
        tierId % 10 == 2 -> {
            GlobalSwap.resConfig(R.string.tier_name_plus).configAppName()
        }
        tierId % 10 == 3 -> {
            GlobalSwap.resConfig(R.string.tier_name_pro).configAppName()
        }
        else -> ""
    }
}
