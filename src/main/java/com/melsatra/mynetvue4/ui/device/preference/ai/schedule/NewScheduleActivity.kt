/*
 * Runs the screen for creating a one-day open-door schedule: a name plus a date, a start time and
 * an end time. The Activity binds the layout and hands each edit of the name field to the Model.
 * Model holds the picked values and a submittable flag that it recomputes whenever the name or a
 * picked value changes. Presenter shows and confirms the shared date and time pickers, converts
 * the picked values into start and end timestamps in the device's time zone, and sends the create
 * request on an IO thread. On success it opens the detail screen for the new schedule and finishes
 * this one.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The Activity is the TextWatcher for the name field, so every keystroke re-runs the Model's
 * submit check.
 */
class NewScheduleActivity : BaseRenviZaXActivity(), TextWatcher {
    private var binding: NewScheduleActivityBinding? = null

    override fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Model must be set before the Presenter is built, because the Presenter constructor
        // reads it back with a non-null assertion.
        val binding = ActivityUtils.bindContentView<NewScheduleActivityBinding>(this, R.layout.activity_netvuex_new_schedule)
        binding.model = Model()
        binding.presenter = Presenter(this, NvManagers.checkIfUpdate(this).device(), binding.model!!)
        this.binding = binding
        binding.datePicker?.let {
            it.setPickerBackgroundEnable(false)
        }
        // The date comes from the separate date picker, so the time picker hides its day column.
        binding.timePicker?.let {
            it.setPickerBackgroundEnable(false)
            it.setDayVisible(false)
        }
        binding.editName?.let {
            it.addTextChangedListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the watcher and releasing the presenter unsubscribes any pending create
        // request, so its callbacks do not reach a destroyed activity.
        binding?.let {
            it.editName?.removeTextChangedListener(this)
            it.presenter?.release()
        }
    }

    /**
     * Holds the form state that the layout observes, plus the last known name, which is kept
     * because picker confirmations re-run the submit check without the text field.
     */
    class Model {
        @JvmField
        var datePicked = ObservableField<String>("")
        @JvmField
        var startTimePicked = ObservableField<String>("")
        @JvmField
        var endTimePicked = ObservableField<String>("")
        /**
         * Stored as "year:month:day" by confirmDateTimePicker and parsed back by getTimestamps;
         * the month is kept as the picker gives it.
         */
        var dateFormatted: String = ""
        var cachedName: String? = ""
        @JvmField
        var submittable = ObservableBoolean(false)
        @JvmField
        var datePickerVisible = ObservableBoolean(false)
        @JvmField
        var timePickerVisible = ObservableBoolean(false)

        /**
         * Records which field the open picker will fill; updateDateTimeAfterPicked reads it to
         * decide where the confirmed value goes.
         */
        private var pickerType: Int = 0

        /**
         * The start and end cases both show the same time picker; only pickerType tells them
         * apart.
         */
        fun showDateOrTimePicker(type: Int) {
            pickerType = type
            when(pickerType) {
                PICKER_FOR_DATE -> {
                    datePickerVisible.set(true)
                    timePickerVisible.set(false)
                }
                PICKER_FOR_START_TIME -> {
                    datePickerVisible.set(false)
                    timePickerVisible.set(true)
                }
                PICKER_FOR_END_TIME -> {
                    datePickerVisible.set(false)
                    timePickerVisible.set(true)
                }
            }
        }

        /**
         * Both pickers are hidden first, then only the field matching pickerType is updated; date
         * and formatted date change together.
         */
        fun updateDateTimeAfterPicked(date: String, time: String, dateFormatted: String) {
            datePickerVisible.set(false)
            timePickerVisible.set(false)
            when(pickerType) {
                PICKER_FOR_DATE -> {
                    datePicked.set(date)
                    this.dateFormatted = dateFormatted
                }
                PICKER_FOR_START_TIME -> {
                    startTimePicked.set(time)
                }
                PICKER_FOR_END_TIME -> {
                    endTimePicked.set(time)
                }
            }
            checkSubmittable(cachedName)
        }

        /**
         * Always caches the text first, so later picker confirmations check against the newest
         * name.
         */
        fun checkSubmittable(text: String?) {
            cachedName = text
            if (TextUtils.isEmpty(text)) {
                submittable.set(false)
                return
            }
            // The fields start as "", so these null returns leave the flag unchanged instead of
            // clearing it.
            val startTime = startTimePicked.get() ?: return
            val endTime = endTimePicked.get() ?: return
            if (TextUtils.isEmpty(datePicked.get())
                    || TextUtils.isEmpty(startTime)
                    || TextUtils.isEmpty(endTime)) {
                submittable.set(false)
                return
            }
            // A plain string compare orders the times correctly only because they are zero-padded
            // "HH:mm": "09:30" < "10:00" enables submit, while equal times give 0 and disable it.
            val compare = startTime.compareTo(endTime)
            submittable.set(compare < 0)
        }
    }

