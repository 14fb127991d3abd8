/*
 * Shows the Wi-Fi networks that a camera can see and lets the user pick one to configure. An
 * automatic or pull-to-refresh triggers getRemoteWiFiList, which asks the camera through
 * SimpleCameraControl. It keeps one entry per SSID, the one with the strongest signal, sorts the
 * result and passes it to WiFiListAdapter. When the camera returns code -1 or 0, a device-state
 * refresh runs on the IO thread, and an offline camera is redirected to offline configuration. The
 * isRefreshing flag blocks overlapping refreshes and item taps until setRefreshComplete clears it.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.CollectionUtils
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.base.BaseMediaActivity
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.utils.ActivityUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.Callable

class DeviceOnlineWiFiListActivity : BaseMediaActivity() {
    private var binding: DeviceOnlineWiFiListActivityBinding? = null
    var leftTitle: String? = null
    private var adapter: WiFiListAdapter? = null
    /**
     * Both tasks are disposed before they are reissued and again in onDestroy, so a superseded
     * request cannot deliver its result.
     */
    private var taskGetWiFiList: Disposable? = null
    private var taskRefreshState: Disposable? = null
    /**
     * Set at the start of getRemoteWiFiList and cleared only by setRefreshComplete; the adapter
     * also reads it to ignore taps while a reload is in flight.
     */
    var isRefreshing = false
    /**
     * onPause sets this back to true, so only the resume right after a cancelled request-code-1
     * result skips the automatic reload.
     */
    private var shouldRefreshListOnResume = true
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        leftTitle = parser.title()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is held in a local first and stored in the field at the end; onResume and
        // setRefreshComplete dereference the field with !!.
        val binding: DeviceOnlineWiFiListActivityBinding = ActivityUtils.bindContentView(this, R.layout.activity_device_online_wifi_list)
        if (!TextUtils.isEmpty(leftTitle)) {
            binding.titleBar.setLeftText(leftTitle)
        }
        adapter = WiFiListAdapter(this)
        binding.wifiList.layoutManager = LinearLayoutManager(this)
        binding.wifiList.itemAnimator = DefaultItemAnimator()
        binding.wifiList.adapter = adapter
        // A pull on the header starts the same loading path that onResume requests through
        // delayAutoRefresh.
        binding.ptrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getRemoteWiFiList()
            }
        })
        this.binding = binding
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result for request code 1 suppresses the reload on the next resume.
        if (1 == requestCode) {
            if (Activity.RESULT_CANCELED == resultCode) {
                shouldRefreshListOnResume = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshListOnResume) {
            binding!!.ptrLayout.delayAutoRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        shouldRefreshListOnResume = true
    }

    override fun onDestroy() {
        super.onDestroy()
        RxJavaUtils.unsubscribe(taskGetWiFiList)
        RxJavaUtils.unsubscribe(taskRefreshState)
    }

    /**
     * Returns at once if a load is already running. Otherwise it marks the refresh as started,
     * replaces any earlier list request and interprets the camera's reply in the callback.
     */
    fun getRemoteWiFiList() {
        if (isRefreshing) {
            return
        }
        val activity: BaseActivity = this
        isRefreshing = true
        RxJavaUtils.unsubscribe(taskGetWiFiList)
        // The device is captured once, so the list callback and the state refresh both work on the
        // same node.
        val device: NVLocalDeviceNode? = device
        taskGetWiFiList = SimpleCameraControl.getWiFiList(this, device, { nvCameraResponse ->
            if (nvCameraResponse.code == -1 || nvCameraResponse.code == 0) {
                // No list from the camera: refresh the device state to tell an offline camera from a failed request
                RxJavaUtils.unsubscribe(taskRefreshState)
                // Yields false when there is no device; otherwise it yields whatever
                // device.refresh() returns. The consumer ignores this value and reads
                // device.isOnline instead.
                val callable: Callable<Boolean> = Callable<Boolean> { device != null && device.refresh() }
                taskRefreshState = RxJavaUtils.subscribeOnIO(callable, Consumer<Boolean> {
                    // If the camera is online but returned no list, the request counts as failed.
                    // If it is offline, the refresh ends and a dialog offers offline Wi-Fi
                    // configuration.
                    if (device!!.isOnline) {
                        notifyRefreshWiFiListFailed(activity)
                    } else {
                        setRefreshComplete()
                        NVDialogFragment.create(this, R.string.Home_Dialog_Offline_Title, R.string.WiFiSetting_Text_StartOfflineWiFiConfig)
                                .addButton(null, R.string.Common_Navigation_Text_Cancel)
                                .addButton(null, R.string.Common_Navigation_Text_Confirm, { dialogInterface, i, extra ->
                                    DeviceOfflineWiFiConfigActivity.start(this, serialNumber, leftTitle)
                                    // After confirmation, the offline configuration screen is
                                    // started and this screen closes.
                                    finish()
                                })
                                .show(this, "dev-offline")
                    }
                }, Consumer<Throwable> { throwable ->
                    LOG.error(Throwables.getStackTraceAsString(throwable))
                    // An error from the state refresh also ends the refresh through the failure
                    // path.
                    notifyRefreshWiFiListFailed(activity)
                })
                // Leaves only the lambda. Here completion is left to the asynchronous state check,
                // which calls setRefreshComplete on every branch.
                return@getWiFiList
            }
            val wiFiList: List<NvCameraPluginParamWiFi> = CollectionUtils.convert(NvCameraPluginParamWiFi::class.java, nvCameraResponse.extras)
            val list: List<NvCameraPluginParamWiFi> = getNoDuplicateList(wiFiList)
            LOG.info("wifi list size={}", list.size)
            // The emptiness test uses the raw list, so an empty reply leaves the previously shown
            // rows untouched.
            if (!wiFiList.isEmpty()) {
                adapter!!.setOnlineWifiList(device, list)
            }
            setRefreshComplete()
        })
    }

    /**
     * Only ends the refresh; the list on screen is not changed.
     */
    fun notifyRefreshWiFiListFailed(activity: BaseActivity?) {
        setRefreshComplete()
    }

    /**
     * Every branch of getRemoteWiFiList must end here; otherwise isRefreshing stays true and later
     * pulls return immediately.
     */
    private fun setRefreshComplete() {
        binding!!.ptrLayout.postRefreshComplete()
        isRefreshing = false
    }

    /**
     * Keys entries by SSID, and for duplicates keeps the one with the higher level. For example,
     * "Home" at level 3 and again at level 5 keeps level 5; on equal levels wiFiHis is kept. A
     * null or empty result becomes an empty list; otherwise the entries are copied into a list and
     * sorted.
     */
    private fun getNoDuplicateList(wiFiList: List<NvCameraPluginParamWiFi>): List<NvCameraPluginParamWiFi> {
        val list: Collection<NvCameraPluginParamWiFi>? = CompareUtils.getNonDuplicatedResults(wiFiList, object : CompareUtils.DuplicatedItemChecker<NvCameraPluginParamWiFi, String> {
            override fun getKeyForItem(nvCameraPluginParamWiFi: NvCameraPluginParamWiFi): String {
                return nvCameraPluginParamWiFi.ssid
            }

            override fun keepItem(s: String, wiFiCur: NvCameraPluginParamWiFi, wiFiHis: NvCameraPluginParamWiFi): NvCameraPluginParamWiFi? {
                LOG.info("keepLarge: ssid:{}, current:{}, last:{}", s, wiFiCur.level, wiFiHis.level)
                return if (wiFiCur.level > wiFiHis.level) wiFiCur else wiFiHis
            }
        })
        return if (list == null || list.isEmpty()) {
            emptyList()
        } else {
            // Copied into an ArrayList so the collection returned by getNonDuplicatedResults can
            // be sorted in place.
            val ret: List<NvCameraPluginParamWiFi> = ArrayList<NvCameraPluginParamWiFi>(list)
            // Strongest signal first, then by SSID
            Collections.sort(ret, Comparator<NvCameraPluginParamWiFi> { lhs, rhs ->
                var ret: Int
                // Each step returns as soon as CompareUtils.isSorted says the step decided the
                // order; otherwise the next key is tried.
                ret = CompareUtils.compareNotNull(lhs, rhs)
                if (CompareUtils.isSorted(ret)) {
                    return@Comparator ret
                }
                // The arguments are swapped to sort by descending level: levels 2 and 4 put the
                // level-4 network first.
                ret = CompareUtils.compareLong(rhs.level.toLong(), lhs.level.toLong())
                if (CompareUtils.isSorted(ret)) {
                    return@Comparator ret
                }
                ret = CompareUtils.compareNotNull(lhs.ssid, rhs.ssid)
                if (CompareUtils.isSorted(ret)) {
                    return@Comparator ret
                }
                // Equal levels fall back to ascending SSID order.
                lhs.ssid.compareTo(rhs.ssid)
            })
            ret
        }
    }

    /**
     * Handles a view click by delegating to onBackPressedSupport.
     */
    fun onBackPressed(v: View?) {
        onBackPressedSupport()
    }

    /**
     * Row 0 is a fixed description row, and rows 1..n map to wiFiList[0..n-1]. The activity is
     * held weakly so the adapter does not keep it alive.
     */
    class WiFiListAdapter(activity: DeviceOnlineWiFiListActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val wiFiList: MutableList<NvCameraPluginParamWiFi> = ArrayList()
        @JvmField
        var holdPosition: ObservableInt = ObservableInt(-1)
        protected val reference: WeakReference<DeviceOnlineWiFiListActivity?>
        fun setOnlineWifiList(device: NVLocalDeviceNode?, list: List<NvCameraPluginParamWiFi>?) {
            // Clearing, refilling and choosing the marked row happen under one lock on the backing
            // list.
            synchronized(wiFiList) {
                holdPosition.set(-1)
                if (list == null || list.isEmpty()) {
                    wiFiList.clear()
                    notifyDataSetChanged()
                    return
                }
                wiFiList.clear()
                wiFiList.addAll(list)
                var ssid: String? = null
                if (device != null) {
                    ssid = device.wifiSSID
                }
                // The first exact SSID match wins and is offset by one for the description row.
                // With device SSID "Home" and list ["Cafe", "Home"], holdPosition becomes 2.
                if (!TextUtils.isEmpty(ssid)) {
                    var i = 0
                    val size = wiFiList.size
                    while (i < size) {
                        val tmpPluginWiFi: NvCameraPluginParamWiFi = list[i]
                        if (!TextUtils.isEmpty(tmpPluginWiFi.ssid)) {
                            if (ssid == tmpPluginWiFi.ssid) {
                                // Position 0 is the description row
                                holdPosition.set(i + 1)
                                break
                            }
                        }
                        i++
                    }
                    notifyDataSetChanged()
                    return
                }
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_DESCRIPTION -> BindingViewHolder<ViewDataBinding>(parent,
                        R.layout.view_device_online_wifi_list_description)
                VIEW_TYPE_WIFI_ITEM -> BindingViewHolder<ViewDataBinding>(parent,
                        R.layout.view_device_online_wifi_list_item)
                else -> BindingViewHolder<ViewDataBinding>(parent,
                        R.layout.view_device_online_wifi_list_item)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The description row has no data to bind.
            if (position < 1) {
                return
            }
            if (holder is BindingViewHolder<*>) {
                // Every non-zero position uses the item layout, so the binding is cast to the item
                // binding type.
                val binding: DeviceOnlineWiFiListItemBinding = holder.binding as DeviceOnlineWiFiListItemBinding
                // For example, adapter position 3 shows wiFiList[2].
                val tmpPluginWiFi: NvCameraPluginParamWiFi = wiFiList[position - 1]
                binding.setAdapter(this)
                // Any crypt type other than OPEN is shown as encrypted.
                binding.setIsEncrypted(ENvCameraWiFiCryptType.OPEN != tmpPluginWiFi.cryptType)
                binding.setSignalLevel(tmpPluginWiFi.level.toInt())
                binding.ssid.text = tmpPluginWiFi.ssid
                binding.setPosition(position)
                // The position is read from the binding when the click happens, not captured from
                // this bind call.
                binding.root.setOnClickListener(object : ClickDelegate() {
                    override fun performClick(v: View) {
                        val pos: Int = binding.getPosition()
                        if (holdPosition.get() == pos) {
                            // CURRENT WiFi.
                            return
                        }
                        val activity: DeviceOnlineWiFiListActivity? = reference.get()
                        // No navigation happens if the activity is gone or a reload is running.
                        if (activity != null && !activity.isRefreshing) {
                            DeviceOnlineWiFiConfigActivity.start(activity, activity.getSerialNumber(), tmpPluginWiFi)
                        }
                    }
                })
            }
        }

        override fun getItemCount(): Int {
            // The +1 is the description row, so an empty list still reports one item.
            return wiFiList.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> VIEW_TYPE_DESCRIPTION
                else -> VIEW_TYPE_WIFI_ITEM
            }
        }

        companion object {
            const val VIEW_TYPE_DESCRIPTION = 0
            const val VIEW_TYPE_WIFI_ITEM = 1
        }

        init {
            reference = WeakReference<DeviceOnlineWiFiListActivity?>(activity)
        }
    }

    companion object {
        @JvmOverloads
        fun start(context: Context?, serialNumber: String?, title: String? = null) {
            IntentBuilder(context, DeviceOnlineWiFiListActivity::class.java).serialNum(serialNumber).title(title)
                    .newTask()
                    .start(context)
        }
    }
}
