/*
 * Drives the home page's device list. The presenter searches for device nodes and reports back
 * through update, notifyItemsInsert, handleFetchDataFailed and deleteDevice. These calls switch
 * the RecyclerView between a loading placeholder adapter, a cached device adapter and an empty
 * state, and set the empty and disconnected flags on the shared model. initWithBinding must run
 * first: it hands this view to the presenter, wires pull-to-refresh to reload and registers a
 * preferences listener. That listener forwards motion and ring count changes to the cached adapter
 * as badge updates. release undoes the registration.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.getClickableSpannableString
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import `in`.srain.cube.views.ptr.PtrFrameLayout

class DeviceListPageView : HomePageView<DeviceListPageViewBinding>() {

    /**
     * The model and presenter live as long as this view and are bound into the layout in
     * initWithBinding; onDestroy releases the presenter.
     */
    private val globalModel = DeviceListPageModel()
    private val globalPresenter = DeviceListPagePresenter()
    /**
     * Cached device adapter: created on the first non-empty data and reused afterwards; update
     * sets it back to null when an empty list arrives, so the next non-empty list builds a new
     * one.
     */
    private var adapter: DeviceListAdapterTpl? = null
    private var factoryMenuEntrance: View.OnClickListener? = null

    private var preferences: SharedPreferences? = null
    /**
     * Accepts only keys with exactly one colon and parses the part after it as the device id, e.g.
     * "motion:42" gives 42.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        key ?: return@OnSharedPreferenceChangeListener
        sharedPreferences ?: return@OnSharedPreferenceChangeListener

        if (key.split(":").size != 2) {
            return@OnSharedPreferenceChangeListener

        }

        val deviceId = key.split(":")[1].toLong()
        if (deviceId == 0L) {
            LOG.warn("device id is 0, do not update event status")
            return@OnSharedPreferenceChangeListener
        }

        // Keys that are neither motion nor ring keys are ignored.
        if (OwnDeviceEventCountUtils.isMotionKey(key)) {
            notifyMotionBadgeChanged(sharedPreferences, deviceId)
        } else if (OwnDeviceEventCountUtils.isRingKey(key)) {
            notifyRingBadgeChanged(sharedPreferences, deviceId)
        }
    }

    /**
     * Reads the adapter attached to the RecyclerView, not the cached field, so while the loading
     * placeholder or the empty state is shown the callback receives null.
     */
    private fun getAdapter(got: (DeviceListAdapterTpl?) -> Unit) {
        if (binding !is DeviceListPageViewBinding) {
            got(null)
            return
        }
        val adapter = (binding as DeviceListPageViewBinding).deviceList.adapter
        if (adapter is DeviceListAdapterTpl) got(adapter) else got(null)
    }

    /**
     * Runs exec only when a DeviceListAdapterTpl is attached, and otherwise does nothing.
     */
    private fun deviceListAdapter(exec: (DeviceListAdapterTpl) -> Unit) = getAdapter { exec.invoke(it ?: return@getAdapter) }

    fun setup(factoryMenuEntrance: View.OnClickListener?) {
        this.factoryMenuEntrance = factoryMenuEntrance
    }

    /**
     * Used by pull-to-refresh and by the network tip's reload action; showLoadingDeviceList is
     * handed to the presenter's search as its callback.
     */
    fun reload() = globalPresenter.searchDeviceNode { showLoadingDeviceList() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingExec {
            homePtrLayout.delayAutoRefresh(true, 1500, 20)
        }
    }

    /**
     * The loading placeholder is installed only when nothing is attached, so an already shown
     * device list stays visible under the disconnected tip; localDeviceVisible is only logged.
     */
    private fun showNetworkDisconnected(localDeviceVisible: Boolean) = bindingExec {
        LOG.debug("localDeviceVisible:$localDeviceVisible")
        if (deviceList.adapter == null) {
            showLoadingDeviceList()
        }
        setNetworkDisconnected(this, true)
        setRefreshComplete()
    }

    /**
     * Detaches the adapter but leaves the cached field alone; update is the caller that clears the
     * cache.
     */
    private fun showEmptyDeviceList() {
        bindingExec {
            setNetworkDisconnected(this, false)
            deviceList.adapter = null
        }
        globalModel.emptyViewVisible.set(true)
    }

    /**
     * Clears both tips and attaches a placeholder adapter while keeping the cached adapter, which
     * update later reattaches.
     */
    private fun showLoadingDeviceList() {
        globalModel.emptyViewVisible.set(false)
        globalModel.isNetDisconnected.set(false)
        bindingExec { deviceList.adapter = DeviceListLoadingAdapter() }
    }

    fun updateCouponExpirationTip(hasExpiringCoupon: Boolean) {
        globalModel.hasExpiringCoupon.set(hasExpiringCoupon)
    }

    /**
     * Does nothing without a root context. The cached adapter is reattached on every call because
     * a loading or empty state may have replaced it in the RecyclerView.
     */
    fun update(itemList: List<RenviZaHomeItem>) = bindingExec {
        val context = root.context ?: return@bindingExec
        setNetworkDisconnected(this, false)
        if (itemList.isEmpty()) {
            showEmptyDeviceList()
            adapter = null
        } else {
            adapter = adapter ?: createDeviceListAdapter(context, deviceList, globalPresenter)
            globalModel.emptyViewVisible.set(false)
            adapter?.let {
                deviceList.adapter = it
                it.setItemList(context, itemList)
            }
        }
    }

    /**
     * The model flag is changed only while the binding's root has a context.
     */
    private fun setNetworkDisconnected(binding: DeviceListPageViewBinding, disconnected : Boolean){
        if(binding.root.context==null){
            return
        }
        globalModel.isNetDisconnected.set(disconnected)
    }

    /**
     * The count is read inside post, so it reflects the preference value when the post runs. The
     * adapter is checked again there because it may have been cleared in the meantime.
     */
    private fun notifyMotionBadgeChanged(sharedPreferences: SharedPreferences, deviceId: Long) {
        if (adapter == null) return

        post {
            val count = OwnDeviceEventCountUtils.getNewMotionCount(sharedPreferences, deviceId)
            adapter?.updateDeviceMotionCount(deviceId, count)
        }
    }

    private fun notifyRingBadgeChanged(sharedPreferences: SharedPreferences, deviceId: Long) {
        if (adapter == null) return
        post {
            val count = OwnDeviceEventCountUtils.getNewRingCount(sharedPreferences, deviceId)
            adapter?.updateDeviceRingCount(deviceId, count)
        }
    }

    fun delayAutoRefresh() {
        bindingExec { homePtrLayout.delayAutoRefresh() }
    }

    /**
     * remove returns the remaining items, which go through update, so deleting the last device
     * switches the page to the empty state.
     */
    fun deleteDevice(nodeManager: DeviceNodeManager, node: NVLocalDeviceNode) {
        deviceListAdapter { update(it.remove(nodeManager, node)) }
    }

    /**
     * Seeds both badge counts from the stored preferences and registers the cached adapter as the
     * item's state listener; the listener is null when no adapter is cached yet.
     */
    fun fillDeviceItem(device: NVLocalDeviceNode, item: RenviZaHomeItem) {
        item.doorBellEvents.set(OwnDeviceEventCountUtils.getNewRingCount(preferences, device.deviceID))
        item.motionEvents.set(OwnDeviceEventCountUtils.getNewMotionCount(preferences, device.deviceID))
        item.setStateChangedListener(adapter as DeviceItemStateChangedListener?)
    }

    /**
     * Synchronized on this view. The first batch creates, configures and attaches the adapter, and
     * later batches are appended; a null or empty list is ignored.
     */
    @Synchronized
    fun notifyItemsInsert(context: Context, presenter: DeviceListPagePresenter, itemList: List<RenviZaHomeItem>?) {
        if (itemList == null || itemList.isEmpty()) return
        val adapter = this.adapter
        if(adapter == null){
            bindingExec {
                globalModel.emptyViewVisible.set(false)
                this@DeviceListPageView.adapter = createDeviceListAdapter(context, deviceList, presenter)
                // Keeps up to 10 recycled views of view type 0.
                deviceList.recycledViewPool.setMaxRecycledViews(0,10)
                deviceList.adapter = this@DeviceListPageView.adapter
                this@DeviceListPageView.adapter?.setItemList(context, itemList)
            }
        }else{
            adapter.insertItems(itemList)
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.resume()
        // Re-sorts the list when the pinned-at-top preference changed while the page was away.
        checkIfSortCachedList()
    }

    override fun onDestroy() {
        super.onDestroy()
        globalPresenter.release()
    }

    /**
     * The changed flag is cleared only after a sort actually runs. If no device adapter is
     * attached, the flag stays set for the next resume.
     */
    private fun checkIfSortCachedList() {
        context?.let {
            if(!PreferencesUtils.isPinnedAtTopChanged(it)){
                return
            }
            val context = it
            deviceListAdapter {
                it.sortAndNotifyItemsChanged(context)
                PreferencesUtils.setPinnedAtTopChanged(context, false)
            }
        } ?: kotlin.run {
            return
        }
    }

    /**
     * Releases the cached adapter and stops badge updates from preference changes.
     */
    override fun release() {
        adapter?.release()
        preferences?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun onActivationStateChanged(active: Boolean) { }

    override fun initWithBinding(context: Context, binding: DeviceListPageViewBinding) {
        bindingExec {
            // The presenter gets this view before anything else is wired, so its callbacks can
            // reach update and related methods.
            globalPresenter.setup(context, NvManagers.SERVICE.node(), NvManagers.SERVICE.device(), this@DeviceListPageView)
            preferences = OwnDeviceEventCountUtils.getSharePreferences(context)
            preferences?.registerOnSharedPreferenceChangeListener(listener)
            model = globalModel
            presenter = globalPresenter
            // In the neutral UI, title-text clicks open the factory menu; otherwise clicks on the
            // centre image do.
            if (OEMUtils.useNeutralUI()) {
                titleBar.setTitleText(R.string.Home_Text_MyDevices)
                titleBar.setOnTitleClick { factoryMenuEntrance?.onClick(it) }
            } else {
                titleBar.setOnCenterImgClick { factoryMenuEntrance?.onClick(it) }
            }

            homePtrLayout.setup(NVHeader(context), object: NvPtrFrameLayout.NvPtrDefaultHandler() {
                override fun onRefreshBegin(frame: PtrFrameLayout) = reload()
            })

            deviceList.layoutManager = LinearLayoutManager(context)
            deviceList.itemAnimator = DefaultItemAnimator()
            // The page starts on the loading placeholder until the presenter delivers data.
            showLoadingDeviceList()
            networkTips.setReloadAction { reload() }
            headerCouponTips.onClicked { WebViewUtils.showCoupons(context) }
            txtPurchase.movementMethod = LinkMovementMethod.getInstance()
        }
        val buySpan = context.getString(R.string.Home_Text_NoDeviceYet)
        val buyNow = context.getString(R.string.Home_Text_PurchaseNow)

        // Only the purchase-now portion of the joined text is clickable, and it opens
        // purchaseNowClick for this context.
        if(!AppFeatures.USE_SIMPLE_EMPTY_DEVICE_LIST_UI){
            globalModel.buyDeviceTips.set(context.getClickableSpannableString("$buySpan $buyNow", ClickableText(buyNow, com.melsatra.android.view.R.color.NV_UED_Black, true, purchaseNowClick(context))))
        }
    }

    fun setRefreshComplete() = (binding as DeviceListPageViewBinding).homePtrLayout.refreshComplete()

    /**
     * Failure path: stops the refresh indicator, then shows the disconnected tip, keeping any
     * attached device list.
     */
    fun handleFetchDataFailed() {
        bindingExec { homePtrLayout.refreshComplete() }
        showNetworkDisconnected(PreferencesUtils.isLocalDevicesVisible(context))
    }

    fun notifyDataSetChanged() {
        bindingExec {
            deviceList.adapter?.notifyDataSetChanged()
        }
    }

    fun showDropDownMenu(v: View?) {
        LOG.debug("---")
        globalPresenter.showDropDownMenu(v)
    }

    /**
     * Returns items from the attached adapter only, so it is empty during loading or the empty
     * state even when a cached adapter still holds items.
     */
    fun getItemList(): List<RenviZaHomeItem> {
        val binding = binding
        if (binding !is DeviceListPageViewBinding) {
            return emptyList()
        }
        val adapter = binding.deviceList.adapter ?: return emptyList()
        return if (adapter is DeviceListAdapterTpl) adapter.items else emptyList()
    }

    override fun goBack() = false

    override fun getLayoutResourceId() = R.layout.device_list_page_view

    companion object{
        /**
         * Chooses DeviceListAdapterV2 when the neutral device list is enabled, and
         * DeviceListAdapter otherwise.
         */
        private fun createDeviceListAdapter(context: Context, deviceList: RecyclerView, presenter: DeviceListPagePresenter) : DeviceListAdapterTpl{
            return if(OEMUtils.useNeutralDeviceList()){
                DeviceListAdapterV2(context, deviceList, presenter)
            }else{
                DeviceListAdapter(context, deviceList, presenter)
            }
        }
    }
}
