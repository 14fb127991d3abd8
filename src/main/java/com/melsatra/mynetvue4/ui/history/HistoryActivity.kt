/*
 * Shows one device's event history, filtered by an event category and by a single calendar day.
 * Launch extras are copied into fields, and onCreate wires the fragment presenter and attaches the
 * list fragment. It then runs setup on the cached device node, or fetches the node on an IO thread
 * and runs setup when that succeeds. setup builds the category list from the device's abilities
 * and binds the selector bar. Category and day choices go to listModel and the presenter, which
 * drive reloads of the fragment. globalModel holds the shared UI flags that the click handlers
 * toggle.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.view.ClickItemDelegate
import com.melsatra.android.view.ViewUtils.whenClicked
import com.melsatra.client.packet.rest.api.DeviceEventCategory
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.build
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.service
import com.melsatra.mynetvue4.databinding.HistoryActivityV2Binding
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.home.renviza.OwnDeviceEventCountUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Host screen that links the history fragment, its presenters and the category and calendar
 * pickers for a single device.
 */
class HistoryActivity : BaseHistoryActivity() {
    @Inject
    lateinit var userCredential: NVUserCredential

    /**
     * Stays null until the bindContentView callback in onCreate runs, so every use goes through a
     * safe call.
     */
    private var binding: HistoryActivityV2Binding? = null
    /**
     * Built in onCreate from a localized pattern; it formats the calendar label for the picked
     * day.
     */
    private var calendarLabelFormat: SimpleDateFormat? = null

    /**
     * A value of -1 marks an unknown device: requestToUpdateDevice then fetches nothing, and
     * clearMotionAndRingCount falls back to the node's id.
     */
    private var deviceID: Long = 0
    private var endpoint: String? = null

    private var notification: NvNotification? = null

    private val globalModel: HistoryHomeModel = HistoryHomeModel()
    private val fragmentPresenter: EventListFragmentPresenter = EventListFragmentPresenter(globalModel)
    private val historyFragment: HistoryFragment = HistoryFragment()
    /**
     * The credential is passed as a lambda because this property is created before injection;
     * reading the lateinit field here would throw.
     */
    private val listModel: HistoryListModel = HistoryListModel({ userCredential }, ::provideDevice)
    private val eventListAdapter: HistoryListAdapter = HistoryListAdapter()

    /**
     * Shares globalModel and listModel with fragmentPresenter, and reports results to the same
     * fragment and adapter.
     */
    private var presenter: HistoryPresenter = HistoryPresenter(
            this,
            globalModel,
            listModel,
            EventListCallback(historyFragment, eventListAdapter)
    )

    /**
     * Stays empty until setup runs; its order sets both the selector rows and the tab indices.
     */
    private var categories: MutableList<DeviceEventCategory> = ArrayList()

    fun provideDevice() = device

