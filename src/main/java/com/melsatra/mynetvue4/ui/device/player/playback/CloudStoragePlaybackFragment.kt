/*
 * Runs the cloud full-recording playback page and decides whether to guide the user to buy that
 * service. onViewCreated loads a CloudStoragePlayerFragment that shares this page's model. It then
 * shows either the plan web page or the help docs, depending on a preference. checkStatus runs
 * from onCreateView and again on each resume through PageFragment. For an owned device it fetches
 * usedService on an IO thread, and the result handler calls checkStatus again to turn the cached
 * answer into guideToBuy. Visibility and active state pass from the page to its model and to the
 * child player.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.request.CheckIfUsedServiceReq
import com.melsatra.client.packet.rest.local.response.CheckIfUsedServiceResp
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.router.DocsPath
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentCameraCloudStoragePlaybackBinding
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.PlanType
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

class CloudStoragePlaybackFragment : PageFragment() {

    /**
     * One model instance is bound to this layout and also handed to the child player fragment. Its
     * guideToBuy, triedToBuy and usedService fields carry checkStatus state between calls.
     */
    private val model: CloudStoragePlaybackModel = CloudStoragePlaybackModel()
    /**
     * Wall-clock time at which the most recent used-service request started; it is set just before
     * each request.
     */
    private var lastMillsFetchData: Long = 0
    /**
     * Handle of the in-flight used-service request. While it is not disposed, a non-forced check
     * returns early; a forced check disposes it and starts a new request.
     */
    private var taskCheckUsedService: Disposable? = null

    override fun pluginHolder(): ViewGroup {
        return (binding as FragmentCameraCloudStoragePlaybackBinding).pluginHolder
    }

    override fun pluginModel(): PlaybackPluginModel {
        return model.plugin
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_camera_cloud_storage_playback
    }

    /**
     * super.onCreateView (PageFragment) builds the plugin view first, so plugin() is ready for
     * onViewCreated. checkStatus runs here once, before the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val device = device
        device?.let { checkStatus(it) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = view.context
        val binding = this.binding as FragmentCameraCloudStoragePlaybackBinding

        /**
         * Create the player fragment dynamically
         */
        val fragmentPlayer = CloudStoragePlayerFragment(
            model, plugin(), binding.pluginHolder
        )
        PresenterPluginHandler.bind(fragmentPlayer, plugin())
        // checkAutoStart later looks this player up by class among the child fragments, so it must
        // be loaded here first.
        loadRootFragment(R.id.fragment_camera_player, fragmentPlayer)

        binding.setModel(model)
        // Mirrors the same preference tested on the next line, which chooses between webView (plan
        // page) and webView2 (help docs).
        model.webViewForPlan.set(PreferencesUtils.isServicePlanEnabled(ctx))
        if (PreferencesUtils.isServicePlanEnabled(ctx)) {
            this.device?.let { device ->
                val url = WebViewUtils.getPlanIntroUrl(ctx, device, PlanType.CONTINUOUS_RECORDING)
                val webModel = CommonWebViewModel(
                    "7x24HPlayback",
                    getString(R.string.CloudServiceSetting_Text_Title),
                    url
                )
                binding.webView.setModel(webModel)
                // The callback given to load sets triedToBuy. On the next checkStatus, guideToBuy
                // together with triedToBuy forces a refetch that skips the in-flight check.
                binding.webView.load {
                    model.triedToBuy.set(true)
                }
            }
        } else {
            // Help docs are scoped to this device's serial number and the full-recording service
            // group.
            val docsFlowConfig = FlowConfig(FlowType.HELP_DOCS)
                .withSerialNumber(this.serialNumber)
                .withServiceGroup(ECloudServiceGroup.FULL_RECORDING)
            binding.webView2.setFlowConfig(docsFlowConfig, null)
            binding.webView2.loadUrl(DocsPath.FULL_RECORD.url)
        }

        if (PreferencesUtils.isLoadingVisibleWhenPlayback(ctx)) {
            LottieUtils.setLoadingColorCommon(binding.lottie)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Non-positive times are logged and ignored. Otherwise the time goes to the child player, and
     * an error is logged if that player is not loaded.
     */
    override fun checkAutoStart(startTimeMills: Long) {
        if (startTimeMills <= 0L) {
            LOG.warn("invalid time: {}", startTimeMills)
            return
        }
        val fragmentPlayer: CloudStoragePlayerFragment? = this.findChildFragment(CloudStoragePlayerFragment::class.java);
        if (fragmentPlayer == null) {
            LOG.error("player null: {}", startTimeMills)
            return
        }
        LOG.debug("startTimeMills: {}", startTimeMills)
        fragmentPlayer.checkAutoStart(startTimeMills)
    }

    override fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        super.onScreenOrientationChanged(config, isLandscape, simulated)
        // Both the page model and the plugin model get the same full-screen flag, so the page
        // layout and the plugin agree.
        model.isFullScreen.set(isLandscape)
        model.plugin.isFullScreen.set(isLandscape)
    }

    override fun isActive(): Boolean {
        return model.active.get()
    }

    /**
     * The value is stored in model.active, which isActive reads back. PageFragment calls this with
     * the visibility flag whenever visibility changes.
     */
    override fun setActive(active: Boolean) {
        super.setActive(active)
        model.active.set(active);
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // The child player pauses itself when it is told it is hidden.
        this.notifyVisibilityChanged(CloudStoragePlayerFragment::class.java, visible);
    }

    override fun checkStatus(device: NVLocalDeviceNode) {
        // For a device that is not owned, both purchase flags are cleared and no request is made;
        // the cover and loading state are left as they are.
        if (!device.isOwned()) {
            model.guideToBuy.set(false)
            model.triedToBuy.set(false)
            return
        }

        val serviceInfoPrepared = model.usedService != null
        // Cover and loading indicator are only driven when the preference enables loading during
        // playback, and they show while usedService is still null.
        if (PreferencesUtils.isLoadingVisibleWhenPlayback(context)) {
            model.showCover.set(!serviceInfoPrepared)
            model.setLoading(!serviceInfoPrepared)
        }

        // The user was guided to buy and opened the plan page: refresh without throttling
        var tried = false
        if (model.guideToBuy.get() && model.triedToBuy.get()) {
            tried = true
        }
        LOG.debug("guideToBuy:{}, triedToBuy:{}, serviceInfoPrepared:{}", model.guideToBuy.get(), model.triedToBuy.get(), serviceInfoPrepared)
        // Both flags are cleared on every pass for an owned device, so one purchase attempt forces
        // at most one refresh.
        model.guideToBuy.set(false)
        model.triedToBuy.set(false)

        // A fetch happens when forced or when no answer is cached yet; otherwise guideToBuy is
        // derived from the cached answer.
        if (tried || !serviceInfoPrepared) {
            val matuallyUpdate = tried
            val currentMills = System.currentTimeMillis()
            if (!matuallyUpdate) {
                // A non-forced call while a request is running returns early, so the onCreateView
                // and onResume calls do not start duplicate requests.
                if (taskCheckUsedService != null && !taskCheckUsedService!!.isDisposed) {
                    LOG.warn("task still running")
                    return
                }
                if (model.usedService != null && Math.abs(currentMills - lastMillsFetchData) <= 60000) {
                    LOG.warn("request too often")
                    return
                }
            }

            this.lastMillsFetchData = currentMills
            // Disposes any earlier request so a forced refresh replaces it instead of running
            // alongside it.
            RxJavaUtils.unsubscribe(taskCheckUsedService)
            taskCheckUsedService = RxJavaUtils.subscribeOnIO(
                Callable {
                    NvManagers.checkIfUpdate(context).account()
                        .checkIfUsedService(
                            CheckIfUsedServiceReq(CheckIfUsedServiceReq.UsedServiceType.FULL_RECORD)
                        )
                },
                Consumer { usedService: CheckIfUsedServiceResp? ->
                    model.usedService = usedService
                    // On re-entry usedService is set and both flags are false, so the call takes
                    // the cached branch and sets guideToBuy.
                    checkStatus(device)
                },
                Consumer { e: Throwable? ->
                    LOG.error(Throwables.getStackTraceAsString(e))
                    // On failure usedService stays null, so the next checkStatus tries again. The
                    // error is shown only once the activity is resumed.
                    RxJavaUtils.runOnUiThreadAfterResumed(activity as NvActivityTpl?) {
                        ExceptionUtils.handle(
                            activity, e
                        )
                    }
                }
            )
        } else if (serviceInfoPrepared) {
            val usedService = model.usedService
            // A null response or a null result counts as not used. For example, result true gives
            // guideToBuy false, and null gives guideToBuy true.
            val used = usedService?.result?:false
            model.guideToBuy.set(!used);
        }
    }
}
