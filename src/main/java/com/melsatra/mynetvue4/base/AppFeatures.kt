/*
 * Holds the app's feature switches and text settings as process-wide state in a singleton. Const
 * flags are fixed at build time. The mutable fields start with defaults, have private setters, and
 * are overwritten only by init, which reads them from the application's manifest meta-data;
 * anything read before init runs sees the defaults. configureWelcomePage and the two menu getters
 * turn the stored raw strings into callback arguments and parsed lists.
 */
package com.melsatra.mynetvue4.base

import android.content.Context
import android.util.Log
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.getJavaSimpleName
import com.melsatra.mynetvue4.view.drawer.DrawerItemPair
import com.melsatra.mynetvue4.view.drawer.item.AccountGroupConfig

object AppFeatures {

    private const val EMPTY_JSON = "{}"
    /**
     * Default for both account menu strings, used both as the field initializer and as init's
     * fallback when the key is missing.
     */
    private const val EMPTY_JSON_ARRAY = "[]"
    private const val REGEX_EMAIL_DEFAULT = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
    /**
     * Three lookaheads require at least one uppercase letter, one lowercase letter and one digit
     * anywhere in the input; the regex sets no length, which is kept apart in
     * USER_PASSWORD_LENGTH. Example: Abc123 passes, and abc123 fails for lacking an uppercase
     * letter.
     */
    private const val REGEX_USER_PASSWORD_DEFAULT = "^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])).*"

    // Global config
    const val ENABLE_CAUGHT_ON_RENVIZA = true
    /**
     * Const values are inlined into callers at compile time and never read from meta-data, so
     * changing one needs a rebuild of every caller.
     */
    const val ENABLE_MP4_END_CLIP = false
    const val ENABLE_SEE_LESS_OFTEN = true
    const val NEW_CLOUD_SERVICE_ENABLED = true
    const val USE_TRANSITION_VIDEO = false

    /**
     * These initializers are what callers see when metaData is null. When metaData exists, init's
     * per-key fallbacks apply instead, and each fallback equals its initializer, so a missing key
     * leaves the field at its starting value.
     */
    var URL_ALEXA_SKILL = ""
            private set
    /**
     * Holds four semicolon-separated fields; the same literal is repeated as init's fallback, so
     * both must change together to keep one default.
     */
    var CUSTOMER_SERVICE_TIME = "08:00;17:00;1111111;PST"
            private set
    var REGEX_EMAIL = REGEX_EMAIL_DEFAULT
            private set
    var REGEX_USER_PASSWORD = REGEX_USER_PASSWORD_DEFAULT
            private set
    var USE_EMAIL_VALIDATION_STATE = true
            private set
    var USE_EXTERNAL_TERMS_OF_SERVICE = true
            private set
    var USE_NICKNAME_TIPS = true
            private set
    var USE_PIN_TO_TOP_DEVICE_PREFERENCE = true
            private set
    var USE_PLAINTEXT_ACCOUNT_PASSWORD = true
            private set
    var USE_PROMOTION_ENTRY = true
            private set
    var USE_RETURN_AND_REPLACEMENT = true
            private set
    var VIDEO_HOW_TO_FIND_ACCOUNT = ""
            private set
    var USER_PASSWORD_LENGTH = 6
            private set
    var USE_ADVERTISE_FROM_SYNC_CONFIG = false
            private set
    var USE_3RD_PARTY_PLATFORMS_PAYMENT = false
            private set
    var USE_ACCOUNT_PAGE_APP_VERSION = false
            private set
    var USE_CHANGE_PASSWORD = false
            private set
    var USE_COUPON_FEATURES = false
            private set
    var USE_CUSTOMER_SERVICE_HOT_LINE = false
            private set
    var USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY = false
            private set
    var USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG = false
            private set
    var USE_FACEBOOK_SHARING = false
            private set
    var USE_FIRST_SIGN_IN_PROMPT = false
            private set
    var USE_ICON_IN_FRONT_OF_EDITOR_001 = false
            private set
    var USE_LAB_FEATURES = false
            private set
    var USE_LEFT_TITLE = false
            private set
    var USE_MULTI_UPGRADE_CHANNELS = false
            private set
    var USE_NEW_CLOUD_SERVICE = false
            private set
    var USE_OAUTH2_ENTRY_V1 = false
            private set
    var USE_PHONE_NUMBER_REGISTRATION = false
            private set
    var USE_TERMS_OF_SERVICE_DIALOG = false
            private set
    var USE_ZENDESK = false
            private set
    var USE_SIMPLE_EMPTY_DEVICE_LIST_UI = false
            private set

