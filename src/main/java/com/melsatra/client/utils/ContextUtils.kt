/*
 * Resolves Android contexts to what callers need: the Activity behind a possibly wrapped context,
 * the Application, or a system service. Unwrapping follows ContextWrapper.baseContext chains. On
 * API 30 and above, the application and base contexts are rebuilt with the source context's
 * attribution tag so the tag is kept. initialize stores a fallback Application that
 * getApplicationFromContext returns when the context is null or its chain holds no Application, so
 * it must run before that fallback is relied on.
 */
package com.melsatra.client.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

import org.slf4j.LoggerFactory

object ContextUtils {
    private val LOG = LoggerFactory.getLogger("ContextUtils")
    /**
     * Fallback Application set by initialize; it stays null until then.
     */
    private var gApp: Application? = null

    fun initialize(app: Application) {
        gApp = app
    }

    /**
     * The cast to T is unchecked, so a wrong T is not caught here but only where the caller uses
     * the result.
     */
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceName: String): T {
        // The Wi-Fi service is taken from the application context when one is available
        @Suppress("UNCHECKED_CAST")
        return (if (listOf(Context.WIFI_SERVICE).contains(serviceName)) {
            (getApplicationFromContext(context) ?: context).getSystemService(serviceName)
        } else {
            context.getSystemService(serviceName)
        }) as T
    }

    /**
     * Returns null only for a null view; otherwise it resolves the view's context as the Context
     * overload does, including that overload's exception.
     */
    @JvmStatic
    fun getContextCompat(view: View?): Context? {
        return view?.let {
            getContextCompat(it.context)
        }
    }

    /**
     * An Activity is returned as is; any other context must have an Activity somewhere in its
     * wrapper chain, or getUnwrappedContext throws.
     */
    @JvmStatic
    fun getContextCompat(context: Context): Context {
        return (context as? Activity) ?: getUnwrappedContext(context)
    }

    @JvmStatic
    private fun getUnwrappedContext(ctx: Context): Context {
        var context = ctx
        val originalClassName = context::class.java.name
        // Each pass peels off one wrapper; the loop ends at the first Activity, or it reaches a
        // context that is not a ContextWrapper and falls through to the exception.
        while(context is ContextWrapper) {
            if(context is Activity) {
                return context
            }
            context = context.baseContext
            LOG.debug("---:{}", context::class.java.name)
        }

        throw IllegalStateException("The $originalClassName's Context is not an Activity.")
    }

    /**
     * On API 30 and above, a source context with an attribution tag yields a new attribution
     * context built from the application context, so the tag survives; with no tag, or below API
     * 30, the plain application context is returned.
     */
    fun getApplicationContext(context: Context): Context {
        val applicationContext = context.applicationContext
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.getAttributionTag(context)?.let {
                return Api30Impl.createAttributionContext(applicationContext, it)
            }
        }
        return applicationContext
    }

    /**
     * Applies the same tag-keeping rule as getApplicationContext, but to the wrapper's base
     * context.
     */
    fun getBaseContext(context: ContextWrapper): Context {
        val baseContext = context.baseContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.getAttributionTag(context)?.let { attributionTag ->
                return Api30Impl.createAttributionContext(baseContext, attributionTag)
            }
        }
        return baseContext
    }


    @JvmStatic
    fun getApplicationFromContext(context: Context?): Application? {
        if(context == null) {
            return gApp
        }
        // Starts from the application context, which is usually the Application itself, so the
        // loop normally ends on its first pass.
        var applicationContext: Context? = getApplicationContext(context)
        var app: Application?

        // Unwrap base contexts until an Application is found or the chain ends
        while (true) {
            app = (applicationContext as? ContextWrapper)?.let { ctx: ContextWrapper ->
                when (ctx) {
                    is Application -> ctx
                    else -> null
                }
            }
            if (null != app || applicationContext !is ContextWrapper) {
                break
            }
            applicationContext = getBaseContext(applicationContext as ContextWrapper)
        }
        // No Application was found in the chain, so this falls back to the one given to
        // initialize, which may itself be null.
        if(null == app) {
            app = gApp
        }
        return app
    }



    /**
     * API 30 calls are kept in a separate object so they are reached only behind the SDK_INT
     * checks above.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private object Api30Impl {
        @DoNotInline
        fun createAttributionContext(context: Context, attributeTag: String): Context {
            return context.createAttributionContext(attributeTag)
        }

        @DoNotInline
        fun getAttributionTag(context: Context): String? {
            return context.attributionTag
        }
    }
}