    /**
     * Drives the pickers and submission, and writes results into the shared Model.
     */
    class Presenter constructor(activity: NewScheduleActivity,
                                private val deviceManager: DeviceManager,
                                private val model: Model) {
        companion object {
            /**
             * Used only to seed the time picker with the current time when no valid time has been
             * picked yet.
             */
            private val TIME_FORMAT: DateFormat = SimpleDateFormat("HH:mm")
        }

        /**
         * A weak reference, so the presenter does not keep a finished activity alive; every entry
         * point returns early once it is cleared.
         */
        private val reference = WeakReference(activity)
        private var disposeNewSchedule: Disposable? = null

        fun release() {
            RxJavaUtils.unsubscribe(disposeNewSchedule)
        }

        fun getActivity() = reference.get()

        fun pickDateTime(type: Int) {
            val activity = getActivity() ?: return
            activity.hideSoftInput()
            model.showDateOrTimePicker(type)
            when(type) {
                PICKER_FOR_DATE -> {
                    //nothing to do.
                }
                PICKER_FOR_START_TIME -> {
                    // Seeds the picker from the existing start time, or from now when it is empty
                    // or has no ':'; "14:05" sets hour 14 and minute 5.
                    val curTime = model.startTimePicked.get() ?: return
                    var time = curTime
                    try {
                        if (TextUtils.isEmpty(curTime) || !curTime.contains(":")) {
                            time = TIME_FORMAT.format(Date())
                        }
                        val split = time.split(":")
                        activity.binding?.let {
                            it.timePicker.hour = split[0].toInt()
                            it.timePicker.minute = split[1].toInt()
                        }

                    } catch (e: Exception) {}
                }
                PICKER_FOR_END_TIME -> {
                    val curTime = model.endTimePicked.get() ?: return
                    var time = curTime
                    try {
                        if (TextUtils.isEmpty(curTime) || !curTime.contains(":")) {
                            time = TIME_FORMAT.format(Date())
                        }
                        val split = time.split(":")
                        activity.binding?.let {
                            it.timePicker.hour = split[0].toInt()
                            it.timePicker.minute = split[1].toInt()
                        }

                    } catch (e: Exception) {}
                }
                else -> {
                    //nothing to do.
                }
            }
        }

        fun cancelDateTimePicker() {
            model.datePickerVisible.set(false)
            model.timePickerVisible.set(false)
        }

        /**
         * Reads both pickers whatever kind was opened; the Model keeps only the part that matches
         * pickerType.
         */
        fun confirmDateTimePicker() {
            val activity = getActivity() ?: return
            val binding = activity.binding ?: return
            val year = binding.datePicker?.year ?: return
            val month = binding.datePicker?.month ?: return
            val dayOfMonth = binding.datePicker?.dayOfMonth ?: return
            val hour = binding.timePicker?.hour ?: return
            val minute = binding.timePicker?.minute ?: return
            val date = NvDateTimeUtils.formatDate(year, month, dayOfMonth)
            // The month is not padded, so a month of 4 is stored as "…:4:…" and getTimestamps
            // turns it into 5.
            val formattedDate = String.format(Locale.getDefault(), "%d:%d:%d", year, month, dayOfMonth)
            // Zero-padding here is what makes the string comparison in checkSubmittable valid.
            val time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
            model.updateDateTimeAfterPicked(date!!, time, formattedDate)
        }

        fun cancelNewSchedule() {
            getActivity()?.onBackPressedSupport()
        }

        fun submitNewSchedule() {
            // This catches empty fields; the dialog below then catches a name that is only
            // whitespace.
            if (invalidateInput()) return
            val activity = getActivity() ?: return
            val node = activity.deviceNode ?: return
            val name = model.cachedName?.trim { it <= ' ' }
            if (name != null && name.isEmpty()) {
                NVDialogFragment.create(activity, R.string.schedule_name_invalid)
                        .addButton(null, R.string.dialog_got_it)
                        .show(activity, "NewSchedule")
                return
            }
            // The timestamps use the device's time zone, not the phone's, so the same picked time
            // can map to a different instant on each.
            val timeZone = NvTimeZoneUtils.getTimezoneCompat(node)
            val timestamps = getTimestamps(timeZone)
            val now = System.currentTimeMillis()
            // The start must be in the future, and it must come strictly before the end; each
            // failure shows its own dialog and sends nothing.
            if (timestamps[0] <= now) {
                NVDialogFragment.create(activity, R.string.schedule_start_time_tips)
                        .addButton(null, R.string.dialog_got_it)
                        .show(activity, "NewSchedule")
                return
            } else if (timestamps[0] >= timestamps[1]) {//start not before end time
                NVDialogFragment.create(activity, R.string.schedule_start_end_time_tips)
                        .addButton(null, R.string.dialog_got_it)
                        .show(activity, "NewSchedule")
                return
            }
            val loading = NVDialogFragment.newProgressDialog(activity)
            // Any earlier request is unsubscribed first, so repeated taps leave only the newest
            // request able to report back.
            RxJavaUtils.unsubscribe(disposeNewSchedule)
            // The callable runs on IO; the following consumers show the progress dialog, handle
            // the result, and handle an error, in that order.
            disposeNewSchedule = RxJavaUtils.subscribeOnIO(Callable {
                val response = deviceManager.createSchedule(
                        node.webEndpoint,
                        node.serialNumber,
                        model.cachedName,
                        timestamps[0],
                        timestamps[1]
                )
                // The local schedule is built from the request values and the returned code, with
                // status 0, without fetching it again.
                val schedule = NVLocalOpenDoorSchedule.newBuilder()
                        .withCode(response.code)
                        .withName(model.cachedName)
                        .withStartTime(timestamps[0])
                        .withEndTime(timestamps[1])
                        .withStatus(0)
                        .build()
                return@Callable ScheduleListItem(activity, schedule, timeZone)
            }, Consumer {
                loading.show(activity, "loading")
            }, Consumer {
                loading.dismiss(activity)
                // The device node is read again here, because the activity may have lost it while
                // the request ran.
                val deviceNode = activity.deviceNode ?: return@Consumer
                if (it == null) return@Consumer
                ScheduleDetailActivity.start(activity, deviceNode, it)
                activity.finish()
            }, Consumer {
                loading.dismiss(activity)
                ExceptionUtils.handle(activity, it)
            })
        }

        /**
         * Returns true when any required value is empty, meaning submission must stop.
         */
        private fun invalidateInput(): Boolean {
            return TextUtils.isEmpty(model.cachedName)
                    || TextUtils.isEmpty(model.dateFormatted)
                    || TextUtils.isEmpty(model.startTimePicked.get())
                    || TextUtils.isEmpty(model.endTimePicked.get())
        }

        /**
         * Expects values that have passed invalidateInput; a null start or end time throws at the
         * non-null assertions.
         */
        fun getTimestamps(timeZone: TimeZone): LongArray {
            val date = model.dateFormatted
            val startTime = model.startTimePicked.get()
            val endTime = model.endTimePicked.get()
            val ymd = date.split(":")
            val startHm = startTime!!.split(":")
            val endHm = endTime!!.split(":")
            val year = ymd[0].toInt()
            // The stored month is treated as zero-based, so one is added before building the
            // timestamp.
            val month = ymd[1].toInt() + 1
            val day = ymd[2].toInt()
            val startHour = startHm[0].toInt()
            val startMin = startHm[1].toInt()
            val endHour = endHm[0].toInt()
            val endMin = endHm[1].toInt()
            // Both timestamps share the same day, so an end time earlier than the start is
            // rejected by submitNewSchedule rather than rolling over to the next day.
            val startTimestamp = ScheduleUtils.getTimestampFromDateTime(year, month, day, startHour, startMin, timeZone)
            val endTimestamp = ScheduleUtils.getTimestampFromDateTime(year, month, day, endHour, endMin, timeZone)
            LOG.info("date:{}, time:{}->{}, ts:{}->{}", date, startTime, endTime, startTimestamp, endTimestamp)
            return longArrayOf(startTimestamp, endTimestamp)
        }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Checks the full current text on each change, so pasted or deleted text updates the submit
     * flag straight away.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding?.let {
            val model = it.model ?: return
            model.checkSubmittable(s.toString())
        }

    }

    override fun afterTextChanged(s: Editable) {}

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("NewScheduleActivity")
        /**
         * Values passed to pickDateTime and stored as pickerType; any other value opens no picker.
         */
        private const val PICKER_FOR_DATE = 0
        private const val PICKER_FOR_START_TIME = 1
        private const val PICKER_FOR_END_TIME = 2

        /**
         * Passes only the device's serial number in the intent, not the node itself.
         */
        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode) {
            IntentBuilder(context, NewScheduleActivity::class.java)
                    .serialNum(device.serialNumber)
                    .start(context)
        }
    }

}