    /**
     * Repeated calls are allowed: each one overwrites the fields from meta-data again. A call that
     * finds no meta-data logs an error and leaves unchanged the values from the initializers or an
     * earlier call.
     */
    fun init(context: Context) {
        val metaData = AndroidUtils.getAppInfo(context)?.metaData
        if (metaData != null) {
            // Each typed Bundle getter returns its fallback when the key is absent or holds a
            // value of another type.
            USE_3RD_PARTY_PLATFORMS_PAYMENT = metaData.getBoolean("USE_3RD_PARTY_PLATFORMS_PAYMENT", false)
            USE_ACCOUNT_PAGE_APP_VERSION = metaData.getBoolean("USE_ACCOUNT_PAGE_APP_VERSION", false)
            USE_ADVERTISE_FROM_SYNC_CONFIG = metaData.getBoolean("USE_ADVERTISE_FROM_SYNC_CONFIG", false)
            USE_CHANGE_PASSWORD = metaData.getBoolean("USE_CHANGE_PASSWORD", false)
            USE_COUPON_FEATURES = metaData.getBoolean("USE_COUPON_FEATURES", false)
            USE_CUSTOMER_SERVICE_HOT_LINE = metaData.getBoolean("USE_CUSTOMER_SERVICE_HOT_LINE", false)
            USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY = metaData.getBoolean("USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY", false)
            USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG = metaData.getBoolean("USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG", false)
            USE_EMAIL_VALIDATION_STATE = metaData.getBoolean("USE_EMAIL_VALIDATION_STATE", true)
            USE_EXTERNAL_TERMS_OF_SERVICE = metaData.getBoolean("USE_EXTERNAL_TERMS_OF_SERVICE", true)
            USE_FACEBOOK_SHARING = metaData.getBoolean("USE_FACEBOOK_SHARING", false)
            USE_FIRST_SIGN_IN_PROMPT = metaData.getBoolean("USE_FIRST_SIGN_IN_PROMPT", false)
            USE_ICON_IN_FRONT_OF_EDITOR_001 = metaData.getBoolean("USE_ICON_IN_FRONT_OF_EDITOR_001", false)
            USE_LAB_FEATURES = metaData.getBoolean("USE_LAB_FEATURES", false)
            USE_LEFT_TITLE = metaData.getBoolean("USE_LEFT_TITLE", false)
            USE_MULTI_UPGRADE_CHANNELS = metaData.getBoolean("USE_MULTI_UPGRADE_CHANNELS", false)
            USE_NEW_CLOUD_SERVICE = metaData.getBoolean("USE_NEW_CLOUD_SERVICE", false)
            USE_NICKNAME_TIPS = metaData.getBoolean("USE_NICKNAME_TIPS", true)
            USE_OAUTH2_ENTRY_V1 = metaData.getBoolean("USE_OAUTH2_ENTRY_V1", false)
            USE_PHONE_NUMBER_REGISTRATION = metaData.getBoolean("USE_PHONE_NUMBER_REGISTRATION", false)
            USE_PLAINTEXT_ACCOUNT_PASSWORD = metaData.getBoolean("USE_PLAINTEXT_ACCOUNT_PASSWORD", true)
            USE_PIN_TO_TOP_DEVICE_PREFERENCE = metaData.getBoolean("USE_PIN_TO_TOP_DEVICE_PREFERENCE", true)
            USE_PROMOTION_ENTRY = metaData.getBoolean("USE_PROMOTION_ENTRY", true)
            USE_RETURN_AND_REPLACEMENT = metaData.getBoolean("USE_RETURN_AND_REPLACEMENT", true)
            USE_SIMPLE_EMPTY_DEVICE_LIST_UI = metaData.getBoolean("USE_SIMPLE_EMPTY_DEVICE_LIST_UI", false)
            USE_TERMS_OF_SERVICE_DIALOG = metaData.getBoolean("USE_TERMS_OF_SERVICE_DIALOG", false)
            // USE_TOURIST_SHOP_ENTRY is private and declared further down; only
            // configureWelcomePage exposes it.
            USE_TOURIST_SHOP_ENTRY = metaData.getBoolean("USE_TOURIST_SHOP_ENTRY", false)
            USE_ZENDESK = metaData.getBoolean("USE_ZENDESK", false)
            // Read with getInt, so an entry that is not an integer falls back to 6.
            USER_PASSWORD_LENGTH = metaData.getInt("USER_PASSWORD_LENGTH", 6)
            // init does no parsing here: the menu strings are stored raw and parsed on each call
            // to the getters below.
            ACCOUNT_PAGE_MENU_V1 = metaData.getString("ACCOUNT_PAGE_MENU_V1", EMPTY_JSON_ARRAY)
            ACCOUNT_PAGE_MENU_V2 = metaData.getString("ACCOUNT_PAGE_MENU_V2", EMPTY_JSON_ARRAY)
            CUSTOMER_SERVICE_TIME = metaData.getString("CUSTOMER_SERVICE_TIME", "08:00;17:00;1111111;PST")
            REGEX_EMAIL = metaData.getString("REGEX_EMAIL", REGEX_EMAIL_DEFAULT)
            REGEX_USER_PASSWORD = metaData.getString("REGEX_USER_PASSWORD", REGEX_USER_PASSWORD_DEFAULT)
            URL_ALEXA_SKILL = metaData.getString("URL_ALEXA_SKILL", "")
            VIDEO_HOW_TO_FIND_ACCOUNT = metaData.getString("VIDEO_HOW_TO_FIND_ACCOUNT", "")
            // Pipe-separated settings that configureWelcomePage decodes.
            WELCOME_PAGE_ANIMATIONS = metaData.getString("WELCOME_PAGE_ANIMATIONS", "0|0|0;0")
            Log.i(getJavaSimpleName(this), "DONE")
        } else {
            Log.e(getJavaSimpleName(this), "No metaData found")
        }
        // Runs in both branches, so AddDevicePreferences receives USE_ZENDESK even when there is
        // no meta-data; in that case it gets the field's current value.
        AddDevicePreferences.setZenDeskSupported(context, USE_ZENDESK)
    }

