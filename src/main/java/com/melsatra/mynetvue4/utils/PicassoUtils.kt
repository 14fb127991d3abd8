/*
 * Sets up the process-wide Picasso image loader and gives access to it. Call init once, before any
 * call to with, because with only returns the global singleton.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.android.utils.NvPicassoConfig
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.squareup.picasso.Picasso
import okhttp3.Request
import java.io.IOException
import java.net.URI

object PicassoUtils {

    const val S3_HOST = "s3-pseudo.example"

    @Throws(IOException::class)
    fun init(context: Context, config: NvPicassoConfig?, client: AmazonClientManager) {
        // Images load through a custom downloader that uses the given client. A null config turns
        // off both debug indicators and logging.
        val piccasso = Picasso.Builder(context)
                    .downloader(PicassoDownloader(context, client))
                    .indicatorsEnabled(config?.isIndicatorsEnabled ?: false)
                    .loggingEnabled(config?.isLoggingEnabled ?: false)
                    .build()
        // Picasso throws if a singleton has already been set, so this can succeed only once per
        // process.
        Picasso.setSingletonInstance(piccasso)
    }

    @JvmStatic
    @JvmOverloads
    fun with(context: Context? = null): Picasso {
        return Picasso.get()
    }

    /**
     * Converts the OkHttp request URL into a java.net.URI.
     */
    val Request.uriCompatible: URI
        get() = this.url.toUri()

}
