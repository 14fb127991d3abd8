/*
 * Runs the home screen for this layout by binding activity_home_renviza to a HomeRenviZaModel and
 * a HomeRenvizaPresenter. Back-press, refresh, delete and coupon calls go to presenter functions
 * that run on the binding. The activity is also the discovery observer and turns discovery updates
 * into a flag on the model. It shows a missed doorbell call dialog only after the activity has
 * resumed. The binding is created in onCreateImpl, so every later call reaches it through a
 * null-safe access and does nothing if the binding was never built.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import addx.AddXUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.DeviceEventCategory
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.MissedCallHandler
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

abstract class HomeActivityRenviZaImpl : HomeActivityBase(), NvDiscoveryHelper.DiscoveryDataObserver {

    private var binding: HomeRenviZaBinding? = null
    private var disposeMissingCall: Disposable? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    /**
     * Every tab is made visible first and two are then overridden, so the explicit settings below
     * win. OEM devices are always hidden, and services follow the service-plan preference.
     */
    protected fun selectTabs() {
        for (tab in HomePageTab.values) {
            tab.visible.set(true)
        }
        HomePageTab.OEM_DEVICES.visible.set(false)
        HomePageTab.SERVICES.visible.set(PreferencesUtils.isServicePlanEnabled(this))
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        val binding = ActivityUtils.bindContentView<HomeRenviZaBinding>(
            this,
            R.layout.activity_home_renviza
        )
        this.binding = binding
        // Tab visibility is set before the model and presenter are created.
        selectTabs()
        binding.model = HomeRenviZaModel(this)
        binding.presenter = HomeRenvizaPresenter(this, binding, getBackDoorEntryListener(), this)
        NvManagers.checkIfUpdate(this)
    }

    override fun onResume() {
        super.onResume()
        // This is read again on every resume, so a changed swipe preference for the view pager
        // takes effect without recreating the activity.
        this.binding?.viewPager?.isUserInputEnabled = PreferencesUtils.isHomeViewPagerUserInputEnabled(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding?.presenter?.onActivityResult(this, requestCode, resultCode, data)
        AddXUtils.handleScanSharedQRActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDiscoveryDataChanged(context: Context?, hasNews: Boolean, count: Long) {
        // Only the news flag reaches the model, and the count is ignored.
        binding?.model?.discoveryDataUpdated?.set(hasNews)
    }

    override fun getDiscoveryDataObserver(): NvDiscoveryHelper.DiscoveryDataObserver = this

    /**
     * Each access goes through NvManagers.checkIfUpdate instead of a stored reference.
     */
    protected val deviceManager: DeviceManager
        get() = NvManagers.checkIfUpdate(this).device()

    override fun getNodeManager(): DeviceNodeManager = NvManagers.checkIfUpdate(this).node()

    @Suppress("UNUSED_PARAMETER")
    fun onMoreClick(view: View?) {
    }

    fun onRightClick(view: View?) {
        AppUtils.startAddDeviceFlow(this)
    }

    override fun onBackPressedSupport() {
        binding?.let {
            // with puts the HomeRenvizaPresenter companion in scope, so goBack runs as an
            // extension on the binding. If it returns true, the press is consumed and the default
            // back handling is skipped.
            if (with(HomeRenvizaPresenter) { it.goBack() }) {
                return
            }
        }
        super.onBackPressedSupport()
    }

    override fun onShowMissRingCallDialog(deviceId: Long) {
        val device = getNodeManager().getNodeById(deviceId)
        // An id with no matching node is logged and no dialog is shown.
        if (device == null) {
            LOG.warn("ignore missing call: did={}", deviceId)
            return
        }
        // Any earlier pending dialog request is disposed, so only the latest missed call waits for
        // the activity to resume.
        RxJavaUtils.unsubscribe(disposeMissingCall)
        disposeMissingCall = RxJavaUtils.runOnUiThreadAfterResumed(this) { cancelled: Boolean ->
            // The dialog is only shown when the resume wait was not cancelled
            if (cancelled) {
                return@runOnUiThreadAfterResumed
            }
            // Confirming opens the doorbell event history for that device, and cancelling does
            // nothing.
            PlayerDialogs.showMissingCallDialog(this, device, object : MissedCallHandler {
                override fun onDoorBellCallMissedConfirmed(activity: BaseActivity, device: NVLocalDeviceNode) {
                    HistoryActivity.start(activity, device, DeviceEventCategory.DOORBELL)
                }

                override fun onDoorBellCallMissedCancel(activity: BaseActivity, device: NVLocalDeviceNode) {
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending dialog request is disposed so it cannot run on a destroyed activity.
        RxJavaUtils.unsubscribe(disposeMissingCall)
        binding?.apply {
            with(HomeRenvizaPresenter) { release() }
        }
    }

    /**
     * Always false here.
     */
    val isRefreshing: Boolean
        get() {
            return false
        }

    override fun refreshDeviceList() {
        binding?.apply {
            with(HomeRenvizaPresenter) { refreshDeviceList(this@HomeActivityRenviZaImpl) }
        }
    }

    override fun deleteDevice(device: NVLocalDeviceNode?) {
        binding?.apply {
            with(HomeRenvizaPresenter) { deleteDevice(getNodeManager(), device) }
        }
    }

    override fun updateCouponExpirationTip(hasExpiringCoupon: Boolean) {
        binding?.apply {
            with(HomeRenvizaPresenter) { updateCouponExpirationTip(this@HomeActivityRenviZaImpl, hasExpiringCoupon) }
        }
    }
}
