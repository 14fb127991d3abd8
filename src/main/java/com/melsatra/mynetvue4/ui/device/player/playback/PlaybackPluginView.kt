/*
 * Hosts the playback control panel: a seek bar showing a time window, a day/time picker, and an
 * event-filter popup, all bound through a data-binding layout. After setDevice supplies a device,
 * it fetches that device's events for a ±24-hour window on an IO thread. It caches them and draws
 * coloured marks on the seek bar for the events that pass the chosen filters. Player timestamps
 * arrive through onTimestampChanged, move the bar and, at most once per minute of timeline change,
 * check whether a new fetch is needed. release() cancels the fetch, the preference handler and
 * both popups.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.PlayerTimePicker
import com.melsatra.android.view.PlayerTimeSeekBar
import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.android.view.ruelr.RulerMark
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent
import com.melsatra.client.player.TimestampObserver
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentPlaybackPluginPanelBinding
import com.melsatra.mynetvue4.ui.device.player.PluginView
import com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter
import com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindow
import com.melsatra.mynetvue4.ui.device.player.playback.windows.TimePickerWindow
import com.melsatra.mynetvue4.ui.device.player.playback.windows.TimeUnitFilter
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Callable
import kotlin.math.abs
import kotlin.math.min
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Built either with a ready model or, through the secondary constructor, with a model created from
 * a PlaybackType.
 */
