/*
 * Draws a horizontally scrollable, pinch-zoomable timeline of recorded video slices under a fixed
 * center pointer, and reports where the pointer comes to rest. The canvas is shifted by half the
 * view width, so x = getScrollX() is the screen center. pointTime, the time under the pointer,
 * equals drawStartTime plus scrollX times the current milliseconds per pixel. Drags and flings
 * move scrollX through an OverScroller, and computeScroll clamps it between the first slice and
 * the present. Each onDraw recomputes pointTime, then draws ticks, slice groups, the pointer and a
 * time bubble, and notifies the listener. setData must be called before the first draw or drag,
 * because both read the slice map.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUtils;
import com.belvovia.common.utils.TintUtils;
import com.ai.addx.model.VideoSliceBean;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.util.TimeUtils;
import com.ai.addxsettings.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 可滑动时间轴
 */
public class PlaybackAxisView extends View {
    public static final String TAG = "PlaybackAxisView";
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_MOVE = 1;
    public static final int SCROLL_STATE_FLING = 2;
    /**
     * Set only by scrollToTime. drawEvent's idle callback needs the previous state to be a drag or
     * a fling, so an automatic scroll ends without onScrollIdle.
     */
    public static final int SCROLL_STATE_AUTO_SCROLL = 3;
    private OverScroller mScroller;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Holds the state before the latest transition. drawEvent compares it with scrollState to find
     * the one frame where a drag or fling has just turned idle.
     */
    private int lastScrollState = SCROLL_STATE_IDLE;
    private TimeAxisListener listener;
    /**
     * drawEvent walks this map in key order and stops at the first slice that starts past the
     * visible window, so key order must follow start time.
     */
    private TreeMap<Long, VideoSliceBean> data;
    /**
     * Rebuilt on every drawEvent pass: consecutive visible slices that lie close on screen are
     * merged into one group, and each group is drawn as a single bar.
     */
    private List<List<VideoSliceBean>> eventItems;
    /**
     * Zoom inside the current scale level, multiplied into the item width. drawTimeAxis resets it
     * to 1 whenever it reaches MIN_SCALE_RATIO or MAX_SCALE_RATIO.
     */
    private float scaleRatio = 1f;


    //指针的线宽
    private int pointerStrokeWidth = 3;
    //字体height+纸带的厚度
    private int pointerMarginTop = SizeUtils.dp2px(40);
    //指针颜色
    private int pointerColor;
    //时间轴文字距顶部距离
    private static final int TIME_AXIS_MARGIN_TOP = 50;
    //事件左边间距
    private static final int PADDING_LEFT = 30;
    //时间轴字体颜色
    private int timeAxisTextColor = Color.parseColor("#333333");
    //时间轴圆点颜色
    private int timeAxisCircleColor = Color.parseColor("#999999");
    //当前时间背景色
    private int currTimeBgColor = Color.parseColor("#FF686868");
    //当前时间字体颜色
    private int currTimeTextColor = Color.WHITE;
    //事件背景颜色
    private int eventBgColor = Color.parseColor("#CDCFD3");
    //时间轴圆点半径
    private static final float POINT_RADIUS = 3f;
    //事件外圈半径
    private static final int EVENT_RADIUS = 30;
    //最大最小缩放比例
    private static final float MAX_SCALE_RATIO = 2f;
    /**
     * Reaching either bound switches to the neighbouring entry of scaleLevels. For example, a
     * pinch that doubles scaleRatio at the 8 h level moves to the 4 h level and sets scaleRatio
     * back to 1.
     */
    private static final float MIN_SCALE_RATIO = 0.5f;
    //展示元素数量
    public static final int INIT_ITEM_NUM = 8;
    //展示元素数量
    private int showItemNum = INIT_ITEM_NUM;
    //时间轴展示范围
    private long[] scaleLevels = new long[]{
            24 * HOUR,
            16 * HOUR,
            8 * HOUR,
            4 * HOUR,
            2 * HOUR,
            40 * MINUTE,
            24 * MINUTE,
            16 * MINUTE,
            8 * MINUTE,
            4 * MINUTE,
    };
    //当前时间
    private long pointTime;
    //上次滚动到的时间
    private long lastPointTime;
    //当前刻度级别
    private int scaleLevelIndex;
    /**
     * Tells the next draw which branch of drawTimeAxis to run. When true (pinch frames), pointTime
     * stays fixed and drawStartTime is recomputed. When false (scroll frames), pointTime follows
     * scrollX.
     */
    private boolean scaleMode;
    private Paint paint;
    private GestureDetector mDetector;
    private GestureDetector.OnGestureListener onGestureListener;
    private ScaleGestureDetector scaleGestureDetector;
    //是否正在触摸屏幕
    private boolean touching;
    /**
     * Width of "00:00" at the axis text size. It centers tick labels on their marks and is
     * subtracted from the usable width in getItemWidth.
     */
    private float timeTextWidth;
    /**
     * Time at scrollX 0. Together with scrollX and the milliseconds per pixel it yields pointTime,
     * so it must be recomputed whenever the scale changes or pointTime is set directly.
     */
    private long drawStartTime;
    /**
     * The formatters are created lazily by formatToTimeStr and then reused on every draw.
     */
    private SimpleDateFormat monthSecondFormatEn;
    private SimpleDateFormat monthSecondFormatCn;
    private SimpleDateFormat daySecondFormat;
    private SimpleDateFormat hourSecondFormat;
    private SimpleDateFormat hourMinuteFormat;
    private SimpleDateFormat minuteSecondFormat;
    private SimpleDateFormat yearSecondFormat;
    /**
     * Earliest time the pointer may reach. onScroll and computeScroll clamp to it, and drawEvent
     * labels the group that starts exactly here.
     */
    private long firstSliceStartTime;
    /**
     * Cleared as soon as a second finger lands and set again only on ACTION_DOWN. Lifting one
     * finger of a pinch therefore never turns the remaining touch into a drag.
     */
    private boolean canScroll;
    private float timePointerBaseline;

