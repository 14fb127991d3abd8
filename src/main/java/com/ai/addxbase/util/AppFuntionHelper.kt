/*
 * Answers feature-availability questions by comparing the tenant id held in A4xContext with the
 * constants in AppTenantIdType, or by reading the SDK-mode flag or build-config fields. Every
 * check reads the context again when called, so results follow whatever tenant and mode are set at
 * that moment, and nothing is cached. getH5BaseUrlOnSDK combines the SDK flag with the node to
 * choose a web base URL from string resources.
 */
package com.ai.addxbase.util

import com.ai.addxbase.A4xContext
import com.ai.addxbase.R
import com.ai.addxbase.contentprovider.MyApp
import com.base.resmodule.BuildConfig

class AppFuntionHelper {

    companion object {
        /**
         * 某些app 需要展示会员功能入口 否则不展示
         */
        @JvmStatic
        fun shouldShowVipInfo(): Boolean {
            // True for exactly four tenants, and each comparison fetches the tenant id again. For
            // example, "guard" matches only on the fourth test; any unlisted id gives false.
            return AppTenantIdType.APP_VICOHOME == tenantId()
                    || AppTenantIdType.APP_RSCAMERA == tenantId()
                    || AppTenantIdType.APP_PROVISIONHOME == tenantId()
                    || AppTenantIdType.APP_GUARD == tenantId()
        }

        /**
         * 某些app 需要显示 聊天消息入口
         */
        @JvmStatic
        fun shouldShowChat(): Boolean {
            return AppTenantIdType.APP_DZEESHOME == tenantId()
                    || AppTenantIdType.APP_GUARD == tenantId()
                    || AppTenantIdType.APP_VICOHOME == tenantId()
        }


        /**
         * 是否是vicoo home
         */
        @JvmStatic
        fun IsVicohome(): Boolean {
            return AppTenantIdType.APP_VICOHOME == tenantId()
        }

        /**
         * 是否支持设备绑定升级（非SDK模式下支持）
         */
        @JvmStatic
        fun supportBindDeviceUpdate(): Boolean {
            // Always the opposite of isUseingInSDK, since both read the same flag.
            return !A4xContext.getInstance().getmIsThrid()
        }

        /**
         * 是否是askari的app
         */
        @JvmStatic
        fun isAskariApp(): Boolean {
            return AppTenantIdType.APP_ASKARI_MTN == tenantId()
        }

        /**
         * 是否是Itron的app
         */
        @JvmStatic
        fun isItron(): Boolean {
            return AppTenantIdType.APP_SDK_ITRONCAM == tenantId()
        }

        /**
         * 是否是provisionhome的app
         */
        @JvmStatic
        fun isProvisionhome(): Boolean {
            return AppTenantIdType.APP_PROVISIONHOME == tenantId()
        }

        /**
         * 是否是uniar的app
         */
        @JvmStatic
        fun isUniarLift(): Boolean {
            return AppTenantIdType.APP_UNIARCHLIFE == tenantId()
        }

        @JvmStatic
        fun isUseingInSDK(): Boolean {
            return A4xContext.getInstance().getmIsThrid()
        }

        /**
         * 是否支持Alexa
         */
        @JvmStatic
        fun supportAlexa(): Boolean {
            return AppTenantIdType.APP_VICOHOME == tenantId()
        }

        /**
         * 暂不支持支付宝
         */
        @JvmStatic
        fun supportAliPay(): Boolean {
            // Fixed false for every tenant.
            return false
        }


        /**
         * 是否是 中国的支付方式
         */
        @JvmStatic
        fun isChinaPay(): Boolean {
            // For example, "shenmou" gives true here but is absent from shouldShowVipInfo's list,
            // so that check gives false for it.
            return AppTenantIdType.APP_GUARD == tenantId()
                    || AppTenantIdType.APP_SHENMOU == tenantId()
        }

        /**
         * 目前支持微信支付
         */
        @JvmStatic
        fun supportWeChatPay(): Boolean {
            // Fixed true for every tenant, including those where isChinaPay is false.
            return true
        }

        /**
         * 某些app 需要展示我的界面反馈
         */
        @JvmStatic
        fun supportMinePageFeedback(): Boolean {
            // Read from the resource module's generated BuildConfig, so the answer is set per
            // build rather than per tenant.
            return BuildConfig.needFeedback
        }

        /**
         * 某些app 需要展示我的界面帮助中心
         */
        @JvmStatic
        fun supportMinePageFAQ(): Boolean {
            return BuildConfig.needQestion
        }

        /**
         * Used by the tenant checks above; isCustomAppExcludeDzees and isExplorePositionFirst read
         * the context directly, with the same result.
         */
        private fun tenantId(): String {
            return A4xContext.getInstance().getmTenantId()
        }

        /**
         * 是否为 guard、vicoo、dzeesHome 之外的定制app
         */
        @JvmStatic
        fun isCustomAppExcludeDzees(): Boolean {
            // Any tenant outside the three listed gives true. For example, "rscamera" or
            // "itroncam" gives true and "vicoo" gives false. The match is exact and
            // case-sensitive.
            return when (A4xContext.getInstance().getmTenantId()) {
                AppTenantIdType.APP_GUARD,
                AppTenantIdType.APP_VICOHOME,
                AppTenantIdType.APP_DZEESHOME
                -> false
                else -> {
                    true
                }
            }
        }

        /**
         * 发现页是否需要将当前位置 放置在第一个
         */
        @JvmStatic
        fun isExplorePositionFirst(): Boolean {
            // Inverse test: every tenant except "dzeesHome", including unknown ones, gets true.
            return AppTenantIdType.APP_DZEESHOME != A4xContext.getInstance().getmTenantId()
        }

        /**
         * 获取网页跳转链接
         */
        @JvmStatic
        fun getH5BaseUrlOnSDK(): String {
            // Only SDK mode looks at the node. There, "CN" gives url_h5_base, and any other value,
            // including "cn" or null, gives url_h5_base_oversea. Outside SDK mode, url_h5_base is
            // returned whatever the node.
            val url = if (isUseingInSDK()) {
                if (A4xContext.getInstance().getmNode() == "CN") {
                    MyApp.getInstance().resources.getString(R.string.url_h5_base)
                } else {
                    MyApp.getInstance().resources.getString(R.string.url_h5_base_oversea)
                }
            } else {
                MyApp.getInstance().resources.getString(R.string.url_h5_base)
            }
            return url
        }
    }

    /**
     * Kept at runtime. Its companion constants are the tenant ids the checks above compare
     * against, so a new tenant needs a constant here and an entry in each check that applies to
     * it.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AppTenantIdType() {
        companion object {
            const val APP_VICOHOME = "vicoo"
            const val APP_DZEESHOME = "dzeesHome"
            const val APP_RSCAMERA = "rscamera"
            const val APP_UNIARCHLIFE = "uniarchlife"

            const val APP_PROVISIONHOME = "provisionhome"


            const val APP_ASKARI_MTN = "askari"


            const val APP_SDK_ITRONCAM = "itroncam"

            const val APP_GUARD = "guard"

            const val APP_SHENMOU = "shenmou"

            const val APP_SDK_LONGSE = "longse"
        }
    }


}
