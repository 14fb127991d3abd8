/*
 * Backs a screen for a camera's time zone and summer-time setting, with two copies of the state:
 * origin is the value last confirmed from the camera, and target is the user's pending choice,
 * which isPreferenceChangedOnBackPressed compares against origin. When a preference is received,
 * or sent successfully, applyPreference converts the camera's value to readable form and snaps it
 * to a time zone list entry; update then resets origin and target to that value and selects it in
 * the activity. getNewPreference converts target back to the writable form for sending. A
 * six-second interval task shows the current time in the selected zone until release disposes it.
 */
package com.melsatra.mynetvue4.ui.camera.preference.time;

import com.google.common.base.Throwables;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraTimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public class NvUiCameraTimePreferencePresenter extends NvUiCameraPreferencePresenterTpl<NvCameraTimePreference> {
    private Disposable mUpdateTimeTask;
    /**
     * The tick's map step comes after observeOn, so this shared formatter is only used on the main
     * thread.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm");
    private int originTimeZone = 0;//实体机默认为0时区，记录原始时区,summerTime时区为补集
    private boolean originIsSummerTime = false;
    private int targetTimeZone = 0;//新的时区，跟presenter的时区概念一致，既是选择的时区，也表示summerTime的时区
    private boolean targetIsSummerTime = false;
    private List<NvDeviceTimeZone> mTimezoneList;
    private final boolean mIsNewFormat;
    NvUiCameraTimePreferencePresenter(NvUiCameraTimePreferenceActivity activity, NvUiCameraTimePreferenceModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
        // A null model or null device node counts as the new format.
        mIsNewFormat = model == null || model.mDevNode == null || NvTimeZoneUtils.isNewFormat(model.mDevNode.timeZone);
        mTimezoneList = TimeZoneList.getTimeZoneList(getActivity(), mIsNewFormat);

        // originIsSummerTime is still false here, so getCurrentTimezone makes no summer-time
        // adjustment on construction.
        initTimeZone();
        startTickTask();
    }

    private void initTimeZone() {
        targetIsSummerTime = originIsSummerTime;
        getModel().isSummerTime.set(originIsSummerTime);
        originTimeZone = getCurrentTimezone(getModel().mDevNode, originIsSummerTime, LOG);
        targetTimeZone = originTimeZone;
    }

    /**
     * Reads the integer before the first colon, e.g. "8:00" gives 8; with summer time on, a
     * non-zero value drops by one, so 8 becomes 7. A null node or unparsable text is caught and
     * yields 0.
     */
    private static int getCurrentTimezone(NVLocalDeviceNode node, boolean originIsSummerTime, Logger LOG) {
        int tz = 0;
        try {
            tz = node.timeZone != null ? Integer.parseInt(node.timeZone.split(":")[0]) : 0;
            if (originIsSummerTime && tz != 0) {
                tz--;
            }
        } catch (Exception e) {
            if(LOG != null)
                LOG.error(Throwables.getStackTraceAsString(e));
        }
        return tz;
    }

    private void startTickTask() {
        // interval first emits after one full period, so the time is first refreshed six seconds
        // after construction; an error goes to the handler and ends the ticking.
        mUpdateTimeTask = Observable.interval(6, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(l->getConvertedTime())
                .subscribe(s -> getActivity().updateCurrentTime(s), error -> ExceptionUtils.handleException(getActivity(), error, false));
    }

    public String getConvertedTime() {
        // This local shadows the field: the time follows the zone currently selected in the
        // activity, not the stored targetTimeZone.
        final int targetTimeZone = getSelectTimeZone(targetIsSummerTime);
        final TimeZone timeZone = NvTimeZoneUtils.getDeviceTimeZone(targetTimeZone);
        final Date currentTime = new Date(System.currentTimeMillis());
        mTimeFormat.setTimeZone(timeZone);
        LOG.debug("timezone:(index:{}, {}), timeStr:{} !", targetTimeZone, timeZone, mTimeFormat.format(currentTime));
        return mTimeFormat.format(currentTime);
    }

    public int getOriginTimeZone() {
        return originTimeZone;
    }

    /**
     * Changes only the pending value; the activity's selection is not touched.
     */
    public void setTargetTimeZone(int targetTimeZone) {
        this.targetTimeZone = targetTimeZone;
    }

    public List<NvDeviceTimeZone> getTimezoneList() {
        return mTimezoneList;
    }

    public void setSummerTime(boolean isSummerTime) {
        if (targetIsSummerTime != isSummerTime) {
            targetIsSummerTime = isSummerTime;
        }
    }

    public void setDefaultTimezone() {
        // The phone's zone is formatted for this device's format, and the activity then selects
        // the nearest list entry to it.
        targetTimeZone = NvTimeZoneUtils.formatNum(NvTimeZoneUtils.getDeviceTimeZoneValue(), mIsNewFormat);
        final int position = getTimeZoneIndex(targetTimeZone);
        LOG.warn("phone:{}, pos:{}", targetTimeZone, position);
        getActivity().setSelectTimeZone(position);
    }

    /**
     * Origin and target are overwritten together, so afterwards isPreferenceChangedOnBackPressed
     * reports no change.
     */
    private void update(boolean newSummerTime, int newTz) {
        LOG.warn("origin: {}, target: {}, new: {}, summer: {}->{}", originTimeZone, targetTimeZone, newTz, originIsSummerTime, newSummerTime);
        originIsSummerTime = newSummerTime;
        originTimeZone = newTz;
        targetIsSummerTime = originIsSummerTime;
        targetTimeZone = originTimeZone;
        getModel().isSummerTime.set(originIsSummerTime);
        if (getModel().getPreference() != null) {
            getModel().getPreference().summerTimeOn = originIsSummerTime;
            getModel().getPreference().timezone = originTimeZone;
        }

        int position = getTimeZoneIndex(originTimeZone);
        LOG.debug("position:{}", position);

        // The node now holds a bare integer string with no colon, which getCurrentTimezone still
        // parses.
        getModel().mDevNode.timeZone = String.valueOf(newTz);
        getActivity().setSelectTimeZone(position);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraTimePreference nvCameraTimePreference) {
        // On failure a default-constructed preference is applied, so the screen shows its default
        // values.
        if (result == ENvPreferenceServiceResult.FAILED) {
            nvCameraTimePreference = new NvCameraTimePreference();
        }

        int readableTz = applyPreference(nvCameraTimePreference);
        LOG.info("pull:({}, {}), fixed:{}", nvCameraTimePreference.summerTimeOn, nvCameraTimePreference.timezone, readableTz);
    }

    // Stores the camera's preference and shows it; returns the time zone shown.
    private int applyPreference(NvCameraTimePreference nvCameraTimePreference) {
        getModel().setPreference(nvCameraTimePreference);

        int newTz = nvCameraTimePreference.timezone;
        boolean newSummerTime = nvCameraTimePreference.summerTimeOn;

        int readableTz = NvTimeZoneUtils.getReadableTimeZone(newTz, mIsNewFormat, newSummerTime);
        // Snapping keeps the shown value on an entry of the list the activity displays.
        readableTz = fixTimeZone(readableTz);

        update(newSummerTime, readableTz);
        return readableTz;
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraTimePreference nvCameraTimePreference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            applyPreference(nvCameraTimePreference);
        } else {
            // A failed send re-applies the confirmed values, discarding the user's pending choice
            // and restoring the selection.
            update(originIsSummerTime, originTimeZone);
        }
    }

    @Override
    protected NvCameraTimePreference getNewPreference(NvCameraTimePreference nvCameraTimePreference) throws CloneNotSupportedException {
        // Cloning keeps every other field of the current preference; only summer time and time
        // zone are replaced.
        final NvCameraTimePreference newCameraPreference = (NvCameraTimePreference)nvCameraTimePreference.clone();
        newCameraPreference.summerTimeOn = targetIsSummerTime;
        // The same fixTimeZone snapping is applied on the way out, so the sent value is also a
        // list entry.
        int timezone = NvTimeZoneUtils.getWritableTimeZone(targetTimeZone, mIsNewFormat, targetIsSummerTime);
        newCameraPreference.timezone = fixTimeZone(timezone);
        LOG.info("commit: target({}, {}), fixed:{}", targetIsSummerTime, targetTimeZone, newCameraPreference.timezone);
        return newCameraPreference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return targetIsSummerTime != originIsSummerTime || targetTimeZone != originTimeZone;
    }

    @Override
    public void release() {
        super.release();
        RxJavaUtils.unsubscribe(mUpdateTimeTask);
    }

    // Returns the index of the exact match, or of the closest time zone if there is none.
    public int getTimeZoneIndex(int timeZone) {
        // Null entries are skipped. An empty list, or one with only null entries, returns 0.
        if (mTimezoneList == null) {
            return 0;
        }

        final int total = mTimezoneList.size();
        int diff;
        int mDiff = Integer.MAX_VALUE;
        int closestPosition = 0;
        NvDeviceTimeZone nvDeviceTimeZone;
        for (int position = 0; position < total; position++) {
            nvDeviceTimeZone = mTimezoneList.get(position);
            if (nvDeviceTimeZone == null) {
                continue;
            }
            if (nvDeviceTimeZone.timeZone == timeZone) {
                return position;
            }
            // Because the comparison is strict, ties keep the earlier entry: for entries 100, 200,
            // 300 and input 250, the differences are 150, 50, 50, giving position 1.
            diff = Math.abs(nvDeviceTimeZone.timeZone - timeZone);
            if (diff < mDiff) {
                closestPosition = position;
                mDiff = diff;
            }
        }

        return closestPosition;
    }

    private int fixTimeZone(int timeZone) {
        // In the new format, a magnitude below 20 is taken as whole hours and scaled, e.g. 8
        // becomes 800 and -5 becomes -500, before snapping to the closest entry.
        if (needTransfer(mIsNewFormat, timeZone)) {
            timeZone *= 100;
        }

        if (mTimezoneList == null) {
            return timeZone;
        }

        int position = getTimeZoneIndex(timeZone);
        NvDeviceTimeZone nvDeviceTimeZone = mTimezoneList.get(position);
        // The entry found is only null when every entry is null and position 0 is returned, so the
        // scaled value passes through unchanged.
        if (nvDeviceTimeZone == null) {
            return timeZone;
        }

        return nvDeviceTimeZone.timeZone;
    }

    private boolean needTransfer(boolean isNewFormat, int timeZone) {
        return isNewFormat && Math.abs(timeZone) < 20;
    }

    private int getSelectTimeZone(boolean isSummerTime) {
        // The activity's selected value is converted with the pending summer-time flag for
        // display.
        return NvTimeZoneUtils.getWritableTimeZone(getActivity().getSelectTimeZone(), mIsNewFormat, isSummerTime);
    }

    private NvUiCameraTimePreferenceModel getModel() {
        return (NvUiCameraTimePreferenceModel)mModel;
    }

    private NvUiCameraTimePreferenceActivity getActivity() {
        return (NvUiCameraTimePreferenceActivity)mContext;
    }
}
