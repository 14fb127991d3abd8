/*
 * Shows the detail screen for one history event. It binds the ring-detail layout, makes a
 * VideoDetailModel the binding's state, and picks a presenter by event type to fill and drive that
 * model. The model must exist before the presenter, because presenter construction requires it.
 * The model reaches the presenter back only through a lambda that reads the presenter field when
 * it is called. Lifecycle hooks refresh the debug flag, lock portrait orientation and cancel the
 * presenter's task.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Toast

import com.melsatra.android.router.Router
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.makeClickable
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ViewUtils
import com.melsatra.android.view.ViewUtils.whenClicked
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.DeviceUtils
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.base.BaseHistoryDetailActivity
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.web.AIRecognitionFeedbackContent
import com.melsatra.mynetvue4.ui.web.AIRecognitionFeedbackUtils
import com.melsatra.mynetvue4.utils.DialogUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import javax.inject.Inject

import org.slf4j.LoggerFactory

class VideoDetailActivity : BaseHistoryDetailActivity() {
    companion object {
        private val logger = LoggerFactory.getLogger("VideoDetailActivity")

        /**
         * The newTask flag goes both to the builder and to start().
         */
        fun start(context: Context, serialNumber: String, historyItem: HistoryItem, newTask: Boolean) {
            newIntentBuilder(context, serialNumber, historyItem)
                .newTask(newTask)
                .start(context, newTask)
        }

        private fun newIntentBuilder(context: Context, serialNumber: String, historyItem: HistoryItem): IntentBuilder {
            return IntentBuilder(context, VideoDetailActivity::class.java).serialNum(serialNumber).historyItem(historyItem)
        }
    }

    /**
     * Filled by component.inject in onHistoryComponentBuilt; createPresenter throws if it is still
     * null.
     */
    @Inject
    @JvmField
    var userCredential: NVUserCredential? = null

    /**
     * Both stay null when onCreate finds no device node, so later lifecycle code uses only safe
     * calls on them.
     */
    private var model: VideoDetailModel? = null
    private var presenter: VideoDetailPresenter? = null

    override fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a device node, no layout is bound and only the missing-data dialog appears.
        if (deviceNode == null) {
            DialogUtils.showMissNecessaryDataDialog(this@VideoDetailActivity);
        } else {
            bindContentView<ActivityHistoryRingDetailBinding>(R.layout.activity_history_ring_detail) {
                initBinding(this)
            }
        }
    }

    private fun initBinding(binding: ActivityHistoryRingDetailBinding) {
        val historyItem = historyItem ?: throw IllegalArgumentException("historyItem cannot be null")
        val eventType = historyItem.eventType
        val doorBell = historyItem.doorBell

        // The lambda reads the presenter field only when it runs, so it works even though the
        // presenter is assigned on the next statement.
        model = VideoDetailModel { presenter?.showAIPictures(this, historyItem) }.apply {
            binding.model = this
            debugInfoVisible.set(PreferencesUtils.isAppUIDebugEnabled(this@VideoDetailActivity))
        }

        // Must follow the model assignment, because createPresenter throws when model is null;
        // eventType!! throws NullPointerException if the item has no event type.
        presenter = createPresenter(binding, eventType!!)

        // A doorbell event counts as answered only when doorbell data exists and reports it
        // answered; this affects only the title text.
        val answered = doorBell != null && doorBell.isAnswered
        binding.titleBar.setTitleText(BaseHistoryActivity.getEventTitle(eventType, answered))
        binding.titleBar.setRightImageVisible(false)

        model!!.showWatermark.set(PreferencesUtils.isWaterMarkEnabled(this@VideoDetailActivity, deviceNode, true))

        binding.txtAiCategories.makeClickable()
        binding.txtIssueFeedback.text = RxUtils.getContext(binding).getText(if (DeviceUtils.isBirdfy(device)) R.string.Common_Text_IssueFeedbackBirdfy else R.string.Common_Text_IssueFeedback)
        binding.txtIssueFeedback.whenClicked {
            // Feedback needs the device serial, owner and region plus the event's alarm ID, bucket
            // and key, and each is force-unwrapped, so any null among them throws. With no device,
            // the click logs an error and returns without sending feedback.
            val recognitionContent = device?.run {
                AIRecognitionFeedbackContent(
                    this.serialNumber!!,
                    this.ownerName!!,
                    this.region!!,
                    historyItem.alarmID!!,
                    "FN",
                    historyItem.bucket!!,
                    historyItem.key!!
                )
            } ?: let { LOG.error("device not found !!!"); return@whenClicked }
            AIRecognitionFeedbackUtils.feedback(this, recognitionContent);
        }

        binding.debugText.movementMethod = ScrollingMovementMethod.getInstance()
        // Copies the debug text only while UI debugging is enabled, but returns true either way,
        // so every long press is consumed.
        binding.debugText.setOnLongClickListener {
            if (PreferencesUtils.isAppUIDebugEnabled(this@VideoDetailActivity)) {
                val model = model
                val debugInfo = if (model == null) "" else model.debugInfo.get() ?: ""
                AndroidUtils.copyToClipboard(this@VideoDetailActivity, "debugInfo", debugInfo)
                Toast.makeText(this@VideoDetailActivity, R.string.Common_Dialog_Text_Copied, Toast.LENGTH_LONG).show()
            }
            true
        }

        // Runs after the presenter exists and decides whether the AI-pictures entry is shown for
        // this item.
        model!!.updateStatus(historyItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.cancelTask();
    }

    fun onBackClick(v: View) {
        finish()
    }

    private fun createPresenter(binding: ActivityHistoryRingDetailBinding, eventType: NVDeviceEventTypeV2): VideoDetailPresenter {
        // All four inputs are required; any null throws IllegalArgumentException before a
        // presenter is built.
        val userCredential = userCredential ?: throw IllegalArgumentException("userCredential cannot be null")
        val model = model ?: throw IllegalArgumentException("model cannot be null")
        val historyItem = historyItem ?: throw IllegalArgumentException("historyItem cannot be null")
        val device = device ?: throw IllegalArgumentException("device cannot be null")
        // Sound and motion video events share MotionVideoDetailPresenter, and HLS motion video
        // gets its own presenter. Every other type is handled as a doorbell ring, and isDoorBellV4
        // chooses between RingDetailPresenterV4 and RingDetailPresenter.
        return when (eventType) {
            NVDeviceEventTypeV2.SOUND_DETECTION,
            NVDeviceEventTypeV2.MOTION_VIDEO -> MotionVideoDetailPresenter(this, binding, model, device, historyItem, userCredential)
            NVDeviceEventTypeV2.MOTION_VIDEO_HLS -> HLSEventVideoDetailPresenter(this, binding, model, device, historyItem, userCredential)
            else -> {
                binding.titleBar.setRightImageVisible(false)
                if (eventType.isDoorBellV4()) RingDetailPresenterV4(this, binding, model, device, historyItem, userCredential)
                else RingDetailPresenter(this, binding, model, device, historyItem, userCredential)
            }
        }
    }

    fun onShowSettings(v: View) {
        Router.with("/history/motion_video_settings").navigation();
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a change to the debug preference shows when the screen
        // returns; skipped when no model was created.
        model?.run { debugInfoVisible.set(PreferencesUtils.isAppUIDebugEnabled(this@VideoDetailActivity)) }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
};
