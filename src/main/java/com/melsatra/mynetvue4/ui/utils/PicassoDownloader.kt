/*
 * Serves Picasso image requests, sending any URL whose host is the S3 pseudo host to Amazon S3 and
 * every other URL to an OkHttp3Downloader that has its own OkHttp disk cache. S3 requests go
 * through loadS3Object, which runs OkHttp's CacheStrategy against a separate PicassoCache.
 * Depending on that decision it returns a cached response, a 504, or a fresh download from
 * downloadFromS3. A fresh body that is cacheable is read through cacheWritingResponse, which
 * copies each chunk into the cache entry as Picasso consumes it. The two caches live in sibling
 * directories from getCachePath, and shutdown closes both paths.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.S3Object
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.ExifUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.client.utils.md5
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.squareup.picasso.Downloader
import com.squareup.picasso.OkHttp3Downloader
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.UTC
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.CacheStrategy
import okhttp3.internal.closeQuietly
import okhttp3.internal.discard
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.Source
import okio.Timeout
import okio.buffer
import org.slf4j.LoggerFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InvalidObjectException
import java.net.HttpURLConnection
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The constructor builds both caches and the HTTP client once, so every later load shares the same
 * disk caches.
 */
class PicassoDownloader(context: Context, private val amazonClientManager: AmazonClientManager) : Downloader {
    // Stands in for a missing S3 object body.
    private val emptyInput = object : InputStream() {
        override fun read(): Int = -1
    }

    /**
     * Disk cache used only for S3 responses; it is consulted, updated and written by loadS3Object.
     */
    private val cache: PicassoCache
    /**
     * OkHttp's own cache, used only by httpClient for non-S3 URLs.
     */
    private val originalCache: Cache

    private val httpClient: OkHttpClient

    private val originalDownloader: Downloader

    init {
        // getCachePath creates each directory if needed, so the caches can be opened right away;
        // each cache's maximum size is computed from its own path.
        val picassoCachePath = getCachePath(context, PicassoCacheType.IMAGES)
        val okHttpCachePath = getCachePath(context, PicassoCacheType.OKHTTP)

        cache = PicassoCache(picassoCachePath, AndroidUtils.calculateDiskCacheSize(picassoCachePath))
        originalCache = Cache(okHttpCachePath, AndroidUtils.calculateDiskCacheSize(okHttpCachePath))

        LOG.debug("picasso-cache:" + cache.directory() + ", size:" + cache.size() + ", maxSize:" + cache.maxSize())
        LOG.debug("okhttp3-cache:" + originalCache.directory + ", size:" + originalCache.size() + ", maxSize:" + originalCache.maxSize())

        httpClient = createOkHttpClient(originalCache)
        originalDownloader = OkHttp3Downloader(httpClient)
    }

    private fun info(cacheControl: CacheControl): String {
        return "noCache=" + cacheControl.noCache + ", noStore=" + cacheControl.noStore + ", noTransform=" + cacheControl.noTransform
    }

    /**
     * Shortens a tag to its first four and last four characters joined by an underscore, for
     * example "abcdef0123456789" becomes "abcd_6789". Strings shorter than eight characters are
     * returned unchanged, and null gives null.
     */
    private fun getHidden(hidden: String?): String? {
        var hiddenT = hidden ?: return null
        if (hiddenT.length >= 8) {
            val h = hiddenT.substring(0, 4)
            val t = hiddenT.substring(hiddenT.length - 4)
            hiddenT = "${h}_$t"
        }
        return hiddenT
    }

    @Throws(IOException::class)
    override fun load(request: Request): Response {
        val actualUri = with(PicassoUtils) { request.uriCompatible }
        val resp = if (actualUri.host == "s3-pseudo.photos.example") {
            val originalName = Thread.currentThread().name
            val tid = MD5Utils.getMD5(actualUri.host + "/" + actualUri.path) ?: System.currentTimeMillis().toString()
            Thread.currentThread().name = "PD_${getHidden(tid)}"
            LOG.debug(originalName)
            loadS3Object(request)
        } else {
            originalDownloader.load(request)
        }
        return resp
    }

