/*
 * Backs the device sharing settings screen: it loads the device's sharing entries on a background
 * thread into `sharings`, shows them in an editable list, and deletes or enables/disables entries
 * through remote calls. `sharings` is the one state the presenter and its inner adapter share.
 * `fetchData` replaces its contents, `onDelete` removes from it, and the adapter maps list
 * positions straight onto its indices. Edit mode lives in `model.inEditMode`; `toggleEdit` mirrors
 * it onto the list view, and `onDelete` clears it. The activity is held only weakly, so `context`
 * can turn null while work is still running.
 */
package com.melsatra.mynetvue4.ui.device.preference.share

import com.melsatra.mynetvue4.ui.camera.settings.share.ShareDeviceModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBinding
import com.melsatra.mynetvue4.databinding.SingleTextItemBinding
import com.melsatra.mynetvue4.databinding.ViewSettingShareItemBinding
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter
import com.melsatra.mynetvue4.view.listview.OnEditListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Construction wires everything at once: `init` creates the adapter, attaches it to the list view
 * and registers this presenter as the list's edit listener.
 */
class ShareDevicePresenter(context: BaseActivity, private val model: ShareDeviceModel, private val binding: ActivitySettingShareBinding, private val deviceNode: NVLocalDeviceNode, private val deviceManager: DeviceManager) : OnEditListener {

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(ShareDevicePresenter::class.java)
    }

    /**
     * A weak reference does not keep the activity alive. Once it is collected, `context` returns
     * null, and `onDelete` then returns without doing anything.
     */
    private val contextRef = WeakReference(context)
    /**
     * Entry i here is shown at list position i. The adapter adds one more row after the last
     * entry.
     */
    val sharings = ArrayList<NVDeviceSharing>()
    /**
     * Holds the fetch in progress, which is passed to `RxJavaUtils.unsubscribe` before a new fetch
     * starts. This keeps an older request from writing into `sharings` after a newer one.
     */
    private var taskList: Disposable? = null
    var adapter: EditableListViewAdapter<*>

    val context: BaseActivity?
        get() = contextRef.get()

    init {
        this.adapter = ShareDeviceListViewAdapter(deviceNode)
        binding.editableListView.setAdapter(this.adapter)
        binding.editableListView.setOnEditListener(this)
    }

    fun fetchData(onTerminate: (() -> Unit)? = null) {
        // The activity is read once, at call time, and that same reference, which may be null,
        // goes to `ExceptionUtils.handle` if the fetch fails.
        val context = context
        RxJavaUtils.unsubscribe(taskList)
        taskList = RxJavaUtils.subscribeOnIO(Callable {
            deviceManager.getSharingList(deviceNode.deviceID)
        }, Consumer {
        }, Action {
            onTerminate?.invoke()
        }, Consumer { res ->
            sharings.clear()
            sharings.addAll(res)
            adapter.notifyDataChanged()
        }, Consumer<Throwable> { e ->
            LOG.error(Throwables.getStackTraceAsString(e))
            ExceptionUtils.handle(context, e)
        })
    }

    fun toggleEdit() {
        // The flag is flipped first, and the list view is then put into or taken out of edit mode
        // from the new value.
        model.inEditMode.set(!model.inEditMode.get())
        if(model.inEditMode.get())
            binding.editableListView.edit()
        else
            binding.editableListView.cancelEdit()
    }

    override fun onAdd() {
        ShareDeviceToUserActivity.start(context, deviceNode.serialNumber)
    }

    /**
     * Edit mode is turned off even when no positions were selected. `positions` are indices into
     * `sharings`, and entries are deleted one at a time on the IO scheduler.
     */
    override fun onDelete(positions: List<Int>, mode: Int) {
        model.inEditMode.set(false)
        if(positions.isEmpty())
            return
        with(context ?: return) {
            val dialog = NVDialogFragment.newProgressDialog(this)
            Observable.fromCallable {
                val deleteSuccessed = ArrayList<Int>()
                var abortException: NVAPIException?  = null
                // Deletion stops at the first `NVAPIException`, so only entries before the failure
                // are removed. Any other exception goes to the error consumer, and then nothing is
                // removed locally.
                for (index in positions) {
                    val sharing = sharings[index]
                    try {
                        deviceManager.deleteSharing(deviceNode.webEndpoint, sharing.sharingID)
                        deleteSuccessed.add(index)
                    } catch (e: NVAPIException) {
                        LOG.error("delete sharing failed. {}", e.message)
                        abortException = e
                        break
                    }
                }
                // The API error is handled here, inside the callable, rather than rethrown. The
                // stream therefore still emits the indices that did succeed.
                abortException?.run {
                    ExceptionUtils.handle(this@with, this)
                }
                deleteSuccessed
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { dialog.show(this, "loading") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { deleteSuccessed ->
                dialog.dismiss(this)
                // Sorting ascending makes the shift by `i` correct. For example, successes `[4,
                // 1]` become `[1, 4]`: index 1 is removed first, then 4 - 1 = 3, which is where
                // the original entry 4 now sits.
                deleteSuccessed.sort()
                var len = deleteSuccessed.size
                for (i in 0 until len) {
                    // earlier removals shift the remaining positions down
                    val position = deleteSuccessed[i] - i
                    sharings.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }, Consumer<Throwable> { e ->
                dialog.dismiss(this)
                LOG.error(Throwables.getStackTraceAsString(e))
            })
        }

    }

    inner class ShareDeviceListViewAdapter(var device: NVLocalDeviceNode) : EditableListViewAdapter<BindingViewHolder<*>>() {

        /**
         * One extra row follows the entries, and an empty list shows no rows at all, not even that
         * one. For example, 3 sharings give 4 rows: positions 0 to 2 are entries and position 3 is
         * the hint.
         */
        override fun getCount(): Int = if(sharings.size > 0) sharings.size + 1 else 0

        // 0: sharing entry, 1: trailing hint row
        override fun getItemViewType(position: Int): Int = if(position < getCount() - 1) 0 else 1

        /**
         * View type 0 inflates the sharing item layout. Type 1 and any unexpected type inflate the
         * single-text layout that carries the hint.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
            val context = parent.context
            val holder = when(viewType) {
                1 -> {
                    val binding = DataBindingUtil.inflate<SingleTextItemBinding>(LayoutInflater.from(context), R.layout.single_text_item, parent, false)
                    BindingViewHolder(binding, viewType)
                }
                0 -> {
                    val binding = DataBindingUtil.inflate<ViewSettingShareItemBinding>(LayoutInflater.from(context), R.layout.view_setting_share_item, parent, false)
                    BindingViewHolder(binding, viewType)
                }
                else -> {
                    val binding = DataBindingUtil.inflate<SingleTextItemBinding>(LayoutInflater.from(context), R.layout.single_text_item, parent, false)
                    BindingViewHolder(binding, viewType)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
            when(holder.viewType) {
                1 -> {
                    val binding = holder.binding as SingleTextItemBinding
                    binding.textView.setText(R.string.ShareDeviceSetting_Text_ShareEnableHint)
                }
                0 -> {
                    val binding = holder.binding as ViewSettingShareItemBinding
                    bindingViewHolder(binding, position)
                }
                else -> {
                    val binding = holder.binding as SingleTextItemBinding
                    binding.textView.setText(R.string.ShareDeviceSetting_Text_ShareEnableHint)
                }
            }
        }

        /**
         * The checkbox listener is detached before `isChecked` is set to the stored value, so
         * binding does not send an update request. It is then reattached for this row's sharing.
         */
        private fun bindingViewHolder(binding: ViewSettingShareItemBinding, position: Int) {
            val context = RxUtils.getContext(binding)
            val sharing = sharings[position]
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = sharing.enable
            setOnCheckedChangeListener(binding, sharing)
            binding.name.text = sharing.toUsername
            val icon = sharing.icon
            // Bucket and key are both taken from the icon URL.
            val bucketByURL = AmazonUtils.getBucketByURL(icon)
            val keyByURL = AmazonUtils.getKeyByURL(icon)
            // A user with no avatar has no icon key: the placeholder shows.
            PicassoUtils.with(context).load(if (keyByURL == null) null else PicassoDownloader.generateUrl(bucketByURL, keyByURL))
                    .placeholder(R.drawable.user_image_default)
                    .centerCrop()
                    .fit()
                    .into(binding.avatar)
        }

        /**
         * Each user toggle sends the new state to the service on the IO scheduler while a progress
         * dialog is shown. On success, `sharing.enable` takes the new value, so a later rebind
         * shows it. On failure, the box flips back to the old value.
         */
        fun setOnCheckedChangeListener(binding: ViewSettingShareItemBinding, sharing: NVDeviceSharing) {
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                val context = RxUtils.getContext(binding)
                val dialog = NVDialogFragment.newProgressDialog(context)
                RxJavaUtils.subscribeOnIO(Callable {
                    NvManagers.SERVICE.device().updateSharing(DeviceSharingUpdateRequest(device.webEndpoint, sharing.sharingID, isChecked))
                }, Consumer {
                    NVDialogFragment.showDialogFragment(context, dialog, "item-loading")
                }, Consumer {
                    sharing.enable = isChecked
                    NVDialogFragment.dismissDialog(context, dialog)
                }, Consumer<Throwable> { e ->
                    LOG.error(Throwables.getStackTraceAsString(e))
                    NVDialogFragment.dismissDialog(context, dialog)
                    // restore the previous state without triggering the listener again
                    binding.checkBox.setOnCheckedChangeListener(null)
                    binding.checkBox.isChecked = !isChecked
                    setOnCheckedChangeListener(binding, sharing)
                })
            }
        }

        /**
         * Item ids are plain positions, so after a removal the rows that follow take on different
         * ids.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
