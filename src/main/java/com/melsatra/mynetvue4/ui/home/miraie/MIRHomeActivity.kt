/*
 * Hosts a three-tab home screen (add device, device list, account) in a view pager and routes
 * actions from those pages to other screens and device controls. onCreateImpl builds the view
 * binding, an activity-result proxy, the page adapter and a router, then binds each page to its
 * tab and selects the device list. Activity results reach the router only through the proxy: the
 * activity forwards each result to it, and the router registers its handler when constructed. The
 * router holds the activity weakly and re-checks it on each action, and most camera actions are
 * dropped while the device list refreshes.
 */
package com.melsatra.mynetvue4.ui.home.miraie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight
import com.melsatra.client.packet.rest.api.DeviceEventCategory
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.MissedCallHandler
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRAvatarUtils
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.view.drawer.popupwindow.SetPhotoPopupWindow

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.slf4j.LoggerFactory

abstract class MIRHomeActivity : HomeActivityBase() {
    /**
     * Receives activity results passed on by the proxy below.
     */
    interface ActivityResultHandler {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
    /**
     * Holds at most one handler; a later setHandler call replaces the earlier one, and null
     * disconnects it.
     */
    interface ActivityResultProxy : ActivityResultHandler {
        fun setHandler(h: ActivityResultHandler?)
    }
    /**
     * Filled by component.inject in onUserComponentBuilt.
     */
    @Inject lateinit var userCredential: NVUserCredential

    private var binding: MIRHomeActivityBinding? = null
    private var pageAdapter: MIRHomePageAdapter? = null
    /**
     * Pending task that shows the missed-call dialog once the activity is resumed; it is cancelled
     * before a new one is stored and in onDestroy.
     */
    private var disposeMissingCall: Disposable? = null

    private var activityResultProxy: ActivityResultProxy? = null
    /**
     * Kept so onDestroy can cancel its avatar upload.
     */
    private var homeRouter: MIRHomeRouterImpl? = null

    protected override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun getStatusBarColor() = ContextCompat.getColor(this, R.color.NV_14_White)

    /**
     * The order matters: the proxy must exist before the router, because the router's init block
     * registers its handler on it.
     */
    override fun onCreateImpl(savedInstanceState: Bundle?) {
        binding = ActivityUtils.bindContentView<MIRHomeActivityBinding>(this, R.layout.activity_home_miraie)
        // forwards activity results to the handler registered by the router
        activityResultProxy = object : ActivityResultProxy {
            private var handler: ActivityResultHandler? = null

            override fun setHandler(h: ActivityResultHandler?) {
                handler = h
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                handler?.onActivityResult(requestCode, resultCode, data)
            }
        }

        // The adapter is given both the tab indicator and the pager, so selecting a page can
        // update both.
        pageAdapter = MIRHomePageAdapter(binding!!.tabsIndicator, binding!!.viewPager)

        val router: MIRHomeRouter = MIRHomeRouterImpl(this, activityResultProxy!!).also { homeRouter = it }

        val pageAccount = MIRHomePageAccountView(this, router)
        val pageAddDevice = MIRHomePageAddDeviceView(this)
        val pageDeviceList = MIRHomePageDeviceListView(this, pageAdapter!!, router)

        // Pages are bound in tab order (add device, devices, account), and notifyDataSetChanged
        // runs only after all three are bound.
        pageAdapter!!.bind(binding!!.tabAddDevice, pageAddDevice, MIRHomePageAdapter.MIRHomeTag.ADD_DEVICE)
                .bind(binding!!.tabDevices, pageDeviceList, MIRHomePageAdapter.MIRHomeTag.DEVICE_LIST)
                .bind(binding!!.tabAccount, pageAccount, MIRHomePageAdapter.MIRHomeTag.USER_PROFILE)
                .notifyDataSetChanged()

        // The indicator is attached only after the adapter has its pages, then the device list tab
        // is shown first.
        binding!!.tabsIndicator.setViewPager(binding!!.viewPager, pageAdapter)
        pageAdapter!!.setSelectedPage(MIRHomePageAdapter.MIRHomeTag.DEVICE_LIST)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshes with animation (true) once the window is attached; the public
        // refreshDeviceList() passes false instead.
        refreshDeviceList(CLICKABLE_ON_REFRESHING)
    }

