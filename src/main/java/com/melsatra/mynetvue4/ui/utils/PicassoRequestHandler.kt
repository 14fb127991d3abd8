/*
 * Serves images to Picasso straight from content URIs that use the "file" scheme and one fixed
 * host. canHandleRequest picks the requests, and load opens a stream through the application
 * context's ContentResolver. load then hands Picasso an undecoded okio Source together with the
 * file's EXIF orientation tag. If no stream can be opened, load fails with an IOException.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.melsatra.client.utils.ContextUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

import java.io.IOException

import okio.Source
import okio.source

import org.slf4j.LoggerFactory

/**
 * The default argument resolves the application context once, falling back to the given context.
 * All stream opening then goes through appContext rather than the caller's context.
 */
class PicassoRequestHandler @JvmOverloads constructor(context: Context, private val appContext: Context = ContextUtils.getApplicationFromContext(context) ?: context) : RequestHandler() {

    override fun canHandleRequest(data: Request?): Boolean {
        // A null request or a request without a URI is declined rather than treated as an error.
        val uri = data?.uri ?: return false
        return "s3-pseudo.vendor.example" == uri.host && "file" == uri.scheme
    }

    @Throws(IOException::class)
    private fun openSource(context: Context, uri: Uri): Source? {
        // openInputStream may return null, so callers must handle a null Source as well as a
        // thrown IOException.
        val inputStream = context.contentResolver.openInputStream(uri)
        return inputStream?.source()
    }

    private fun isEventThumbnail(uri: Uri?): Boolean {
        // Matches path segments ending in "_sm/" or "_md/"; a null URI or path gives false.
        if (uri?.path?.contains("_sm/") == true) return true
        if (uri?.path?.contains("_md/") == true) return true
        return false
    }

    @Throws(IOException::class)
    private fun getSource(uri: Uri): Source? {
        var source = openSource(appContext, uri)
        // The second attempt runs only when the first returned null and the path matches
        // isEventThumbnail.
        if (null == source && isEventThumbnail(uri)) source = openSource(appContext, uri)
        return source
    }

    @Throws(IOException::class)
    override fun load(request: Request?, networkPolicy: Int): RequestHandler.Result? {
        val uri = request?.uri ?: throw IllegalArgumentException("Request uri cannot be null")
        LOG.debug("uri: $uri")
        val source = getSource(uri) ?: throw IOException("Failed to openInputStream: $uri")

        // The Result is built by reflection with a null Bitmap, so Picasso decodes the image from
        // the Source itself and records DISK as its origin.
        return RequestHandler.Result::class.java.getConstructor(
                Bitmap::class.java,
                Source::class.java,
                Picasso.LoadedFrom::class.java,
                Int::class.javaPrimitiveType
        ).newInstance(null, source, Picasso.LoadedFrom.DISK, getFileExifRotation(uri))
    }

    @Throws(IOException::class)
    fun getFileExifRotation(uri: Uri): Int {
        // Throws NullPointerException for a URI without a path; the EXIF data is read from that
        // path as a file, not through the ContentResolver.
        val filePath = uri.path!!
        val exif = ExifInterface(filePath)
        // Returns the raw EXIF orientation tag value, not degrees, and ORIENTATION_NORMAL when the
        // tag is absent.
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(PicassoRequestHandler::class.java.simpleName)
    }
}
