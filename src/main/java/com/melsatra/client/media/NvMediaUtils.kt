/*
 * Gathers Android media helpers: registering files with the media scanner and MediaStore, opening
 * files in a viewer, and turning content Uris into file paths or private copies. It also builds
 * file names and paths under DCIM/Camera, writes bitmaps, and reads video metadata. Scanning and
 * viewing are posted to the main looper, so they run after the call returns. uriCreator is shared
 * mutable state that getFileSchemeUri consults before it falls back to a plain file Uri.
 * systemMediaSave copies the file first, then scans the destination, then inserts a MediaStore
 * row.
 */
package com.melsatra.client.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.FileProviderUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.util.UUID
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object NvMediaUtils {
    private val LOG: Logger = LoggerFactory.getLogger("NvMediaUtils")
    private const val SCHEME_CONTENT = "content"

    /**
     * Optional hook that takes the context and the resolved path. getFileSchemeUri returns its Uri
     * when it is non-null, and uses Uri.fromFile when the hook is unset or returns null.
     */
    var uriCreator: ((Context, String)->Uri?)? = null

    @JvmStatic
    fun scanMediaFile(context: Context?, thumbPath: String) {
        if (context == null || TextUtils.isEmpty(thumbPath))
            return

        // The work is posted to the main looper, so the caller returns before the broadcast and
        // the scan happen, and the context is held until then.
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post(
                Runnable {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    // The broadcast carries a file-scheme Uri; scanMediaDir then asks
                    // MediaScannerConnection to scan the same path as well.
                    intent.data = Uri.fromFile(File(thumbPath))
                    context.sendBroadcast(intent)
                    scanMediaDir(context, thumbPath)
                })
    }

    /**
     * Passes the single given path to scanFile with no MIME types; the completion callback only
     * logs the path it gets back.
     */
    private fun scanMediaDir(context: Context, path: String?) {
        if (TextUtils.isEmpty(path))
            return

        MediaScannerConnection.scanFile(
                context,
                arrayOf(path),
                null
        ) { path1, _ ->
            LOG.debug("path={}",path1)
        }
    }

    fun displayMediaFile(context: Context?, file: String) {
        if (context == null || TextUtils.isEmpty(file))
            return

        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post(
                Runnable {
                    val intent = Intent(Intent.ACTION_VIEW)
                    var type = ""
                    // Suffix matching is case-sensitive, and any other extension leaves the type
                    // empty. For example, "clip.MP4" gets type "".
                    if (file.endsWith(".jpeg") || file.endsWith(".jpg") || file.endsWith(".png")) {
                        type = "image/*"
                    } else if (file.endsWith(".mp4") || file.endsWith(".avi") || file.endsWith(".m4a") || file.endsWith(".ts")) {
                        type = "video/*"
                    }
                    val uri = FileProviderUtils.getUriForFile(context, File(file))
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity read the provider
                    // Uri built above.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    intent.setDataAndType(uri, type)
                    context.startActivity(intent)
                })
    }

    @JvmStatic
    fun getFileSchemeUri(context: Context?, originUri: Uri): Uri {
        return if (context != null && SCHEME_CONTENT == originUri.scheme) {
            val path = getRealPathFromUri(context, originUri)
            LOG.info("file path :{}", path)
            if (path != null) {
                this.uriCreator?.let {
                    val uri = it(context, path)
                    // This is a non-local return: it leaves getFileSchemeUri from inside the let
                    // block and skips the Uri.fromFile fallback.
                    if(uri != null) return uri
                }
                Uri.fromFile(File(path))
            } else {
                originUri
            }
        } else {
            originUri
        }
    }

    /**
     * Returns null when the resolver gives no stream. Each call writes a new file with a random
     * UUID name in the app-private directory, and nothing here deletes it.
     */
    fun copyContentUriToFile(context: Context, uri: Uri): File? {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        inputStream.use {
            val file =
                    File(context.getDir("SampleImagesDir", Context.MODE_PRIVATE), UUID.randomUUID().toString())
            file.createNewFile()
            FileOutputStream(file).use { outputStream ->
                var read: Int
                val bufferSize = 2046
                val buffers = ByteArray(bufferSize)
                // Copies chunk by chunk until read returns -1, writing only the bytes actually
                // read into the buffer.
                while (inputStream.read(buffers).also { read = it } != -1) {
                    outputStream.write(buffers, 0, read)
                }
                outputStream.flush()
            }
            return file
        }
    }

    /**
     * Returns null when the query returns no cursor, when the DATA column is missing, or when
     * there are no rows. The finally block closes the cursor even on those early returns.
     */
    private fun getRealPathFromUri(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null) ?: return null
            val column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column_index < 0 || !cursor.moveToFirst()) return null
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    @JvmStatic
    fun systemMediaSave(context: Context, srcPath: String?, destPath: String, mediaType: String, time: Long, isMove: Boolean): Uri? {
        return try {
            val values = ContentValues()
            // DATE_TAKEN is only put on Android Q and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.DATE_TAKEN, time)
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, mediaType)
            // DATA points at destPath only when FileUtils.copyFile reports success; otherwise the
            // row records srcPath.
            if (FileUtils.copyFile(srcPath, destPath, true, isMove)) values.put(MediaStore.MediaColumns.DATA, destPath)
            else values.put(MediaStore.MediaColumns.DATA, srcPath)

            scanMediaDir(context, destPath)
            // The MIME prefix picks the collection. For example, "video/mp4" goes to Video, and
            // "application/pdf" goes to the external Files collection.
            val url = if (mediaType.startsWith("video/"))
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else if (mediaType.startsWith("image/"))
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else if (mediaType.startsWith("audio/"))
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else
                MediaStore.Files.getContentUri("external")
            context.contentResolver.insert(url, values)
        } catch (e: Exception) {
            // Any exception from the copy, the scan or the insert makes the method return null.
            // Only the paths are logged, not the exception.
            LOG.error("systemMediaSave failed: src:$srcPath, dst:$destPath.")
            null
        }
    }

    fun genFileName(serialNumber: String?, mediaType: NVTMediaType): String {
        return genFileName(serialNumber, System.currentTimeMillis(), mediaType)
    }

    /**
     * For example, serial "ABC", timestamp 123 and TYPE "jpg" give "ABC-123.jpg". A null serial
     * becomes the text "null".
     */
    fun genFileName(serialNumber: String?, timestamp: Long, mediaType: NVTMediaType): String {
        return "${serialNumber}-${timestamp}.${mediaType.TYPE}"
    }

    fun genFilePath(context: Context?, serialNumber: String?, type: NVTMediaType): String{
        val fileName = genFileName(serialNumber, type)
        return genFilePath(context, fileName)
    }

    fun genFilePath(context: Context?, fileName: String?): String {
        // The directory comes from getDCIMPictureDir, so each call also creates DCIM/Camera if it
        // is missing.
        return "${getDCIMPictureDir(context)}${File.separator}${fileName}"
    }

    /**
     * The context is unused. The result of mkdirs is ignored, so the path is returned even if the
     * directory could not be created.
     */
    @JvmStatic
    fun getDCIMPictureDir(context: Context?): String {
        var picFolderUri = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        picFolderUri = String.format("%s/%s", picFolderUri, "Camera")
        val picFolder = File(picFolderUri)
        picFolder.mkdirs()
        return picFolder.absolutePath
    }

    /**
     * Saved videos go to the same camera folder as pictures, where gallery apps show them.
     */
    @JvmStatic
    fun getSystemMp4Dir(context: Context?): String {
        return getDCIMPictureDir(context)
    }

    /**
     * Closing the FileOutputStream in finally also closes the passed descriptor. The Boolean
     * returned by compress is dropped.
     */
    fun compressBitmap(
        bitmap: Bitmap,
        fd: FileDescriptor,
        format: Bitmap.CompressFormat,
        quality: Int = 100
    ) {
        val fos = FileOutputStream(fd)
        try {
            bitmap.compress(format, quality, fos)
        } finally {
            fos.close()
        }
    }

    /**
     * Delegates to the File overload with the same format and quality.
     */
    fun compressBitmap(
        bitmap: Bitmap,
        path: String,
        format: Bitmap.CompressFormat,
        quality: Int = 100
    ) = compressBitmap(bitmap, File(path), format, quality)

    fun compressBitmap(
        bitmap: Bitmap,
        file: File,
        format: Bitmap.CompressFormat,
        quality: Int = 100
    ) {
        val fos = FileOutputStream(file)
        try {
            bitmap.compress(format, quality, fos)
        } finally {
            fos.close()
        }
    }

    /**
     * Returns null on any failure. Missing width or height metadata falls back to 640x480, and
     * non-numeric metadata throws and is caught, giving null.
     */
    fun getVideoResolution(context: Context?, uri: Uri?): IntArray? {
        var result: IntArray? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            val width: String = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "640"
            val height: String = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "480"
            result = intArrayOf(width.toInt(), height.toInt())
        } catch (ex: Exception) {
            LOG.error("path:{}, e:{}", uri?.path ?: "-", Throwables.getStackTraceAsString(ex))
        } finally {
            retriever.release()
        }
        return result
    }

    /**
     * Returns -1 on failure. When the duration key is missing the result is 1; otherwise it is the
     * retriever's duration in milliseconds.
     */
    fun getVideoDuration(filePath: String?): Long {
        val retriever = MediaMetadataRetriever()
        var time = -1L
        try {
            retriever.setDataSource(filePath)
            val s = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "1"
            time = s.toLong()
        } catch (e: Exception) {
            LOG.error("path:{}, e:{}", filePath, Throwables.getStackTraceAsString(e))
        } finally {
            retriever.release()
        }
        return time
    }

    /**
     * The finally block releases the retriever after the frame has been fetched, even on the
     * success path. Any exception gives null.
     */
    fun getVideoFrameAtTime(filePath: String?): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            return retriever.frameAtTime
        } catch (ex: Exception) {
            LOG.error("path:{}, e:{}", filePath, Throwables.getStackTraceAsString(ex))
        } finally {
            retriever.release()
        }
        return null
    }

}
