/*
 * Shares a local image or video through the Facebook SDK's ShareDialog. Each share method builds a
 * SharePhotoContent or ShareVideoContent and passes it to showContent. The path overloads first
 * turn the path into a file Uri. showContent checks whether the Facebook app is installed and
 * running and picks the order in which dialog modes are tried. When the app is installed but not
 * running, it launches the app and shows the dialog after a one-second timer, switching back to
 * the main thread.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.share.model.ShareContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.AndroidUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

@Deprecated("Android 11+ 以后, FB 未启动时分享没有任何交互及反馈, 而系统没有提供查询 app 是否已运行的接口; 通过 ACTION_SEND 分享没有问题")
object FacebookSharingUtils {

    private val LOG = LoggerFactory.getLogger(FacebookSharingUtils::class.java.simpleName)

    private const val FB_APP_PKG_NAME = "com.facebook.katana"

    fun isFacebookAppInstalled(context: Context?): Boolean {
        // A null context is reported as not installed.
        context ?: return false
        return AndroidUtils.isPackageInstalled(context, FB_APP_PKG_NAME)
    }

    fun isFacebookAppRunning(context: Context): Boolean {
        return AndroidUtils.isAppRunning(context, FB_APP_PKG_NAME)
    }

    @JvmStatic
    fun shareImage(activity: Activity, imagePath: String?) {
        LOG.debug("path: {}", imagePath)
        // A null path is logged and then dropped without any feedback to the caller.
        imagePath ?: return
        val uri = Uri.fromFile(File(imagePath))
        shareImage(activity, uri)
    }

    @JvmStatic
    fun shareImage(activity: Activity, uri: Uri) {
        LOG.debug("uri: $uri")
        val photo = SharePhoto.Builder()
            .setImageUrl(uri)
            .build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .build()
        showContent(ShareDialog(activity), activity, content)
    }

    @JvmStatic
    fun shareVideo(activity: Activity, preview: Bitmap?, videoPath: String) {
        // Unlike the Uri overload, this one logs nothing before building the content.
        val uri = Uri.fromFile(File(videoPath))
        val video = ShareVideo.Builder().setLocalUrl(uri).build()
        // Without a bitmap, null is passed to setPreviewPhoto.
        val previewPhoto = if (preview == null)
            null
        else SharePhoto.Builder().setBitmap(preview).build()
        val content = ShareVideoContent.Builder()
            .setPreviewPhoto(previewPhoto)
            .setVideo(video)
            .build()
        showContent(ShareDialog(activity), activity, content)
    }

    @JvmStatic
    fun shareVideo(activity: Activity, preview: Bitmap?, uri: Uri) {
        LOG.debug("uri: {}", uri.toString())
        val video = ShareVideo.Builder().setLocalUrl(uri).build()
        val previewPhoto = if (preview == null)
            null
        else SharePhoto.Builder().setBitmap(preview).build()
        val content = ShareVideoContent.Builder()
            .setPreviewPhoto(previewPhoto)
            .setVideo(video)
            .build()
        showContent(ShareDialog(activity), activity, content)
    }

    @Deprecated("不可靠调用")
    private fun showContent(shareDialog: ShareDialog, context: Context, content: ShareContent<*, *>) {
        val fbAppInstalled = isFacebookAppInstalled(context)
        val fbAppRunning   = isFacebookAppRunning(context)
        LOG.debug("fbAppInstalled: $fbAppInstalled, fbAppRunning: $fbAppRunning")
        // Modes are tried in list order, and the first one that canShow accepts is shown. WEB is
        // in every list, so the final show runs only if WEB itself was rejected.
        val showDialog = showDialog@{
            // Only a running app puts AUTOMATIC first. The installed and not-installed branches
            // build the same WEB-first list.
            val modes = if(fbAppRunning) listOf(
                    ShareDialog.Mode.AUTOMATIC,    // 1. 自动分享
                    ShareDialog.Mode.WEB,          // 2. 分享页面
                ) else if(fbAppInstalled) listOf(
                    ShareDialog.Mode.WEB,          // 2. 分享页面
                    ShareDialog.Mode.AUTOMATIC,    // 1. 自动分享
                ) else listOf(
                    ShareDialog.Mode.WEB,          // 2. 分享页面
                    ShareDialog.Mode.AUTOMATIC,    // 1. 自动分享
                )
            for(mode in modes) {
                if(shareDialog.canShow(content, mode)) {
                    shareDialog.show(content, mode)
                    return@showDialog
                }
            }
            shareDialog.show(content, ShareDialog.Mode.WEB)
        }
        // fbAppRunning was read before the launch, so the delayed dialog still uses the WEB-first
        // order. The timer's callback moves back to the main thread before showing the dialog.
        if (fbAppInstalled && !fbAppRunning) {
            AndroidUtils.startApp(context, FB_APP_PKG_NAME)
            RxJavaUtils.timer(1, TimeUnit.SECONDS) {
                RxJavaUtils.subscribeOnMain(showDialog)
            }
        } else showDialog()
    }
}
