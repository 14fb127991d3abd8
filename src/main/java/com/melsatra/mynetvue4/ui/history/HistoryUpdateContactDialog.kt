/*
 * Shows a dialog for renaming a history visitor contact and sends the new name to the device's web
 * endpoint on a background thread. show() builds a DialogFlow: its first step fills in the current
 * name and avatar, and its second step, run by the positive button, reads the typed name and calls
 * sendRenameRequest. On success the progress and edit dialogs close and the callback gets the new
 * name. On failure only the progress dialog closes and the error goes to ExceptionUtils.
 * sendRenameRequest uses manager with !!, so show must have run first.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context
import android.widget.ImageView
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.DialogUpdateContactBinding
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory

class HistoryUpdateContactDialog {

    /**
     * Kept so that the success handler can close the edit dialog.
     */
    private var updateContactDialog: NVDialogFragment? = null
    /**
     * The rename in flight; it is disposed before a new one starts, so at most one request is
     * subscribed.
     */
    private var taskUpdateContact: Disposable? = null
    private var manager: DeviceManager? = null
    /**
     * Created when the request is subscribed and dismissed on both success and failure.
     */
    var mProgress: NVDialogFragment? = null

    fun show(activity: BaseActivity, device: NVLocalDeviceNode?, smartGuard: SmartGuardDesc, callback: ((String) -> Unit)?) {
        val host = device?.webEndpoint
        // A null device and an empty endpoint both end here, with no dialog shown.
        if (host.isNullOrEmpty()) {
            LOG.error("webEndpoint not found")
            return
        }
        LOG.info("Show update visitor info dialog!")
        manager = NvManagers.SERVICE.device()

        var flow = DialogFlow<DialogUpdateContactBinding>(
            { dialog, binding ->
                binding.nameTv.text = smartGuard.contact.name
                downloadHeadImage(smartGuard, activity, binding.vistorHead)
            },
            { dialog, binding ->
        FirebaseUtils.logEventClick(activity, "history", "update_visitor_name")
        // The predicate trims every character up to and including space, so control characters go
        // too.
        val name = binding.visitorEt.text.toString().trim { it <= ' ' }
        sendRenameRequest(activity, host, name, smartGuard, callback)
            }
        )

        updateContactDialog = NVDialogFragment.create(DialogConfig(activity,
            layoutId = R.layout.dialog_update_contact,
            bindingCallback = { dialog, binding -> flow.handleViewBinding(dialog, binding) }))
            .addButton(null, R.string.Notification_Dialog_EditVisitorName_Negative)
            .addButton(null, R.string.Notification_Dialog_EditVisitorName_Positive, { dlg, which, extra -> flow.next(dlg) }, null, NVStateButton.EnableStateController(), false)

        updateContactDialog!!.show(activity, "update_contact")
    }

    /**
     * Returns false for a blank name after showing an error dialog; for example, "   " trims to
     * empty and is rejected.
     */
    private fun canSend(name: String, mActivity: BaseActivity): Boolean {
        if (name.trim { it <= ' ' }.isEmpty()) {
            NVDialogFragment.create(DialogConfig(mActivity, messageId = R.string.err_invalid_visitor_name)).show(mActivity, "name error")

            return false
        }
        return true
    }

    fun sendRenameRequest(mActivity: BaseActivity, endpoint: String, newName: String, smartGuard: SmartGuardDesc, callback: ((String) -> Unit)?) {
        if (!canSend(newName, mActivity)) {
            return
        }
        // A null contact returns silently, after the name check has already passed.
        if (smartGuard.contact == null) return

        RxJavaUtils.unsubscribe(taskUpdateContact)
        // The emitted true only signals completion; any exception from updateContact reaches the
        // error handler. doOnSubscribe comes after subscribeOn, so the progress dialog is shown on
        // the thread that subscribes, not on the IO thread.
        taskUpdateContact = Observable.fromCallable {
                manager!!.updateContact(endpoint, smartGuard.contact.contactId, newName, smartGuard.contact.avatar)
                true
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mProgress = NVDialogFragment.newProgressDialog(mActivity).apply { show(mActivity, "rename") } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mProgress?.dismiss(mActivity)
                updateContactDialog?.dismiss(mActivity)
                callback?.invoke(newName)
            }, {
                // The edit dialog stays open, so the user can try again.
                mProgress?.dismiss(mActivity)
                LOG.info("modify visitor name failed, {}", it.message)
                ExceptionUtils.handle(mActivity, it, true)
        })

    }

    /**
     * Does nothing when avatar is null, which leaves the view's current image. Otherwise it splits
     * the avatar URL into a bucket and a key, builds the download URL from them, and shows the
     * placeholder while loading.
     */
    fun downloadHeadImage(smartGuard: SmartGuardDesc, context: Context, imageView: ImageView) {

        if (smartGuard.contact.avatar != null) {

            val bucket = AmazonUtils.getBucketByURL(smartGuard.contact.avatar)
            val key = AmazonUtils.getKeyByURL(smartGuard.contact.avatar)

            val url = PicassoDownloader.generateUrl(bucket, key)

            PicassoUtils.with(context).load(url)
                .placeholder(R.drawable.history_profile)
                .centerCrop()
                .fit()
                .into(imageView)

        }

    }

    companion object {
        private val LOG = LoggerFactory.getLogger("HistoryUpdateContactDialog")
    }
}