    /**
     * Static constants are initialized before instance fields run, so the scaleLevels initializer
     * above can use HOUR and MINUTE.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private static final long HOUR = 3600 * 1000L;
    private static final long MINUTE = 60 * 1000L;
    /**
     * Records whether the pointer lay over a slice group during the last drawEvent pass. It stays
     * false when no group is visible.
     */
    private boolean hitEvent;


    public PlaybackAxisView(Context context) {
        super(context);
        // attrs is null here, so obtainStyledAttributes yields no XML values and the default
        // pointer color applies.
        initView(null);
    }

    public PlaybackAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PlaybackAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public PlaybackAxisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // The pointer color is the only XML-configurable value. The given default is used when the
        // attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.ai.addxsettings.R.styleable.PlaybackAxisView);
        pointerColor = typedArray.getColor(com.ai.addxsettings.R.styleable.PlaybackAxisView_pointer_color, Color.parseColor("#5AC4A7"));
        typedArray.recycle();

        eventItems = new ArrayList<>();

        // Level 0 is the widest span: 24 hours split into eight items of 3 hours each.
        scaleLevelIndex = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis());
        // Starts at the current time, so at scrollX 0 the pointer first shows the present.
        drawStartTime = calendar.getTimeInMillis();

        mScroller = new OverScroller(getContext());
        // A higher fling friction makes flings decelerate sooner and cover less of the timeline.
        mScroller.setFriction(0.1f);

        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so multiplying accumulates
                // the whole pinch. At the finest level the ratio cannot rise above 1, and at the
                // widest it cannot fall below 1, so zooming simply stops at both ends of
                // scaleLevels.
                float scale = detector.getScaleFactor();
                LogUtils.d(TAG, "OnScaledetector=" + scale);
                if (scale == 1) {
                    return true;
                }
                float newRatio = scaleRatio * scale;
                if (scaleLevelIndex == scaleLevels.length - 1 && newRatio > 1) {
                    scaleRatio = 1;
                } else if (scaleLevelIndex == 0 && newRatio < 1) {
                    scaleRatio = 1;
                } else {
                    scaleRatio = newRatio;
                }
                // Passing true makes the next draw run drawTimeAxis's scale branch, which applies
                // any level step and keeps pointTime fixed.
                invalidateWithStatue(true);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                LogUtils.d(TAG, "onScaleBegin");

                // Refreshes pointTime from the current scroll position, so the scale branch
                // anchors the zoom on the time actually under the pointer.
                pointTime = drawStartTime + (long) (getMillisSecondsPerPx() * getScrollX());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                LogUtils.d(TAG, "onScaleBegin");
            }
        });
        onGestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                LogUtils.d(TAG, "onDown");
                // A touch during a running fling or automatic scroll stops it immediately and
                // counts as a drag. Lifting the finger without moving still produces the idle
                // transition, and with it onScrollIdle.
                if (mScroller.computeScrollOffset()) {
                    mScroller.forceFinished(true);
                    lastScrollState = scrollState;
                    scrollState = SCROLL_STATE_TOUCH_MOVE;
                }
                return true;
            }


            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LogUtils.d(TAG, "onScroll,distanceX=" + distanceX + ",distanceY=" + distanceY);
                // Only single-finger scrolls move the axis. Distances here are in pixels, positive
                // when the content moves left toward later times.
                if (e1.getPointerCount() == 1) {
                    float maxX;
                    //向右滑
                    if (distanceX < 0) {
                        if (!data.isEmpty()) {
                            // Dragging right moves toward earlier times. The step is limited so
                            // the pointer cannot pass firstSliceStartTime. For example, at 1000 ms
                            // per px with the pointer 100 s after the first slice, maxX is -100,
                            // so a drag of -150 becomes -100. With no data the drag is not limited
                            // here, and computeScroll still clamps.
                            maxX = (firstSliceStartTime - pointTime) / getMillisSecondsPerPx();
                            if (distanceX < maxX) {
                                distanceX = maxX;
                            }
                        }
                    } else {//向左滑
                        // Dragging left moves toward later times, limited so the pointer stops at
                        // the present.
                        maxX = (Calendar.getInstance().getTimeInMillis() - pointTime) / getMillisSecondsPerPx();
                        if (distanceX > maxX) {
                            distanceX = maxX;
                        }
                    }
                    // A zero duration makes computeScroll apply the whole step on the next frame,
                    // where it is clamped again against drawStartTime.
                    mScroller.startScroll(getScrollX(), 0, (int) distanceX, 0, 0);
                    // onScrollStart fires only when a drag starts from rest, not while a drag or
                    // fling is already moving the axis.
                    if (scrollState == SCROLL_STATE_IDLE && listener != null) {
                        listener.onScrollStart();
                    }
                    lastScrollState = scrollState;
                    scrollState = SCROLL_STATE_TOUCH_MOVE;
                    invalidateWithStatue(false);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtils.d(TAG, "onFling,e1.x=" + e1.getX() + ",e2.x=" + e2.getX() + ",velocityX=" + velocityX + ",velocityY=" + velocityY);
                // The velocity is negated because scrollX moves opposite to the finger. The bounds
                // are unlimited here; computeScroll enforces the real limits.
                mScroller.fling(getScrollX(), 0, -(int) velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                lastScrollState = scrollState;
                scrollState = SCROLL_STATE_FLING;
                invalidateWithStatue(false);
                return true;
            }
        };
        mDetector = new GestureDetector(getContext(), onGestureListener);
        paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        int textSize = 30;
        paint.setTextSize(textSize);
        timeTextWidth = paint.measureText("00:00");
        //为了便于参考，文字和绘图中心位置
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // (bottom - top) / 2 - bottom is the distance from the text's vertical center to its
        // baseline. Adding it to TIME_AXIS_MARGIN_TOP centers the labels on y = 50, where the tick
        // dots are drawn.
        timePointerBaseline = TIME_AXIS_MARGIN_TOP + (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        if (listener != null) {
            listener.onLevelChanged(scaleLevels, scaleLevelIndex);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After this shift x = getScrollX() is the horizontal center of the view on screen, where
        // the pointer sits.
        canvas.translate(getWidth() / 2F, 0);
        // drawTimeAxis must run first, because it updates pointTime, drawStartTime and the scale
        // level that the later steps read. The pointer and the bubble are drawn last so they
        // appear on top.
        drawTimeAxis(canvas);
        drawEvent(canvas);
        drawPointer(canvas);
        drawCurrentTime(canvas);
    }

    private void drawCurrentTime(Canvas canvas) {
        // && binds tighter than ||, so the bubble shows during any drag or fling, and also while a
        // finger is down on a frame that is not a pinch.
        if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_MOVE || touching && !scaleMode) {
            int padding = 30;
            //月日 时:分:秒
            String timeStr = formatToTimeStr(pointTime, TimeUnit.MONTH);
            float timeWidth = paint.measureText(timeStr);
            paint.setColor(currTimeBgColor);
            RectF rectF = new RectF();
            // The bubble is centered on the pointer and spans y 20 to 80, around the text baseline
            // centered at 50.
            rectF.set(getScrollX() - timeWidth / 2 - padding, 20
                    , getScrollX() + timeWidth / 2 + padding, 80);
            canvas.drawRoundRect(rectF, 8, 8, paint);
            paint.setColor(currTimeTextColor);
            canvas.drawText(timeStr, getScrollX() - timeWidth / 2, timePointerBaseline, paint);
        }
    }

    /**
     * Time covered by 60 px at the current scale, matching the minimum bar width used when drawing
     * groups.
     */
    private long minWidthTime() {
        //为了有足够大的点击区域
        return (long) (getMillisSecondsPerPx() * 60);
    }

    //为了有足够大的点击区域
    private long eventPaddingTime() {
        // Time covered by 10 px. A slice that starts within this gap after a group's end merges
        // into that group.
        return (long) (getMillisSecondsPerPx() * 10);
    }

    private void drawEvent(Canvas canvas) {
        long drawBeginTime = System.currentTimeMillis();
        long endTime = 0;
        // Only slices that overlap two view widths on either side of the pointer are grouped and
        // drawn.
        long minStartTime = (long) (pointTime - getWidth() * 2 * getMillisSecondsPerPx());
        long maxEndTime = (long) (pointTime + getWidth() * 2 * getMillisSecondsPerPx());
        //处理最小尺寸的事件
        long minWidthTime = minWidthTime();

        //将可绘制的事件按组分开
        eventItems.clear();
        for (Map.Entry<Long, VideoSliceBean> longEventEntry : data.entrySet()) {
            VideoSliceBean eventItem = longEventEntry.getValue();
            endTime = eventItem.getEndTime();
            long eventStartTime = eventItem.getStartTime();
            // Slices that end before the window are skipped. The first slice that starts after it
            // ends the loop, relying on the map's ordering.
            if (endTime < minStartTime) {
                continue;
            }
            if (eventStartTime > maxEndTime) {
                break;
            }

            if (eventItems.isEmpty()) {
                List<VideoSliceBean> groupEventItems = new ArrayList<>();
                groupEventItems.add(eventItem);
                eventItems.add(groupEventItems);
            } else {
                List<VideoSliceBean> groupEventItems = eventItems.get(eventItems.size() - 1);
                VideoSliceBean firstEvent = groupEventItems.get(0);
                VideoSliceBean lastEvent = groupEventItems.get(groupEventItems.size() - 1);
                long groupTimeDuration = lastEvent.getEndTime() - firstEvent.getStartTime();
                // Example at 1000 ms per px (padding 10 s, minimum width 60 s). A group holding
                // one slice from 0 to 20 s spans 20 s, which is within 60 s, so the mark is 0 + 60
                // + 10 = 70 s. A slice starting at 50 s joins. Once the group ends at 80 s, the
                // mark becomes 90 s, and a slice starting at 100 s opens a new group.
                long markEventEndTime = lastEvent.getEndTime() + eventPaddingTime();
                //整组小于最小宽度时取最小边界
                if (groupTimeDuration <= minWidthTime) {
                    markEventEndTime = firstEvent.getStartTime() + minWidthTime + eventPaddingTime();
                }
                // An overlap with the previous slice is only logged; the slice is still grouped
                // normally below.
                if (eventStartTime < lastEvent.getEndTime()) {
                    LogUtils.e(TAG,"find a video startTime small than before video end time  startTime="+formatToTimeStr(eventStartTime,TimeUnit.DAY));
                }
                if (eventStartTime < markEventEndTime) {
                    groupEventItems.add(eventItem);
                } else {
                    List<VideoSliceBean> newGroupEventItems = new ArrayList<>();
                    newGroupEventItems.add(eventItem);
                    eventItems.add(newGroupEventItems);
                }
            }
        }

        hitEvent = false;
        int[] hitEventIndex = new int[2];
        //有可绘制的事件
        long liveTime = 0;
        if (!eventItems.isEmpty()) {
            for (List<VideoSliceBean> groupEventItems : eventItems) {
                RectF rectF = new RectF();
                endTime = groupEventItems.get(groupEventItems.size() - 1).getEndTime();
                long startTime = groupEventItems.get(0).getStartTime();
                float eventDurationPx = (endTime - startTime) / getMillisSecondsPerPx();
                // Short groups are widened to 60 px so they remain easy to tap, matching
                // minWidthTime.
                if (eventDurationPx < 60) {
                    eventDurationPx = 60;
                }
                //绘制单个事件
                float eventStartX = (startTime - pointTime) / getMillisSecondsPerPx();
                rectF.set(getScrollX() + eventStartX
                        , getHeight() / 2 - EVENT_RADIUS
                        , getScrollX() + eventStartX + eventDurationPx
                        , getHeight() / 2 + EVENT_RADIUS);
                paint.setColor(eventBgColor);
                canvas.drawRoundRect(rectF, 30, 30, paint);

                //第一个sliceView如果与第一个录像起始时间相同，说明是第一个录像
                if (eventItems.indexOf(groupEventItems) == 0 && startTime ==firstSliceStartTime) {
                    String noMoreVideoStr = getResources().getString(R.string.sdcard_no_more_video);
                    drawTextButton(getScrollX() + eventStartX - getWidth() / 4f
                            , getHeight() / 2f
                            , noMoreVideoStr
                            , canvas, false);
                }

                //是否碰到了一个事件
                if (getScrollX() <= Math.ceil(getScrollX() + eventStartX + eventDurationPx) && getScrollX() >= Math.floor(getScrollX() + eventStartX)) {
                    hitEventIndex[0] = eventItems.indexOf(groupEventItems);
                    hitEvent = true;
                }

                //滑动停止时计算开始播放的时间
                if ((lastScrollState == SCROLL_STATE_FLING || lastScrollState == SCROLL_STATE_TOUCH_MOVE) && scrollState == SCROLL_STATE_IDLE && hitEvent && liveTime == 0) {
                    for (int i = 0; i < groupEventItems.size(); i++) {
                        long st = groupEventItems.get(i).getStartTime();
                        long et = groupEventItems.get(i).getEndTime();
                        // The pointer sits in the gap before this slice, so playback starts at the
                        // slice start.
                        if (pointTime < st) {
                            liveTime = st;
                            break;
                        } else if (pointTime <= et) {
                            liveTime = pointTime;
                            break;
                        } else {
                            // The pointer is past every slice of the group, which can happen
                            // inside the widened or padded part of the bar.
                            if (i == groupEventItems.size() - 1) {
                                //最后一组停在结束前4秒
                                if (hitEventIndex[0] == eventItems.size() - 1) {
                                    // In the last group playback starts 4 s before the end, but
                                    // never before the slice start. Example: a slice from 10:00:00
                                    // to 10:00:30 gives 10:00:26. A 3 s slice starting at 10:00:00
                                    // gives 10:00:00.
                                    long q = 4 * 1000L;
                                    liveTime = et - q;
                                    if (liveTime < st) {
                                        liveTime = st;
                                    }
                                } else {
                                    liveTime = et;
                                }
                            }
                        }
                    }
                }
            }
            // computeScroll sets lastScrollState to IDLE on the following frame, so this fires
            // once per drag or fling.
            if (listener != null && (lastScrollState == SCROLL_STATE_FLING || lastScrollState == SCROLL_STATE_TOUCH_MOVE) && scrollState == SCROLL_STATE_IDLE) {
                listener.onScrollIdle(0, 0, pointTime, 0, hitEvent, liveTime);
                LogUtils.e(TAG, "onScrollIdle,pointTime=" + pointTime + ",liveStartTime=" + liveTime + ",hitEvent=" + hitEvent + ",pointTime=" + formatToTimeStr(pointTime, TimeUnit.DAY) + ",liveStartTime=" + formatToTimeStr(liveTime, TimeUnit.DAY));
                if (hitEvent) {
                    LogUtils.e("hitEventInfo", "groupIndex=" + hitEventIndex[0] +",index="+hitEventIndex[1]);
                }
            }
        } else {
            // With nothing visible, the listener still learns the rest position, with no hit and a
            // start time of 0.
            if (listener != null && (lastScrollState == SCROLL_STATE_FLING || lastScrollState == SCROLL_STATE_TOUCH_MOVE) && scrollState == SCROLL_STATE_IDLE) {
                listener.onScrollIdle(0, 0, pointTime, 0, false, 0);
                LogUtils.d(TAG, "onScrollIdle_data_empty,pointTime=" + pointTime + ",liveStartTime=" + 0 + ",hitEvent=false,pointTime=" + formatToTimeStr(pointTime, TimeUnit.DAY) + ",liveStartTime=" + formatToTimeStr(0L, TimeUnit.DAY));
            }
        }

        //绘制当前时间按钮
        String str = getResources().getString(R.string.playback_is_living_now);
        // Pixel offset from the pointer to the present moment on the axis.
        float secPerPx = (Calendar.getInstance().getTimeInMillis() - pointTime) / getMillisSecondsPerPx();
        // The live label is placed a quarter view width to the right of the present time.
        // computeScroll keeps the present as the rightmost position the pointer can reach.
        drawTextButton(getScrollX() + secPerPx + getWidth() / 4f
                , getHeight() / 2f
                , str
                , canvas, false);

        long endTime2 = System.currentTimeMillis();
        LogUtils.e("drawEventCostTime", "" + (endTime2 - drawBeginTime));
    }

    /**
     * Clamps pointTime into one slice. For a slice from 10:00 to 10:05, a pointer at 10:07 gives
     * 10:05, at 09:58 gives 10:00, and at 10:02 gives 10:02.
     */
    private long getStartLiveTime(VideoSliceBean videoSliceBean) {
        long startLiveTime = 0;
        long startTime = videoSliceBean.getStartTime();
        long endTime = videoSliceBean.getEndTime();
        if (pointTime >= endTime) {
            startLiveTime = endTime;
        } else if (pointTime <= startTime) {
            startLiveTime = startTime;
        } else {
            startLiveTime = pointTime;
        }
        return startLiveTime;
    }


    /**
     * 以指定点为中心绘制文字，选中时带圆角背景
     */
    public void drawTextButton(float centerX, float centerY, String str, Canvas canvas, boolean isSelected) {
        // Uses its own TextPaint at size 40, so the shared axis paint keeps its own size and
        // color.
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        int textSize = 40;
        paint.setTextSize(textSize);
        if (isSelected) {
            paint.setColor(getResources().getColor(R.color.theme_color));
            // The selected background is a fixed 240 by 100 px rounded rect centered on the given
            // point.
            RectF roundRect = new RectF(centerX - 120, centerY - 50, 120 + centerX, 50 + centerY);
            canvas.drawRoundRect(roundRect, 24, 24, paint);
        }
        paint.setColor(isSelected ? Color.WHITE : Color.BLACK);


        float exampleWidth = paint.measureText(str);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Shifts the baseline by the same center-to-baseline offset used for the axis labels, so
        // the text is centered vertically on centerY.
        canvas.drawText(str, centerX - exampleWidth / 2, centerY + (metrics.bottom - metrics.top) / 2 - metrics.bottom, paint);
    }

    private void drawPointer(Canvas canvas) {
        //画指针线
        paint.setColor(pointerColor);
        paint.setStrokeWidth(pointerStrokeWidth);
        // The pointer line runs from just under the axis labels down to the bottom of the view, at
        // the screen center.
        canvas.drawLine(getScrollX(), pointerMarginTop, getScrollX(), getHeight(), paint);
        //画指针头
        Bitmap bitmap = TintUtils.getGradientBitmap(getContext(), R.mipmap.playback_pointer_head, new int[]{pointerColor});
        int pointHeadWidth = bitmap.getWidth();
        int pointHeadHeight = bitmap.getHeight();
        canvas.drawBitmap(bitmap, getScrollX() - pointHeadWidth / 2, pointerMarginTop - pointHeadHeight / 2, paint);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // Accepts only BitmapDrawable instances; any other Drawable fails the cast.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    private void drawTimeAxis(Canvas canvas) {
        if (scaleMode) {
            // Both states are forced to idle, so a pinch frame never triggers onScrollIdle and
            // never shows the time bubble.
            lastScrollState = SCROLL_STATE_IDLE;
            scrollState = SCROLL_STATE_IDLE;
            LogUtils.d(TAG, "scale mode scaleRate=" + scaleRatio);
            // A ratio at or below 0.5 steps to the wider previous level, and one at or above 2
            // steps to the finer next level. Either way the ratio resets to 1, and at the array
            // ends only the reset happens.
            if (scaleRatio <= MIN_SCALE_RATIO) {
                scaleRatio = 1;
                if (scaleLevelIndex > 0) {
                    scaleLevelIndex--;
                    if (listener != null) {
                        listener.onLevelChanged(scaleLevels, scaleLevelIndex);
                    }
                }
            } else if (scaleRatio >= MAX_SCALE_RATIO) {
                scaleRatio = 1;
                if (scaleLevelIndex < scaleLevels.length - 1) {
                    scaleLevelIndex++;
                    if (listener != null) {
                        listener.onLevelChanged(scaleLevels, scaleLevelIndex);
                    }
                }
            }
            drawTimeItem(pointTime, canvas);
            // Recomputes drawStartTime so the unchanged scrollX maps to the same pointTime under
            // the new milliseconds per pixel. This keeps the pointer's time still while zooming.
            drawStartTime = pointTime - (long) (getScrollX() * getMillisSecondsPerPx());
        } else {
            LogUtils.d(TAG, "non scale mode");
            //滚动模式时，刷新当前位置
            pointTime = drawStartTime + (long) (getScrollX() * getMillisSecondsPerPx());
            LogUtils.d(TAG, "retrieveLocalVideo--onScrollToNewDay--drawStartTime:" + drawStartTime + "--pointTime:" + pointTime+"---getScrollX:"+(long) (getScrollX() * getMillisSecondsPerPx()));
            drawTimeItem(pointTime, canvas);

            // Day changes are reported only while the axis is moving, with the direction taken
            // from comparing the new time with the previous one.
            if (scrollState != SCROLL_STATE_IDLE && listener != null) {
                if (isNewDay(lastPointTime, pointTime)) {
                    LogUtils.d(TAG, "retrieveLocalVideo--onScrollToNewDay--drawStartTime:"+drawStartTime + "----pointTime:" + pointTime + "---lastPointTime:" + lastPointTime);
                    if (pointTime < lastPointTime) {
                        listener.onScrollToNewDay(pointTime, false);
                    } else if (pointTime > lastPointTime) {
                        listener.onScrollToNewDay(pointTime, true);
                    }
                }
            }
            // Updated on every scroll-mode draw, so the next frame compares against this frame's
            // time.
            lastPointTime = pointTime;
        }
    }

    /**
     * Compares local midnights in the default time zone, so 23:59 and 00:01 count as different
     * days.
     */
    private boolean isNewDay(long lastPointTime, long pointTime) {
        long lastPointTimeZeroTime = getDayStartMillis(lastPointTime);
        long currPointTimeZeroTime = getDayStartMillis(pointTime);
        return currPointTimeZeroTime != lastPointTimeZeroTime;
    }

    //获取到指定ms时间所在日00:00:00的ms时间戳
    private long getDayStartMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private void drawTimeItem(long pointTimeMillis, Canvas canvas) {
        //计算完整的itemDuration与width对应的millSecond
        float itemWidth = getItemWidth();
        float millSecondsPerPx = getMillisSecondsPerPx();

        Calendar copy = Calendar.getInstance();
        //移动指针到指定的时间
        copy.setTimeInMillis(pointTimeMillis);
        // Calendar month 1 is February, so the anchor is local midnight of 1970-02-01, moved by
        // the daylight offset at the anchor less the one in effect at the pointer. Every item
        // duration divides a day, so ticks fall on local wall-clock multiples of it. set() leaves
        // MILLISECOND unchanged, so the anchor and every tick keep pointTimeMillis's millisecond
        // part. Example: 8 h level, 1 h items, pointer at 10:25:00 gives moveTime 25 min.
        int dstOffset = copy.get(Calendar.DST_OFFSET);
        copy.set(1970, 1, 1, 0, 0, 0);
        long zeroTime = copy.getTimeInMillis() + copy.get(Calendar.DST_OFFSET) - dstOffset;
        long moveTime = (pointTimeMillis - zeroTime) % getItemDuration();
        // Converts the pointer's offset into its current item into pixels, so tick i = 0 is drawn
        // at or left of the pointer.
        float moveX = moveTime / millSecondsPerPx;

        //通过宽度和item的总宽度，计算需要绘制的指示线和时间数量
        int itemNum = getDrawCount();
        for (int i = -itemNum / 2; i < itemNum / 2; i++) {
            float itemMarkLeftPosition = itemWidth * i - moveX + getScrollX();
            float itemTimeLeftPosition = itemMarkLeftPosition - timeTextWidth / 2;
            // Start time of tick i: the item boundary at or before the pointer, moved by i whole
            // items.
            long itemStartTime = pointTimeMillis - moveTime + getItemDuration() * i;
            String str = formatToTimeStr(itemStartTime, TimeUnit.HOUR_MINUTE);
            if (scaleRatio >= 1f) {
                //1. 时间 刻度 时间 刻度 时间 刻度 时间
                if ((itemStartTime - zeroTime) / getItemDuration() % 2 == 0) {
                    paint.setColor(timeAxisTextColor);
                    canvas.drawText(str, itemTimeLeftPosition, timePointerBaseline, paint);
                } else {
                    paint.setColor(timeAxisCircleColor);
                    canvas.drawCircle(itemMarkLeftPosition, TIME_AXIS_MARGIN_TOP, POINT_RADIUS, paint);
                }
            } else {
                //2. 时间 空 刻度 空 时间 空 刻度 空
                long itemIndex = (itemStartTime - zeroTime) / getItemDuration();
                if (itemIndex % 4 == 0) {
                    paint.setColor(timeAxisTextColor);
                    canvas.drawText(str, itemTimeLeftPosition, timePointerBaseline, paint);
                } else if (itemIndex % 4 == 2) {
                    paint.setColor(timeAxisCircleColor);
                    canvas.drawCircle(itemMarkLeftPosition, TIME_AXIS_MARGIN_TOP, POINT_RADIUS, paint);
                }
            }
            // Reports each drawn tick's time span to the listener on every frame, including
            // off-screen spare ticks.
            if (listener != null) {
                //绘制一个刻度时 计算一个录像段
                long tempItemStartTime = pointTimeMillis - moveTime + getItemDuration() * i;
                long itemEndTime = pointTimeMillis - moveTime + getItemDuration() * (i + 1);
                listener.onDrawItem(i, tempItemStartTime, itemEndTime, getItemDuration());
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        boolean scaleTouchEvent = false;
        // The scale detector receives only multi-pointer events, so one-finger gestures never
        // reach it.
        if (pointerCount >= 2) {
            scaleTouchEvent = scaleGestureDetector.onTouchEvent(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.d("MotionEvent", "ACTION_DOWN" + pointerCount);
                // touching keeps the time bubble visible and prevents computeScroll from declaring
                // the axis idle until the finger lifts.
                touching = true;
                canScroll = true;
                invalidateWithStatue(false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtils.d("MotionEvent", "ACTION_POINTER_DOWN" + pointerCount);
                // A second finger disables dragging for the rest of this gesture.
                if (pointerCount == 2) {
                    canScroll = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                LogUtils.d("MotionEvent", "ACTION_POINTER_UP" + pointerCount);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidateWithStatue(false);
                break;
        }
        // Once the scale detector has consumed an event, the rest of the gesture is not sent to
        // the scroll detector.
        if (scaleTouchEvent) {
            canScroll = false;
            return true;
        }
        // The scroll detector sees only single-pointer events while scrolling is allowed. This
        // includes the final ACTION_UP that lets onFling fire.
        if (canScroll && pointerCount == 1) {
            return mDetector.onTouchEvent(event);
        } else {
            return scaleTouchEvent;
        }
    }

    /**
     * Stores the mode that the next onDraw will use, then schedules that draw.
     */
    public void invalidateWithStatue(boolean scaleMode) {
        this.scaleMode = scaleMode;
        invalidate();
        LogUtils.d(TAG, "invalidateWithStatue=" + scaleMode);
    }

    @Override
    public void computeScroll() {
        // While a fling is running it is stopped once the pointer reaches the first slice or the
        // present. pointTime here comes from the previous draw.
        if (mScroller.computeScrollOffset()) {
            if (scrollState == SCROLL_STATE_FLING) {
                if (pointTime <= firstSliceStartTime) {
                    mScroller.forceFinished(true);
                    lastScrollState = scrollState;
                    scrollState = SCROLL_STATE_IDLE;
                    invalidate();
                    return;
                }
                long maxTime = Calendar.getInstance().getTimeInMillis();
                if (pointTime >= maxTime) {
                    mScroller.forceFinished(true);
                    lastScrollState = scrollState;
                    scrollState = SCROLL_STATE_IDLE;
                    invalidate();
                    return;
                }
            }

            // Clamps the new scroll position to the first slice and the present. Example: with
            // drawStartTime one hour before now at 1000 ms per px, maxX is 3600, so a scrollX of
            // 3700 becomes 3600.
            int scrollX = mScroller.getCurrX();
            //不能滑到还未开始录像的时间
            int minX = (int) ((firstSliceStartTime - drawStartTime) / getMillisSecondsPerPx());
            //不能滑到当前时间后
            float maxX = (Calendar.getInstance().getTimeInMillis() - drawStartTime) / getMillisSecondsPerPx();
            if (scrollX < minX) {
                scrollX = minX;
            } else if (scrollX > maxX) {
                scrollX = (int) maxX;
            }
            scrollTo(scrollX, 0);
            invalidate();
        } else if (!touching) {
            lastScrollState = scrollState;
            scrollState = SCROLL_STATE_IDLE;
        }
        LogUtils.d(TAG, "computeScrollOffset=" + mScroller.computeScrollOffset());
        super.computeScroll();
    }

    /**
     * Reflects the most recent drawEvent pass, so it can lag behind the scroll position until the
     * next draw.
     */
    public boolean isHitEvent() {
        return hitEvent;
    }

    public interface TimeAxisListener {
        /**
         * Called once when a drag or fling comes to rest. It receives pointTime, whether a group
         * was hit, and the chosen playback start, or 0 when none was chosen.
         */
        void onScrollIdle(long start, long end, long pointTime, long moveTime, boolean hitItem, long liveStartTime);

        /**
         * Called when a drag starts from the idle state.
         */
        void onScrollStart();

        /**
         * Called for every tick drawn, with its index relative to the pointer and its time span.
         */
        void onDrawItem(int position, long startTime, long endTime, long duration);

        /**
         * Called during movement when the pointer crosses a local midnight; scrollForward is true
         * when moving to a later day.
         */
        void onScrollToNewDay(long newPointTime, boolean scrollForward);

        void onScale(float scaleRatio, long pointTime);

        /**
         * Called when a pinch crosses a scale bound and the level index changes.
         */
        void onLevelChanged(long[] scaleLevels, int scaleLevelIndex);
    }

    /**
     * Sets only the time at scrollX 0. The axis redraws with it on the next invalidate.
     */
    public void setDrawStartTime(long drawStartTime) {
        this.drawStartTime = drawStartTime;
    }

    public long getDrawStartTime() {
        return drawStartTime;
    }

    /**
     * Sets the earliest time the pointer may reach, which also decides where the "no more video"
     * text appears.
     */
    public void setFirstSlice(long firstSliceStartTime) {
        this.firstSliceStartTime = firstSliceStartTime;
    }

    public long getFirstSliceStartTime() {
        return firstSliceStartTime;
    }

    /**
     * 格式化毫秒为字符串
     *
     * @param millSec time
     * @return string
     */
    public String formatToTimeStr(long millSec, TimeUnit timeUnit) {
        // Each pattern's formatter is built on first use and then cached on this view.
        Date date = new Date(millSec);
        SimpleDateFormat dateFormat;
        switch (timeUnit) {
            case HOUR:
                if (hourSecondFormat == null) {
                    hourSecondFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                }
                dateFormat = hourSecondFormat;
                break;
            case HOUR_MINUTE:
                if (hourMinuteFormat == null) {
                    hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                }
                dateFormat = hourMinuteFormat;
                break;
            case MINUTE:
                if (minuteSecondFormat == null) {
                    minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                }
                dateFormat = minuteSecondFormat;
                break;
            case DAY:
                if (daySecondFormat == null) {
                    daySecondFormat = new SimpleDateFormat("dd HH:mm:ss", Locale.getDefault());
                }
                dateFormat = daySecondFormat;
                break;
            case MONTH:
                // MONTH is the only unit whose pattern and locale depend on whether the app
                // language is simplified Chinese.
                if (LanguageUtils.isZhCn(getContext())) {
                    if (monthSecondFormatCn == null) {
                        monthSecondFormatCn = new SimpleDateFormat("MM月dd日 / HH:mm:ss", Locale.CHINA);
                    }
                    dateFormat = monthSecondFormatCn;
                } else {
                    if (monthSecondFormatEn == null) {
                        monthSecondFormatEn = new SimpleDateFormat("MM.dd / HH:mm:ss", Locale.ENGLISH);
                    }
                    dateFormat = monthSecondFormatEn;
                }

                break;
            case YEAR:
            // YEAR and any unlisted unit share the full date and time pattern.
            default:
                if (yearSecondFormat == null) {
                    yearSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                }
                dateFormat = yearSecondFormat;
                break;

        }
        return dateFormat.format(date);
    }

    public void setListener(TimeAxisListener listener) {
        this.listener = listener;
    }

    public TimeAxisListener getListener() {
        return listener;
    }

    /**
     * Selects the pattern used by formatToTimeStr.
     */
    enum TimeUnit {
        YEAR,
        MONTH,
        DAY,
        HOUR,
        HOUR_MINUTE,
        MINUTE
    }

    /**
     * Time covered by one tick item: the level span divided by showItemNum. For example, 24 h
     * gives 3 h and 4 min gives 30 s.
     */
    private long getItemDuration() {
        return scaleLevels[scaleLevelIndex] / showItemNum;
    }

    /**
     * Replaces the level table without changing scaleLevelIndex. The index must stay below the new
     * length, because getItemDuration indexes the table directly.
     */
    public void setScaleLevels(long[] scaleLevels) {
        this.scaleLevels = scaleLevels;
    }

    public long[] getScaleLevels() {
        return scaleLevels;
    }

    /**
     * Example: at 1080 px width with 118.75 px items, ceil(9.09) + 4 gives 14 ticks, so the loop
     * runs i from -7 to 6.
     */
    private int getDrawCount() {
        return (int) Math.ceil(getWidth() / getItemWidth()) + 4;
    }

    /**
     * Usable width divided into showItemNum items, then scaled. Example: at 1080 px width with
     * timeTextWidth 70 and ratio 1, this gives (1080 - 60 - 70) / 8 = 118.75 px.
     */
    private float getItemWidth() {
        return (getWidth() - PADDING_LEFT * 2 - timeTextWidth * 2 / 2) / showItemNum * scaleRatio;
    }

    /**
     * Example: at level 0, 10,800,000 ms / 118.75 px is about 90,947 ms per px. A level step
     * together with the ratio reset changes this only by the ratio between the neighbouring
     * levels.
     */
    private float getMillisSecondsPerPx() {
        float itemDuration = getItemDuration();
        float itemWidth = getItemWidth();
        return itemDuration / itemWidth;
    }

    /**
     * Sets only the flag; no redraw is scheduled.
     */
    public void setScaleMode(boolean scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * The map is kept by reference and read on every draw.
     */
    public void setData(TreeMap<Long, VideoSliceBean> data) {
        this.data = data;
    }

    public TreeMap<Long, VideoSliceBean> getData() {
        return data;
    }

    public int getScaleLevelIndex() {
        return scaleLevelIndex;
    }

    /**
     * When false, setPointTime stores the time but does not recompute drawStartTime or redraw.
     */
    private boolean mShouldUpdatePoint = true;

    /**
     * Runs 100 ms after the last level change. It re-enables updates and reapplies the current
     * pointTime under the new scale.
     */
    private Runnable mDelayFlash = new Runnable() {
        @Override
        public void run() {
            mShouldUpdatePoint = true;
            setPointTime(pointTime);
        }
    };

    /**
     * Setting the level directly changes milliseconds per pixel immediately. Point updates are
     * paused, and repeated calls within 100 ms keep pushing back the single delayed reapply.
     */
    public void setScaleLevelIndex(int scaleLevelIndex) {
        this.scaleLevelIndex = scaleLevelIndex;
        mShouldUpdatePoint = false;
        removeCallbacks(mDelayFlash);
        postDelayed(mDelayFlash, 100);
    }

    /**
     * Moves the axis without scrolling: drawStartTime is shifted so the current scrollX maps to
     * the new time.
     */
    public void setPointTime(long pointTime) {
        this.pointTime = pointTime;
        LogUtils.d(TAG, "retrieveLocalVideo--onScrollToNewDay--drawStartTime---setPointTime---pointTime:" + this.pointTime );

        if (mShouldUpdatePoint) {
            drawStartTime = this.pointTime- (long) (getScrollX() * getMillisSecondsPerPx());
            invalidateWithStatue(false);
        }
        LogUtils.d(TAG, "setPointTime:" + TimeUtils.formatLogDay(pointTime));
    }

    /**
     * Converts the time difference to pixels at the current scale and animates with the scroller's
     * default duration. computeScroll still clamps the result to the allowed range.
     */
    public void scrollToTime(long pointTime) {
        lastScrollState = SCROLL_STATE_IDLE;
        scrollState = SCROLL_STATE_AUTO_SCROLL;
        float x = (pointTime - this.pointTime) / getMillisSecondsPerPx();
        mScroller.startScroll(getScrollX(), 0, (int) x, 0);
        invalidateWithStatue(false);
        LogUtils.d(TAG, "scrollToTime:" + formatToTimeStr(pointTime, TimeUnit.HOUR));
    }

    public long getPointTime() {
        return pointTime;
    }


    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    /**
     * Stops any scroller motion at once. lastScrollState is left unchanged, so a stop triggered
     * this way is not treated as a fresh drag or fling ending.
     */
    public void stopScroll() {
        mScroller.forceFinished(true);
        scrollState = SCROLL_STATE_IDLE;
    }
}