    override fun shutdown() {
        originalDownloader.shutdown()
        try {
            cache.close()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Applies the same cache decision flow as OkHttp's cache interceptor, but the network step is
     * an S3 download instead of an HTTP call.
     */
    private fun loadS3Object(request: Request): Response {
        // Consult the cache.
        var cacheCandidate: Response? = cache.get(request)

        val now = System.currentTimeMillis()

        // The strategy yields four cases: neither a network request nor a cache response (504), a
        // cache response only (served from cache), both (conditional fetch), or a network request
        // only (plain download).
        val strategy = CacheStrategy.Factory(now, request, cacheCandidate).compute()
        val networkRequest = strategy.networkRequest
        val cacheResponse = strategy.cacheResponse

        // Records the decision in the cache's hit and request counters.
        cache.trackResponse(strategy)

        // The stored entry was rejected as stale or unusable, so its open body is closed to
        // release the cache file.
        if (cacheCandidate != null && cacheResponse == null) {
            cacheCandidate.body?.closeQuietly()
        }

        // If we're forbidden from using the network and the cache is insufficient, fail.
        if (networkRequest == null && cacheResponse == null) {
            return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(504)
                    .message("Unsatisfiable Request (only-if-cached)")
                    .body(EMPTY_RESPONSE)
                    .sentRequestAtMillis(-1L)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
        }

        // If we don't need the network, we're done.
        if (networkRequest == null) {
            // stripBody is required because OkHttp's Response.Builder rejects a cacheResponse that
            // still carries a body.
            return cacheResponse!!.newBuilder()
                    .cacheResponse(cacheResponse.stripBody())
                    .build()
        }

        var networkResponse: Response? = null
        try {
            // Either returns a response or throws, so networkResponse stays null only when an
            // exception is leaving this method.
            networkResponse = downloadFromS3(request)
        } finally {
            // If we're crashing on I/O or otherwise, don't leak the cache body.
            if (networkResponse == null && cacheCandidate != null) {
                cacheCandidate.body?.closeQuietly()
            }
        }

        // If we have a cache response too, then we're doing a conditional get.
        var response: Response? = null
        if (cacheResponse != null) {
            if (networkResponse?.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                // For a 304, the stored body is kept and the merged headers and network timings
                // come from the fresh response.
                response = cacheResponse.newBuilder()
                        .headers(combine(cacheResponse.headers, networkResponse!!.headers))
                        .sentRequestAtMillis(networkResponse.sentRequestAtMillis)
                        .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis)
                        .cacheResponse(cacheResponse.stripBody())
                        .networkResponse(networkResponse.stripBody())
                        .build()
                // Only the 304's headers were needed, so its body is closed here.
                networkResponse.body!!.close()

                // Update the cache after combining headers.
                cache.trackConditionalCacheHit()
                // Rewrites the stored entry's headers so that later freshness checks use the
                // merged values.
                cache.update(cacheResponse, response)
                return response
            } else {
                // The network response replaces the cached one, so the cached body is released.
                cacheResponse.body?.closeQuietly()
            }
        }

        // Safe to unwrap because downloadFromS3 either returned a response or threw before this
        // point.
        response = networkResponse!!.newBuilder()
                .cacheResponse(cacheResponse.stripBody())
                .networkResponse(networkResponse.stripBody())
                .build()

        // A cacheable response with a body is teed into the cache. If cache.put returns null,
        // cacheWritingResponse returns the response unchanged.
        if (response.promisesBody() && CacheStrategy.isCacheable(response, networkRequest)) {
            // Offer this request to the cache.
            val cacheRequest = cache.put(response)
            return cacheWritingResponse(cacheRequest, response)
        }

        // Methods that invalidate a cache entry have its stored copy removed, and a failed removal
        // is ignored.
        if (HttpMethod.invalidatesCache(networkRequest.method)) {
            try {
                cache.remove(networkRequest)
            } catch (ignored: IOException) {
                // The cache cannot be written.
            }

        }

        return response
    }

    /**
     * The path must look like "/bucket/key". For example, "/b1/dir/img.jpg" gives bucket "b1" and
     * key "dir/img.jpg". A path with no slash after the leading one makes indexOf return -1, and
     * substring then throws.
     */
    private fun downloadFromS3(request: Request): Response {
        var objectPath = with(PicassoUtils) { request.uriCompatible }.path
        if (objectPath.startsWith("/")) objectPath = objectPath.substring(1)

        val firstSplitPoint = objectPath.indexOf("/")
        val bucket = objectPath.substring(0, firstSplitPoint).let { AmazonUtils.revertMotionImageBucket(it) }

        val key = objectPath.substring(firstSplitPoint + 1).let { AmazonUtils.revertMotionImageKey(it) }

        var s3Object: S3Object? = null
        try {
            val awsFile = amazonClientManager.downloadAwsFile(bucket, key)
            if (awsFile != null) {
                s3Object = awsFile
            }
        } catch (e: AmazonS3Exception) {
            // A 404 is tolerated only for event thumbnail keys, which leaves s3Object null. Any
            // other S3 error is rethrown to Picasso.
            if (e.statusCode != 404 || !HistoryUtils.isEventThumbnailPath(key)) {
                throw e
            }
        }

        // A missing object falls back to loadLargePicture only for thumbnail keys. Otherwise
        // InvalidObjectException, an IOException, reports the failure.
        return if (s3Object != null) {
            buildS3ObjectResponse(s3Object, request)
        } else if (AmazonUtils.isThumbnailKey(key)) {
            loadLargePicture(bucket, key, request)
        } else {
            val exception = InvalidObjectException("Failed to download: $bucket:$key")
            throw exception
        }
    }

    private fun buildS3ObjectResponse(s3Object: S3Object, request: Request): Response {
        // A null content stream becomes emptyInput, which gives an empty body. Without metadata,
        // the length falls back to the stream's available() estimate.
        val stream = s3Object.objectContent ?: emptyInput
        val contentLength = s3Object.objectMetadata?.contentLength ?: stream.available().toLong()

        val contentTypeStr = s3Object.objectMetadata?.contentType
        val mediaType = if (contentTypeStr != null) contentTypeStr.toMediaTypeOrNull() else null

        val builder = Response.Builder()
        val headers = Headers.Builder()
        // ETag, Expires and Last-Modified are the only headers copied. They let CacheStrategy
        // compute freshness and build conditional requests for later loads.
        s3Object.objectMetadata?.apply {
            this.eTag?.let { headers.add("ETag", it) }
            this.expirationTime?.let { headers.add("Expires", toHttpDateString(it)) }
            this.lastModified?.let { headers.add("Last-Modified", toHttpDateString(it)) }
        }

        // Buffer().readFrom reads the whole S3 stream into memory before the response is returned.
        return builder
                .headers(headers.build())
                .request(request)
                .protocol(Protocol.HTTP_2)
                .code(HttpURLConnection.HTTP_OK)
                .message("OK")
                .body(ResponseBody.create(mediaType, contentLength, Buffer().readFrom(stream)))
                .build()
    }

    /**
     * Passes the bucket and key through the revert functions again, rebuilds a pseudo URL with
     * generateUrl, and runs it through loadS3Object, so the fallback uses the same cache and
     * strategy as a direct load.
     */
    private fun loadLargePicture(bucket: String, key: String, request: Request): Response {
        val thumbnailKey = AmazonUtils.revertMotionImageKey(key)
        val thumbnailBucket = AmazonUtils.revertMotionImageBucket(bucket)
        LOG.debug("$thumbnailBucket:$thumbnailKey")
        LOG.debug(request.url.toString())
        // Load the reverted bucket/key; the response, whether downloaded, cached or a 504, is
        // retargeted to the original request.
        return loadS3Object(request.newBuilder().url(generateUrl(thumbnailBucket, thumbnailKey)).build()).let {
            it.newBuilder().request(request).build()
        }
    }

    private fun createOkHttpClient(cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(cache)
        // The network interceptor from NvManagers is added only when one is returned.
        val interceptor = NvManagers.getNetworkInterceptor()
        if (interceptor != null) builder.addNetworkInterceptor(interceptor)
        return builder.build()
    }

    /**
     * Gives a body-less copy, since cacheResponse and networkResponse on a built Response must not
     * carry bodies. Null, or a response with no body, is returned as is.
     */
    private fun Response?.stripBody(): Response? {
        return if (this != null && this.body != null) {
            this.newBuilder().body(null).build()
        } else this
    }

    /**
     * Cached headers come first, except 1xx Warning values and end-to-end, non-content headers
     * that the network also sent. For example, cached ETag "a" plus network ETag "b" yields only
     * "b". Content-Type, Content-Length and Content-Encoding always keep their cached values, and
     * the network's copies are never added.
     */
    private fun combine(cachedHeaders: Headers, networkHeaders: Headers): Headers {
        val result = Headers.Builder()

        for (i in 0 until cachedHeaders.size) {
            val fieldName = cachedHeaders.name(i)
            val value = cachedHeaders.value(i)
            if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                continue // Drop 100-level freshness warnings.
            }
            if (!isContentSpecificHeader(fieldName) && isEndToEnd(fieldName) && networkHeaders[fieldName] != null) {
                continue // Ignore cached headers in favor of the network headers.
            }
            result.add(fieldName, value)
        }

        for (i in 0 until networkHeaders.size) {
            val fieldName = networkHeaders.name(i)
            if (!isContentSpecificHeader(fieldName) && isEndToEnd(fieldName)) {
                result.add(fieldName, networkHeaders.value(i))
            }
        }

        return result.build()
    }

