/*
 * Shows live video for one camera, identified by a node serial and a bean serial carried in the
 * launch intent. onCreate uses the serials that onUserComponentBuilt stores, so that hook must
 * have run first. onCreate sets a title and creates the video view, then asks AddXUtils for the
 * device bean asynchronously. Only when the bean arrives is the layout bound, the view attached
 * and playerInitialized set. onResume and onPause start and stop playback based on that flag and
 * autoStartToPlay. SimplePlayerCallback mostly logs player events, but it also mirrors the
 * full-screen state into the shared model, saves a bitmap when playback stops and opens device
 * settings.
 */
package addx

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle

import com.ai.addx.model.DeviceBean
import com.ai.addxvideo.addxvideoplay.IAddxView
import com.ai.addxvideo.addxvideoplay.IAddxViewCallback
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.toast
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityAddxPlayerBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder

import java.lang.reflect.Method

import org.slf4j.Logger

class AddXPlayerActivity : BaseUserActivity() {
    companion object {
        /**
         * A null node passes null for both serials, and the bean lookup in onCreate receives them
         * unchanged.
         */
        fun start(context: Context, node: NVLocalDeviceNode?, newTask: Boolean = false) {
            start(context, node?.serialNumber, node?.addXSn, newTask)
        }

        /**
         * The node serial travels in the serial-number extra and the bean serial in the any-text
         * extra, and onUserComponentBuilt reads them back from those same two slots. clearTop is
         * always applied, and newTask only when requested.
         */
        private fun start(context: Context, nodeSN: String?, beanSN: String?, newTask: Boolean = false) {
            val builder = IntentBuilder(context, AddXPlayerActivity::class.java)
                .serialNum(nodeSN).withAnyText(beanSN).clearTop()
            if (newTask) {
                builder.newTask()
            }
            builder.start(context)
        }
    }

