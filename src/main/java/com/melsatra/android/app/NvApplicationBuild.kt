package com.melsatra.android.app

import android.app.Application
import androidx.work.Configuration
import com.melsatra.android.utils.NvPicassoConfig

import okhttp3.Interceptor

/**
 * Build-variant base of the application. This build adds no debug network interceptor, so
 * onInterceptorCreated is only the hook a build with one would call. WorkManager is initialised on
 * demand from this configuration, so NvApplicationTpl.onCreate can get it before any content
 * provider has run.
 */
abstract class NvApplicationBuild : Application(), Configuration.Provider {

    abstract fun onInterceptorCreated(interceptor: Interceptor)

    // This build turns on neither Picasso's debug indicators nor its logging.
    open fun getPicassoConfig(): NvPicassoConfig = NvPicassoConfig()

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
