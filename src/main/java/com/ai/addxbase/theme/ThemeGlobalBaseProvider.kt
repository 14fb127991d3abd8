/*
 * Provides optional theme resources through a class loaded by name. Unlike the view factories in
 * this package, create() returns null instead of throwing when loading fails, so callers must
 * handle a missing provider. Every method defaults to null, so an implementation supplies only
 * what it overrides, and a null result means nothing was supplied.
 */
package com.ai.addxbase.theme

import android.app.Activity
import android.app.Dialog

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.TagInfo

abstract class ThemeGlobalBaseProvider {

    companion object {
        fun create(): ThemeGlobalBaseProvider? {
            return try {
                Class.forName("com.ai.theme.ThemeGlobalResProvider").newInstance() as ThemeGlobalBaseProvider
            } catch (e: Exception) {
                LogUtils.e("ThemeGlobalResProvider", e.toString())
                null
            }
        }
    }

    open fun getTagImageByTag(tag: String?): Int? {
        return null
    }

    open fun getAllTagInfos(): HashMap<String, TagInfo>? {
        return null
    }

     open fun getPrelocationDialog(activity: Activity, positive: Runnable): Dialog? {
        return null
    }

    open fun getSportMoveDialog(activity: Activity, positive: Runnable): Dialog? {
        return null
    }

    /**
     * Receives both a positive and a cancel action alongside the permission names, so the dialog
     * can report either choice.
     */
    open fun getPermissionDialog(activity: Activity, permissions: Array<out String>, positive: Runnable, cancel: Runnable): Dialog? {
        return null
    }

}