class PlaybackPluginView constructor(
    context: Context,
    val model: PlaybackPluginModel
): PluginView(context), TimestampObserver {
    private val binding: FragmentPlaybackPluginPanelBinding
    /**
     * Cache of the last non-empty fetch result; filterEvents replaces its contents, and
     * guessEventTimestamp reads it under its lock.
     */
    private val events: MutableList<SimpleDeviceEvent> = ArrayList()
    /**
     * Starts with ALL, so every supported event is marked until the user picks filters.
     */
    private val eventsFilters: MutableList<EventsFilter> = arrayListOf(EventsFilter.ALL)
    private val handler: PreferenceHandler
    private var timePickerWindow: TimePickerWindow? = null
    private var filtersWindow: FiltersWindow? = null
    /**
     * Weak reference, so getDevice() returns null if the device node is collected, and most
     * operations then log and return.
     */
    private var deviceRef: WeakReference<NVLocalDeviceNode>? = null
    private var fileNotFoundHandlerRef: WeakReference<FileNotFoundHandler>? = null
    private var taskFetchSimpleEvents: Disposable? = null
    /**
     * Bounds of the last successful fetch; both stay 0 until one succeeds, which makes the range
     * check in checkIfFetchEvents always fetch.
     */
    private var fetchedStartTime: Long = 0
    private var fetchedEndTime: Long = 0
    private var calendar: Calendar? = null
    /**
     * Timeline position at which a fetch check last ran from onTimestampChanged, used to throttle
     * those checks.
     */
    private var lastMillsPrompted: Long = 0

    interface FileNotFoundHandler {
        fun handleFileNotFound()
    }

    constructor(context: Context, type: PlaybackType): this(context, PlaybackPluginModel(type))

    /**
     * getDevice() is still null here; setDevice later hands the real device to the preference
     * handler.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_playback_plugin_panel,
            this,
            true
        )
        binding.setModel(model)

        // re-applies the time unit and redraws the event marks when the preference changes
        handler = PreferenceHandler(context, getDevice()) { _: Context, _: NVLocalDeviceNode, timeUnit: PlayerTimeUnit ->
            seekBar()?.setTimeUnit(timeUnit)
            filterEvents(events, eventsFilters)
        }
        handler.register()
    }

    /**
     * Must run before the time picker is used, because it creates the calendar that selectPlayTime
     * dereferences with !!. It applies the stored time unit without writing it back, then sets the
     * device time zone on the shared picker and the seek bar. It then shows the filter legend and
     * starts the first event fetch.
     */
    fun setDevice(device: NVLocalDeviceNode) {
        val type = model.getType()
        this.deviceRef = WeakReference(device)
        this.handler.setDevice(device)
        val binding = this.binding
        if (binding == null) {
            LOG.warn("{}: binding null", type)
            return
        }
        setTimeUnit(PreferencesUtils.getPlaybackTimeUnit(context, device), false)
        binding.btnPickTime.setOnClickListener(object : ClickDelegate() {
            override fun performClick(view: View) {
                showDayTimePicker()
            }
        })
        binding.btnShowFilters.setOnClickListener(object : ClickDelegate() {
            override fun performClick(view: View) {
                showEventFilterWindow()
            }
        })

        val seekBar = binding.playerTimeSeekBar
        val tz = getTimeZone(device)
        PlayerTimePicker.setTimeZone(tz)
        calendar = Calendar.getInstance(tz).also {
            it.setTimeInMillis(System.currentTimeMillis())
        }
        seekBar.setTimeZone(tz)
        updateTimestampText(seekBar.startTimeMills)

        val filters = FiltersWindow.getSupportedFilters(device)
        // The legend is visible only for cloud recordings on devices that report at least one
        // supported filter.
        model.eventsMarkVisible.set(
            !filters.isEmpty() && (type == PlaybackType.CLOUD_RECORDING)
        )
        if (filters.isNotEmpty()) {
            binding.eventsMark.removeAllViews()
            val view = FiltersWindow.createEventsFilterDescriptionView(context, filters)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
            binding.eventsMark.addView(view, params)
        }
        // Passing 0 centres the fetch window on the middle of the seek bar's current range.
        fetchSimpleEvents(0)
    }

    private fun getDevice(): NVLocalDeviceNode? {
        return deviceRef?.get()
    }

    /**
     * The handler becomes the seek bar's listener for time changes.
     */
    fun setTimeChangedHandler(handler: PresenterPluginHandler?) {
        val type = model.getType()
        val seekBar = this.seekBar()
        LOG.warn("{}: seekBar: {}", type, StringUtils.check(seekBar))
        seekBar?.setOnTimeChangedListener(handler)
    }

    fun setFileNotFoundHandler(handler: FileNotFoundHandler) {
        fileNotFoundHandlerRef = WeakReference(handler)
    }

    /**
     * Returns an empty string when no seek bar is available.
     */
    fun formatTime(timestamp: Long): String {
        val seekBar = seekBar() ?: return ""
        return seekBar.getSelectedTimeText(timestamp)
    }

    /**
     * Called by the player as playback advances. The bar always moves, but a fetch check runs only
     * when the time is at least 60000 ms from the last checked one. For example, last 10:00:00,
     * new 10:00:45 is skipped, and new 10:01:00 checks and becomes the new reference.
     */
    override fun onTimestampChanged(text: String, tz: TimeZone, timestamp: Long, hasOsd: Boolean) {
        val type = model.getType()
        val seekBar = this.seekBar()
        if (seekBar == null) {
            LOG.error("{}: setTime: prompt failed: {}, {}", type, timestamp, text)
            return
        }
        seekBar.setTimeQuietly(timestamp)
        if (abs(lastMillsPrompted - timestamp) < 60000L) {
            return
        }
        LOG.debug("{}: setTime: check if fetch new events: {}", type, timestamp)
        lastMillsPrompted = timestamp
        checkIfFetchEvents(timestamp)
    }

    /**
     * In landscape both popups are dismissed after the panel is re-attached; the same applies in
     * reloadOnPage.
     */
    override fun reloadInPlayer(holder: ViewGroup, isLandScape: Boolean) {
        super.reloadInPlayer(holder, isLandScape)
        dismissFilterWindowOnLandscape(isLandScape)
    }

    override fun reloadOnPage(holder: ViewGroup, isLandScape: Boolean) {
        super.reloadOnPage(holder, isLandScape)
        dismissFilterWindowOnLandscape(isLandScape)
    }

    /**
     * Detaches the model first, then cancels any pending event fetch before releasing the bar, the
     * preference listener and the popups.
     */
    fun release() {
        binding.setModel(null)
        RxJavaUtils.unsubscribe(taskFetchSimpleEvents)
        this.seekBar()?.release()
        handler.unregister()
        TimePickerWindow.dismiss(timePickerWindow)
        NVPopupWindow.dismiss(filtersWindow)
        filtersWindow?.release()
    }

    private fun getTimeZone(device: NVLocalDeviceNode?): TimeZone {
        // Falls back to the phone's default zone when no device is set.
        return if (device == null) TimeZone.getDefault() else device.getTimeZone()
    }

    /**
     * The picker window is built once and reused; any visible instance is dismissed before it is
     * shown again. It offers up to PLAYBACK_DAYS_LIMITS days back.
     */
    private fun showDayTimePicker() {
        val binding = this.binding
        TimePickerWindow.dismiss(timePickerWindow)
        if (timePickerWindow == null) {
            val tz = getTimeZone(getDevice())
            timePickerWindow = TimePickerWindow(context, tz, R.string.Replay_Text_DatePickerTitle, PLAYBACK_DAYS_LIMITS,
                object : TimePickerWindow.OnTimePickedListener {
                    override fun onTimePicked(daysAgo: Int, hour: Int, minute: Int, confirmed: Boolean) {
                        selectPlayTime(daysAgo, hour, minute, confirmed)
                    }
                }
            )
        }
        timePickerWindow!!.showAt(binding.root)
    }

    /**
     * Does nothing without a device. The filter window is created lazily and reused.
     */
    private fun showEventFilterWindow() {
        val binding = this.binding
        val device = getDevice() ?: return
        if (filtersWindow == null) {
            val callback = object : FiltersWindow.Callback {
                override fun onPlaybackFiltersSelected(timeUnit: TimeUnitFilter, eventsFilters: List<EventsFilter?>) {
                    val unit = timeUnit.unit
                    // Applying the chosen unit also saves it as the device's preference, then
                    // cached events are re-marked with the new filters (nulls dropped) before a
                    // fresh fetch around the bar's centre.
                    setTimeUnit(unit, true)
                    eventsFilters.let {
                        filterEvents(events, it.filterNotNull())
                    }
                    fetchSimpleEvents(0)
                }
            }
            filtersWindow = FiltersWindow(context, device, callback)
        }
        filtersWindow!!.showAtBottomOf(binding.root, model.getType())
    }

    private fun setTimeUnit(unit: PlayerTimeUnit, updatePreference: Boolean) {
        this.seekBar()?.setTimeUnit(unit)
        if (updatePreference) {
            val device = getDevice()
            PreferencesUtils.setPlaybackTimeUnit(context, device, unit)
        }
    }

    /**
     * User selection on the bar: the bar is updated quietly, then the event window is checked.
     * setTimeOnPicked does the same but moves the bar with the non-quiet setTime.
     */
    fun setTimeOnSelected(timestamp: Long) {
        val type = model.getType()
        val guess = guessEventTimestamp(timestamp)
        LOG.debug("{}: guess: {} -> {}", type, timestamp, guess)
        setTime(timestamp, true)
        checkIfFetchEvents(timestamp)
    }

    fun setTimeOnPicked(timestamp: Long) {
        val type = model.getType()
        val guess = guessEventTimestamp(timestamp)
        LOG.debug("{}: guess: {} -> {}", type, timestamp, guess)
        setTime(timestamp, false)
        checkIfFetchEvents(timestamp)
    }

    /**
     * Jumps the bar to the current time when the requested recording could not be found.
     */
    fun setTimeOnFileNotFound() {
        setTime(System.currentTimeMillis(), true)
    }

    /**
     * Updates the shown timestamp text first, then moves the bar with setTimeQuietly or setTime as
     * requested.
     */
    fun setTime(timestamp: Long, quietly: Boolean) {
        updateTimestampText(timestamp)
        val type = model.getType()
        val seekBar = this.seekBar()
        if (seekBar == null) {
            LOG.warn("{}: seekBar null", type)
            return
        }
        // Frames 1 to 3 of this stack are the callers of setTime, logged to show who moved the
        // bar.
        val stack = Throwable().stackTrace
        LOG.debug("{}: timestamp: {}, {}\n{}, {}, {}",
            type,
            timestamp,
            seekBar.getSelectedTimeText(timestamp),
            Throwables.format(stack[1]),
            Throwables.format(stack[2]),
            Throwables.format(stack[3])
        )
        if (quietly) {
            seekBar.setTimeQuietly(timestamp)
        } else {
            seekBar.setTime(timestamp)
        }
    }

    /**
     * Always re-marks the cached events first. Fetching is skipped for SD-card playback.
     */
    private fun checkIfFetchEvents(timestamp: Long) {
        filterEvents(events, eventsFilters)
        val type = model.getType()
        val bar = this.seekBar()
        if (bar == null || type == PlaybackType.SD_CARD) {
            LOG.warn("{}: seekBar null", type)
            return
        }
        // The visible range is padded by 30 minutes on each side. A fetch is skipped only when
        // that padded range lies strictly inside the last fetched range. For example, after
        // fetching [T-24h, T+24h], a bar showing T-1h..T+1h (padded T-1.5h..T+1.5h) is skipped.
        val start = bar.startTime - 30 * 60 * 1000
        val end = bar.endTime + 30 * 60 * 1000
        if (fetchedStartTime < start && end < fetchedEndTime) {
            LOG.info("{}: skip to fetch events: [{}, {}] in range of [{}, {}]",
                type,
                start,
                end,
                fetchedStartTime,
                fetchedEndTime
            )
            return
        }
        fetchSimpleEvents(timestamp)
    }

    fun updateTimestampText(timestamp: Long) {
        val type = model.getType()
        val seekBar = seekBar()
        if (seekBar == null) {
            LOG.warn("{}: setTime: skip prompt, seekBar null", type)
            return
        }
        model.timestamp.set(seekBar.getSelectedTimeText(timestamp))
    }

    /**
     * Returns the earliest alert time among cached events within one time unit's mills of the
     * timestamp, and never later than the timestamp. For example, with a unit of 60000 ms,
     * timestamp 1000000, and events at 970000 and 1050000, it returns 970000. With no event in
     * reach, the minimum stays Long.MAX_VALUE and the timestamp is returned.
     */
    private fun guessEventTimestamp(timestamp: Long): Long {
        val type = model.getType()
        if (type == PlaybackType.SD_CARD || events.isEmpty()) {
            return timestamp
        }
        val guess = synchronized(events) {
            val timeUnit = this.seekBar()?.timeUnit ?: PlayerTimeUnit.ONE_MINUTE
            var min = Long.MAX_VALUE
            for (event in events) {
                val delta = abs(event.alertTime - timestamp)
                if (delta > timeUnit.mills) {
                    continue
                }
                min = min(min, event.alertTime)
            }
            min
        }
        return min(guess, timestamp)
    }

    private fun selectPlayTime(daysAgo: Int, hour: Int, minute: Int, confirmed: Boolean) {
        val type = model.getType()
        LOG.info("{}: time-picked({}):{} {}:{}", type, confirmed, daysAgo, hour, minute)
        if (!confirmed) {
            return
        }
        // Builds the picked time in the device zone: subtract the elapsed part of today to reach
        // midnight, step back whole 24-hour days, then add hour and minute. For example, now
        // 15:20:10.500, daysAgo 1, 08:30 gives yesterday at 08:30:00.000.
        val now = System.currentTimeMillis()
        calendar!!.timeInMillis = now
        val play = now - calendar!!.get(Calendar.HOUR_OF_DAY) * 3600L * 1000L -
                calendar!!.get(Calendar.MINUTE) * 60L * 1000L -
                calendar!!.get(Calendar.SECOND) * 1000L -
                calendar!!.get(Calendar.MILLISECOND) * 1L -
                daysAgo * 24L * 3600L * 1000L +
                hour * 3600L * 1000L +
                minute * 60L * 1000L
        // Without a seek bar, base equals play, so the method returns without seeking.
        val base = seekBar()?.startTimeMills ?: play
        if (play == base) {
            LOG.info("{}: seekBar.base:{}, request:{}", type, base, play)
            return
        }

        // A time later than the bar's start is handed to the FileNotFoundHandler instead of
        // seeking; only earlier times reach setTimeOnPicked.
        if (play > base) {
            val handler = fileNotFoundHandlerRef?.get()
            if (handler == null) {
                LOG.warn("{}: setTimeOnPicked: FileNotFoundHandler null", type)
            } else {
                LOG.info("{}: setTime: seekBar.base:{}, request:{}, ", type, base, play)
                handler.handleFileNotFound()
            }
            return
        }
        setTimeOnPicked(play)
    }

    /**
     * A timestamp of 0 means the centre of the bar's current range. Each half is taken separately
     * before adding.
     */
    private fun fetchSimpleEvents(timestamp: Long) {
        var timestamp = timestamp
        val type = model.getType()
        val seekBar = this.seekBar()
        val device = this.getDevice()
        if (device == null || seekBar == null) {
            LOG.error("{}: invalid args: device:{}, seekBar:{}", type, StringUtils.check(device), StringUtils.check(seekBar))
            return
        }
        if (type == PlaybackType.SD_CARD) {
            seekBar.markTime(emptyList())
            return
        }
        if (timestamp == 0L) {
            timestamp = seekBar.startTime / 2 + seekBar.endTime / 2
        }
        // Requests at most 2000 events from 24 hours before to 24 hours after the centre.
        val start = timestamp - 24 * 60 * 60 * 1000L
        val end = timestamp + 24 * 60 * 60 * 1000L
        val request: SimpleDeviceEventRequest = SimpleDeviceEventRequest(device).withLimit(2000).withStartTime(start).withEndTime(end)
        // Any running fetch is cancelled first, so only the latest request's result is applied.
        RxJavaUtils.unsubscribe(taskFetchSimpleEvents)
        taskFetchSimpleEvents = RxJavaUtils.subscribeOnIO(
            Callable { NvManagers.SERVICE.history().getSimpleDeviceEvent(request) },
            { events ->
                fetchedStartTime = request.startTime
                fetchedEndTime = request.endTime
                // The fetched range is recorded only on success. The result list, which shadows
                // the field name, is copied into the cache by filterEvents if non-empty.
                filterEvents(events, eventsFilters)
            },
            { e ->
                if (e is InterruptedException) {
                    return@subscribeOnIO
                }
                LOG.error("{}: err:{}", type, Throwables.getStackTraceAsString(e))
            }
        )
    }

    /**
     * The cache and filter list are replaced only when a different, non-empty list is passed. An
     * empty fetch result therefore keeps the old cache but still clears the marks. Null or empty
     * filters keep the previous selection.
     */
    private fun filterEvents(events: List<SimpleDeviceEvent>?, filters: List<EventsFilter>?) {
        val isEmpty = events.isNullOrEmpty()
        val isFiltersEmpty = filters.isNullOrEmpty()
        if (this.events !== events && !isEmpty) {
            this.events.clear()
            this.events.addAll(events!!)
        }
        if (this.eventsFilters !== filters && !isFiltersEmpty) {
            this.eventsFilters.clear()
            this.eventsFilters.addAll(filters!!)
        }
        val type = model.getType()
        val seekBar = this.seekBar()
        if (seekBar == null) {
            LOG.error("{}: seekBar null", type)
            return
        }
        if (type == PlaybackType.SD_CARD) {
            seekBar.markTime(emptyList())
            return
        }
        if (isEmpty) {
            LOG.warn("{}: no events", type)
            seekBar.markTime(emptyList())
            return
        }
        val marks: MutableList<RulerMark<Long>> = ArrayList()
        val isAll = eventsFilters.contains(EventsFilter.ALL)
        val supported = FiltersWindow.getSupportedFilters(getDevice())

        // each mark spans one step of the current time unit
        val timeUnit = seekBar.timeUnit
        // For example, a unit of 600000 mills with a count of 10 gives marks 60000 ms long.
        val span = (timeUnit.mills / (timeUnit.count * 1.0f)).toLong()
        for (event in this.events) {
            // Events that match no filter are never marked.
            val filter = EventsFilter.match(event) ?: continue
            // Without ALL, only the selected filters are marked; with ALL, events whose filter the
            // device does not list as supported are skipped, when that list is non-empty.
            val androidFiltered = !isAll && !eventsFilters.contains(filter)
            val iOSSupports = isAll && supported.isNotEmpty() && !supported.contains(filter)
            if (androidFiltered || iOSSupports) {
                continue
            }
            val color = ContextCompat.getColor(context, filter.colorId)
            marks.add(RulerMark(event.alertTime, event.alertTime + span, color))
        }
        LOG.info("{}: mark:{}, filters:{}", type, marks.size, filters)
        seekBar.markTime(marks)
    }

    private fun seekBar(): PlayerTimeSeekBar? {
        return binding?.playerTimeSeekBar
    }

    private fun dismissFilterWindowOnLandscape(isLandScape: Boolean) {
        if (isLandScape) {
            NVPopupWindow.dismiss(filtersWindow)
            TimePickerWindow.dismiss(timePickerWindow)
        }
    }

    companion object {
        /**
         * Number of past days the day picker offers.
         */
        private const val PLAYBACK_DAYS_LIMITS = 365
        private val LOG: Logger = LoggerFactory.getLogger(PlaybackPluginView::class.java.simpleName)
    }
}