    /**
     * Stays null until the bean callback binds the layout, which happens whether or not a bean was
     * found.
     */
    private var binding: ActivityAddxPlayerBinding? = null
    val model = AddXPlayerActivityModel()
    var nodeSN: String? = null
    var beanSN: String? = null
    /**
     * Created in onCreate before the bean lookup starts, so onResume, onPause and goBack can
     * reference it even before the bean arrives.
     */
    private lateinit var videoView: A4xVideoView
    /**
     * True only after the view has been initialised with a bean and added to the container, and it
     * guards the direct startPlay and stopPlay calls.
     */
    private var playerInitialized = false
    /**
     * Starts true so that a resume before the bean arrives posts a delayed start. The bean
     * callback then overwrites it: false when no bean is found, otherwise online and not sleeping.
     */
    private var autoStartToPlay = true

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        nodeSN = parser.serialNum()
        beanSN = parser.anyText()
        LOG.info("nodeSN:${nodeSN}, beanSN:${beanSN}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (nodeSN.isNullOrEmpty().not()) {
            // let is applied to the whole nullable chain, so a missing manager, node or name still
            // reaches the block and the title falls back to nodeSN.
            NvManagers.SERVICE.node()?.getNode(nodeSN)?.deviceName.let {
                if (it.isNullOrEmpty()) {
                    model.title.set(nodeSN)
                } else {
                    model.title.set(it)
                }
            }
        }
        videoView = A4xVideoView(this, null, LOG) { goBack() }
        // The lookup may call back off the main thread, so all view work is moved onto the UI
        // thread.
        AddXUtils.getBeanAsync(this, nodeSN, beanSN) { bean ->
            runOnUiThread {
                binding = bindContentView<ActivityAddxPlayerBinding>(R.layout.activity_addx_player) {
                    val model = this@AddXPlayerActivity.model
                    this.model = model
                    // A missing bean or one with an empty serial disables auto-play and shows an
                    // error toast. The layout is still bound and padded so the screen is not left
                    // blank.
                    if (bean == null || bean.serialNumber.isNullOrEmpty()) {
                        autoStartToPlay = false
                        LOG.error("DeviceBean not found fo beanSN:${beanSN}")
                        toast(R.string.fail_to_load_data)
                    } else {
                        bean.deviceName?.let {
                            val currentTitle = model.title.get() ?: ""
                            // The bean's name replaces the title only when it is non-empty and
                            // differs. For example, a title set from nodeSN is replaced by the
                            // bean's name, and the change is logged as a warning.
                            if (it.isNullOrEmpty().not() && it != currentTitle) {
                                LOG.warn("[${nodeSN}/${beanSN}] Change title: ${currentTitle} -> ${it}")
                                model.title.set(it)
                            }
                        }
                        // The reflective listener call runs before init.
                        setListener(videoView)
                        videoView.init(this@AddXPlayerActivity, bean, SimplePlayerCallback(this@AddXPlayerActivity, model, bean))
                        // Clearing first ensures the container holds only this video view.
                        playerViewContainer.removeAllViews()
                        playerViewContainer.addView(videoView)
                        playerInitialized = true
                        // For example, an online camera that is asleep gives false, so neither
                        // this callback nor later resumes start playback.
                        autoStartToPlay = bean.isDeviceOnLine && bean.isDeviceSleep.not()
                        videoView.getLiveFullScreenMenuWindow()
                        videoView.refreshThumbImg()
                        // A resume before the bean arrived retries only once, 1000 ms later, so a
                        // slower bean starts the player here.
                        if (autoStartToPlay && this@AddXPlayerActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            videoView.startPlay()
                        }
                    }
                    // Runs on both branches, including the no-bean case.
                    updateWindowPadding(root)
                }
            }
        }
    }

    // Calls the view's own (possibly non-public) setListener via reflection.
    fun setListener(videoView: LiveAddxVideoView) {
        // Searches only methods declared on the view's runtime class and takes the first one named
        // setListener. Its parameters are not checked, and it is invoked with a single null
        // argument. If no such method exists, nothing is called.
        val method: Method? = videoView.javaClass.declaredMethods.firstOrNull { it.name == "setListener" }
        if (method != null) {
            method.isAccessible = true
            method.invoke(videoView, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Before the bean arrives, autoStartToPlay still holds its initial true, so the first
        // resume takes the delayed branch.
        if (autoStartToPlay) {
            if (playerInitialized) {
                videoView.startPlay()
            } else {
                videoView.postDelayed({ videoView.startPlay() }, 1000)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // stopPlay is only called once the player has been set up.
        if (playerInitialized) {
            videoView.stopPlay()
        }
    }

    fun goBack() {
        // isFullScreen is kept current by SimplePlayerCallback.onFullScreenStateChange, so back
        // first leaves full screen and only then closes the activity.
        if (model.isFullScreen.get()) {
            videoView.backToNormal()
        } else {
            onBackPressed()
        }
    }

    fun showDeviceSettings() {
        // The node lookup may yield null, and that null is passed on unchanged.
        AddXUtils.showDeviceSettings(this, NvManagers.SERVICE.node()?.getNode(nodeSN))
    }

    /**
     * Every Boolean handler here returns false. Only full-screen changes, mic frames, stop and
     * settings do more than log.
     */
    class SimplePlayerCallback(
        private val activity: AddXPlayerActivity,
        private val model: AddXPlayerActivityModel,
        private val bean: DeviceBean,
        private val LOG: Logger = activity.LOG,
    ) : IAddxViewCallback {

        /**
         * One calculator per callback, so byte counts accumulate across every mic frame of this
         * player.
         */
        private val calculator = RecordDataCalculator()

        override fun toShare(bean: DeviceBean): Boolean {
            LOG.debug("--- sn: ${bean.serialNumber}")
            return false
        }

        override fun isSupportGuide() {
            LOG.debug("---")
        }

        override fun onClickErrorTip(v: View?, sn: DeviceBean): Boolean {
            LOG.debug("---sn:${sn.serialNumber}, view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
            return false
        }

        override fun onClickFullScreen(v: View?, sn: DeviceBean) {
            LOG.debug("---sn:${sn.serialNumber}, view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
        }

        override fun onClickRefresh(v: View?) {
            LOG.debug("---view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
        }

        override fun onClickStart(v: View?, sn: DeviceBean): Boolean {
            LOG.debug("---sn:${sn.serialNumber}, view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
            return false
        }

        override fun onClickUnderline(v: View?, sn: DeviceBean): Boolean {
            LOG.debug("---sn:${sn.serialNumber}, view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
            return false
        }

        override fun onGetMicPremissionSuccess() {
            LOG.debug("---")
        }

        override fun toConnectApDevice(userSn: String) {
            LOG.debug("---sn:${userSn}")
        }

        override fun onBackPressed() {
            LOG.debug("---")
        }

        override fun onError(errorCode: Int) {
            LOG.debug("---: errorCode=${errorCode}")
        }

        override fun onFullScreenStateChange(fullScreen: Boolean) {
            model.isFullScreen.set(fullScreen)
            LOG.debug("---: fullScreen=${fullScreen}")
        }

        override fun onMicFrame(data: ByteArray?) {
            // The calculator decides when to invoke the lambda with a byte count, and the log text
            // assumes a 10-second window.
            calculator.countRecordedData(data) {
                LOG.debug("--- recorded ${it} bytes in last 10s.")
            }
        }

        override fun onPlayStateChanged(currentState: Int, oldState: Int) {
            LOG.debug("---: state=${oldState} -> ${currentState}")
        }

        override fun onStartPlay() {
            LOG.debug("---")
        }

        override fun onStopPlay() {
            LOG.debug("---")
            // The saved bitmap belongs to the constructor's bean, and one is saved on every stop,
            // including the stop issued by onPause.
            AddXUtils.saveBitmap(activity, bean)
        }

        override fun onToSetting(bean: DeviceBean) {
            LOG.debug("--- ${bean.serialNumber}")
            // The full-screen menu's Device info opens the camera's settings.
            activity.showDeviceSettings()
        }

        override fun toLibrary(bean: DeviceBean) {
            LOG.debug("--- ${bean.serialNumber}")
        }

        override fun toLimitMaxPlayerCount(isSplit: Boolean, addxView: IAddxView) {
            LOG.debug("--- isSplit:${isSplit}, v:${addxView}")
        }
    }
}
