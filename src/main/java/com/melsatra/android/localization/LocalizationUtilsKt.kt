/*
 * Context extension over getLocalizedContext; Java callers use class LocalizationUtilsKt.
 */
@file:JvmName("LocalizationUtilsKt")

package com.melsatra.android.localization

import android.content.Context

fun Context.toLocalizedContext() = LocalizationUtils.getLocalizedContext(this)
