/*
 * Shows the details of one motion event, opened either from a history item or from a push
 * notification. The two start overloads check their inputs and the login state, then put the
 * serial number, the alarm ID and either the history item with its AI labels or the notification
 * into the intent. On launch, onInstanceStateReadable reads those extras back and works out the
 * alarm ID, the history component injects the credentials, and onCreate builds the layout binding
 * and a MotionDetailPresenter that drives the display through the shared MotionDetailModel. The
 * presenter is released in onDestroy.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Toast
import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.databinding.ActivityHistoryMotionDetailBinding
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.home.renviza.OwnDeviceEventCountUtils
import com.melsatra.mynetvue4.utils.DialogUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.bindContentView
import org.slf4j.LoggerFactory
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class MotionDetailActivity : BaseHistoryActivity() {

    /**
     * The same model instance is bound to the layout and handed to the presenter, so flags set
     * here are visible to both.
     */
    private val global = MotionDetailModel()
    private var binding: ActivityHistoryMotionDetailBinding? = null
    /**
     * Created only inside initBinding, so it stays null when the device node is missing.
     */
    private var presenter: MotionDetailPresenter? = null
    @Inject
    lateinit var userCredential: NVUserCredential

    private var alarmId: String? = null
    private var historyItem: HistoryItem? = null
    /**
     * Comes from the generic boolean extra; it chooses the screen title and is passed to the
     * presenter.
     */
    private var onlyShowAIPictures = false
    private var notification: NvNotification? = null
    private var aiLabels: Map<String, List<NvDetectedLabel>>? = null

    @Throws(Exception::class)
    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)
        val item = parser.historyItem()
        val notify = parser.notification()
        onlyShowAIPictures = parser.anyBoolean()
        notification = notify
        historyItem = item
        alarmId = parser.alarmID()

        // Without a notification, the extras came from the history-item start overload, which also
        // carries AI labels; with one, a missing alarm ID is taken from the notification message
        // instead.
        if (notify == null) {
            aiLabels = parser.aiLabels()
            // An explicit alarm ID extra takes precedence over the history item's own alarm ID.
            if (alarmId.isNullOrEmpty()) {
                alarmId = item?.motion?.alarmID
            }
            LOG.debug("item.alarmId:$alarmId" +
                    ", aiLabelsCnt:${aiLabels?.size}" +
                    ", onlyAI:$onlyShowAIPictures")
        } else {
            if (alarmId.isNullOrEmpty()) {
                alarmId = notify.message.alarmID
            }
            LOG.debug("notify.alarmId:$alarmId" +
                    ", aiLabelsCnt:${MotionDetailPresenter.getNotificationAILabelsCount(notify)}" +
                    ", onlyAI:$onlyShowAIPictures")
        }
    }

    @Throws(Exception::class)
    override fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only launches from a notification lower the device's motion count; launches from history
        // leave it unchanged.
        notification?.let {
            OwnDeviceEventCountUtils.reduceMotionCount(this, it.message.deviceID)
        }
        global.isWaterMarkEnabled = PreferencesUtils.isWaterMarkEnabled(this, deviceNode, true)
        // The campaign is marked ready only the first time it is found unchecked; later visits
        // skip the write.
        if (PreferencesUtils.isServiceCampaignNeverChecked(this, "evrTrial20211112")) {
            PreferencesUtils.markServiceCampaignReady(this, "evrTrial20211112")
        }
        // A null binding means the device node was null, so a missing-data dialog is shown and no
        // presenter exists.
        if (null == initBinding(this, deviceNode)) {
            DialogUtils.showMissNecessaryDataDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so that a debug setting changed elsewhere takes effect when
        // the user returns.
        global.debugInfoVisible.set(PreferencesUtils.isAppUIDebugEnabled(this))
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        // Saves the alarm ID as resolved, which may be the value taken from the item or the
        // notification.
        stateSaver.alarmID(alarmId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is null when binding failed, so in that case nothing is released.
        presenter?.release()
    }

    private fun initBinding(context: BaseActivity, device: NVLocalDeviceNode?) : ActivityHistoryMotionDetailBinding? {
        device ?: return null
        // Inside this block the receiver is the binding, so model, titleBar and debugText belong
        // to it; this is why the activity's presenter is reached through the qualified this.
        return bindContentView(R.layout.activity_history_motion_detail) {
            model = global
            global.debugInfoVisible.set(PreferencesUtils.isAppUIDebugEnabled(context))
            val titleRes = if (onlyShowAIPictures)
                R.string.EventsViewer_Text_AIPics
            else
                R.string.EventsViewer_Text_Title_Motion
            titleBar.setTitleText(titleRes)
            debugText.movementMethod = ScrollingMovementMethod.getInstance()
            // A long press copies the debug text only while UI debug is enabled; returning true
            // consumes the event in both cases.
            debugText.setOnLongClickListener {
                if (PreferencesUtils.isAppUIDebugEnabled(context)) {
                    AndroidUtils.copyToClipboard(context, "debugInfo", global.debugInfo.get() ?: "")
                    Toast.makeText(context, R.string.Common_Dialog_Text_Copied, Toast.LENGTH_LONG).show()
                }
                true
            }
            // Relies on the historyItem, notification, alarmId, aiLabels and onlyShowAIPictures
            // values that onInstanceStateReadable set.
            this@MotionDetailActivity.presenter = MotionDetailPresenter(context, this, global,
                device, historyItem, notification, alarmId, aiLabels, onlyShowAIPictures)
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode?, item: HistoryItem?, onlyShowAIPictures: Boolean = false) {
            val logger = LoggerFactory.getLogger("MotionDetailActivity")
            if (context == null || device == null || item == null) {
                logger.warn("ignore: context=${StringUtils.check(context)}"
                        + ", device=${StringUtils.check(device)}"
                        + ", item:${StringUtils.check(item)}")
                return
            }
            val alarmID = item.alarmID
            if (!NVApplication.get(context).hasLoggedIn()) {
                logger.warn("ignored: already logged out, device=${device.serialNumber}, alarmID=${alarmID}")
                return
            }
            val aiLabels = item.aiLabels
            // Missing AI labels are sent as an empty map; newTask lets a context that is not an
            // activity start the screen.
            IntentBuilder(context, MotionDetailActivity::class.java)
                    .serialNum(device.serialNumber)
                    .historyItem(item)
                    .alarmID(alarmID)
                    .aiLabels(aiLabels ?: emptyMap())
                    .withAnyBool(onlyShowAIPictures)
                    .newTask()
                    .clearTop()
                    .start(context)
        }

        /**
         * Entry from a push notification; it needs a notification message, and a null alarm ID
         * there is sent as an empty string, which onInstanceStateReadable then falls back on the
         * message for.
         */
        fun start(context: Context?, device: NVLocalDeviceNode?, notification: NvNotification?) {
            val logger = LoggerFactory.getLogger("MotionDetailActivity")
            if (context == null || device == null || notification?.message == null) {
                logger.warn("ignore: context=${StringUtils.check(context)}"
                        + ", device=${StringUtils.check(device)}"
                        + ", item:${StringUtils.check(notification)}")
                return
            }
            if (!NVApplication.get(context).hasLoggedIn()) {
                logger.warn("ignored: already logged out, device=${device.serialNumber}, notification=${notification}")
                return
            }
            IntentBuilder(context, MotionDetailActivity::class.java)
                    .serialNum(device.serialNumber)
                    .alarmID(notification.message?.alarmID ?: "")
                    .notification(notification)
                    .newTask()
                    .clearTop()
                    .start(context)
        }
    }

}