    /**
     * Every result is forwarded after super, so the router's avatar picker sees it whatever the
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(null != activityResultProxy) {
            activityResultProxy!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the indicator from the pager before the views go away.
        if(null != binding && null != binding!!.tabsIndicator) {
            binding!!.tabsIndicator.release(binding!!.viewPager)
        }
        RxJavaUtils.unsubscribe(disposeMissingCall)
        homeRouter?.release()
    }

    /**
     * Reads the adapter back from the view pager rather than the field, returning null if the
     * binding, pager or adapter is missing; the router uses this to reach the pages.
     */
    private fun getAdapter(): MIRHomePageAdapter? {
        return if(null != binding && null != binding!!.viewPager && null != binding!!.viewPager.adapter) binding!!.viewPager.adapter as MIRHomePageAdapter else null
    }

    /**
     * Unknown device ids are logged and ignored. Otherwise any earlier pending dialog is
     * cancelled, and the new one waits until the activity is resumed; if the callback receives
     * true, nothing is shown. Confirming opens the device's doorbell history, and cancelling does
     * nothing.
     */
    override fun onShowMissRingCallDialog(deviceId: Long) {
        val deviceNode = getNodeManager().getNodeById(deviceId)
        if(null == deviceNode) {
            LOG.warn("ignore missing call: did={}", deviceId)
            return
        }
        RxJavaUtils.unsubscribe(disposeMissingCall)
        disposeMissingCall = RxJavaUtils.runOnUiThreadAfterResumed(this, Consumer<Boolean> { paused ->
            if(paused) return@Consumer
            PlayerDialogs.showMissingCallDialog(this@MIRHomeActivity, deviceNode, object : MissedCallHandler {
                override fun onDoorBellCallMissedConfirmed(activity: BaseActivity, device: NVLocalDeviceNode) {
                    HistoryActivity.start(activity, device, DeviceEventCategory.DOORBELL)
                }
                override fun onDoorBellCallMissedCancel(activity: BaseActivity, device: NVLocalDeviceNode) {}
            })
        })
    }

    /**
     * Goes through NvManagers.checkIfUpdate on every call instead of caching the node manager.
     */
    override fun getNodeManager(): DeviceNodeManager = NvManagers.checkIfUpdate(this).node()

    override fun onResume() {
        super.onResume()
    }

    /**
     * Keeps the parent's answer but, as a side effect on every call, switches the pager to the
     * device list tab.
     */
    override fun needRefreshDeviceList(): Boolean {
        val ret = super.needRefreshDeviceList()
        if(null != pageAdapter) {
            pageAdapter!!.setSelectedPage(MIRHomePageAdapter.MIRHomeTag.DEVICE_LIST)
        }
        return ret
    }

    override fun refreshDeviceList() {
        refreshDeviceList(!CLICKABLE_ON_REFRESHING)
    }

    /**
     * Does nothing if getAdapter finds no adapter.
     */
    private fun refreshDeviceList(withAnimation: Boolean) {
        val adapter = getAdapter()
        if(null != adapter)
            adapter.refreshDeviceList(this, withAnimation)
    }

    /**
     * The device, even null, is passed straight to the adapter.
     */
    override fun deleteDevice(device: NVLocalDeviceNode?) {
        val adapter = getAdapter()
        if(null != adapter)
            adapter.deleteDevice(this, device)
    }

    /**
     * This screen supplies no discovery observer and ignores the coupon expiry tip.
     */
    override fun getDiscoveryDataObserver(): NvDiscoveryHelper.DiscoveryDataObserver? = null
    override fun updateCouponExpirationTip(hasExpiringCoupon: Boolean) {}

    /**
     * Turns page actions into navigation and device commands; its methods may be called after the
     * activity is gone.
     */
    class MIRHomeRouterImpl(activity: MIRHomeActivity, activityResultProxy: ActivityResultProxy)  : MIRHomeRouter {
        /**
         * A weak reference so the router does not keep the activity alive; each method resolves it
         * again and handles null.
         */
        private val reference: WeakReference<MIRHomeActivity> = WeakReference(activity)

        private var taskPickAvatar: Disposable? = null
        private var taskUploadAvatar: Disposable? = null
        private var avatarPickerWindow: SetPhotoPopupWindow? = null

        /**
         * Once the user accepts the cellular warning, it is not shown again for this router's
         * lifetime.
         */
        private var promptWhenLivePlayOnMobileNetwork = true

