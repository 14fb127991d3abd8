package com.melsatra.mynetvue4.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Uris for the app's own files. Files handed to another app (camera output, sharing) go through
 * the app's FileProvider; a file only this app reads may keep its plain file uri.
 */
object FileProviderUtils {

    @JvmStatic
    fun authority(context: Context): String = context.packageName + ".fileprovider"

    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, authority(context), file)

    @JvmStatic
    @JvmOverloads
    fun getContentUri(context: Context, file: File, viaProvider: Boolean = true): Uri =
        if (viaProvider) getUriForFile(context, file) else Uri.fromFile(file)
}
