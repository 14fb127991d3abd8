/*
 * Captures the application Context early by using a ContentProvider's onCreate, then exposes it
 * statically through the companion object. The nested provider serves no data. Its only role is to
 * call init, which stores the context and initializes Fresco and Utils. onConfigurationChanged
 * stores the context again. initCountly must run after init, because it reads the stored context
 * and the app config's Countly key and server before configuring the Countly shared instance.
 */
package com.ai.addxbase.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.ai.addxbase.A4xContext
import com.base.resmodule.BuildConfig
import com.facebook.drawee.backends.pipeline.Fresco
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import ly.count.android.sdk.DeviceId

class MyApp {

    class ContextProvider:ContentProvider(){

        /**
         * Android creates content providers before Application.onCreate runs, so init happens
         * early. Returning true reports a successful start even when the context is null and init
         * is skipped.
         */
        override fun onCreate(): Boolean {
            context?.applicationContext?.let {
                init(it)
            }
            return true
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
            context?.applicationContext?.let {
                application = it
            }
        }

        /**
         * Query, getType, insert, delete and update serve no data: the ones returning an object
         * give null, and delete and update report zero affected rows.
         */
        override fun query(
            uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
        ): Cursor? {
            return null
        }

        override fun getType(uri: Uri): String? {
            return null
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            return null
        }

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
            return 0
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
            return  0
        }

    }
    companion object {

        private fun init(context: Context) {
            application = context
            Fresco.initialize(application)
            Utils.init(application)
        }

        /**
         * Reading this through getInstance or instance before init has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit  var application:Context;

        @JvmStatic
        fun getInstance(): Context {
            return application
        }

        /**
         * The same context as getInstance(), for callers that read it as a property.
         */
        val instance: Context
            @JvmName("instanceContext") get() = application

        @JvmStatic
        fun initCountly() {
            val countlyKey = A4xContext.getInstance().getmAppConfig()?.countlyKey
            val countlyServer = A4xContext.getInstance().getmAppConfig()?.countlyServer
            // Both values are required. If either is null, empty or whitespace, Countly is left
            // uninitialized and only a warning is logged.
            if (countlyKey.isNullOrBlank() || countlyServer.isNullOrBlank()) {
                LogUtils.w("MyApp","please init countly key , and server")
                return
            }
            val context = application
            val map: MutableMap<String, String> = HashMap()
            map.put("addx", "addx")

            // Because setRequiresConsent(true) is set below, consent is enabled only for the
            // features listed here.
            val consents = arrayOf(
                Countly.CountlyFeatureNames.push,
                Countly.CountlyFeatureNames.sessions,
                Countly.CountlyFeatureNames.location,
                Countly.CountlyFeatureNames.attribution,
                Countly.CountlyFeatureNames.crashes,
                Countly.CountlyFeatureNames.events,
                Countly.CountlyFeatureNames.starRating,
                Countly.CountlyFeatureNames.users,
                Countly.CountlyFeatureNames.views
            )

            // Logging follows the build's DEBUG flag, and the custom header map built above is
            // added as network request headers.
            val countlyConfig = CountlyConfig()
                .setContext(context)
                .setServerURL(countlyServer)
                .setAppKey(countlyKey)
                .setIdMode(DeviceId.Type.OPEN_UDID)
                .enableCrashReporting()
                .setLoggingEnabled(BuildConfig.DEBUG)
                .enableCrashReporting()
                .setAutoTrackingUseShortName(true)
                .setRequiresConsent(true)
                .setConsentEnabled(consents)
                .addCustomNetworkRequestHeaders(map)
                .setPushIntentAddMetadata(true)
                .setRemoteConfigAutomaticDownload(true, ::onRemoteConfigDownload)
                .setRemoteConfigAutomaticDownload(true, null)

            Countly.sharedInstance().init(countlyConfig)
        }

        /**
         * A null error means the download completed, and any other value is logged as the problem
         * message.
         */
        private fun onRemoteConfigDownload(error: String?) {
            if (error == null) {
                LogUtils.d("Countly","Automatic remote config download has completed")
            } else {
                LogUtils.d("Countly", "Automatic remote config download encountered a problem, $error")
            }
        }
    }
}
