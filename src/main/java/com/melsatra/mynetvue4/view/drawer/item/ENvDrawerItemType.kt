/*
 * Defines every entry the account drawer can show, each with an icon, a title resource, an
 * optional fixed route and a text color. Constants override the open methods to give their own
 * title, route, click handling, new-message badge or visibility rule. The adapter calls
 * hasNewMessage when it binds an entry. On a click it calls clearNewMessage, then
 * shouldInterceptRoutingFromProfilePage, then getRouterPath, in that order. parse turns a config
 * name into a constant.
 */
package com.melsatra.mynetvue4.view.drawer.item

import android.content.Context
import android.text.TextUtils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import kotlin.jvm.JvmStatic

import org.slf4j.LoggerFactory

/**
 * routerPath is null where the route is computed or the click is handled in code; textColor
 * defaults to the black color resource.
 */
enum class ENvDrawerItemType(
    @DrawableRes  val iconID: Int,
    @StringRes protected val textID: Int,
    private val routerPath: String?,
    @ColorRes  val textColor: Int = com.melsatra.android.view.R.color.NV_UED_Black)   {

    /**
     * Chooses between two app routes depending on OEMUtils.useNeutralUI.
     */
    ACCOUNT(R.drawable.icon_account, R.string.UserProfile_Text_Title, null) {
        override fun getRouterPath(context: Context): String? {
            return if (OEMUtils.useNeutralUI()) {
                "/menu/account_v2"
            } else {
                "/menu/account"
            }
        }
    },

    /**
     * Always handles the click by starting the logout flow and returns true, so its null route is
     * never reached.
     */
    LOGOUT(R.drawable.icon_logout, R.string.Drawer_Text_Logout, null, R.color.NV_03_Warning){
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            HomeActivityDialogUtils.logout(context as BaseActivity)
            return true
        }
    },

    EVENT(R.drawable.icon_event, R.string.Drawer_Text_Events, "/menu/event"),

    /**
     * When service plans are enabled, orders open through WebViewUtils instead of the route.
     */
    MY_ORDER(R.drawable.nv_v6_user_profile_item_order, R.string.Drawer_Text_Orders, "/menu/my_order"){
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            return if (PreferencesUtils.isServicePlanEnabled(context)) {
                WebViewUtils.showOrders(context)
                true
            }else false
        }
        override fun isVisibleOnProfilePage(context: Context): Boolean {
            // Shown under neutral UI or when service plans are off; under neutral UI with plans on
            // it shows and opens the web orders.
            return OEMUtils.useNeutralUI() || !PreferencesUtils.isServicePlanEnabled(context)
        }
    },

    /**
     * Every click is handled by showCoupons, so the null route is unused; the badge follows the
     * new-coupon preference, and a click clears it.
     */
    MY_COUPONS(R.drawable.nv_v6_user_profile_item_coupon, R.string.Drawer_Text_MyCoupons, null) {
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            WebViewUtils.showCoupons(context)
            return true
        }

        override fun hasNewMessage(context: Context): Boolean {
            return PreferencesUtils.isNewCouponAvailable(context)
        }

        override fun clearNewMessage(context: Context) {
            PreferencesUtils.setNewCouponAvailable(context, false)
        }

        override fun isVisibleOnProfilePage(context: Context): Boolean {
            return PreferencesUtils.isServicePlanEnabled(context)
        }
    },

    /**
     * The badge needs both the promotion feature flag and new activities.
     */
    DISCOVERY(R.drawable.icon_discovery, R.string.Drawer_Text_Discovery, "/menu/discovery") {
        override fun hasNewMessage(context: Context): Boolean {
            return AppFeatures.USE_PROMOTION_ENTRY &&  PreferencesUtils.hasNewActivities(context)
        }

        override fun isVisibleOnProfilePage(context: Context): Boolean {
            return false
        }
    },

    /**
     * This route starts with http, so the adapter opens it in a browser instead of the Router.
     */
    FORUM(R.drawable.icon_forum, R.string.Drawer_Text_Forum, "https://forums.vendor.example"),

    REVIEWER_PROGRAM(R.drawable.icon_review_program, R.string.Drawer_Text_ReviewerProgram,
        "https://vendor.example/pages/reviewerprogram?utm_source=androidapp"
    ),

    /**
     * Browses the configured URL when it is non-empty and returns true; if it is empty or browsing
     * throws, it returns false and the click falls back to the route.
     */
    ALEXA(R.drawable.nv_v6_user_profile_item_alexa, R.string.Drawer_Text_Alexa, "/menu/alexa"){
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            try {
                val alexaURL = AppFeatures.URL_ALEXA_SKILL
                if (!TextUtils.isEmpty(alexaURL)) {
                    IntentUtils.browse(context, alexaURL)
                    return true
                }
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
            return false
        }
    },

    FAQ(R.drawable.nv_v6_user_profile_item_faq, R.string.Supports_Text_FAQ, null){
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            val faqURL: String = NVAppConfig.getFaqUrl(context)

            // Only an FAQ address that starts with "http" opens in the browser. Otherwise the
            // click routes to getRouterPath.
            if (TextUtils.isEmpty(faqURL) || !faqURL.startsWith("http"))
                return false

            IntentUtils.browse(context, faqURL)
            return true
        }

        override fun getRouterPath(context: Context): String? {
            // With the feature flag on, the route is a configured URL, which the adapter browses
            // if it starts with http; otherwise it is a fixed app route.
            if (AppFeatures.USE_ZENDESK) {
                return NVAppConfig.getZendeskUrl(context)
            } else {
                return "/menu/faq_without_zendesk"
            }
        }
    },

    SUPPORT(R.drawable.nv_v6_user_profile_item_support, R.string.Drawer_Text_Supports, null) {

        override fun getText(context: Context): String {
            // Under neutral UI the title comes from the support group string instead of textID.
            return if (OEMUtils.useNeutralUI()) {
                context.getString(R.string.MeV2_Text_Supports)
            } else {
                super.getText(context)
            }
        }

        override fun getRouterPath(context: Context): String? {
            return "/menu/support"
        }
    },

    MORE(R.drawable.nv_v6_user_profile_item_about, R.string.Drawer_Text_More, "/menu/more"),

    /**
     * Has no route and no overrides, so a click clears nothing, gets a null path and does nothing
     * more.
     */
    LANGUAGE(R.drawable.nv_v6_user_profile_item_language, R.string.MeV2_Text_LanguageSetting, null),

    ABOUT(R.drawable.nv_v6_user_profile_item_about, R.string.MeV2_Text_AboutApp, "/menu/more_v2"){
        override fun getText(context: Context): String {
            // textID is a format string whose argument is filled with the app name.
            return context.getString(textID, context.getString(R.string.app_name))
        }
    },

    TERMS_OF_SERVICE(R.drawable.icon_terms_of_service, R.string.More_Text_UserTerms, "/account/TermsOfService")
    ;

    open fun getText(context: Context): String {
        return context.getString(this.textID)
    }

    /**
     * Returns the constructor path, which can be null; the adapter then ignores the click.
     */
    open fun getRouterPath(context: Context): String? {
        return this.routerPath
    }

    /**
     * Intercept the click events. If the click should be routed to another page, then
     * this method returns FALSE. Otherwise return TRUE
     */
    open fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
        return false
    }

    /**
     * Check if message is new unseen
     */
    open fun hasNewMessage(context: Context): Boolean {
        return false
    }

    /**
     * Clear new message, normally this function is called on user clicked
     */
    open fun clearNewMessage(context: Context) {}

    /**
     * @return TRUE if the button visible on user profile page. Otherwise return FALSE
     */
    open fun isVisibleOnProfilePage(context: Context): Boolean {
        return true
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("ENvDrawerItemType")

        @JvmStatic
        fun parse(type: String?): ENvDrawerItemType =  ENvDrawerItemType.valueOf(type!!)
    }
}
