/*
 * Manages a user's profile picture for a view. It opens a photo picker popup or a user info
 * screen, downloads the picture to a local file on an IO thread, and uploads a newly picked image.
 * A caller must register a loader with view before downloading, because every route to the image
 * goes through load, which does nothing until a loader is set. The popup, the running task and the
 * two download flags carry state between calls: handleResult needs the popup kept by showSelector
 * to turn an activity result into an upload, and release clears the popup and the task.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.google.common.base.Throwables
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.api.user
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.view.drawer.popupwindow.SetPhotoPopupWindow
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory
import java.io.File
import java.util.concurrent.Callable

class Avatar {
    /**
     * Kept so that handleResult can pass activity results back to the window that launched the
     * picker; it is null until showSelector runs and again after release.
     */
    private var popupWindow: SetPhotoPopupWindow? = null
    private var viewer: ((String) -> Unit)? = null
    private var downloadTask: Disposable? = null
    /**
     * Blocks overlapping downloads; it is cleared on success, on failure and by release.
     */
    private var downloading = false
    /**
     * Once true, later downloads skip the server; release does not reset it, so one success holds
     * for the life of this instance.
     */
    private var downloaded = false

    private fun getCredential(context: Context?): NVUserCredential {
        return keyManager(context) {
            userCredential
        }
    }

    private fun getImagePath(context: Context?, credential: NVUserCredential?): String {
        // Uses the passed credential's user ID if there is one, otherwise reads it from the key
        // manager; for example, ID 42 gives HEAD + "/42.jpg".
        val userID = credential?.userID ?: getCredential(context).userID
        return NVAppConfig.HEAD + '/' + userID + ".jpg"
    }

    fun showSelector(view: View) {
        val context = view.context ?: return
        // The cast requires the view's context to be a BaseActivity.
        val window = SetPhotoPopupWindow(context as BaseActivity, view, getCredential(context).userID)
        window.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        popupWindow = window
    }

    fun showSelectorCompat(view: View) {
        val context = view.context ?: return
        if (OEMUtils.useNeutralUI()) {
            UserInfoV2Activity.start(context)
        } else {
            showSelector(view)
        }
    }

    fun showUserInfo(context: Context) {
        if (OEMUtils.useNeutralUI()) {
            UserInfoV2Activity.start(context)
        } else {
            UserInfoActivity.start(context)
        }
    }

    fun view(viewLoader: (String) -> Unit) {
        this.viewer = viewLoader
    }

    fun download(context: Context?) {
        if (downloading) {
            return
        }
        downloading = true
        // Disposes any earlier task before replacing it.
        RxJavaUtils.unsubscribe(downloadTask)
        val credential = getCredential(context)
        val imagePath = getImagePath(context, credential)
        downloadTask = RxJavaUtils.subscribeOnIO(
            Callable {
                // After a success the callable returns false without contacting the server, so
                // only the first consumer shows the stored file.
                if (!downloaded) {
                    user(context) {
                        downloadUserProfilePicture(credential, imagePath)
                    }
                } else false
            },
            Consumer {
                // Shows whatever file is already at the local path, without waiting for the
                // download result.
                load(imagePath)
            },
            Consumer {
                downloading = false
                // Or-ing keeps the flag true once any download has succeeded.
                downloaded = downloaded || it
                if (it) {
                    load(imagePath)
                }
            },
            Consumer {
                // A failure only clears the guard, so a later call tries the download again.
                downloading = false
                ExceptionUtils.handle(context, it)
            }
        )
    }

    fun release() {
        popupWindow?.dismiss()
        popupWindow = null
        RxJavaUtils.unsubscribe(downloadTask)
        downloading = false
    }

    fun handleResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (context == null) {
            return
        }
        // Only a non-blank path returned by the popup starts an upload; with no popup shown,
        // nothing happens.
        popupWindow?.onActivityResult(requestCode, resultCode, data)?.takeIf {
            it.trim().isNotEmpty()
        }?.let {
            upload(context, it)
        }
    }

    private fun upload(context: Context, imagePath: String): Disposable? {
        if (imagePath.isEmpty()) {
            return null
        }
        LOG.info("imagePath: {}", imagePath)
        val dialog = NVDialogFragment.newProgressDialog(context)
        return RxJavaUtils.subscribeOnIO(
            Callable {
                val credential = keyManager(context) {
                    userCredential
                }
                // The profile record is updated only when the upload returns a picture value, yet
                // the callable reports true either way, so completion always reloads the local
                // file.
                user {
                    uploadUserProfilePicture(credential, File(imagePath))
                }?.let { pic ->
                    val request = UpdateUserRequest(null, null, null, pic)
                    user {
                        updateUserRequest(request)
                    }
                }
                true
            },
            Consumer {
                dialog.show(context, "loading")
            },
            Consumer {
                dialog.dismiss(context)
                // Shows the picked local file rather than fetching it again from the server.
                load(imagePath)
            },
            Consumer {
                dialog.dismiss(context)
                LOG.error(Throwables.getStackTraceAsString(it))
            }
        )
    }

    private fun load(imagePath: String) {
        viewer?.invoke(imagePath)
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger("AvatarView")
    }
}
