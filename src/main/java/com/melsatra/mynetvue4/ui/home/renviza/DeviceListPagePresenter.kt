/*
 * Builds home list items from three sources (a node manager, a remote device query and LAN
 * discovery) and pushes them to a list view that it holds only weakly. It also routes item clicks
 * to the history, settings, playback, live-play, socket and bulb screens. setup must run first: it
 * stores the context and the view as weak references, registers this presenter as the node-list
 * listener and keeps both managers. Each rebuild reuses the items already in the view, matched by
 * serial number, and restarts LAN discovery. Discovery results are merged into the list it was
 * started with, and new items are inserted on the main thread. Background work runs as two Rx
 * tasks, each held in a disposable that is replaced or disposed.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import addx.AddXUtils

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.longToast
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.DeviceNodeListChangedListener
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.ClientVersionUtils
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import com.melsatra.mynetvue4.ui.home.HomePageUtils
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

class DeviceListPagePresenter : DeviceNodeListChangedListener {
    /**
     * Holds the task that rebuilds items after a node-list change; every new change disposes the
     * previous task, so only the latest list reaches the view.
     */
    private var mTaskUpdateDevice: Disposable? = null
    /**
     * Holds the remote fetch task; while it is not disposed, searchDeviceNode returns without
     * starting another fetch.
     */
    private var mTaskGetDevices: Disposable? = null

    /**
     * Held weakly so the presenter does not keep the context alive; readers go through the context
     * property, which can yield null.
     */
    private var contextRef: WeakReference<Context>? = null
    private var nodeManager: DeviceNodeManager? = null
    private var deviceManager: DeviceManager? = null
    internal var deviceListPageRef: WeakReference<DeviceListPageView>? = null
    /**
     * Discovery calls back onLocalDevicesDiscovered with the devices it found, the list it was
     * started with and the visibility flag.
     */
    private val lanDiscovery = LANDeviceDiscovery(this::onLocalDevicesDiscovered)

    /**
     * Cleared once the user accepts the cellular dialog, so later plays from this presenter skip
     * the prompt.
     */
    private var promptWhenLivePlayOnMobileNetwork = true

    internal val context: Context?
        get() = ReferenceUtils.get(contextRef)

    fun setup(context: Context, nodeManager: DeviceNodeManager?, deviceManager: DeviceManager?,
              deviceListPage: DeviceListPageView) {
        this.contextRef = WeakReference(context)
        this.nodeManager = nodeManager
        this.nodeManager!!.setListener(this)
        this.deviceManager = deviceManager

        this.deviceListPageRef = WeakReference(deviceListPage)
    }

    override fun onDeviceNodeListChanged(nodeList: List<NVLocalDeviceNode>) {
        RxJavaUtils.unsubscribe(mTaskUpdateDevice)
        // Items are built through RxJavaUtils.subscribeOnIO; that build also restarts LAN
        // discovery. On success the code checks compatibility, updates the view and ends the
        // refresh indicator; on error it only ends the indicator after handling the exception.
        mTaskUpdateDevice = RxJavaUtils.subscribeOnIO(
                Callable { createItemList(nodeList, PreferencesUtils.isLocalDevicesVisible(context))},
                Consumer {
                    checkAppCompatibility(it)
                    ReferenceUtils.get(deviceListPageRef)?.let { deviceListPage ->
                        deviceListPage.update(it)
                        deviceListPage.setRefreshComplete()
                    }
                },
                Consumer {
                    ExceptionUtils.handle(context, it)
                    ReferenceUtils.get(deviceListPageRef)?.setRefreshComplete()
                } )
    }

    fun onItemHistoryClick(item: RenviZaHomeItem) {
        // Resets the motion-event counter and asks the view to redraw before opening history, so
        // the list shows the counter at zero.
        item.motionEvents.set(0)
        ReferenceUtils.get(deviceListPageRef)?.notifyDataSetChanged()
        HistoryActivity.start(context, item.device)
    }

    fun onItemReplayClick(item: RenviZaHomeItem) {
        // Replay uses the shared click path with isLive false, which opens playback directly when
        // the device supports it.
        onListItemClick(item, false)
    }

    fun onItemSettingClick(item: RenviZaHomeItem) {
        val device = item.device ?: return
        SettingsActivity.start(context, device)
    }

    fun onListItemClick(item: RenviZaHomeItem, isLive: Boolean) {
        val device = item.device
        // Non-live clicks on devices that support playback skip the context check and the failure
        // dialog below.
        if (!isLive && device.supportPlayback()) {
            PlaybackFragmentActivity.start(context, device)
            return
        }

        val context = context
        if (context == null) {
            LOG.warn("context is null")
            return
        }
        // When the helper shows a failure dialog, no play is attempted.
        if (PlayerDialogs.showPlayFailureDialog(context, device!!)) { return }

        // Sockets and bulbs open their own home screens by serial number; every other type goes
        // through the permission and network checks in tryPlayDevice.
        when (DeviceType.getDeviceType(context, device)) {
            DeviceType.SOCKET -> SocketHomeActivity.start(context, device.serialNumber)
            DeviceType.BULB -> BulbHomeActivity.start(context, device.serialNumber)
            else -> tryPlayDevice(device, isLive)
        }
    }

    fun searchDeviceNode(loadingAction: Runnable?) {
        // A fetch that is still running makes this call a no-op, so repeated refreshes do not
        // stack requests; the unsubscribe below only clears a finished task.
        if (this.mTaskGetDevices != null && !this.mTaskGetDevices!!.isDisposed ) return
        RxJavaUtils.unsubscribe(mTaskGetDevices)
        // Read once on the calling thread and captured by every callback, so all of them use the
        // same mode for this fetch.
        val localDevicesVisible = PreferencesUtils.isLocalDevicesVisible(context)
        LOG.debug("localDevicesVisible:$localDevicesVisible")
        this.mTaskGetDevices = RxJavaUtils.createOnIO(
                ObservableOnSubscribe { subscriber ->
                    try {
                        val tick = SystemClock.uptimeMillis()
                        val homeItems = getRemoteList(localDevicesVisible)
                        // Example: an empty result at 120 ms waits a further 300 ms, so it is
                        // delivered no sooner than 420 ms after the start.
                        if (homeItems.isEmpty() && SystemClock.uptimeMillis() - tick < 300L) {
                            // delay briefly when an empty list comes back too quickly
                            Thread.sleep(300L)
                        }
                        subscriber.onNext(homeItems)
                        subscriber.onComplete()
                    } catch (e: NVAPIException) {
                        LOG.error("get list err:{}", Throwables.getStackTraceAsString(e))
                        subscriber.onError(e)
                        subscriber.onComplete()
                    }
                },
                Consumer { if (loadingAction != null) loadingAction.run() else showCachedDeviceList(localDevicesVisible) },
                Consumer { homeItems -> handleDeviceItems(homeItems) },
                Consumer {
                    LOG.debug("localDevicesVisible: $localDevicesVisible")
                    // With local devices shown, a failure shows a toast and falls back to the
                    // nodes the node service currently holds. Otherwise the error goes to the
                    // generic handler and the view's failure state.
                    if (localDevicesVisible) {
                        val context = context
                        if (context != null) {
                            context.longToast(R.string.Home_Text_UnableConnectToInternet)
                        } // end of if ()
                        val nodes = NvManagers.SERVICE.node().nodes
                        handleDeviceItems(createItemList(nodes, true))
                    } else {
                        ExceptionUtils.handle(context, it)
                        ReferenceUtils.get(deviceListPageRef)?.handleFetchDataFailed()
                    }
                } )
    }

    internal fun showCachedDeviceList(isLocalDevicesVisible: Boolean) {
        // Only fills an empty view; a list already on screen is never replaced by cached data.
        if (items.isNotEmpty()) {
            return
        }
        val nodes = nodeManager?.nodesFromCache
        if (nodes == null || nodes.isEmpty()) { return }
        for (node in nodes) {
            if (node == null) { continue }
            // Cached nodes are marked online on the node objects themselves before items are built
            // from them.
            if (!node.isOnline) {
                node.isOnline = true
            }
        }
        LOG.info("load from cache: count:{}", nodes.size)
        val items = createItemList(nodes, isLocalDevicesVisible)
        ReferenceUtils.get(deviceListPageRef)?.update(items)
    }

    @Throws(NVAPIException::class)
    private fun getRemoteList(localDevicesVisible: Boolean): List<RenviZaHomeItem> {
        // Example: with local devices shown the remote call waits 5000 ms, otherwise 60000 ms; on
        // failure the error callback falls back to local nodes only in the first case.
        val timeOut = if (localDevicesVisible) 5000L else 60000L
        val remote = deviceManager!!.getRemoteList(NVGetDevicesCallType.all, timeOut)
            { lhs, rhs -> HomePageUtils.compare(context, lhs!!, rhs!!) }
        context?.let { AddXUtils.getDevices(it, remote) }

        return createItemList(remote, localDevicesVisible)
    }

    internal fun handleDeviceItems(homeItems: List<RenviZaHomeItem>) {
        // Compatibility is checked against the new items before the view is updated with them.
        checkAppCompatibility(homeItems)
        ReferenceUtils.get(deviceListPageRef)?.let { deviceListPage ->
            deviceListPage.setRefreshComplete()
            deviceListPage.update(homeItems)
        }
    }

    /**
     * Returns the current view items, or an empty list when the view is gone; createItemList
     * reuses items from this list.
     */
    private val items: List<RenviZaHomeItem>
        get() = ReferenceUtils.get(deviceListPageRef)?.getItemList() ?: listOf()

    internal fun createItemList(deviceList: List<NVLocalDeviceNode>, isLocalDevicesVisible: Boolean): List<RenviZaHomeItem> {
        val homeItems = mutableListOf<RenviZaHomeItem>()
        // Items already in the view are reused by serial number, so they keep their state and the
        // node listener set in createDeviceItem.
        val oldItems = items
        val context = this.context

        for (device in deviceList) {
            // Nodes reachable only as LOCAL are dropped when local devices are hidden.
            if (!isLocalDevicesVisible && device.reachable === ENvNodeReachable.LOCAL) {
                continue
            }
            val item = getOrCreateItem(oldItems, device, context)
            // Two nodes with the same serial resolve to the same reused item; for example, nodes
            // A(sn1) and B(sn1) produce one entry.
            if (!homeItems.contains(item)) {
                homeItems.add(item)
            }
        }
        // Discovery receives the full input list, including any LOCAL nodes filtered out above.
        startLocalDeviceDiscovery(deviceList, isLocalDevicesVisible)
        return homeItems
    }

    private fun getOrCreateItem(oldItems: List<RenviZaHomeItem>, device: NVLocalDeviceNode, context: Context?)
            = getItem(oldItems, device.serialNumber) ?: createDeviceItem(context, device)

    private fun getItem(oldItems: List<RenviZaHomeItem>, snOfNode: String?): RenviZaHomeItem? {
        // A null serial or an empty old list always leads to a new item.
        if (snOfNode == null || oldItems.isEmpty()) { return null }
        for (oldItem in oldItems) {
            // The first match wins; an item whose device is null never matches.
            if (oldItem.device?.serialNumber == snOfNode) { return oldItem }
        }
        return null
    }

    fun release() {
        // Releases the view, disposes the fetch task and stops LAN discovery.
        ReferenceUtils.get(deviceListPageRef)?.release()
        RxJavaUtils.unsubscribe(mTaskGetDevices)
        lanDiscovery.release(false)
    }

    private fun checkAppCompatibility(items: List<RenviZaHomeItem>?) {
        if (items == null || items.isEmpty()) { return }
        var isAppCompat = true
        for (item in items) {
            // One incompatible device is enough to stop scanning and show the dialog.
            if (!ClientVersionUtils.isAppCompat(item.device, ClientVersionUtils.APP_COMPATIBLE_VERSION)) {
                isAppCompat = false
                break
            }
        }
        (context as? BaseActivity)?.let {
            if (!isAppCompat) { HomeActivityDialogUtils.showAppNotCompatibleDialog(it) }
        }
    }

    private fun tryPlayDevice(node: NVLocalDeviceNode, isLive: Boolean) {
        val activity = context
        if (activity !is BaseActivity) { return }
        // Play needs the RECORD permission; if it is denied, the code only logs.
        activity.checkPermissionGranted(ENvAppPermission.RECORD) { permission, granted ->
            if (!granted) {
                LOG.info("permission:{} is not granted !! ", permission.name)
            } else if (promptWhenLivePlayOnMobileNetwork
                    && NetworkUtils.isAndroidOSNetworkConnectedWithMobile(activity)) {
                showMobileNetworkDialog(node, isLive)
            } else {
                doPlayDevice(node, isLive)
            }
        }
    }

    private fun doPlayDevice(device: NVLocalDeviceNode, isLive: Boolean) {
        if (isLive) {
            LivePlayerActivity.start(context, device)
        } else {
            PlaybackFragmentActivity.start(context, device)
        }
    }

    private fun createDeviceItem(context: Context?, node: NVLocalDeviceNode): RenviZaHomeItem {
        val item = RenviZaHomeItem(context, node)
        // The node gets this item as its listener, so node changes reach the item directly.
        node.setItemListener(item)
        // The view fills the display fields; without a view, the item is returned unfilled and an
        // error is logged.
        ReferenceUtils.get(deviceListPageRef)?.fillDeviceItem(node, item) ?: LOG.error("failed to fillDeviceItem")
        return item
    }

    private fun showMobileNetworkDialog(node: NVLocalDeviceNode, isLive: Boolean) {
        val activity = context as? AppCompatActivity ?: return

        // The negative button only dismisses; the positive button clears the prompt flag for this
        // presenter and then plays.
        NVDialogFragment.create(activity, R.string.LivePlay_Dialog_Cellular_Title,
                R.string.LivePlay_Dialog_Cellular_Content)
                .addButton(textId = R.string.LivePlay_Dialog_Cellular_Negative)
                .addButton(textId = R.string.LivePlay_Dialog_Cellular_Positive, onButtonClick = { _, _, _ ->
                    promptWhenLivePlayOnMobileNetwork = false
                    doPlayDevice(node, isLive)
                })
                .show(activity, "show-mobile-network")
    }

    private fun startLocalDeviceDiscovery(deviceList: List<NVLocalDeviceNode>, localDevicesVisible: Boolean) {
        lanDiscovery.start(deviceList, localDevicesVisible)
    }

    /**
     * Synchronized on the presenter together with createLANDeviceItem, so concurrent discovery
     * callbacks merge into deviceList one at a time.
     */
    @Synchronized
    private fun onLocalDevicesDiscovered(devicesInLAN: List<NVLocalDeviceNode>,
                                         deviceList: MutableList<NVLocalDeviceNode>, localDevicesVisible: Boolean) {
        val context = this.context
        if (context == null) {
            LOG.error("Failed to update LANDevice info with null-context")
            return
        }
        val items = mutableListOf<RenviZaHomeItem>()
        for (device in devicesInLAN) {
            createLANDeviceItem(context, device, deviceList, localDevicesVisible)?.let { items.add(it) }
        }
        // Nothing is posted when no new items were created; otherwise they are inserted on the
        // main thread through notifyItemsInsert.
        ReferenceUtils.get(deviceListPageRef)
                ?.takeIf { items.isNotEmpty() }
                ?.run { RxJavaUtils.subscribeOnMain { notifyItemsInsert(context, this@DeviceListPagePresenter, items); true }  }
    }

    @Synchronized
    private fun createLANDeviceItem(context: Context, device: NVLocalDeviceNode, deviceList: MutableList<NVLocalDeviceNode>,
                                    localDevicesVisible: Boolean): RenviZaHomeItem? {
        // Matching uses the node's equals; a device already in the list is updated in place and
        // produces no new item.
        val index = deviceList.indexOf(device)
        if (index < 0) {
            // Devices not yet in the list are added only when local devices are visible; otherwise
            // they are ignored.
            if (localDevicesVisible) {
                // Appended before fillLanDevice, so the list is never empty there, and the
                // fallback source can be the new device itself.
                deviceList += device
                fillLanDevice(device, deviceList)
                return createDeviceItem(context, device)
            }
        } else {
            val old = deviceList[index]
            val onlineOld = old.online
            old.assignFromLocal(device)
            // Only a change from offline to updated triggers notifyChanged; devices that were
            // already online are updated silently.
            if (!onlineOld) old.notifyChanged()
        }
        return null
    }

    /**
     * Copies missing region and endpoint info to a LAN device from an online
     * device of the list, or from the first one if none is online.
     */
    private fun fillLanDevice(device: NVLocalDeviceNode, deviceList: List<NVLocalDeviceNode>) {
        // An empty list leaves the device untouched; region and iotRegion are filled
        // independently, each from the first online entry or else entry 0.
        when {
            deviceList.isEmpty() -> return
            TextUtils.isEmpty(device.region) -> with(deviceList.firstOrNull { it.online } ?: deviceList[0]) {
                device.region = region
                device.webEndpoint = webEndpoint
            }
        }
        // This check runs even when region was already present.
        if (TextUtils.isEmpty(device.iotRegion)) with(deviceList.firstOrNull { it.online } ?: deviceList[0]) {
            device.iotRegion = iotRegion
            device.iotEndpoint = iotEndpoint
        }
    }

    fun showDropDownMenu(view: View?) {
        // Prefers the view's context, then the presenter's; with neither it logs and returns.
        val context = view?.context ?: context ?: run { LOG.error("Context cannot be null!"); return }
        LOG.debug("---")
        AppUtils.startAddDeviceFlow(context ?: return)
    }

    fun runTestCode(view: View?): Boolean {
        // Returns true whether or not the view had a context.
        view?.context?.let { AppUtils.runTestCode(it) }
        return true
    }

    companion object {
        /**
         * Internal, so other code in the module can log through this presenter's logger.
         */
        internal val LOG = LoggerFactory.getLogger("DeviceListPagePresenter")
    }
}
// end of DeviceListPagePresenter
