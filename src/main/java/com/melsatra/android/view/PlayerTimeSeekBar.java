package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melsatra.android.view.ruelr.CalibrationValueFormatter;
import com.melsatra.android.view.ruelr.OnCalibrationChangedListener;
import com.melsatra.android.view.ruelr.RulerMark;
import com.melsatra.android.view.ruelr.RulerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ruler whose unit index maps to a time: baseOnTimeMills + index * timeUnit.mills. Fractions
 * between units are parts of one unit, so 7.5 with ONE_MINUTE is 7 min 30 s after the base.
 */
public class PlayerTimeSeekBar extends RulerView {

    public interface OnTimeChangedListener {
        /**
         * Called when the time display is about to change, due to touch.
         *
         * @param seekBar The TimeSeekBar in which the time is about to change.
         */
        void beforeTimeChanged(PlayerTimeSeekBar seekBar);

        /**
         * Called when the time display has changed, by scrolling or touch.
         *
         * @param seekBar The TimeSeekBar in which the time changed
         * @param timeText The time text for now.
         * @param timeMillis The time which is changed.
         */
        void onTimeChanged(PlayerTimeSeekBar seekBar, String timeText, long timeMillis);

        /**
         * Called when the time display has selected, by scroll stopped or click directly.
         *
         * @param seekBar The TimeSeekBar in which the time changed
         * @param timeText The time text for now.
         * @param timeMillis The time which is changed.
         */
        void onTimeSelected(PlayerTimeSeekBar seekBar, String timeText, long timeMillis);

        /**
         * Called after a time has been selected by touch.
         *
         * @param seekBar The TimeSeekBar in which the time changed
         */
        void afterTimeSelected(PlayerTimeSeekBar seekBar);
    }

    private static final boolean              KEEP_24H_FORMAT                 = false;

    /* default format, time display as 24 hours */
    private static final String               DEFAULT_DATETIME_FORMAT_24H     = "MM-dd HH:mm:ss";
    
    private static final String               DEFAULT_DATETIME_FORMAT         = "MM-dd hh:mm:ss a";

    private static final Logger               LOG                             = LoggerFactory.getLogger("PlayerTimeSeekBar");

    /**
     * Ruler labels always use 24-hour "HH:mm" whatever the selected-time format. setTimeZone keeps
     * its zone in step with dateFormatSelected.
     */
    private final DateFormat                  rulerUnitDateFormat             = new SimpleDateFormat("HH:mm");

    /* format of selected time value */
    private DateFormat                        dateFormatSelected;

    /**
     * Reused by every getSelectedTimeText call instead of allocating a Date per frame.
     */
    private final Date                        timeSelected                    = new Date();

    private OnTimeChangedListener             listener;
    private PlayerTimeUnit                    timeUnit;

    /**
     * Start of the hour at the last resetBaseTime. Every calibration value is relative to it.
     */
    private long                              baseOnTimeMills                 = 0;

    private long                              startTimeMills                  = 0;

    private long                              lastSelectedTimeMills           = 0;

    /**
     * Set by setTimeUnit so the next ruler callback keeps lastSelectedTimeMills rather than
     * overwriting it with a position taken at the old scale.
     */
    private boolean                           timeUnitChanged                 = false;

    /**
     * False from ACTION_DOWN until a touch selects a time. Meanwhile non-forced setTime calls are
     * ignored, so playback updates don't fight the drag.
     */
    private boolean                           isPlayModeEnabled               = true;

    private boolean                           modifiable                      = true;

    public PlayerTimeSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public PlayerTimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerTimeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PlayerTimeSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private long getBaseTimeMills() {
        return baseOnTimeMills;
    }

    /**
     * Time unit, {{@link PlayerTimeUnit#ONE_MINUTE} by default}
     * @see PlayerTimeUnit
     */
    public PlayerTimeUnit getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(PlayerTimeUnit timeUnit) {
        if (this.timeUnit != timeUnit) {
            timeUnitChanged = true;
            this.timeUnit = timeUnit;
            // Throws on a null unit. The count must be set before resetRulerUnit rebuilds the
            // labels.
            setCalibrationCount(timeUnit.count, timeUnit.dividers);
            resetRulerUnit();
            // Forced so the same time stays selected at the new scale even while the user is
            // touching.
            setTime(lastSelectedTimeMills, false, true);
        }
    }

