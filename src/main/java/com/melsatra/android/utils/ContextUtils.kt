/*
 * Resolves Android contexts: it unwraps wrapper chains down to an Activity, finds the Application
 * behind any context, and picks the context used for system service lookups. On API 30 and above,
 * application and base contexts are rebuilt with the source context's attribution tag through
 * Api30Impl, so the tag is carried along. The static gApp, set by initialize, is the fallback
 * whenever no Application can be reached, so initialize must run before lookups that pass a null
 * context.
 */
package com.melsatra.android.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.Nullable
import androidx.annotation.RequiresApi
import org.slf4j.LoggerFactory

object ContextUtils {
    /**
     * Stays null until initialize is called, so before that getApplicationFromContext can return
     * null.
     */
    var gApp: Application? = null

    fun initialize(app: Application) {
        gApp = app
    }

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceName: String): T {
        // The wifi service is taken from the application context where one can be found
        val ctx = if (listOf("wifi").contains(serviceName))
            getApplicationFromContext(context) ?: context
        else context
        return ctx.getSystemService(serviceName) as T
    }

    @JvmStatic
    fun getContextCompat(view: View): Context {
        return getContextCompat(view.context)
    }

    @JvmStatic
    fun getContextCompat(context: Context): Context {
        // An Activity is returned as is; any other context is unwrapped, which throws if no
        // Activity lies in its chain.
        return (context as? Activity) ?: getUnwrappedContext(context)
    }

    private fun getUnwrappedContext(ctx: Context): Context {
        val name = ctx.javaClass.name
        var ctx = ctx
        // Follows baseContext links, e.g. a theme wrapper around an Activity yields that Activity
        // after one step; a chain ending in a non-wrapper leaves the loop and throws, naming the
        // starting context's class.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
            LoggerFactory.getLogger("ContextUtils").debug("---:{}", ctx.javaClass.name)
        }

        throw IllegalStateException(String.format("The %s's Context is not an Activity.", name))
    }

    fun getApplicationContext(context: Context): Context {
        val applicationContext = context.applicationContext
        // Attribution tags exist only from API 30 (R), so older releases get the plain application
        // context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val attributionTag: String? = Api30Impl.getAttributionTag(context)
            if (attributionTag != null) {
                Api30Impl.createAttributionContext(
                    applicationContext, attributionTag
                )
            } else applicationContext
        } else {
            applicationContext
        }
    }

    fun getBaseContext(context: ContextWrapper): Context {
        val base: Context = context.baseContext
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val attributionTag: String? = Api30Impl.getAttributionTag(context)
            if (attributionTag != null) {
                return Api30Impl.createAttributionContext(
                    base, attributionTag
                )
            }
            base
        } else {
            base
        }
    }

    @JvmStatic
    fun getApplicationFromContext(context: Context?): Application? {
        if (context == null) {
            return gApp
        }

        var appContext = getApplicationContext(context)

        // Steps down base contexts until an Application appears or the chain ends in a context
        // that is not a wrapper.
        while ((appContext !is Application) && appContext is ContextWrapper) {
            appContext = getBaseContext(appContext)
        }

        return (appContext as? Application) ?: gApp
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private object Api30Impl {
        @DoNotInline
        @Nullable
        fun getAttributionTag(context: Context): String? {
            return context.attributionTag
        }

        @DoNotInline
        @RequiresApi(Build.VERSION_CODES.R)
        fun createAttributionContext(context: Context, attributeTag: String?): Context {
            return context.createAttributionContext(attributeTag)
        }
    }
}