    /**
     * Passes USE_OAUTH2_ENTRY_V1 as useSignInCombinedEntry. Only the exact text 1 sets either of
     * the two parsed booleans, so a value such as true reads as false.
     */
    fun configureWelcomePage(callback: (useTouristShopEntry: Boolean, useSignInCombinedEntry: Boolean,
                                         showBottomPoster: Boolean, showPhoneModeWithVideoMode: Boolean,
                                         localeBasedConf: String) -> Unit) {
        // Kotlin's split always yields at least one element, so the size checks only matter when
        // later parts are missing. The default 0|0|0;0 gives [0, 0, 0;0], which yields false,
        // false and 0;0. A value of 1|1 gives true, true and localeBasedConf 0;0, and any parts
        // after the third are ignored.
        val parts = WELCOME_PAGE_ANIMATIONS.split("|")
        callback(USE_TOURIST_SHOP_ENTRY, USE_OAUTH2_ENTRY_V1, parts.isNotEmpty() && parts[0] == "1",
                 parts.size > 1 && parts[1] == "1", if (parts.size > 2) { parts[2] } else { "0;0" })
    }

    private var USE_TOURIST_SHOP_ENTRY = false
    private var ACCOUNT_PAGE_MENU_V1 = EMPTY_JSON_ARRAY
    private var ACCOUNT_PAGE_MENU_V2 = EMPTY_JSON_ARRAY
    private var WELCOME_PAGE_ANIMATIONS = "0|0|0;0"
    /**
     * Parses on every call with no caching, so the result always follows the latest init.
     */
    fun getAccountMenuConfigV1(): List<DrawerItemPair> {
        return FastJSONUtils.parseArray(ACCOUNT_PAGE_MENU_V1, DrawerItemPair::class.java)
    }
    /**
     * Works like the V1 getter, but reads ACCOUNT_PAGE_MENU_V2 into AccountGroupConfig items.
     */
    fun getAccountMenuConfigV2(): List<AccountGroupConfig> {
        return FastJSONUtils.parseArray(ACCOUNT_PAGE_MENU_V2, AccountGroupConfig::class.java)
    }
}