        init {
            activityResultProxy.setHandler(object : ActivityResultHandler {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Only acts while an avatar picker window exists; the window turns the result
                    // into an avatar value, and null or empty means nothing was picked.
                    if (null == avatarPickerWindow) return
                    val avatar = avatarPickerWindow!!.onActivityResult(requestCode, resultCode, data)
                    if (StringUtils.isNullOrEmpty(avatar)) return

                    // A newer pick cancels an unfinished upload. On completion the activity is
                    // looked up again, since it may have been destroyed, and the pages are told
                    // the avatar changed.
                    RxJavaUtils.unsubscribe(taskUploadAvatar)
                    val current = reference.get() ?: return
                    taskUploadAvatar = MIRAvatarUtils.uploadAvatar(current, avatar) {
                        val adapter : MIRHomePageAdapter? = reference.get()?.getAdapter()
                        if(null != adapter) {
                            adapter.notifyAvatarUpdated()
                        }
                    }
                }
            })
        }

        /**
         * Cancels only the avatar upload task.
         */
        fun release() {
            RxJavaUtils.unsubscribe(taskUploadAvatar)
        }

        override fun onBackDoorRequest(v: View) {
            val activity = reference.get()
            if(null == activity) {
                LOG.warn("invalid activity")
                return
            }
            // Delegates the click to the activity's back-door listener.
            activity.getBackDoorEntryListener().onClick(v)
        }

