/*
 * Maps resource entry names to ids and values by resource type, with each constant carrying the
 * type string passed to Resources.getIdentifier. get checks the name, getId looks up the id, and
 * the constant's getImpl turns that id into a value. drawable and raw lowercase names before
 * lookup, while string keeps them as given. An id of 0 means nothing was found.
 */
package com.melsatra.android.utils

import android.content.Context
import android.text.TextUtils
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory

enum class Rx(private val code: String) {

    drawable("drawable") {
        override fun parseEntryName(src: String): String {
            return if (TextUtils.isEmpty(src)) src else src.lowercase(Locale.ROOT)
        }

        override fun <T> getImpl(context: Context, entryName: String, id: Int): T {
            // A missing drawable yields null cast to T.
            return if (id == 0) null as T else context.resources.getDrawable(id) as T
        }
    },
    string("string") {
        override fun <T> getImpl(context: Context, entryName: String, id: Int): T {
            // A missing string falls back to the entry name, e.g. "Hello" with no such resource
            // returns "Hello".
            return if (id == 0) entryName as T else context.getString(id) as T
        }
    },
    raw("raw") {
        override fun parseEntryName(src: String): String {
            return if (TextUtils.isEmpty(src)) src else src.lowercase(Locale.ROOT)
        }

        override fun <T> getImpl(context: Context, entryName: String, id: Int): T {
            // raw has no value form, so only getId can be used for it.
            throw UnsupportedOperationException("Call Rx.raw.getId instead!")
        }
    };

    fun <T> get(context: Context, entryName: String?): T? {
        return if (entryName.isNullOrEmpty()) null else getImpl(context, entryName, getId(context, entryName))
    }

    fun getId(context: Context?, entryName: String?): Int {
        // Names that contain a space are rejected before lookup and logged, giving 0 just like a
        // missing resource.
        return if (null == context || entryName.isNullOrEmpty() || entryName.contains(" ")) {
            LOG.warn("failed with invalid params: entry:{}", entryName)
            return 0
        } else {
            getIdentifier(context, this, entryName)
        }
    }

    abstract fun <T> getImpl(context: Context, entryName: String, id: Int): T

    open fun parseEntryName(src: String): String {
        return src
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("Rx")

        private fun getIdentifier(context: Context, r: Rx, entryName: String): Int {
            val packageName = context.packageName
            val type = r.code
            return context.resources.getIdentifier(r.parseEntryName(entryName), type, packageName)
        }
    }
}
