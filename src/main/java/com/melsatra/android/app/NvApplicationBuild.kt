package com.melsatra.android.app

import android.app.Application

import okhttp3.Interceptor

/**
 * Build-variant base of the application. This build adds no debug network interceptor, so
 * onInterceptorCreated is only the hook a build with one would call.
 */
abstract class NvApplicationBuild : Application() {

    abstract fun onInterceptorCreated(interceptor: Interceptor)
}