    @Throws(Exception::class)
    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)

        endpoint = parser.endpoint()
        deviceID = parser.deviceId()
        notification = parser.notification()
        // The start methods pass the category's ordinal as the initialized page.
        listModel.category = DeviceEventCategory.indexOf(parser.initializedPage())
    }

    override fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenters are linked before the fragment is attached below.
        fragmentPresenter.setup(presenter, eventListAdapter)
        historyFragment.setPresenter(fragmentPresenter)
        calendarLabelFormat = SimpleDateFormat(
                getString(R.string.Notification_Calendar_DateFormat), Locale.getDefault()
        )
        bindContentView<HistoryActivityV2Binding>(R.layout.history_activity_v2) {
            binding = this
            supportFragmentManager.beginTransaction()
                .replace(R.id.history_fragment_container_view, historyFragment)
                .commit()
        }
        FirebaseUtils.logEventClick(this, "history", "HistoryActivity")
        val device = deviceNode
        if (device != null) {
            setup(device)
        } else {
            requestToUpdateDevice()
        }
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        // Only the device id and endpoint are saved; the notification and the current category are
        // not.
        stateSaver.deviceId(deviceID).endpoint(endpoint)
    }

    fun setup(device: NVLocalDeviceNode) {
        device.syncAbility()
        listModel.initParams(device)
        // listOfNotNull drops the unsupported categories, so positions shift. A device without
        // ring recording or sound detection gets MOTION_DETECTIONS at index 1 instead of 3.
        categories = listOfNotNull(
            DeviceEventCategory.ALL,
            if (device.supportRingRecord()) DeviceEventCategory.DOORBELL else null,
            if (device.supportSoundDetection()) DeviceEventCategory.SOUND_DETECTIONS else null,
            DeviceEventCategory.MOTION_DETECTIONS,
            DeviceEventCategory.ALL_AI_SKILLS,
            DeviceEventCategory.AI_SKILL_PERSONS,
            DeviceEventCategory.AI_SKILL_PETS,
            DeviceEventCategory.AI_SKILL_ANIMALS,
            DeviceEventCategory.AI_SKILL_VEHICLES,
            DeviceEventCategory.AI_SKILL_PACKAGES,
            DeviceEventCategory.AI_SKILL_BIRDS,
            DeviceEventCategory.AI_SKILL_OTHERS
        ).toMutableList()
        // Event editing is allowed only when the user owns the device.
        binding?.model = globalModel.build { editable.set(device.isOwned) }
        clearMotionAndRingCount()

        binding?.let {
            initSelectBar(it, this)
        }
        // If the requested category was dropped, indexOf gives -1, and setCurrentTab clamps that
        // to 0, which is ALL.
        setCurrentTab(categories.indexOf(listModel.category))
    }

    fun requestToUpdateDevice() {
        LOG.warn("get device node from server!")
        val deviceProgressDialog = NVDialogFragment.newProgressDialog(this)
        // Arguments in order: the IO work, a hook that shows progress on subscribe, the success
        // handler and the error handler.
        RxJavaUtils.subscribeOnIO({
            // Falls back to the endpoint passed in the launch intent
            val url = if (endpoint.isNullOrEmpty()) intent.getStringExtra("endpoint") else endpoint
            // An unknown id gives a null node, which the success handler treats as failure and
            // closes the screen.
            if (deviceID == -1L) null else deviceManager.getDeviceLiveInfo(url, deviceID).deviceNode
        }, Consumer<Disposable> {
            deviceProgressDialog.show(this, "loading")
        }, Consumer<NVLocalDeviceNode?> {
            deviceProgressDialog.dismiss(this)
            if (it == null) {
                LOG.error("getDeviceNodeFromServer return null node!")
                finish()
            } else {
                // Live info is merged into an existing node when there is one; otherwise the
                // fetched node is used as is.
                deviceNode = deviceNode?.assignLiveInfo(it) ?: it
                deviceNode?.let(::setup)
            }
        }, {
            // On error the user chooses: cancel closes the screen, and retry runs the whole
            // request again.
            deviceProgressDialog.dismiss(this)
            DialogConfig(this, messageId = R.string.get_device_info_fail)
                .button(textId = R.string.dialog_cancel, onButtonClick = { _, _, _ -> finish() })
                .button(textId = R.string.add_dev_device_retry, onButtonClick = { _, _, _ ->
                    requestToUpdateDevice()
                })
                .show("error")
        })
    }

    private fun clearMotionAndRingCount() {
        var device = this.deviceID;
        // With no id in the extras, the node's id is used; if that is also absent, nothing is
        // cleared.
        if (-1L == deviceID && this.deviceNode != null) {
            device = this.deviceNode?.deviceID ?: return
        }
        OwnDeviceEventCountUtils.clearCount(OwnDeviceEventCountUtils.getSharePreferences(this), device)
        NotificationUtils.clearNotifications(this, device)
    }

    private fun initSelectBar(binding: HistoryActivityV2Binding, context: Context) {
        binding.typeLabelWrap.whenClicked {
            globalModel.toggleCategoryList()
        }
        binding.calendarLabelWrap.whenClicked {
            // Opening the calendar is ignored while the fragment is refreshing, but closing it is
            // always allowed. Opening it also hides the type list.
            val toShow = !globalModel.showCalendar.get()
            if (toShow && historyFragment.isRefreshing) {
                return@whenClicked
            }
            globalModel.showCalendar.set(toShow)
            if (toShow) {
                globalModel.showType.set(false)
            }
        }
        binding.calendarSelectorWrap.whenClicked {
            globalModel.showCalendar.set(false)
        }
        binding.typeSelectorWrap.whenClicked {
            globalModel.showType.set(false)
        }
        // Rows follow categories one to one, so a clicked position indexes categories directly.
        binding.typeSelector.adapter = ArrayAdapter(
            context,
            R.layout.view_history_type_selector_item,
            categories.map { HistoryItemUtils.getText(it, context) }.toTypedArray()
        )
        binding.typeSelector.onItemClickListener = (
            ClickItemDelegate { _, _, position, _ ->
                LOG.error("selected: position: $position, ${categories[position]}")
                globalModel.showType.set(false);
                setCurrentTab(position)
            }
        )

        binding.calendarSelector.setOnDateSelectedListener {
            globalModel.showCalendar.set(false);
            onDayChanged(it)
        }
        binding.calendarSelector.setOnMonthChangedListener { month, first, second ->
            globalModel.selectMonth(month, first, second)
        }

        // Today at midnight in the device's time zone, not the phone's, becomes the upper date
        // bound.
        val calendar = Calendar.getInstance(NvTimeZoneUtils.getTimezoneCompat(deviceNode))
        binding.calendarLabel.text = getString(R.string.Notification_Calendar_DefaultTitle)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val min = calendar.clone() as Calendar
        // Days can be picked from 60 days back up to today.
        min.add(Calendar.DAY_OF_MONTH, -60)
        binding.calendarSelector.setDate(min, calendar)
        binding.calendarSelector.setPageIndicator(binding.btnPreviousMonth, binding.btnNextMonth)

        // The first load shows today's events.
        onDayChanged(calendar.time)
    }

    private fun onDayChanged(date: Date) {
        binding?.calendarLabel?.text = calendarLabelFormat?.format(date) ?: ""
        // Covers one day from the picked midnight: 86400000 ms is 24 hours, so midnight maps to
        // the next midnight.
        presenter.resetTimeRange("UI.PickDay",
            date.time, date.time + 86400000
        )
    }

    private fun setCurrentTab(index: Int) {
        val categoryCopy: List<DeviceEventCategory> = categories;
        // Keeps the index in range. With 12 categories, index 20 becomes 11 and -1 becomes 0.
        val category = categoryCopy[MathUtils.max(0, MathUtils.min(index, categoryCopy.lastIndex))]
        LOG.debug("category:" + listModel.category + "->" + category + ", index:" + index)
        listModel.category = category
        binding?.typeLabel?.text = HistoryItemUtils.getText(category, this)
        // Changing the category reloads the fragment's cached data for the new filter.
        historyFragment.reloadCachedData("UI.CategoryChanged")
    }

    fun onBackClick(v: View?) {
        finish()
    }

    fun edit(v: View?) {
        // Entering edit mode closes both pickers before the fragment switches to editing.
        globalModel.inEditMode.set(!globalModel.inEditMode.get())
        if (globalModel.inEditMode.get()) {
            globalModel.showCalendar.set(false)
            globalModel.showType.set(false)
            historyFragment.edit()
        } else {
            historyFragment.cancelEdit()
        }
    }

    override fun onResume() {
        super.onResume()
        doCheckServiceCampaign()
    }

    private fun doCheckServiceCampaign() {
        // The campaign check runs only while the preference reports it ready. A success marks it
        // checked so it is not repeated, and a failure is only logged.
        if (PreferencesUtils.isServiceCampaignReady(this, "evrTrial20211112")) {
            RxJavaUtils.subscribeOnIO(
                {
                    service(this) {
                        checkCampaign("evrTrial20211112")
                    }
                },
                {
                    PreferencesUtils.markServiceCampaignAsChecked(this, "evrTrial20211112")
                },
                { LOG.error(Throwables.getStackTraceAsString(it)) }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The calendar selector is released explicitly once the screen is destroyed.
        binding?.calendarSelector?.release()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, device: NVLocalDeviceNode, category: DeviceEventCategory = DeviceEventCategory.ALL) {
            start(context, device, null, category)
        }
        fun start(context: Context?, device: NVLocalDeviceNode, notification: NvNotification) {
            // Motion and sound types open their own tabs, and doorbell, smart guard and missed
            // call types open DOORBELL. Any other type opens ALL.
            val index = when (notification.type) {
                NVDeviceEventTypeV2.MOTION,
                NVDeviceEventTypeV2.NEW_MOTION -> DeviceEventCategory.MOTION_DETECTIONS
                NVDeviceEventTypeV2.SOUND_DETECTION -> DeviceEventCategory.SOUND_DETECTIONS

                NVDeviceEventTypeV2.DOOR_BELL,
                NVDeviceEventTypeV2.DOOR_BELL_V2,
                NVDeviceEventTypeV2.DOOR_BELL_V4,
                NVDeviceEventTypeV2.START_DOOR_BELL_V3,
                NVDeviceEventTypeV2.SMART_GUARD_CALL,
                NVDeviceEventTypeV2.SMART_GUARD_DELIVER,
                NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE,
                NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR,
                NVDeviceEventTypeV2.SMART_GUARD_CALL_V4,
                NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4,
                NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4,
                NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4,
                NVDeviceEventTypeV2.CLIENT_MISSED_CALL -> DeviceEventCategory.DOORBELL
                else -> DeviceEventCategory.ALL
            }
            start(context, device, notification, index)
        }

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context?,
            device: NVLocalDeviceNode,
            notification: NvNotification?,
            category: DeviceEventCategory,
            startTime: Long = 0,
            endTime: Long = 0
        ) {
            // The category goes in as its ordinal, and endTime is written as the event time. The
            // new task and clear top flags control how the screen joins the task stack.
            IntentBuilder(context, HistoryActivity::class.java)
                .serialNum(device.serialNumber)
                .notification(notification)
                .deviceId(device.deviceID)
                .initializedPage(category.ordinal)
                .endpoint(device.webEndpoint)
                .startTime(startTime)
                .eventTime(endTime)
                .newTask().clearTop()
                .start(context)
        }
    }
}
