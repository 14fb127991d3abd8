/*
 * Runs a schedule detail screen. Picker dialogs write the chosen date and times into the shared
 * ScheduleDetailModel. addSchedule turns those fields into start and end timestamps in the
 * device's timezone, checks them and the name, then creates the schedule on the device in a
 * background task. On success, the returned code becomes the model's schedule and the activity
 * switches to its delete view; sharePwd can then send that code as text, and deleteSchedule
 * removes the schedule and closes the screen. Each device request shows a progress dialog when
 * subscribed and dismisses it on success or error.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated

import androidx.annotation.StringRes
import androidx.core.app.ShareCompat

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ScheduleDatePickerBinding
import com.melsatra.mynetvue4.databinding.ScheduleTimePickerBinding

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ScheduleDetailPresenter(
    private val mActivity: ScheduleDetailActivity?,
    private val mModel: ScheduleDetailModel,
    private val mDeviceManager: DeviceManager
) {

    /**
     * One progress dialog reference is shared by the add and delete requests, so whichever request
     * subscribes last overwrites it.
     */
    private var mProgressDialog: NVDialogFragment? = null
    /**
     * The subscription is kept so that a repeated add first disposes the pending one.
     */
    private var taskAddSchedule: Disposable? = null
    private var taskDeleteSchedule: Disposable? = null

    fun selectDate() {
        if (mActivity != null) {
            // DatePicker months are zero-based, so one is added. For example, day 5 with month
            // index 2 is stored as month 3 and shown as "05/03/" followed by the year.
            val flow = DialogFlow<ScheduleDatePickerBinding>(onNext = { _, binding ->
                mModel.mYear = binding.datePicker.year
                mModel.mMonth = binding.datePicker.month + 1
                mModel.mDay = binding.datePicker.dayOfMonth
                val day = String.format("%02d", mModel.mDay)
                val month = String.format("%02d", mModel.mMonth)
                mModel.mDate.set("$day/$month/${mModel.mYear}")
            })
            // Confirm advances the flow, which runs onNext with the bound picker; cancel closes
            // without touching the model.
            NVDialogFragment.create(DialogConfig(
                mActivity,
                layoutId = R.layout.schedule_date_picker,
                bindingCallback = { dialog, binding -> flow.handleViewBinding(dialog, binding) }
            )).addButton(
                textId = R.string.dialog_cancel).addButton(
                textId = R.string.pass_comfrom,
                onButtonClick = { dialog, _, _ -> flow.next(dialog) }
            ).show(mActivity, "select-date")
        }
    }

    fun showTimePickerDialog(action: (dialog: NVDialogFragment, binding: ScheduleTimePickerBinding) -> Unit) {
        if (mActivity != null) {
            // The first lambda switches the picker to 24-hour view when the layout is bound, and
            // the caller's action runs only on confirm.
            val flow = DialogFlow<ScheduleTimePickerBinding>({ _, binding ->
                binding.timePicker.setIs24HourView(true)
            }, action)
            NVDialogFragment.create(DialogConfig(
                mActivity,
                layoutId = R.layout.schedule_time_picker,
                bindingCallback = { dialog, binding -> flow.handleViewBinding(dialog, binding) }
            )).addButton(
                textId = R.string.dialog_cancel).addButton(
                textId = R.string.pass_comfrom,
                onButtonClick = { dialog, _, _ -> flow.next(dialog) }
            ).show(mActivity, "time-picker")
        }
    }

    fun selectStartTime() {
        showTimePickerDialog { dialog, binding ->
            mModel.mStartHour = binding.timePicker.currentHour
            mModel.mStartMin = binding.timePicker.currentMinute
            // In 24-hour view the hour is 0 to 23, so hour 9 and minute 5 are stored and shown as
            // "09:05".
            val startHour = String.format("%02d", mModel.mStartHour)
            val startMin = String.format("%02d", mModel.mStartMin)
            mModel.mStartTime.set("$startHour:$startMin")
        }
    }

    fun selectEndTime() {
        showTimePickerDialog { dialog, binding ->
            mModel.mEndHour = binding.timePicker.currentHour
            mModel.mEndMin = binding.timePicker.currentMinute
            // The end time uses the same formatting as the start time but fills the separate end
            // fields.
            val endHour = String.format("%02d", mModel.mEndHour)
            val endMin = String.format("%02d", mModel.mEndMin)
            mModel.mEndTime.set("$endHour:$endMin")
        }
    }

    fun addSchedule() {
        if (mActivity == null) return
        // Both timestamps share the model's single day and the node's timezone, so the end must
        // fall later on that same day.
        val timezone = NvTimeZoneUtils.getTimezoneCompat(mModel.mNode)
        mModel.mStartTimeStamp = ScheduleUtils.getTimestampFromDateTime(
            mModel.mYear,
            mModel.mMonth,
            mModel.mDay,
            mModel.mStartHour,
            mModel.mStartMin,
            timezone
        )
        mModel.mEndTimeStamp = ScheduleUtils.getTimestampFromDateTime(
            mModel.mYear,
            mModel.mMonth,
            mModel.mDay,
            mModel.mEndHour,
            mModel.mEndMin,
            timezone
        )
        @StringRes
        val prompt = when {
            mModel.mStartTimeStamp >= mModel.mEndTimeStamp -> R.string.schedule_start_end_time_tips
            mModel.mStartTimeStamp <= ScheduleUtils.getCurrTimeZoneTimestamp(timezone) -> R.string.schedule_start_time_tips
            !ScheduleUtils.isNameValid(mModel.mName.get()) -> R.string.schedule_name_invalid
            else -> {
                sendAddScheduleRequest()
                null
            }
        }
        if (prompt != null) {
            NVDialogFragment.create(DialogConfig(
                mActivity,
                messageId = prompt
            )).show(mActivity, "tips")
        }
    }

    private fun sendAddScheduleRequest() {
        // Any create request still pending is disposed before a new one starts, so at most one
        // runs.
        RxJavaUtils.unsubscribe(taskAddSchedule)
        taskAddSchedule = RxJavaUtils.subscribeOnIO(Callable<NVLocalWebCreateOpenDoorScheduleResponse> {
            mDeviceManager.createSchedule(
                mModel.mNode.webEndpoint,
                mModel.mNode.serialNumber,
                mModel.mName.get(),
                mModel.mStartTimeStamp,
                mModel.mEndTimeStamp
            )
        }, Consumer<Disposable> {
            // This runs on subscribe, so the progress dialog appears before the device call
            // starts.
            mProgressDialog = NVDialogFragment.newProgressDialog(mActivity!!)
            mProgressDialog?.show(mActivity, "loading")
        }, Consumer<NVLocalWebCreateOpenDoorScheduleResponse> {
            // A null response leaves the model unchanged and only hides the progress dialog.
            if (it != null) {
                // The local schedule combines the model's name and timestamps with the code the
                // device returned, and its status is set to 0.
                val schedule = NVLocalOpenDoorSchedule.newBuilder()
                    .withName(mModel.mName.get())
                    .withCode(it.code)
                    .withStartTime(mModel.mStartTimeStamp)
                    .withEndTime(mModel.mEndTimeStamp)
                    .withStatus(0)
                    .build()
                mModel.mSchedule.set(schedule)
                mActivity!!.showDeleteView()
            }
            mProgressDialog?.dismiss(mActivity)
        }, Consumer<Throwable> {
            mProgressDialog?.dismiss(mActivity)
            // Errors are handed to ExceptionUtils with the activity after the progress dialog is
            // dismissed.
            ExceptionUtils.handle(mActivity, it)
        })
    }

    fun sharePwd() {
        if (mActivity != null) {
            // The shared text is the code of the model's schedule, which is set by a successful
            // add; if it is unset, the !! throws.
            val intent = ShareCompat.IntentBuilder.from(mActivity)
                .setType("text/plain")
                .setText(mModel.mSchedule.get()!!.code)
                .intent
            // The share activity starts only if some app can handle a text/plain intent.
            if (intent.resolveActivity(mActivity.packageManager) != null) {
                mActivity.startActivity(intent)
            }
        } else {
            LOG.warn("activity obj is null,can not send share intent")
        }
    }

    fun deleteSchedule() {
        RxJavaUtils.unsubscribe(taskDeleteSchedule)
        // The whole current schedule is passed to the device, and the callable returns true only
        // so the success consumer runs.
        taskDeleteSchedule = RxJavaUtils.subscribeOnIO(Callable<Boolean> {
            mDeviceManager.deleteSchedule(mModel.mNode.webEndpoint, mModel.mNode.serialNumber, mModel.mSchedule.get())
            true
        }, Consumer<Disposable> {
            mProgressDialog = NVDialogFragment.newProgressDialog(mActivity!!)
            mProgressDialog?.show(mActivity, "loading")
        }, Consumer<Boolean> {
            mProgressDialog?.dismiss(mActivity)
            // After a successful delete, the screen is closed instead of showing an add view
            // again.
            mActivity!!.finish()
        }, Consumer<Throwable> {
            mProgressDialog?.dismiss(mActivity)
            ExceptionUtils.handle(mActivity, it)
        })
    }

    companion object {
        /**
         * The logger is used only when sharePwd has no activity to share from.
         */
        val LOG: Logger = LoggerFactory.getLogger("ScheduleDetailPresenter")
    }
}