    /**
     * Returns false for the hop-by-hop headers listed here, which combine never takes from the
     * network response.
     */
    private fun isEndToEnd(fieldName: String): Boolean {
        return !("Connection".equals(fieldName, ignoreCase = true)
                || "Keep-Alive".equals(fieldName, ignoreCase = true)
                || "Proxy-Authenticate".equals(fieldName, ignoreCase = true)
                || "Proxy-Authorization".equals(fieldName, ignoreCase = true)
                || "TE".equals(fieldName, ignoreCase = true)
                || "Trailers".equals(fieldName, ignoreCase = true)
                || "Transfer-Encoding".equals(fieldName, ignoreCase = true)
                || "Upgrade".equals(fieldName, ignoreCase = true))
    }

    private fun isContentSpecificHeader(fieldName: String): Boolean {
        return ("Content-Length".equals(fieldName, ignoreCase = true)
                || "Content-Encoding".equals(fieldName, ignoreCase = true)
                || "Content-Type".equals(fieldName, ignoreCase = true))
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("PicassoDownloader")

        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own non-lenient UTC
         * instance.
         */
        private val STANDARD_DATE_FORMAT = object : ThreadLocal<DateFormat>() {
            override fun initialValue(): DateFormat {
                // Date format specified by RFC 7231 section 7.1.1.1.
                val rfc1123 = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                rfc1123.isLenient = false
                rfc1123.timeZone = UTC
                return rfc1123
            }
        }

        @JvmStatic
        fun generateUrl(bucket: String, key: String): String {
            return String.format("http://%s/%s/%s", "s3-pseudo.photos.example", bucket, key)
        }

        fun getCachePath(context: Context?, cacheType: PicassoCacheType): File {
            // Each PicassoCacheType gets its own subdirectory under the app's image LRU directory,
            // named by its code.
            val lruDir = File(NVAppConfig.getImageLruDir(context), cacheType.code)
            FileUtils.checkAndMkdirs(lruDir.absolutePath)
            return lruDir
        }

        private fun toHttpDateString(date: Date): String {
            return STANDARD_DATE_FORMAT.get().format(date)
        }

        fun isImageWithOsd(context: Context, bucket: String, key: String): Boolean? {
            val cachePath = getCachePath(context, PicassoCacheType.IMAGES)
            // Checks the file named by the MD5 of the pseudo URL plus a ".1" suffix in the images
            // cache directory, and returns ExifUtils.hasOsd's answer for that path.
            val fileName = generateUrl(bucket, key).md5
            val filePath = cachePath.absolutePath + "/" + fileName + ".1"
            return ExifUtils.hasOsd(filePath)
        }

        @Throws(IOException::class)
        fun cacheWritingResponse(cacheRequest: CacheRequest?, response: Response): Response {
            if (cacheRequest == null) return response
            val cacheBodyUnbuffered = cacheRequest.body()

            val source = response.body!!.source()
            val cacheBody = cacheBodyUnbuffered.buffer()

            val cacheWritingSource = object : Source {
                private var cacheRequestClosed: Boolean = false

                @Throws(IOException::class)
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead: Long
                    try {
                        bytesRead = source.read(sink, byteCount)
                    } catch (e: IOException) {
                        if (!cacheRequestClosed) {
                            cacheRequestClosed = true
                            cacheRequest.abort() // Failed to write a complete cache response.
                        }
                        throw e
                    }

                    if (bytesRead == -1L) {
                        if (!cacheRequestClosed) {
                            cacheRequestClosed = true
                            // Closing the cache sink at end of stream commits the entry, and the
                            // flag stops a second commit or abort.
                            cacheBody.close() // The cache response is complete!
                        }
                        return -1
                    }

                    // The new bytes sit at the tail of sink. For example, if sink held 100 bytes
                    // and 50 were read, bytes 100 to 149 are copied. Only complete segments are
                    // pushed to the cache file on each read.
                    sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
                    cacheBody.emitCompleteSegments()
                    return bytesRead
                }

                override fun timeout(): Timeout {
                    return source.timeout()
                }

                @Throws(IOException::class)
                override fun close() {
                    // On an early close, discard tries to drain the rest within 100 ms so the
                    // entry can still complete. If it cannot, the partial entry is aborted.
                    if (!cacheRequestClosed && !this.discard(100, TimeUnit.MILLISECONDS)) {
                        cacheRequestClosed = true
                        cacheRequest.abort()
                    }
                    source.close()
                }
            }

            // The new body keeps the original Content-Type and length, but reads through the
            // teeing source.
            return response.newBuilder()
                    .body(RealResponseBody(response.header("Content-Type"), response.body!!.contentLength(), cacheWritingSource.buffer()))
                    .build()
        }
    }
}
