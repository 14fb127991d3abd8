/*
 * Draws a horizontally draggable 24-hour ruler made of one-hour tiles, with a cursor fixed at half
 * the screen width, and reports the hour and minute under the cursor as a timestamp. Drags only
 * store a per-event delta; each onDraw applies it to leftX, lets addLine add or drop tiles at the
 * edges, reads the time under the cursor, updates the midnight-crossing dayOffset and calls
 * onTimeChanged. A touch-down fires beforeTimeChanged, and a touch-up posts afterTimeChanged after
 * a configurable delay, first snapping back to now if the chosen time lies in the future. The
 * shared Calendar supplies both the date and the time zone for every timestamp. Bitmap sizes must
 * be known before initDefaultTime positions the tiles.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayTimeSeekBar extends View {
    private static final Logger LOG = LoggerFactory.getLogger(PlayTimeSeekBar.class.getSimpleName());

    private final boolean DEBUG = false;
    private final int TEXT_COLOR = 0xfffdfeff;
    private final int TEXT_COLOR_DISABLE = 0xffd3d1d2;
    private static final String CUSOR_TEXT = " ";
    private String cursorText = CUSOR_TEXT;
    private Bitmap lineBitmap;
    private Bitmap lineDisableBitmap;
    private Bitmap cursorBitmap;
    private int lineBitmapWidth;
    private int lineBitmapHeight;
    private int cursorBitmapWidth;
    private int cursorBitmapHeight;
    private Paint paint;
    private Paint mTextPaint;
    private float viewWidth;
    private float viewHeight;
    /**
     * initDefaultTime builds this many tiles after the current hour, so 6 gives 7 tiles and sets
     * the measured width.
     */
    private int lenth = 6;// 默认显示6行时间轴
    /**
     * Tile hours in drawing order; tile i starts at leftX + i * lineBitmapWidth.
     */
    private final List<LineTime> lineTimeList = new ArrayList<>();

    /**
     * X of the first tile; addLine keeps it at or left of 0 so the view's left edge is always
     * covered.
     */
    private float leftX;
    private int TEXTSIZE = 40;
    private int currTimeHour;

    private int currMins;
    /**
     * X of the previous touch event, used to compute per-move deltas.
     */
    private float cuserStartX = 0;
    /**
     * Fixed at half the screen width, in whole pixels.
     */
    private float cursorX;
    /**
     * Drag delta since the previous move event; every draw adds it to leftX, and up or cancel
     * resets it to 0.
     */
    private float cuserMoveX = 0;
    private float time_lineY = 0;
    /**
     * Whole days added to timestamps; it rises when the cursor crosses midnight forwards and falls
     * when it crosses back.
     */
    private int dayOffset = 0;
    private final Calendar mCanlendar = Calendar.getInstance();

    private OnSetTimeListener listener;
    /**
     * Time of the last touch-up or rebuild, and the delay before afterTimeChanged; a touch-down
     * inside that window cancels the pending report.
     */
    private long timeMillsOnActionUp = 0, timeMillsDelayStopScrolling = 0;
    private boolean mCanOverScroll = true;
    private boolean mSeekable = true;
    /**
     * Latches that let each midnight crossing change dayOffset only once until the opposite
     * crossing re-arms it.
     */
    boolean needChangeLeft = true, needChangeRight = true;
    private final ScrollStopRunnable checkScrollStopRunnable = new ScrollStopRunnable();

    public PlayTimeSeekBar(Context context) {
        super(context);
        init(context, null);

    }

    public PlayTimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayTimeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setTimeListener(OnSetTimeListener listener) {
        this.listener = listener;
    }

    public void setMoveWaitTime( long timeMills){
        // With the default of 0, afterTimeChanged is posted with no delay and a new touch never
        // cancels it.
        this.timeMillsDelayStopScrolling = timeMills;
    }

    /**
     * rebuild the time line around the given timestamp and redraw it
     */
    public void reset(final long ts) {
        // Non-positive timestamps are ignored; dayOffset is left as it is, so callers reset it
        // first when needed.
        if ( ts <= 0 ) return;

        initDefaultTime(ts);
        invalidate();
    }

    public void resetDayOffset() {
        dayOffset = 0;
    }

    /**
     * update the drawing space when orientation changed
     */
    public void orientationChange(){
        // Skips the rebuild if the cursor already sits at the current screen centre, otherwise
        // re-centres it and rebuilds at the same time.
        if (cursorX == getDisplayMetrics().widthPixels/2)
            return;
        updateCusorY();
        reset(getTimeStamp(currTimeHour, currMins));
    }

    private void setAttrs(AttributeSet attrs) {
        // Reads styled attributes; missing line or cursor images fall back to built-in drawables,
        // while the disabled line image stays optional.
        TypedArray typeA = this.getResources().obtainAttributes(attrs, R.styleable.TimeSetSeekBar);

        for ( int i = 0, count = typeA.getIndexCount(); i < count; i++) {
            int attr = typeA.getIndex(i);
            switch (attr) {
                case R.styleable.TimeSetSeekBar_lenth:
                    lenth = typeA.getInt(attr, 0);
                    break;
                case R.styleable.TimeSetSeekBar_cursor:
                    // The drawable must be a BitmapDrawable, or the cast throws.
                    cursorBitmap = ((BitmapDrawable) typeA.getDrawable(attr)).getBitmap();
                    break;
                case R.styleable.TimeSetSeekBar_line:
                    lineBitmap = ((BitmapDrawable) typeA.getDrawable(attr)).getBitmap();
                    break;
                case R.styleable.TimeSetSeekBar_lineDisable:
                    lineDisableBitmap = ((BitmapDrawable) typeA.getDrawable(attr)).getBitmap();
                    break;
                case R.styleable.TimeSetSeekBar_textsize:
                    TEXTSIZE = typeA.getInt(attr, 0);
                    break;
                case R.styleable.TimeSetSeekBar_curText:
                    cursorText = typeA.getString(attr);
                    break;
                default:
                    break;
            }
        }
        typeA.recycle();
        if (lineBitmap == null) lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line);
        if (cursorBitmap == null) cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start);
        // Sizes are needed before initDefaultTime, because leftX is derived from lineBitmapWidth.
        initBitmapsSize();
        initDefaultTime(System.currentTimeMillis());
    }

    /**
     * init the default time for line
     */
    private void initDefaultTime(final long ts) {
        // The cursor position must be set first, because leftX is measured from it.
        updateCusorY();

        mCanlendar.setTimeInMillis(ts);

        currTimeHour = mCanlendar.get(Calendar.HOUR_OF_DAY);
        currMins = mCanlendar.get(Calendar.MINUTE);
        int hour= currTimeHour;

        LOG.info("default: hour:{}, min:{}, ts:{}", currTimeHour, currMins,  ts);

        // Rebuilds the tiles from the current hour onwards, wrapping 23 to 0; hour 22 with lenth 6
        // gives 22, 23, 0, 1, 2, 3, 4.
        lineTimeList.clear();
        lineTimeList.add(new LineTime(currTimeHour));
        for ( int i = 0; i < lenth; i++) {
            if(hour<23){
                hour++;
            }else {
                hour = 0;
            }
            lineTimeList.add(new LineTime(hour));
        }
        timeMillsOnActionUp =  System.currentTimeMillis();
        // Moves the first tile left by the minute fraction so the cursor lands on the current
        // minute; with width 300, cursorX 540 and 30 min this gives 392, and 148 px reads back as
        // 29.6, rounded to 30.
        final float offsetX = cursorX + (0 - currMins / 60F) * lineBitmapWidth + 2;
        leftX =  offsetX;
        time_lineY = 0;
    }

    /**
     * TEXTSIZE may come from attributes, so setAttrs must run before the text paint is built.
     */
    private void init(@Deprecated Context context, AttributeSet attrs) {
        if ( attrs != null ) {
            setAttrs(attrs);
        } else {
            lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line);
            cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start);

            initBitmapsSize();
            initDefaultTime(System.currentTimeMillis());
        }

        paint = new Paint();
        paint.setAntiAlias(true);


        mTextPaint = new Paint(Paint.DITHER_FLAG);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(TEXTSIZE);
        mTextPaint.setColor(TEXT_COLOR);

        // The measured size is fixed here from the tile count at creation time.
        viewHeight = getViewHeight();
        viewWidth = getViewWidth();

        dayOffset = 0;
    }

    private void initBitmapsSize() {
        if ( lineBitmap != null ) {
            lineBitmapWidth = lineBitmap.getWidth();
            lineBitmapHeight = lineBitmap.getHeight();
        }

        if ( cursorBitmap != null ) {
            cursorBitmapWidth = cursorBitmap.getWidth();
            cursorBitmapHeight = cursorBitmap.getHeight();
        }
    }

    private void updateCusorY() {
        // Sets the horizontal cursor position to half the screen width.
        cursorX = getDisplayMetrics().widthPixels/2;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public void setTimeZone(TimeZone timeZone) {
        if ( mCanlendar != null ) {
            if ( timeZone != null ) {
                mCanlendar.setTimeZone(timeZone);
                // Building the timestamp after switching zones keeps the displayed hour and
                // minute, so the reset shows the same clock time in the new zone.
                long ts = getTimeStamp(currTimeHour, currMins);
                reset(ts);
                LOG.info("tz={}, ts:{}, time={}:{}", timeZone.getID(), ts, currTimeHour, currMins);
            }
        }
    }

    public void setCanOverScroll(boolean canOverScroll) {
        mCanOverScroll = canOverScroll;
    }

    public int getViewWidth() {
        // Room for every tile plus the cursor and 10 px of padding.
        return lineBitmapWidth * lineTimeList.size()+ cursorBitmapWidth + 10;
    }

    public int getViewHeight() {
        return lineBitmapHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the size always comes from the values computed in init.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing also applies the pending drag, so every invalidate moves the ruler by
        // cuserMoveX.
        drawLine(canvas, cuserMoveX);
        drawCursor(canvas);
    }

    private void showLineTime(int time, Canvas canvas, float itemStartX) {
        // One-digit labels sit 70 px from the tile's right edge and two-digit ones 80 px; % 24
        // turns the label 24 after hour 23 into 0:00.
        if ( time % 24 < 10) {
            canvas.drawText(time % 24 + ":00", itemStartX + lineBitmapWidth - 70, lineBitmapHeight / 2F + 15, mTextPaint);
        } else {
            canvas.drawText(time % 24 + ":00", itemStartX + lineBitmapWidth - 80, lineBitmapHeight / 2F + 15, mTextPaint);
        }
    }

    private Bitmap getDrawableBitmap() {
        // The disabled image is used only when seeking is off and such an image was supplied.
        return !mSeekable && lineDisableBitmap != null ? lineDisableBitmap : lineBitmap;
    }

    private void drawLine(Canvas canvas, float cuserMoveX) {

        // The drag is applied and the tiles normalised before any tile position is computed.
        leftX += cuserMoveX;
        addLine();

        for (int i = 0, count = lineTimeList.size(); i < count; i++) {
            final float currentItemX = leftX + lineBitmapWidth * i;// start position of this item
            canvas.drawBitmap( getDrawableBitmap(), currentItemX, time_lineY, paint);

            // the seek point is in line rect
            if ( cursorX >= currentItemX && cursorX < currentItemX + lineBitmapWidth) {
                currTimeHour = lineTimeList.get(i).lineTime;
                currMins = sortMins(cursorX - currentItemX);

                interDay( cursorX - currentItemX, currTimeHour, currMins);

                if ( null != listener) {
                    // Fires on every draw in which the cursor lies over a tile, even if the time
                    // has not changed.
                    listener.onTimeChanged(getTimeStamp(currTimeHour, currMins));
                }
            }
            showLineTime(lineTimeList.get(i).lineTime + 1, canvas, currentItemX);// label is drawn at the end of the item, so + 1h
        }
    }

    /**
     * update the day offset when the cursor crosses midnight
     */
    private void interDay(float lastMoveX, int currTimeHour, int currMins) {
        // Dragging left moves time forwards; entering 0:02 or later this way adds one day, so
        // 23:58 to 0:02 takes dayOffset from 0 to 1.
        if (currTimeHour == 0 && currMins > 1) {
            if (cuserMoveX < 0) {
                if (needChangeRight) {
                    dayOffset ++;
                    needChangeRight = false;
                    needChangeLeft = true;
                }
            } else {
                if (needChangeRight) {
                    needChangeRight = false;
                    needChangeLeft = true;
                }
            }
        }

        // Dragging right into 23:58 or earlier takes one day off again, and re-arms the forward
        // latch.
        if (currTimeHour ==23 && currMins < 59) {
            if (cuserMoveX >0) {
                if (needChangeLeft) {
                    dayOffset --;
                    needChangeLeft = false;
                    needChangeRight = true;
                }
            } else {
                if (needChangeLeft) {
                    needChangeRight = true;
                    needChangeLeft = false;
                }
            }
        }
    }

    /**
     * get time stamp base on hour & mins
     * @return ts
     */
    private long getTimeStamp(int hour, int mins) {
        // Keeps the calendar's date and zone but sets its clock to 00:00:01, so the calendar
        // itself changes and later calls build on that date.
        mCanlendar.set(Calendar.HOUR_OF_DAY, 0);
        mCanlendar.set(Calendar.MINUTE, 0);
        mCanlendar.set(Calendar.SECOND, 1);

        // Adds minutes of the day and fixed 24-hour days; 14:30 with dayOffset 1 adds 52,200,000 +
        // 86,400,000 ms.
        long dayTS = 86400000L * dayOffset;
        long hourStamp = hour * 60L + mins;
        long hourMillis = hourStamp * 60 * 1000; // minutes of the day in millis
        return mCanlendar.getTimeInMillis() + hourMillis + dayTS;
    }

    public long getCurrTime() {
        return getTimeStamp(currTimeHour, currMins);
    }

    private void addLine() {
        // Fills any gap at the left by prepending the previous hour, wrapping 0 to 23.
        while (leftX > 0) {
            lineTimeList.add(0, new LineTime(lineTimeList.get(0).lineTime == 0 ? 23 : lineTimeList.get(0).lineTime - 1));
            leftX -= lineBitmapWidth;
        }
        // Drops one tile that has scrolled entirely off the left edge.
        if (leftX < 0 - lineBitmapWidth) {
            lineTimeList.remove(0);
            leftX += lineBitmapWidth;
        }
        // Trims one tile past the right edge; the following loop refills until the tiles reach
        // viewWidth.
        if (leftX + lineTimeList.size() * lineBitmapWidth > viewWidth) {
            lineTimeList.remove(lineTimeList.size() - 1);
        }
        while (leftX + lineTimeList.size() * lineBitmapWidth < viewWidth) {
            lineTimeList.add(lineTimeList.size(), new LineTime(lineTimeList.get(lineTimeList.size() - 1).lineTime == 23 ? 0 : lineTimeList.get(lineTimeList.size() - 1).lineTime + 1));
        }
    }

    private int sortMins(float currenX) {
        // Converts the pixel offset inside a tile to minutes; the /100F * 100 cancels out, so it
        // is round(x * 60 / width).
        float div = Math.round(currenX * 60F / lineBitmapWidth / 100F * 100);
        return (int) div;
    }

    private void drawCursor(Canvas canvas) {
        // Re-centres each frame; the cursor's left edge sits at the centre and its bottom lines up
        // with the tile bottom.
        updateCusorY();
        canvas.drawBitmap(cursorBitmap, cursorX,
                lineBitmapHeight - cursorBitmapHeight, paint);
    }

    public void setCanSeek( boolean canSet ) {
        setClickable(!canSet);
        mTextPaint.setColor( canSet ? TEXT_COLOR : TEXT_COLOR_DISABLE );
        // When this is false, onTouchEvent ignores gestures and the disabled text colour and line
        // image are used.
        mSeekable = canSet;
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still sees every event; when seeking is on, this method always returns
        // true so it keeps receiving the gesture.
        boolean ret = super.onTouchEvent(event);
        if ( !mSeekable ) {
            return ret;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                cuserStartX = event.getX();
                if ( null != listener)
                    listener.beforeTimeChanged(getCurrTime());

                // A new touch inside the delay window cancels the pending afterTimeChanged, so
                // only the last gesture reports.
                long checkIntervals =  System.currentTimeMillis() - timeMillsOnActionUp;
                if(checkIntervals < timeMillsDelayStopScrolling){
                    removeCallbacks(checkScrollStopRunnable);
                }
                break;


            /**
             * gesture up
             */
            case MotionEvent.ACTION_UP:
                timeMillsOnActionUp =  System.currentTimeMillis();
                cuserMoveX = 0;
                // The chosen time counts as over when it is at or after the moment of the
                // touch-up.
                boolean timeOver = getTimeStamp(currTimeHour, currMins) >= timeMillsOnActionUp;
                if ( mCanOverScroll && timeOver ) {
                    // dayOffset is cleared before the rebuild so the timestamp comes from today's
                    // date alone.
                    resetDayOffset();
                    reset(timeMillsOnActionUp);
                    postDelayed(checkScrollStopRunnable.setTimeOver(true), timeMillsDelayStopScrolling);
                } else {
                    if(currTimeHour > 0 && currTimeHour < lineTimeList.size()-1) {
                        invalidate();
                    }
                    postDelayed(checkScrollStopRunnable.setTimeOver(false), timeMillsDelayStopScrolling);
                }
                break;


            case MotionEvent.ACTION_MOVE:
                // The start is updated on every move, so each delta covers only the distance since
                // the previous event.
                cuserMoveX = event.getX() - cuserStartX;
                cuserStartX = event.getX();
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
                // Stops further drift but posts no afterTimeChanged.
                cuserMoveX = 0;
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * A single shared instance; setTimeOver sets the flag before each post, and run reads the
     * cursor time when it executes.
     */
    protected class ScrollStopRunnable implements Runnable{
        private boolean isTimeOver = false;

        ScrollStopRunnable setTimeOver(boolean timeOver) {
            isTimeOver = timeOver;
            return this;
        }

        @Override
        public void run() {
            if ( null != listener) {
                long time = getTimeStamp(currTimeHour, currMins);
                listener.afterTimeChanged(time, isTimeOver);
            }
        }
    }

    /**
     * Hour from 0 to 23 shown by one tile.
     */
    public class LineTime {
        private int lineTime;

        public LineTime(int lineTime) {
            this.lineTime = lineTime;
        }
    }

    /**
     * beforeTimeChanged fires on touch-down, onTimeChanged during draws, and afterTimeChanged
     * after touch-up plus the delay, with whether the time snapped back to now.
     */
    public interface OnSetTimeListener {
        public void onTimeChanged(long timestamp);
        public void beforeTimeChanged(long timestamp);
        public void afterTimeChanged(long timestamp, boolean isTimeOver);
    }
}