        override fun changeAvatar() {
            val activity = reference.get()
            if(null == activity) {
                LOG.warn("invalid activity")
                return
            }

            // A repeated request cancels the earlier credential load. A null credential is
            // ignored; the popup is created once with the user's id and reused, and is shown at
            // the bottom centre only when not already showing. Load errors are only logged.
            RxJavaUtils.unsubscribe(taskPickAvatar)
            taskPickAvatar = MIRAvatarUtils.loadCredential(activity, Consumer { userCredential ->
                if(null == userCredential) return@Consumer
                if(null == avatarPickerWindow) {
                    avatarPickerWindow = SetPhotoPopupWindow(activity, activity, userCredential.userID)
                }
                if(!avatarPickerWindow!!.isShowing)
                    avatarPickerWindow!!.showAtLocation(activity.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }) { throwable ->
                LOG.error(Throwables.getStackTraceAsString(throwable))
            }
        }

        override fun playLiveVideo(device: NVLocalDeviceNode) {
            // The refresh check also returns true when the activity or adapter is gone, so blocked
            // clicks are silently dropped.
            if(shouldInterceptClickEventOnRefreshing("live")) return
            val activity = reference.get()
            if(null != activity) {
                playCamera(activity, device, true)
            }
        }

        /**
         * The context argument is unused; the activity from the weak reference is used instead.
         */
        override fun playback(context: Context?, device: NVLocalDeviceNode) {
            if(shouldInterceptClickEventOnRefreshing("playback")) return
            val activity = reference.get()
            if(null != activity) {
                playCamera(activity, device, false)
            }
        }

        override fun showMessages(context: Context?, device: NVLocalDeviceNode) {
            if(shouldInterceptClickEventOnRefreshing("messages")) return
            // Reached only after the refresh check has found the activity, though it is looked up
            // again here.
            HistoryActivity.start(reference.get(), device)
        }

        override fun showSettings(context: Context?, device: NVLocalDeviceNode) {
            if(shouldInterceptClickEventOnRefreshing("settings")) return
            // Unlike playback, the settings screen is started with the given context.
            SettingsActivity.start(context, device)
        }

        /**
         * An offline device only gets a toast; an online device that is not a SOCKET is ignored
         * without feedback.
         */
        override fun switchPlug(context: Context?, device: NVLocalDeviceNode, switchOn: Boolean) {
            val activity = reference.get()
            if(!device.isOnline) {
                Toast.makeText(activity, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show()
                return
            }
            val type = DeviceType.getDeviceType(activity, device)
            if(DeviceType.SOCKET != type) return
            SimpleCameraControl.switchControl(activity, device, switchOn)
        }

        /**
         * Toggles the stored state: a light reported on is sent off, and a device with no
         * smartLight counts as off, so a new NvIotSmartLight is sent with isOn = true. Offline
         * devices get a toast, and only BULB devices are controlled.
         */
        override fun switchLight(context: Context?, device: NVLocalDeviceNode) {
            val currentLight = device.smartLight
            val currentState = currentLight?.isOn ?: false
            val lightOn = !currentState
            val activity = reference.get()
            if(!device.isOnline) {
                Toast.makeText(activity, R.string.Home_Dialog_Offline_Title, Toast.LENGTH_SHORT).show()
                return
            }
            val type = DeviceType.getDeviceType(activity, device)
            if(DeviceType.BULB != type) return
            val smartLight = currentLight ?: NvIotSmartLight()
            smartLight.isOn = lightOn
            SimpleCameraControl.controlSmartLight(activity, device, smartLight)
        }

        override fun logout() {
            HomeActivityDialogUtils.logout(reference.get())
        }

        /**
         * Non-live requests on devices that support playback open it directly, skipping the
         * failure dialog and permission check. Otherwise a failure dialog, when shown, ends here;
         * sockets and bulbs open their own home screens by serial number even for live requests;
         * any other device goes through the permission check.
         */
        private fun playCamera(activity: BaseActivity, device: NVLocalDeviceNode, live: Boolean) {
            if (!live && device.supportPlayback()) {
                PlaybackFragmentActivity.start(activity, device)
                return
            }

            if (PlayerDialogs.showPlayFailureDialog(activity, device)) {
                return
            }

            val deviceType = DeviceType.getDeviceType(activity, device)
            if (deviceType == DeviceType.SOCKET) {
                SocketHomeActivity.start(activity, device.serialNumber)
            } else if (deviceType == DeviceType.BULB) {
                BulbHomeActivity.start(activity, device.serialNumber)
            } else {
                checkPlayDevice(activity, device, live)
            }
        }

        private fun checkPlayDevice(activity: BaseActivity, device: NVLocalDeviceNode, isLive: Boolean) {
            // Playing needs the RECORD permission; if it is refused, the refusal is only logged.
            activity.checkPermissionGranted(ENvAppPermission.RECORD) { permission, isGranted ->
                if (isGranted) {
                    // On a mobile connection the user is asked first while the prompt flag is
                    // still true; otherwise playback starts at once.
                    if (promptWhenLivePlayOnMobileNetwork && NetworkUtils.isAndroidOSNetworkConnectedWithMobile(activity)) {
                        showMobileNetworkDialog(activity, device, isLive)
                    } else {
                        doPlayDevice(activity, device, isLive)
                    }
                } else {
                    LOG.info("permission:{} is not granted !! ", permission.name)
                }
            }
        }

        private fun showMobileNetworkDialog(activity: BaseActivity, device: NVLocalDeviceNode, isLive: Boolean) {
            // The negative button has no callback and just closes; the positive one clears the
            // prompt flag before playing.
            NVDialogFragment.create(activity, R.string.LivePlay_Dialog_Cellular_Title, R.string.LivePlay_Dialog_Cellular_Content)
                    .addButton(null, R.string.LivePlay_Dialog_Cellular_Negative)
                    .addButton(null, R.string.LivePlay_Dialog_Cellular_Positive, onButtonClick = { _: NVDialogFragment, _: View, _: String? ->
                        promptWhenLivePlayOnMobileNetwork = false
                        doPlayDevice(activity, device, isLive)
                    })
                    .show(activity, "show-mobile-network")
        }

        /**
         * Opens the live player for live requests, else the playback screen.
         */
        private fun doPlayDevice(context: Context, device: NVLocalDeviceNode, isLive: Boolean) {
            if (isLive) {
                LivePlayerActivity.start(context, device)
            } else {
                PlaybackFragmentActivity.start(context, device)
            }
        }
        /**
         * Returns true to block the action when the activity or adapter is gone or the device list
         * is refreshing; the tag is used only in the warning log.
         */
        private fun shouldInterceptClickEventOnRefreshing(tag: String): Boolean {
            val activity = reference.get()
            if(null == activity) return true
            val adapter = activity.getAdapter()
            if(null == adapter) return true
            if(adapter.deviceListView.isRefreshing) {
                LOG.warn("tag:{}", tag)
                return true
            }
            return false
        }

        companion object {
            val LOG = LoggerFactory.getLogger(MIRHomeRouterImpl::class.java.simpleName)
        }
    }

    companion object {
        /**
         * Passed as the withAnimation argument: true on window attach, its negation for later
         * refreshes.
         */
        private const val CLICKABLE_ON_REFRESHING = true
    }
}
