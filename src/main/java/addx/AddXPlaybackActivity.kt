/*
 * Plays back SD-card video for one device. The intent carries a node serial, a bean serial and a
 * start time, which are read once injection is done. The DeviceBean is then fetched
 * asynchronously, and only in that callback is the layout bound and an SdcardAddxVideoView placed
 * in its container. Playback starts there if the activity is already resumed, otherwise in
 * onResume, and onPause stops it. The nested callback only logs player events and counts
 * microphone data. The companion's start() builds the matching intent.
 */
package addx

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.ai.addx.model.DeviceBean
import com.ai.addxvideo.addxvideoplay.IAddxView
import com.ai.addxvideo.addxvideoplay.IAddxViewCallback
import com.ai.addxvideo.addxvideoplay.SdcardAddxVideoView
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.toast
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityAddxPlaybackBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import org.slf4j.Logger

/**
 * manage a activity for AddX player
 */
class AddXPlaybackActivity: BaseUserActivity() {

    /**
     * A missing start time becomes -1, the same sentinel that start() writes for null.
     */
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        nodeSN = parser.serialNum()
        beanSN = parser.anyText()
        startTime = parser.anyLong() ?: -1
        LOG.debug("nodeSN:$nodeSN, beanSN:$beanSN, startTime:$startTime")
    }

    private var binding: ActivityAddxPlaybackBinding? = null

    private var nodeSN: String? = null

    private var beanSN: String? = null

    /**
     * -1 means no start time was given. It is replaced by the current time when the player is set
     * up.
     */
    private var startTime: Long? = null

    /**
     * Set only after the view has been added. This keeps onResume and onPause from acting while
     * the bean is still loading or after loading failed.
     */
    private var playerInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        // The content view is bound only inside this callback, so binding stays null until the
        // bean arrives.
        AddXUtils.getBeanAsync(this, nodeSN, beanSN) { bean ->
            binding = bindContentView(R.layout.activity_addx_playback) {
                // The layout is still shown on failure, but with no player, and playerInitialized
                // stays false.
                if (bean == null || bean.serialNumber.isNullOrEmpty()) {
                    LOG.error("DeviceBean not found for nodeSN:$nodeSN, beanSN:$beanSN, startTime:${startTime.toString()}")
                    this@AddXPlaybackActivity.toast(R.string.fail_to_load_data)
                    return@bindContentView
                }
                // A start time of 1500 is used as given, while -1 or null becomes
                // System.currentTimeMillis().
                val theStartTime = startTime.takeIf { it != -1L } ?: System.currentTimeMillis()
                val videoView = SdcardAddxVideoView(context)
                videoView.init(context, bean, SimplePlayerCallback(context))
                videoView.setPlayingStartTime(theStartTime)
                // The container is cleared so that child 0, which getVideoView reads, is this
                // player.
                playerViewContainer.removeAllViews()
                playerViewContainer.addView(videoView)
                playerInitialized = true
                // The bean may arrive after onResume has already run with playerInitialized false,
                // so playback is started here. If the activity is not yet resumed, onResume starts
                // it later.
                if (this@AddXPlaybackActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    videoView.startPlay()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (playerInitialized) {
            getVideoView()?.startPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        if (playerInitialized) {
            getVideoView()?.stopPlay()
        }
    }

    /**
     * Returns child 0 only when it is an SdcardAddxVideoView. A null binding, an empty container
     * or any other view logs a warning and yields null.
     */
    private fun getVideoView() = binding?.playerViewContainer?.getChildAt(0).let {
        if (it is SdcardAddxVideoView) it else {
            LOG.warn("videoView is null: $it")
            null
        }
    }

    /**
     * The logger defaults to the activity's LOG. Every event is only logged, and each Boolean
     * handler returns false.
     */
    class SimplePlayerCallback(
                private val activity: AddXPlaybackActivity,
                private val LOG: Logger = activity.LOG
    ): IAddxViewCallback {//TODO: implement them if necessary
        override fun onFullScreenStateChange(fullScreen: Boolean) { LOG.debug("--- fullScreen: $fullScreen") }
        override fun onGetMicPremissionSuccess() { LOG.debug("---") }
        override fun onPlayStateChanged(currentState: Int, oldState: Int) { LOG.debug("--- state: $oldState => $currentState") }
        override fun isSupportGuide() { LOG.debug("---") }
        override fun onBackPressed() { LOG.debug("---") }
        override fun toConnectApDevice(userSn: String) { LOG.debug("---sn:$userSn") }
        override fun onError(errorCode: Int) { LOG.debug("--- errorCode: $errorCode") }
        override fun onToSetting(bean: DeviceBean) { LOG.debug("--- sn: ${bean.serialNumber}") }

        override fun onClickFullScreen(v: View?, sn: DeviceBean) { LOG.debug("---sn: [${sn.serialNumber}], view:${RxUtils.getResourceEntryName(v?.context, v?.id)}") }
        override fun onClickErrorTip(v: View?, sn: DeviceBean): Boolean {
            LOG.debug("---sn: [${sn.serialNumber}], view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
            return false
        }
        override fun onClickRefresh(v: View?) { LOG.debug("---view:${RxUtils.getResourceEntryName(v?.context, v?.id)}") }
        override fun onClickStart(v: View?, sn: DeviceBean): Boolean {
            LOG.debug("---sn: [${sn.serialNumber}], view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
            return false
        }
        override fun onClickUnderline(v: View?, sn: DeviceBean): Boolean {
            LOG.debug("---sn: [${sn.serialNumber}], view:${RxUtils.getResourceEntryName(v?.context, v?.id)}")
            return false
        }
        override fun toLimitMaxPlayerCount(isSplit: Boolean, addxView: IAddxView) { LOG.debug("--- isSplit: $isSplit") }
        override fun toShare(bean: DeviceBean): Boolean {
            LOG.debug("--- sn: ${bean.serialNumber}")
            return false
        }
        override fun toLibrary(bean: DeviceBean) { LOG.debug("--- sn: ${bean.serialNumber}") }

        /**
         * There is one calculator per callback instance, so counts build up across frames for this
         * player. The calculator decides when to report, and each report is logged with its byte
         * count.
         */
        private val calculator = RecordDataCalculator()
        override fun onMicFrame(data: ByteArray?) {
            calculator.countRecordedData(data) { bytes -> LOG.debug("--- recorded $bytes bytes in last 10s.") }
        }
    }

    companion object {
        /**
         * Takes both serials from the node. A null node passes null for each.
         */
        fun start(context: Context, node: NVLocalDeviceNode?, startTime: Long?) = start(context, node?.serialNumber, node?.addXSn, startTime)
        /**
         * A null startTime is written as -1L, so the extra is always present and reads back as -1
         * in onUserComponentBuilt.
         */
        fun start(context: Context, nodeSN: String?, beanSN: String?, startTime: Long?) {
            IntentBuilder(context, AddXPlaybackActivity::class.java)
                    .serialNum(nodeSN)
                    .withAnyText(beanSN)
                    .withAnyLong(startTime?:-1L)
                    .start(context)
        }
    }
}