    /**
     * Converts time marks into ruler calibration units relative to the base time.
     */
    public void markTime(List<RulerMark<Long>> marks) {
        List<RulerMark<Float>> ruler = new ArrayList<>();
        long base = getBaseTimeMills();
        for (RulerMark<Long> mark : marks) {
            // Base 10:00, mark at 10:05 gives 5.0 with ONE_MINUTE and 1.0 with FIVE_MINUTES. Marks
            // before the base give negative values.
            float start = (float) (mark.start - base) / timeUnit.mills;
            float end = (float) (mark.end - base) / timeUnit.mills;
            ruler.add(new RulerMark<>(start, end, mark.color));
        }
        markAs(ruler);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @return the current time with seconds and milliseconds set to zero, taken at the last base time reset
     */
    public long getStartTimeMills() {
        return startTimeMills;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public void setTime(long timeMills) {
        setTime(timeMills, true, true);
    }

    /**
     * A value of zero or less falls back to startTimeMills and is forced. A positive value is
     * dropped while touching or when not modifiable. Neither path reports a selection.
     */
    public void setTimeQuietly(long timeMills) {
        if (timeMills > 0) {
            setTime(timeMills, false, false);
        } else {
            setTime(startTimeMills, false, true);
        }
    }

    private void setTime(long timeMills, boolean notifyTimeSelected, boolean force) {
        // force bypasses both the modifiable flag and the play-mode check.
        if (!(force || (modifiable && isPlayModeEnabled))) {
            LOG.warn("ignored");
            return;
        }
        final String timeText = getSelectedTimeText(timeMills);
        // Base 10:00:00 and time 10:07:30 with ONE_MINUTE give 7.5.
        float calibration = (float) (timeMills - getBaseTimeMills()) / timeUnit.mills;
        setSelection(calibration);
        this.lastSelectedTimeMills = timeMills;

        // onTimeChanged fires even for quiet updates. Only onTimeSelected depends on the flag.
        notifyTimeChanged(timeText, timeMills);

        if (notifyTimeSelected) {
            notifyTimeSelected(timeText, timeMills);
        }
    }

    public void setDateTimeFormat(String dateTimeFormat) {
        TimeZone timeZone = null;
        // Null or empty picks the 12h or 24h default from the system setting.
        if (TextUtils.isEmpty(dateTimeFormat)) {
            if (android.text.format.DateFormat.is24HourFormat(this.getContext())) {
                dateTimeFormat = DEFAULT_DATETIME_FORMAT_24H;
            } else {
                dateTimeFormat = DEFAULT_DATETIME_FORMAT;
            }
        }

        timeZone = TimeZone.getDefault();
        // Carries the previous zone over so changing the format doesn't reset it to the default.
        if (dateFormatSelected != null) {
            timeZone = dateFormatSelected.getTimeZone();
        }

        dateFormatSelected = new SimpleDateFormat(dateTimeFormat);
        dateFormatSelected.setTimeZone(timeZone);
    }

    public void setTimeZone(TimeZone timeZone) {
        // Creates the formatter first if needed so the zone can be applied to it.
        if (dateFormatSelected == null) {
            String dateFormat = DEFAULT_DATETIME_FORMAT;
            if (android.text.format.DateFormat.is24HourFormat(this.getContext())) {
                dateFormat = DEFAULT_DATETIME_FORMAT_24H;
            }
            setDateTimeFormat(dateFormat);
        }

        dateFormatSelected.setTimeZone(timeZone);
        rulerUnitDateFormat.setTimeZone(timeZone);

        // Formatters are updated first so the text reported by the reset uses the new zone. This
        // also moves the selection back to the current minute.
        resetBaseTime();
        resetRulerUnit();
        postInvalidate();
    }

    @Override
    @Deprecated
    public void setOnCalibrationChangedListener(OnCalibrationChangedListener listener) {
        // Always throws. init installs the internal listener and formatter through super instead.
        throw new UnsupportedOperationException(
                "OnRulerSelectedCalibrationChangedListener is not supported for PlayerTimeSeekBar, use OnTimeChangedListener instead");
    }

    @Override
    @Deprecated
    public void setCalibrationValueFormatter(CalibrationValueFormatter calibrationValueFormatter) {
        throw new UnsupportedOperationException(
                "RulerCalibrationValueFormatter is not supported for PlayerTimeSeekBar");
    }

    /**
     * Clears the listener. No callbacks follow until a new one is set.
     */
    public void release() {
        setOnTimeChangedListener(null);
    }

    /**
     * @return mills of the first unit on the ruler
     */
    public long getStartTime() {
        return getSelectedMills(getFirstUnitIndex(), 0);
    }

    /**
     * @return mills of the last unit on the ruler
     */
    public long getEndTime() {
        return getSelectedMills(getLastUnitIndex(), 0);
    }

    @Override
    public String format(int position) {
        // Unit labels use the selected-time format, not rulerUnitDateFormat.
        return getSelectedTimeText(getSelectedMills(position, 0));
    }

    private void init(Context context, AttributeSet attrs) {
        if (isSelectedCalibrationVisible()) {
            setSelectedCalibrationVisible(false);
        }
        setAlpha(0.9f);

        // The date-time format comes from android:text. It is null when absent, which selects a
        // default.
        int[] attrsArray = { android.R.attr.text, };
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray, 0, 0);
        String dateTimeFormat = typedArray.getString(0);
        typedArray.recycle();

        setDateTimeFormat(dateTimeFormat);
        // Must go through super, because the overrides in this class throw.
        super.setOnCalibrationChangedListener((offset, value, touch) -> handleTimeSelected(offset, value, touch));
        super.setCalibrationValueFormatter(position -> formatCalibrationValue(position));
        // timeUnit starts null, so it must be set before resetBaseTime, whose setTime divides by
        // timeUnit.mills.
        setTimeUnit(PlayerTimeUnit.ONE_MINUTE);

        resetBaseTime();
    }

    /**
     * At 14:37:25.600, startTimeMills becomes 14:37:00.000 and the base becomes 14:00:00.000, so
     * the selection lands on unit 37 with ONE_MINUTE.
     */
    private void resetBaseTime() {
        long currentTimeMills = System.currentTimeMillis();
        Calendar calendarByBase = Calendar.getInstance();
        calendarByBase.setTimeInMillis(currentTimeMills);

        /* startTime and base time with zero seconds and milliseconds */
        calendarByBase.set(Calendar.MILLISECOND, 0);
        calendarByBase.set(Calendar.SECOND, 0);
        startTimeMills = calendarByBase.getTimeInMillis();
        LOG.debug("startTimeMills: {}, {}", startTimeMills, calendarByBase.getTime().toGMTString());

        /* set zero minutes to make base time at the start of the hour */
        calendarByBase.set(Calendar.MINUTE, 0);
        baseOnTimeMills = calendarByBase.getTimeInMillis();
        LOG.debug("baseOnTimeMills: {}, {}", baseOnTimeMills, calendarByBase.getTime().toGMTString());

        /* initialize select time to current time */
        setTimeQuietly(lastSelectedTimeMills = startTimeMills);
    }

    /**
     * Formats the label of a ruler calibration, called internally.
     */
    private String formatCalibrationValue(int number) {
        // int times long is widened to long, so large indexes don't overflow.
        long timeMillsOfZero = getBaseTimeMills() + number * timeUnit.mills;
        return rulerUnitDateFormat.format(new Date(timeMillsOfZero));
    }

    /**
     * @return time text for selected position, like 12:34:56(h:m:s)
     */
    public String getSelectedTimeText(long timeMills) {
        timeSelected.setTime(timeMills);
        return dateFormatSelected.format(timeSelected);
    }

    /**
     *
     * @return the selected time mills by a ruler format composed with dividing and unit
     */
    private long getSelectedMills(int number, float divide) {
        /* whole units plus the fraction between units, truncated to seconds */
        int millisOfDivide = (int) (divide * timeUnit.mills / 1000f);
        long millisOfUnit = timeUnit.mills * number;
        return getBaseTimeMills() + millisOfUnit + (millisOfDivide * 1000L);
    }

    private void handleTimeSelected(int number, float divide, boolean onTouchOrLeave) {
        long selected = getSelectedMills(number, divide);
        final String timeText = getSelectedTimeText(selected);

        // After a unit change the old selection survives one callback, then normal tracking
        // resumes.
        lastSelectedTimeMills = timeUnitChanged ? lastSelectedTimeMills : selected;
        timeUnitChanged = false;
        // Touch released: play mode is restored and the position is reported as selected.
        if (onTouchOrLeave) {
            /* time selected by click events(such as, sliding, tapping) */
            this.setPlayModeEnabled(true);
            notifyTimeSelected(timeText, selected);
            if (listener != null) {
                listener.afterTimeSelected(this);
                postInvalidate();
            }
        }

        // Changes are reported only while dragging or scrolling.
        if (!isPlayModeEnabled || isScrolling()) {
            notifyTimeChanged(timeText, selected);
        }
    }

    /**
     * The value is epoch milliseconds despite the parameter name.
     */
    private void notifyTimeChanged(String timeText, long seconds) {
        if (listener != null) {
            listener.onTimeChanged(this, timeText, seconds);
        }
    }

    private void notifyTimeSelected(String timeText, long seconds) {
        LOG.debug("setTime: {}, {}", seconds, timeText);
        if (listener != null) {
            listener.onTimeSelected(this, timeText, seconds);
        }
    }

    private void setPlayModeEnabled(boolean isPlayModeEnabled) {
        this.isPlayModeEnabled = isPlayModeEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Blocks non-forced setTime until the touch ends. super still handles every event.
            setPlayModeEnabled(false);
            if (listener != null) {
                listener.beforeTimeChanged(this);
            }
        }
        return super.onTouchEvent(event);
    }
}
