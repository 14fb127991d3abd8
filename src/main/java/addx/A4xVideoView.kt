/*
 * A live-video view on top of LiveAddxVideoView that supplies its own normal and full-screen
 * layouts, wires the full-screen back and menu controls, and logs most player, control and
 * UI-state callbacks before handing them to the base class unchanged. init has to run before
 * showFullScreenMoreWindow or getScreenShotPicture, since it sets the lateinit deviceBean they
 * read. init also builds fullScreenMenuPopupWindowHookCache from the same bean, passes the
 * pre-position list's adapter, if there is one, to its hook with this view and the logger, and
 * calls the headset hook with the activity context. ring, sportAuto and light wrap the caller's
 * listener so that both the request and each result are logged.
 */
package addx

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.a4x.player.A4xCommonEntity
import com.a4x.player.IA4xLogReportListener
import com.belvovia.common.steps.PageStep
import com.ai.addx.model.DeviceBean
import com.ai.addxvideo.addxvideoplay.AddxLiveOptListener
import com.ai.addxvideo.addxvideoplay.IAddxViewCallback
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView
import com.ai.addxvideo.addxvideoplay.LiveFullScreenMenuPopupWindow
import com.ai.addxvideo.addxvideoplay.PreLocationAdapter
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.ScreenSpotCallBack
import com.melsatra.mynetvue4.R

import org.slf4j.Logger

