/*
 * Keeps the home page's device items in one list that is locked on itself, sorts them and turns
 * item state changes into RecyclerView refreshes. Items come in through setItemList or
 * insertItems, are ordered by HomePageUtils.compare, and most refreshes go through
 * DeviceListSyncHandler. While the hosting NvActivityTpl is finishing or not resumed, refreshes
 * are deferred, so the host must call resume() to flush them and to start an IoT client liveness
 * check. Extension helpers used while binding set up each row; camera rows load the last
 * screenshot through Picasso into a PreviewTarget, which uses isPositionChanged to detect recycled
 * rows.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.add.DeviceImageLoader
import com.melsatra.mynetvue4.ui.home.HomePageUtils
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * onCreateViewHolder and onBindViewHolder are not implemented here, so subclasses supply them. The
 * context is held only weakly, so the adapter does not keep it alive.
 */
abstract class DeviceListAdapterTpl(
    context: Context,
    listView: RecyclerView?,
    private val presenter: DeviceListPagePresenter,
    private val deviceItems: MutableList<RenviZaHomeItem> = ArrayList(),
    private val reference: WeakReference<Context> = WeakReference(context)
) :
    RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>(),
    DeviceItemStateChangedListener,
    DeviceListUpdateProxy {
    /**
     * Set when a state change arrives while the activity cannot show it; resume() clears it and
     * does one full refresh instead of many per-item ones.
     */
    private var shouldRefreshAfterResume = false
    private val uiHandler = DeviceListSyncHandler(this)

    /**
     * A negative index means the item is not in the list by equality; it is logged and dropped so
     * no out-of-range position is ever notified.
     */
    override fun notifyItemChanged(item: RenviZaHomeItem) {
        val itemPosition = getItemPosition(item)
        if (itemPosition < 0 || itemPosition >= itemCount) {
            LOG.error("invalid index:{}, {}", itemPosition, item.serialNumber)
            return
        }
        notifyItemChanged(itemPosition)
    }

    override fun notifyAllChanged() {
        notifyDataSetChanged()
    }

    /**
     * If the weak context is gone or is not an NvActivityTpl, the check is skipped and the item is
     * refreshed right away.
     */
    override fun onDeviceItemStateChanged(item: RenviZaHomeItem) {
        val context = reference.get()
        if (context is NvActivityTpl && (context.isFinishing || context.isActivityResumed().not())) {
            shouldRefreshAfterResume = true
            LOG.debug("{}: shouldRefreshAfterResume", item.serialNumber)
            return
        }
        uiHandler.refresh(item)
    }

    override fun getItemCount(): Int = deviceItems.size
    val items: MutableList<RenviZaHomeItem> get() = deviceItems
    fun getItemAt(position: Int) = deviceItems[position]
    /**
     * Clearing, refilling, sorting and refreshing all happen under one lock, so no other locked
     * reader sees a half-filled or unsorted list.
     */
    open fun setItemList(context: Context, itemList: List<RenviZaHomeItem>) {
        synchronized(deviceItems) {
            deviceItems.clear()
            deviceItems.addAll(itemList)
            sortAndNotifyItemsChanged(context)
        }
    }

    /**
     * Items already present by equality are skipped, and new ones are appended unsorted. For
     * example, with [A,B] and input [B,C], only C is added and notifyItemInserted(2) fires.
     * Exceptions are logged and swallowed.
     */
    fun insertItems(items: List<RenviZaHomeItem>) {
        synchronized(deviceItems) {
            try {
                val insertedItems = ArrayList<RenviZaHomeItem>()

                items.forEach { item ->
                    if (deviceItems.contains(item)) {
                        LOG.warn("ignore item:{}", item.serialNumber)
                    } else {
                        if (deviceItems.add(item)) {
                            insertedItems.add(item)
                        }
                    }
                }
                insertedItems.forEach {
                    val itemPosition = getItemPosition(it)
                    if (itemPosition >= 0 && itemPosition <= itemCount) {
                        notifyItemInserted(itemPosition)
                    }
                }
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
    }

    open fun getItemPosition(item: RenviZaHomeItem): Int {
        return synchronized(deviceItems) { deviceItems.indexOf(item) }
    }

    /**
     * Either flushes a deferred refresh with one full update, or refreshes each online item
     * flagged onAddX on the main thread after one second.
     */
    fun resume() {
        if (shouldRefreshAfterResume) {
            shouldRefreshAfterResume = false
            notifyAllChanged()
        } else {
            deviceItems.forEach {
                if (it.device.onAddX && it.device.isOnline) {
                    RxJavaUtils.timer(1, TimeUnit.SECONDS) {
                        RxJavaUtils.subscribeOnMain { notifyItemChanged(it) }
                    }
                }
            }
        }

        //checking network connection of a event client
        if (!checkingIoTClientConnection) {
            // The second callback sets the flag and the third clears it; while it is set, later
            // resume calls skip starting another check.
            RxJavaUtils.subscribeOnIO(
                Callable {
                    NvManagers.SERVICE.node().getIoTClientManager().checkAlive()
                },
                {
                    checkingIoTClientConnection = true
                },
                {
                    checkingIoTClientConnection = false
                },
                RxJavaUtils.emptyResultHandler(),
                { LOG.error(Throwables.getStackTraceAsString(it)) }
            )
        }
    }

    private var checkingIoTClientConnection = false

    /**
     * Sorts in place, logs the owned device types, then requests a whole-list refresh, all while
     * holding the list lock.
     */
    @UiThread
    fun sortAndNotifyItemsChanged(context: Context) {
        synchronized(items) {
            sortItems(context, items)
            FirebaseUtils.logOwnDeviceTypes(context, items.map { it.device })
            uiHandler.refreshAll()
        }
    }

    /**
     * CompareUtils decides any ordering that involves null items. Only when both are non-null does
     * HomePageUtils compare their devices.
     */
    private fun sortItems(context: Context, items: MutableList<RenviZaHomeItem>) {
        items.sortWith(Comparator { o1, o2 ->
            val comp = CompareUtils.compareNotNull(o1, o2)
            if (comp != CompareUtils.BOTH_NOT_NULL) {
                return@Comparator comp
            }
            return@Comparator HomePageUtils.compare(context, o1.device, o2.device)
        })
    }

    /**
     * Returns a copy without the node's item and leaves the adapter's own list unchanged.
     * deleteNode runs even when no item matches, and a null serial number throws at the !!
     * operator.
     */
    fun remove(nodeManager: DeviceNodeManager, node: NVLocalDeviceNode): List<RenviZaHomeItem> {
        val items = ArrayList(items)
        val serialNumber = node.serialNumber!!
        val item = getItemBySerialNumber(serialNumber)
        if (item == null) {
            LOG.warn("item not found: {}", serialNumber)
        }
        item?.also { items.remove(it) }
        nodeManager.deleteNode(node)
        return items
    }

    /**
     * An unknown id falls back to a full refresh; a known id stores the count and refreshes only
     * that row.
     */
    @UiThread
    fun updateDeviceMotionCount(deviceId: Long, count: Int) {
        val item = getItemByID(deviceId)
        if (item == null) {
            notifyAllChanged()
        } else {
            item.motionEvents.set(count)
            uiHandler.refresh(item)
        }
    }

    /**
     * Same flow as the motion count, but writes the doorbell counter.
     */
    @UiThread
    fun updateDeviceRingCount(deviceId: Long, count: Int) {
        val item = getItemByID(deviceId)
        if (item == null) {
            notifyAllChanged()
        } else {
            item.doorBellEvents.set(count)
            uiHandler.refresh(item)
        }
    }

    /**
     * The binding is cast to T without a check, so T must match the holder's real binding type.
     * The UI position is mapped through getDevicePosition before setup runs.
     */
    fun <T : ViewDataBinding> bind(holder: BindingViewHolder<ViewDataBinding>,
                 uiPosition: Int,
                 listener: DeviceItemStateChangedListener,
                 setup: T.(presenter: DeviceListPagePresenter, dataPosition: Int, listener: DeviceItemStateChangedListener) -> Unit) {
        val binding = holder.binding
        @Suppress("UNCHECKED_CAST")
        setup(binding as T, presenter, getDevicePosition(uiPosition), listener)
    }

    /**
     * Identity mapping; subclasses override it when UI positions and data positions differ.
     */
    open fun getDevicePosition(itemPosition: Int): Int {
        return itemPosition
    }

    /**
     * Stores the data position and listener on the item so its later state changes reach the
     * adapter.
     */
    fun RenviZaHomeItem.bind(dataPosition: Int, listener: DeviceItemStateChangedListener): RenviZaHomeItem {
        position = dataPosition
        setStateChangedListener(listener)
        return this
    }

    fun ImageView.setupItemBgStyle(item: RenviZaHomeItem, dataPosition: Int) {
        val context = context ?: return
        // Socket and bulb rows get no snapshot and their mask is hidden; every other type takes
        // the camera background path.
        when (item.deviceType) {
            DeviceType.SOCKET, DeviceType.BULB -> {
                item.isMaskShow.set(false)
            }
            else -> {
                loadCameraBg(context, this, item, dataPosition)
            }
        }
    }

    fun ImageView.setupDeviceTypeStyle(item: RenviZaHomeItem, dataPosition: Int) {
        val context = context ?: return
        // With the UI debug preference on, DeviceImageLoader draws the type image and uses
        // isPositionChanged to notice recycled rows; otherwise the image is cleared.
        if (PreferencesUtils.isAppUIDebugEnabled(context)) {
            DeviceImageLoader(
                this,
                item.deviceType,
                item.getSerialNumber(),
                dataPosition,
                matcher = this@DeviceListAdapterTpl::isPositionChanged
            ).start()
        } else {
            setImageBitmap(null)
        }
    }

    fun View.setupDescriptionStyle(presenter: DeviceListPagePresenter, item: RenviZaHomeItem) {
        val context = context ?: return
        // Long press copies the description and returns true to consume the event. When type info
        // is hidden, all handlers and clickability are removed so a recycled view keeps none.
        if (item.typeVisible.get()) {
            setOnClickListener { presenter.onListItemClick(item, true) }
            setOnLongClickListener {
                item.description.get()?.also {
                    AndroidUtils.copyToClipboard(context, "debugInfo", it)
                    Toast.makeText(context, R.string.Common_Dialog_Text_Copied, Toast.LENGTH_LONG).show()
                }
                true
            }
        } else {
            setOnClickListener(null)
            setOnLongClickListener(null)
            isClickable = false
            isLongClickable = false
        }
    }

    private fun loadCameraBg(context: Context, imgView: ImageView, item: RenviZaHomeItem, position: Int) {
        // Tagging the view with its item lets the delayed load read the item the view shows at
        // that moment.
        imgView.setTag(R.id.snapshot, item)
        // TODO We can render animation if image exists
        val lastScreenshotPath = NVUtils.getDeviceLastScreenshotPath(context, item.device)
        if (isBgImageExist(lastScreenshotPath)) {
            synchronized(deviceItems) {
                if (position >= 0 && position < deviceItems.size) {
                    deviceItems[position].isMaskShow.set(true)
                }
            }
            val lastModified = File(lastScreenshotPath!!).lastModified()
            // A file modified 500 ms ago is loaded after a 2000 ms delay; one modified 3000 ms ago
            // loads at once. abs also treats a timestamp in the future as fresh.
            if (abs(System.currentTimeMillis() - lastModified) > 2000L) {
                doLoadCameraBg(imgView, item, context, position, this, position)
            } else {
                // the screenshot was just written, wait before loading it
                Handler(Looper.getMainLooper()).postDelayed({
                    doLoadCameraBg(imgView, item, context, position, this, position)
                }, 2000L)
            }
        } else {
            loadCameraDefaultBg(context, imgView, position)
        }
    }

    private fun doLoadCameraBg(view: ImageView, item: RenviZaHomeItem,
                               context: Context, position: Int,
                               tpl: DeviceListAdapterTpl, newPosition: Int) {
        // The tag wins over the passed item because the view may have been rebound to another item
        // during the delay.
        val tag = view.getTag(R.id.snapshot) as? RenviZaHomeItem ?: item
        val lastScreenshotPath = NVUtils.getDeviceLastScreenshotPath(context, tag.device)
        val lastModified = File(lastScreenshotPath).lastModified()
        val bgTarget = PreviewTarget(view,
            tag, position, tpl::isPositionChanged,
            object : PreviewTargetHandler {
                override fun onPreviewTargetFailed(
                    target: ImageView,
                    errorDrawable: Drawable?,
                    position: Int
                ) {
                    LOG.warn("load camera bg failed, setup default bg: lastPos:$position, pos:$newPosition")
                    (target.getTag(R.id.snapshot) as? RenviZaHomeItem) ?: try {
                        tpl.getItemAt(position)
                    } catch (e: Exception) {
                    }
                    // On failure the originally passed item, not the tagged one, has its mask
                    // hidden, and the view gets the default drawable.
                    item.isMaskShow.set(false)
                    PicassoUtils.with(context).load(R.drawable.renviza_default).noFade().fit().into(view)
                }
            })
        // The key joins path and modification time, so a screenshot rewritten at the same path
        // gets a new cache key.
        PicassoUtils.with(context).load(File(lastScreenshotPath)).stableKey(lastScreenshotPath + lastModified).noFade().into(bgTarget)
    }

    /**
     * Does nothing for an out-of-range position, so the view keeps whatever image it had.
     */
    private fun loadCameraDefaultBg(context: Context, imgView: ImageView, position: Int) {
        atItem(position) {
            it.isMaskShow.set(false)
            PicassoUtils.with(context).load(R.drawable.renviza_default).noFade().fit().into(imgView)
        }
    }

    /**
     * True when the item is gone or its index differs. For example, an item loaded at 3 that now
     * sits at 1 returns true.
     */
    internal fun isPositionChanged(serialNumber: String, lastPosition: Int): Boolean {
        synchronized(deviceItems) {
            val item = getItemBySerialNumber(serialNumber)
            return item?.let {
                deviceItems.indexOf(it) != lastPosition
            } ?: true
        }
    }

    /**
     * A null or empty serial returns null; items without a serial are skipped, and the first match
     * wins.
     */
    private fun getItemBySerialNumber(serialNumber: String?): RenviZaHomeItem? {
        val items = items
        synchronized(items) {
            if (TextUtils.isEmpty(serialNumber)) {
                return null
            }
            items.forEach {
                if (it.serialNumber == null) return@forEach
                if (serialNumber == it.getSerialNumber()) {
                    return it
                }
            }
            return null
        }
    }

    /**
     * Linear scan that returns the first item with a matching id.
     */
    private fun getItemByID(deviceID: Long): RenviZaHomeItem? {
        val items = items
        synchronized(items) {
            items.forEach { i ->
                if (i.deviceID == deviceID) {
                    return i
                }
            }
            return null
        }
    }

    /**
     * Gives -1 for an unknown id, since indexOf(null) finds nothing in a list without null
     * entries.
     */
    fun getItemIndexByDeviceId(deviceID: Long): Int {
        return items.indexOf(getItemByID(deviceID))
    }

    /**
     * Runs the block under the list lock, and only for an in-range position.
     */
    private fun atItem(itemPosition: Int, run: (item: RenviZaHomeItem) -> Unit) {
        synchronized(items) {
            if (itemPosition < 0 || itemPosition >= items.size) {
                return
            }
            run.invoke(items[itemPosition])
        }
    }

    /**
     * Empty hook for subclasses to free their resources.
     */
    open fun release() {
    }

    companion object {
        internal val LOG: Logger = LoggerFactory.getLogger("DeviceListAdapterTpl")

        private fun isBgImageExist(imagePath: String?): Boolean {
            // A null path counts as missing; otherwise the file's existence decides.
            return imagePath?.let { return File(it).exists() } ?: false
        }
    }
}
