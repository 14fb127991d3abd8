/*
 * Grants access to an external storage folder that the user picks, and passes that folder to
 * callers; it also copies or moves a file into a file descriptor and checks document sizes. A
 * caller passes a StorageRequest to makeRequest. If a root folder is already cached, onOpen runs
 * at once. Otherwise the request is queued, and either the stored folder URI is reused or a dialog
 * asks the user to pick a folder. The picker's result comes back through handleResult into
 * makeResponse, which caches the root and serves every queued request of that activity, removing
 * each one from the shared set under its lock.
 */
package com.melsatra.mynetvue4.provider

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.KtUtils.use
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashSet
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object StorageHelper {
    private val LOG = LoggerFactory.getLogger("StorageHelper")
    /**
     * Holds requests waiting for a root folder; every access is synchronized on the set itself.
     */
    private val requests = HashSet<StorageRequest>()
    /**
     * Filled once a tree URI resolves; while it is set, makeRequest skips the queue and the dialog
     * entirely.
     */
    private var rootDocument: DocumentFile? = null

    /**
     * Request code given to startActivityForResult and matched again in handleResult.
     */
    private const val OPEN_DOCUMENT_TREE = 3000

    fun makeRequest(request: StorageRequest) {
        // contract:
        // onOpen must be called by the same activity created this request
        request.activity.use({ activity->
            rootDocument.use({
                openFile(activity, it, request)
            }, {
                // The request is queued before any dialog or response, so makeResponse and
                // eachRequest can find it later.
                synchronized(requests) {
                    requests.add(request)
                }
                val isFirstTimeAppStartUp = PreferencesUtils.isFirstTimeAppStartUp(activity)
                val uri = PreferencesUtils.getLastExternalStorageUri(activity) ?: ""
                if (isFirstTimeAppStartUp || uri.isEmpty()) {
                    LOG.info("Required: $request")
                    showPickRootDirDialog(activity)
                } else {
                    LOG.info("Granted: $request, uri:$uri")
                    // Passes false because this stored URI was saved earlier, so makeResponse
                    // neither takes the permission again nor rewrites preferences.
                    makeResponse(activity, Uri.parse(uri), false)
                }
            })
        }, {
            LOG.warn("Failed without activity: $request")
        })
    }

    fun handleResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            OPEN_DOCUMENT_TREE -> {
                LOG.debug("OPEN_DOCUMENT_TREE: ret=$resultCode")
                // Any other result code, such as a cancelled picker, leaves the queued requests in
                // place.
                if (resultCode == Activity.RESULT_OK) {
                    data?.data.use({ uri ->
                        makeResponse(activity, uri, true)
                    }, {
                        LOG.error("Failed to OPEN_DOCUMENT_TREE: uri null")
                        // notifyFailed is true, so each queued request of this activity gets
                        // onFailedToOpen and is removed.
                        clear(activity, true)
                    })
                }
            }
        }
    }

    /**
     * With notifyFailed false, the activity's requests are only dropped and no callback runs.
     */
    fun clear(activity: BaseActivity, notifyFailed: Boolean) {
        eachRequest(activity) {
            if (notifyFailed) {
                it.onFailedToOpen?.invoke(activity, it)
            }
        }
    }

    private fun makeResponse(activity: BaseActivity, uri: Uri, isFirstTimeAppStartUp: Boolean) {
        if (isRootUri(uri)) {
            // If fromTreeUri yields null, the cached root becomes null too and the failure branch
            // below runs.
            rootDocument = getRootDocument(activity, DocumentFile.fromTreeUri(activity, uri))
            rootDocument.use({ root->
                LOG.debug("UriMatched:$uri, firstTimeStartUp=$isFirstTimeAppStartUp")
                // Only a fresh pick from handleResult passes true; persisting the permission and
                // storing the URI lets later makeRequest calls reuse the folder.
                if (isFirstTimeAppStartUp) {
                    activity.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    PreferencesUtils.setExternalStorageRootUri(activity, uri)
                    PreferencesUtils.updateStoragePermissionGrantedTimeMs(activity)
                }
                eachRequest(activity) {
                    openFile(activity, root, it)
                }
            }, {
                LOG.warn("InvalidRootUri: uri:$uri, firstTimeStartUp=$isFirstTimeAppStartUp")
                eachRequest(activity) {
                    it.onFailedToOpen?.invoke(activity, it)
                }
            })
        } else {
            LOG.warn("InvalidRootUri: $uri, firstTimeStartUp=$isFirstTimeAppStartUp")
            if (isFirstTimeAppStartUp) {
                RxJavaUtils.runOnUiThreadAfterResumed(activity) {
                    showPickRootDirDialog(activity)
                }
            } else {
                showPickRootDirDialog(activity)
            }
        }
    }

    private fun showPickRootDirDialog(activity: BaseActivity) {
        val config = DialogConfig(
            activity,
            titleId = R.string.StorageManager_Dialog_HowToPickRootDir_Title,
            messageId = R.string.StorageManager_Dialog_HowToPickRootDir_Content
        )
        // The positive button leads toward picking a folder; the other two buttons both cancel the
        // activity's queued requests.
        NVDialogFragment.create(config).apply {
            addButton(
                null,
                R.string.StorageManager_Dialog_HowToPickRootDir_Positive,
                onButtonClick = { _, _, _ ->
                    if (AppFeatures.USE_ZENDESK) {
                        RouterUtils.openURLWithWebView("https://help.example/hc/en-us/articles/360014346637", true)
                    } else {
                        // The result returns with code 3000, so handleResult can route it to
                        // makeResponse.
                        activity.startActivityForResult(Intent(activity, HowToPickRootDirActivity::class.java), OPEN_DOCUMENT_TREE)
                    }
                })
            addButton(
                null,
                R.string.StorageManager_Dialog_HowToPickRootDir_Negative,
                onButtonClick = { _, _, _ -> cancelRequests(activity) })
            addButton(
                null,
                R.string.StorageManager_Dialog_HowToPickRootDir_Cancel,
                onButtonClick = { _, _, _ -> cancelRequests(activity) })
        }.show("StorageHelper.HowToPickRootDir")
    }

    // tells every request of this activity that it was cancelled; eachRequest also removes them
    private fun cancelRequests(activity: BaseActivity) {
        eachRequest(activity) { r ->
            try {
                r.onCancel?.invoke(activity)
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
    }

    /**
     * Serves both the cached root from makeRequest and queued requests from makeResponse; onOpen
     * gets the request so the caller can tell which one it is.
     */
    private fun openFile(activity: BaseActivity, root: DocumentFile, request: StorageRequest) {
        LOG.info("request: $request, root:${root.name}")
        request.onOpen.invoke(activity, root, request)
    }

    // iterate requests with same activity and respond task
    private fun eachRequest(activity: BaseActivity, respond: ((StorageRequest)->Unit)? = null) {
        synchronized(requests) {
            val iter = requests.iterator()
            while (iter.hasNext()) {
                val r = iter.next()
                // Requests whose activity is gone are removed as well, whichever activity was
                // passed in.
                r.activity.use({
                    if (it == activity) {
                        iter.remove()
                        // A finishing activity still has its requests removed, but no callback
                        // runs for them.
                        if (!activity.isFinishing) {
                            respond?.invoke(r)
                        }
                    }
                }, {
                    iter.remove()
                })
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copy(srcPath: String, dstFd: FileDescriptor) = copy(srcPath, dstFd, false)

    @JvmStatic
    @Throws(IOException::class)
    fun copy(srcPath: String, dstFd: FileDescriptor, deleteSrc: Boolean = false) {
        FileOutputStream(dstFd).use { out->
            FileInputStream(srcPath).use {  ins->
                val buffer = ByteArray(8192)
                var len = 0
                // Reads until read returns -1; for example, a 20000-byte file is written as 8192,
                // 8192, then 3616 bytes, each chunk flushed.
                while (ins.read(buffer).also { len = it } > 0) {
                    out.write(buffer, 0, len)
                    out.flush()
                }
                if (deleteSrc) {
                    // The input is closed before the source is deleted; the enclosing use closes
                    // it again afterward.
                    ins.close()
                    FileUtils.safeDelete(srcPath)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun move(srcPath: String, dstFd: FileDescriptor) = copy(srcPath, dstFd, true)

    /**
     * Anything shorter than 128 bytes counts as invalid; for example, a 127-byte file fails and a
     * 128-byte file passes.
     */
    fun isPictureValid(doc: DocumentFile) = doc.exists() && doc.length() >= 128

    fun isVideoValid(doc: DocumentFile) = doc.exists() && doc.length() >= 128

    @Deprecated("No longer needed", ReplaceWith("Unit", "kotlin.Unit"))
    private fun isRootUri(uri: Uri) = true

    @Deprecated("No longer needed", ReplaceWith("Unit", "kotlin.Unit"))
    private fun getRootDocument(activity: BaseActivity, doc: DocumentFile?) = doc
}
