/*
 * Reads the device's default locale list and reports either all its language tags or the language
 * and country of its first entry, falling back to fixed defaults when that entry or field is
 * missing or empty.
 */
package com.melsatra.client.utils

import android.content.Context
import androidx.core.os.LocaleListCompat
import java.util.Locale

object AndroidLocalUtils {
    @JvmStatic
    fun getLocaleString(context: Context?): String {
        return LocaleListCompat.getDefault().toLanguageTags()
    }

    @JvmStatic
    @JvmOverloads fun getLanguage(context: Context?, defaultLanguage: String? = "en"): String {
        // A null or empty default becomes "en"; e.g. getLanguage(ctx, "") returns "en" unless the
        // first locale supplies a language.
        var lang: String = if (defaultLanguage.isNullOrEmpty()) "en" else defaultLanguage
        val locList = LocaleListCompat.getDefault()
        if (!locList.isEmpty && !locList[0]?.language.isNullOrEmpty()) {
            lang = locList[0]!!.language
        }
        return lang
    }

    @JvmStatic
    @JvmOverloads
    fun getCountry(context: Context?, lowerCase: Boolean = false): String {
        val locList = LocaleListCompat.getDefault()
        var country = "us"
        // Only the first locale is consulted; without a country "us" is kept, then case is
        // normalised, giving "US" by default or "us" with lowerCase.
        if (!locList.isEmpty && !locList[0]?.country.isNullOrEmpty()) {
            country = locList[0]!!.country
        }
        return if (lowerCase) country.lowercase(Locale.ROOT) else country.uppercase(Locale.ROOT)
    }
}
