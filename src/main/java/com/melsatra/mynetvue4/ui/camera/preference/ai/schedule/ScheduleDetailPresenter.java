/*
 * Handles user actions on the schedule screen by writing into the shared ScheduleDetailModel and
 * calling the DeviceManager. The pickers store raw numbers in the model and set the formatted
 * strings the layout shows. addSchedule turns those numbers into two timestamps in the node's time
 * zone, validates them and the name, and only then sends the create request. Network calls run on
 * the io scheduler behind a progress dialog, and their results return on the main thread to update
 * the model, show the delete action or finish the activity.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ScheduleDatePickerBinding;
import com.melsatra.mynetvue4.databinding.ScheduleTimePickerBinding;
import com.melsatra.mynetvue4.ui.camera.preference.ai.pojo.ScheduleStatus;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleDetailPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(ScheduleDetailPresenter.class.getSimpleName());

    private DeviceManager               mDeviceManager;
    private ScheduleDetailActivity      mActivity;
    private ScheduleDetailModel         mModel;
    /**
     * Shared by create and delete: each request replaces it on subscribe and dismisses the current
     * one when it ends.
     */
    private NVDialogFragment            mProgressDialog;

    public ScheduleDetailPresenter(ScheduleDetailActivity activity, ScheduleDetailModel model,
                                   DeviceManager deviceManager) {
        this.mActivity = activity;
        this.mModel = model;
        mDeviceManager = deviceManager;
    }

    public void selectDate() {
        final ScheduleDatePickerBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                        R.layout.schedule_date_picker, null, false);
        NVDialogFragment dialogFragment = NVDialogFragment.newInstance(mActivity);
        dialogFragment.setContentView(binding.getRoot())
                .setPositiveBtn(R.string.pass_comfrom,
                                R.color.nvGreen,
                                new NVDialogFragment.PositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        mModel.mYear = binding.datePicker.getYear();
                        // The picker's month is zero-based, so picking the third month gives
                        // getMonth() of 2 and a stored month of 3.
                        mModel.mMonth = binding.datePicker.getMonth() + 1;
                        mModel.mDay = binding.datePicker.getDayOfMonth();
                        // Day and month are zero-padded but the year is not, so day 5 of month 3
                        // reads 05/03/ followed by the year.
                        mModel.mDate.set(String.format("%02d", mModel.mDay) + "/" + String.format("%02d", mModel.mMonth)
                                + "/" + mModel.mYear);
                    }
                })
                .setNegativeBtn(R.string.dialog_cancel, null);
        DialogUtils.showDialogFragment(mActivity, dialogFragment);
    }

    /**
     * Shared by both time pickers; cancel has no listener, so the model changes only when the
     * caller's listener runs on confirm.
     */
    public void showTimePickerDialog(ScheduleTimePickerBinding binding,
                                        NVDialogFragment.PositiveButtonClickListener l) {
        // 24-hour mode keeps the hour in 0 to 23, matching the two-digit formatting used by the
        // callers.
        binding.timePicker.setIs24HourView(true);

        NVDialogFragment dialogFragment = NVDialogFragment.newInstance(mActivity);
        dialogFragment.setContentView(binding.getRoot())
                .setPositiveBtn(R.string.pass_comfrom, R.color.nvGreen, l)
                .setNegativeBtn(R.string.dialog_cancel, null);
        DialogUtils.showDialogFragment(mActivity, dialogFragment);
    }

    public void selectStartTime() {
        final ScheduleTimePickerBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                        R.layout.schedule_time_picker, null , false);
        showTimePickerDialog(binding, new NVDialogFragment.PositiveButtonClickListener() {
            @Override
            public void onClick() {
                mModel.mStartHour = binding.timePicker.getCurrentHour();
                mModel.mStartMin  = binding.timePicker.getCurrentMinute();
                // For example, hour 9 and minute 5 are shown as 09:05.
                mModel.mStartTime.set(String.format("%02d", mModel.mStartHour) + ":" + String.format("%02d", mModel.mStartMin));
            }
        });
    }

    public void selectEndTime() {
        final ScheduleTimePickerBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                        R.layout.schedule_time_picker, null , false);
        showTimePickerDialog(binding, new NVDialogFragment.PositiveButtonClickListener() {
            @Override
            public void onClick() {
                mModel.mEndHour = binding.timePicker.getCurrentHour();
                mModel.mEndMin  = binding.timePicker.getCurrentMinute();
                mModel.mEndTime.set(String.format("%02d", mModel.mEndHour) + ":" + String.format("%02d", mModel.mEndMin));
            }
        });
    }

    /**
     * Validation runs in a fixed order and stops at the first failure, showing its tip: end after
     * start, start after now, then a valid name. Start and end share the one picked date, so a
     * span past midnight, such as 22:00 to 01:00, gives an end before the start and is rejected.
     */
    public void addSchedule() {
        // The same zone is used for both timestamps and for the current time, so the comparisons
        // below are made on one clock.
        TimeZone scheduleTs = NvTimeZoneUtils.getTimezoneCompat(mModel.mNode);
        mModel.mStartTimeStamp = ScheduleUtils.getTimestampFromDateTime(mModel.mYear, mModel.mMonth, mModel.mDay,
                mModel.mStartHour, mModel.mStartMin, scheduleTs);
        mModel.mEndTimeStamp = ScheduleUtils.getTimestampFromDateTime(mModel.mYear, mModel.mMonth, mModel.mDay,
                mModel.mEndHour, mModel.mEndMin, scheduleTs);
        //end time must be later than start time
        if (mModel.mStartTimeStamp >= mModel.mEndTimeStamp) {
            NVDialogFragment dialogFragment
                    = NVDialogFragment.newInstance(mActivity, R.string.schedule_start_end_time_tips);
            dialogFragment.setNeutralButton(R.string.dialog_got_it);
            DialogUtils.showDialogFragment(mActivity, dialogFragment);
        } else if (mModel.mStartTimeStamp <= ScheduleUtils.getCurrTimeZoneTimestamp(scheduleTs)) {
            NVDialogFragment tip = NVDialogFragment.newInstance(mActivity, R.string.schedule_start_time_tips);
            tip.setNeutralButton(R.string.dialog_got_it);
            DialogUtils.showDialogFragment(mActivity, tip);
        } else if (!ScheduleUtils.isNameValid(mModel.mName.get())) {
            NVDialogFragment tip = NVDialogFragment.newInstance(mActivity, R.string.schedule_name_invalid);
            tip.setNeutralButton(R.string.dialog_got_it);
            DialogUtils.showDialogFragment(mActivity, tip);
        } else {
            sendAddScheduleRequest();
        }
    }

    /**
     * doOnSubscribe sits after subscribeOn, so it runs on the subscribing thread and shows the
     * progress dialog before the request starts on the io scheduler; observeOn then moves the
     * result and any error back to the main thread for UI work.
     */
    private void sendAddScheduleRequest() {
        Observable.fromCallable((Callable<NVLocalWebCreateOpenDoorScheduleResponse>) () ->
                mDeviceManager.createSchedule(mModel.mNode.webEndpoint, mModel.mNode.serialNumber, mModel.mName.get(),
                        mModel.mStartTimeStamp, mModel.mEndTimeStamp)
        ).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                    mProgressDialog = NVDialogFragment.newProgressDialog(mActivity);
                    DialogUtils.showDialogFragment(mActivity, mProgressDialog);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (response != null) {
                        // The new schedule is built locally from the entered name and times plus
                        // the code returned by the device, with status NORMAL; setting it on the
                        // model refreshes the bound views.
                        NVLocalOpenDoorSchedule schedule = NVLocalOpenDoorSchedule.Builder.newBuilder()
                                .withName(mModel.mName.get())
                                .withCode(response.code)
                                .withStartTime(mModel.mStartTimeStamp)
                                .withEndTime(mModel.mEndTimeStamp)
                                .withStatus(ScheduleStatus.NORMAL)
                                .build();
                        mModel.mSchedule.set(schedule);
                        mActivity.showDeleteView();
                    }
                    DialogUtils.dismissDialog(mActivity, mProgressDialog);
                }, exception -> {
                    // The progress dialog is dismissed on failure too, before the error is
                    // reported.
                    DialogUtils.dismissDialog(mActivity, mProgressDialog);
                    ExceptionUtils.handleException(mActivity, exception);
                });
    }

    /**
     * Shares the schedule's code as plain text; resolveActivity is checked first because
     * startActivity throws when no installed app can take the intent.
     */
    public void sharePwd() {
        if (mActivity != null) {
            Intent shareIntent = ShareCompat.IntentBuilder.from(mActivity).setType("text/plain")
                    .setText(mModel.mSchedule.get().code)
                    .getIntent();
            if (shareIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(shareIntent);
            }
        } else {
            LOG.warn("activity obj is null,can not send share intent");
        }
    }

    public void deleteSchedule() {
        // The callable returns true because the delete call yields nothing and RxJava does not
        // allow a null item; the value only signals success.
        Observable.fromCallable(() -> {
            mDeviceManager.deleteSchedule(mModel.mNode.webEndpoint, mModel.mNode.serialNumber, mModel.mSchedule.get());
            return true;
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                    mProgressDialog = NVDialogFragment.newProgressDialog(mActivity);
                    DialogUtils.showDialogFragment(mActivity, mProgressDialog);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    DialogUtils.dismissDialog(mActivity, mProgressDialog);
                    // A successful delete closes the detail screen.
                    mActivity.finish();
                }, exception -> {
                    DialogUtils.dismissDialog(mActivity, mProgressDialog);
                    ExceptionUtils.handleException(mActivity, exception);
                });

    }
}