class A4xVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    private val logger: Logger,
    private val onBackPressed: () -> Unit
) : LiveAddxVideoView(context, attributeSet) {

    /**
     * Set only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceBean: DeviceBean

    /**
     * Rebuilt from the bean on every init call, so a second init replaces the earlier cache.
     */
    internal lateinit var fullScreenMenuPopupWindowHookCache: LiveFullScreenMenuPopupWindowHookCache

    /**
     * Null when the pre-position list is not in the view tree or the lookup throws.
     */
    private fun getPreLocationView(): RecyclerView? = try {
        findViewById<RecyclerView>(R.id.rv_pre_position)
    } catch (_: Exception) {
        null
    }

    /**
     * The as? cast makes this null for a missing list, a missing adapter or an adapter of any
     * other type, so callers need only one null check.
     */
    private fun getPreLocationAdapter(): PreLocationAdapter? = try {
        getPreLocationView()?.adapter as? PreLocationAdapter
    } catch (_: Exception) {
        null
    }

    override fun normalLayoutId(): Int = R.layout.layout_webrtc_player_normal
    override fun fullLayoutId(): Int = R.layout.layout_webrtc_player_full

    /**
     * The adapter is looked up only after super.init, so it sees whatever views the base
     * initialisation has built by then.
     */
    override fun init(context: Context?, bean: DeviceBean, iAddxViewCallback: IAddxViewCallback) {
        super.init(context, bean, iAddxViewCallback)
        deviceBean = bean

        fullScreenMenuPopupWindowHookCache = LiveFullScreenMenuPopupWindowHookCache.create(bean)

        val preLocationAdapter = getPreLocationAdapter()
        logger.info("preLocationAdapter=$preLocationAdapter")
        // A null adapter is only logged, and the hook is skipped for this init.
        if(preLocationAdapter != null) preLocationAdapter.hook(this, bean, logger)

        A4xAudioSetHook.hookHeadsetStateReceiver(activityContext)
    }

    /**
     * The full-screen layout's back and menu words send their taps to onClick below (the base
     * class wires only the common controls).
     */
    override fun onInitOrReloadUi(context: Context) {
        // super runs first and the listeners are attached afterwards; findViewById with ?. skips
        // any id that the current layout lacks.
        super.onInitOrReloadUi(context)
        listOf(R.id.back, R.id.fullscreen_more).forEach { findViewById<View>(it)?.setOnClickListener(this) }
    }

    override fun onClick(view: View?) {
        view?.let {
            // entryNameOf returns null rather than throwing for ids without a resource name.
            logger.debug("view.id: ${view.id}, entryName:${entryNameOf(view.id)}")

            // back calls the constructor's onBackPressed, fullscreen_more opens the menu, and
            // btnTalk taps end here without reaching super.onClick; every other id goes to the
            // base class.
            when (view.id) {
                R.id.back -> onBackPressed()
                R.id.fullscreen_more -> showFullScreenMoreWindow()
                R.id.btnTalk -> {}
                else -> super.onClick(view)
            }
        }
    }


    /**
     * Any menu that is still showing is dismissed first. The new window is stored in
     * liveFullScreenMenuWindow so the next call can find and dismiss it.
     */
    private fun showFullScreenMoreWindow() {
        liveFullScreenMenuWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        val window =
            LiveFullScreenMenuPopupWindow(this, deviceBean, context, this)

        liveFullScreenMenuWindow = window

        window.hookRockerPositionLayout(this, deviceBean, logger)

        // Anchored to the activity's decor view at top-end with zero offsets, after which the
        // auto-hiding controls are hidden.
        window.showAtLocation(
            activityContext.window.decorView, Gravity.END or Gravity.TOP, 0, 0
        )
        hideAutoHideUI()
    }

    override fun getScreenShotPicture(callBack: ScreenSpotCallBack) {

        // A null bitmap opens the add-pre-location dialog with null instead of going to callBack;
        // only a non-null bitmap reaches callBack.completed.
        super.getScreenShotPicture {
            logger.info("getScreenShotPicture: bitmap: ${it != null}, path:${PreLocationAdapter.SAVE_FILE}")
            if(it == null) showAddPreLocationDialog(this, deviceBean, null)
            else
                callBack.completed(it)
        }
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException for ids with no entry, such as
     * View.NO_ID (-1); returning null keeps the debug log in onClick from throwing.
     */
    private fun entryNameOf(id: Int): String? {
        return try {
            context.resources.getResourceEntryName(id)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * The overrides from here down each log their arguments and call super with them unchanged,
     * apart from onMicFrame, which only calls super, and ring, sportAuto and light, which also
     * wrap the listener.
     */
    override fun onPlayerState(stateCode: Int, errorMessage: A4xCommonEntity.ErrorMessage) {
        logger.info("IAddxPlayerStateListener.onPlayerState: stateCode=$stateCode, errorMessage=${errorMessage.name}")
        super.onPlayerState(stateCode, errorMessage)
    }

    override fun onPrepared(player: IVideoPlayer?) {
        logger.info("IAddxPlayerStateListener.onPrepared")
        super.onPrepared(player)
    }

    override fun onDeviceMsgPush(ret: String, obj: Any) {
        logger.info("IAddxPlayerStateListener.onDeviceMsgPush: ret=$ret, obj:${obj::class.simpleName}")
        super.onDeviceMsgPush(ret, obj)
    }

    override fun onVideoSizeChanged(player: IVideoPlayer, ratio: String?) {
        logger.info("IAddxPlayerStateListener.onVideoSizeChanged: ratio=$ratio")
        super.onVideoSizeChanged(player, ratio)
    }

    override fun onDownloadSpeedUpdate(bytes: Long) {
        // This one logs at trace level; its neighbours log at info.
        logger.trace("IAddxPlayerStateListener.onDownloadSpeedUpdate: bytes=$bytes")
        super.onDownloadSpeedUpdate(bytes)
    }

    override fun micTouch(view: View?, event: MotionEvent?): Int {
        // Logs the touched view's id next to R.id.iv_mic so the two can be compared; the base
        // result is returned as is.
        logger.info("IAddxPlayerStateListener.micTouch: viewId:${view?.id}/${R.id.iv_mic}, eventAction:${event?.action}")
        return super.micTouch(view, event)
    }

    override fun onMicFrame(buffer: ByteArray?) {
        super.onMicFrame(buffer)
    }

    override fun onReport(reportTopic: String?, info: IA4xLogReportListener.ReportInfo?) {
        logger.info("IAddxPlayerStateListener.onReport: reportTopic=$reportTopic, info.topic=${info?.topic}")
        super.onReport(reportTopic, info)
    }
    override fun ring(ringListener: AddxLiveOptListener.RingListener) {
        logger.info("AddxLiveOptListener.ring call")
        // Both the result callback and ringEnd are logged and then forwarded to the caller's
        // listener with the same arguments.
        super.ring(object : AddxLiveOptListener.RingListener {
            override fun callback(ret: Boolean?, isOpen: Boolean?) {
                logger.info("AddxLiveOptListener.ring callback: $ret, $isOpen")
                ringListener.callback(ret, isOpen)
            }

            override fun ringEnd() {
                logger.info("AddxLiveOptListener.ring end")
                ringListener.ringEnd()
            }
        })
    }

    override fun sportAuto(
        isInit: Boolean,
        isSelected: Boolean,
        sportAutoTrackListener: AddxLiveOptListener.SportAutoTrackListener
    ) {
        logger.info("AddxLiveOptListener.sportAuto call")
        // The lambda captures isInit and isSelected so the result log shows which request it
        // answers; the four result values go to sportAutoTrackListener unchanged.
        super.sportAuto(isInit, isSelected) { ret, isOpen, isSportMoveMode, stayTime ->
            logger.info("AddxLiveOptListener.sportAuto callback: isInit:$isInit, isSelected:$isSelected, ret: ${ret.toString()}, ${isOpen.toString()}, ${isSportMoveMode.toString()}, ${stayTime.toString()}")
            sportAutoTrackListener.callback(ret, isOpen, isSportMoveMode, stayTime)
        }
    }

    override fun light(listener: AddxLiveOptListener.Listener) {
        logger.info("AddxLiveOptListener.light call")
        // Logs the result and then forwards ret and isOpen to the caller's listener.
        super.light { ret, isOpen ->
            logger.info("AddxLiveOptListener.light callback: ${ret.toString()}, ${isOpen.toString()}")
            listener.callback(ret, isOpen)
        }

    }

    override fun setting() {
        logger.info("AddxLiveOptListener.setting call")
        super.setting()
    }

    override fun onRockerStartTouch(mCanRotate: Boolean) {
        logger.info("OnRockerPositionChangeListener.onRockerStartTouch: mCanRotate=$mCanRotate")
        super.onRockerStartTouch(mCanRotate)
    }

    override fun onRockerEndTouch() {
        logger.info("OnRockerPositionChangeListener.onRockerEndTouch")
        super.onRockerEndTouch()
    }

    override fun onRockerPositionChange(x: Float, y: Float) {
        logger.info("OnRockerPositionChangeListener.onRockerPositionChange: x=$x, y=$y")
        super.onRockerPositionChange(x, y)
    }

    override fun delayRecoverRing() {
        logger.info("IAddxLiveView.delayRecoverRing")
        super.delayRecoverRing()
    }

    override fun refreshLightUI(ret: Boolean, isOpen: Boolean) {
        logger.info("IAddxLiveView.refreshLightUI: ret=$ret, isOpen=$isOpen")
       super.refreshLightUI(ret, isOpen)
    }

    override fun refreshRingUI(ret: Boolean, isOpen: Boolean) {
        logger.info("IAddxLiveView.refreshRingUI: ret=$ret, isOpen=$isOpen")
        super.refreshRingUI(ret, isOpen)
    }

    override fun releaseRenderView() {
        logger.info("IAddxView.releaseRenderView")
        super.releaseRenderView()
    }

    override fun startPlay() {
        logger.info("IAddxView.startPlay")
        super.startPlay()
    }

    override fun stopPlay() {
        logger.info("IAddxView.stopPlay")
        super.stopPlay()
    }

    override fun changeUIToConnecting() {
        logger.info("AddxBaseVideoView.changeUIToConnecting")
        super.changeUIToConnecting()
    }

    override fun changeUIToIdle() {
        logger.info("AddxBaseVideoView.changeUIToIdle")
        super.changeUIToIdle()
    }

    override fun changeUIToPlaying() {
        logger.info("AddxBaseVideoView.changeUIToPlaying")
        super.changeUIToPlaying()
    }

    override fun changeUIToError(opt: Int?) {
        logger.info("AddxBaseVideoView.changeUIToError: opt=$opt")
        super.changeUIToError(opt)
    }

    override fun onResetRecordUi() {
        logger.info("AddxBaseVideoView.onResetRecordUi")
        super.onResetRecordUi()
    }

    override fun setRecordingUi() {
        logger.info("AddxBaseVideoView.setRecordingUi")
        super.setRecordingUi()
    }

    override fun onMicPremissionSuccess() {
        logger.info("AddxBaseVideoView.onMicPremissionSuccess")
        super.onMicPremissionSuccess()
    }

    /**
     * 麦克风权限请求结果回调
     */
    private fun requestMicPermissionCallback(step: PageStep, result: PageStep.PageStepResult) {
        logger.info("AddxBaseVideoView.requestMicPermissionCallback: step:${step.name}, result:${result.name}")
        // hideNavKey runs for every result. Only Success notifies mVideoCallBack, which is skipped
        // when null, and then runs onMicPremissionSuccess.
        hideNavKey()
        if (result == PageStep.PageStepResult.Success) {
            mVideoCallBack?.onGetMicPremissionSuccess()
            onMicPremissionSuccess()
        }
    }

    private inline fun <reified T> findViewByIdOrNull(id: Int): T? {
        return try {
            // Searches mAddxVideoContentView first and falls back to this view. A wrong type or
            // any other exception yields null.
            mAddxVideoContentView.findViewById<View>(id) as T? ?: findViewById<View>(id) as T?
        } catch (_: Exception) {
            null
        }
    }

}
