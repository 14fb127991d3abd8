/*
 * Animates a row of rounded vertical bars as an audio level meter. Callers pass a volume to
 * updateVolume, or raw 16-bit little-endian PCM to updateVolumeByVolumeData. The volume is
 * smoothed into mVolume, and if the meter is idle a start is posted to the main thread. While
 * running, VolumeRunnable fires every mUpdateInterval ms, and calculateState pushes the bar
 * heights outward from the centre, shrinking them, and puts the newest volume in the middle. The
 * ValueAnimator then interpolates the shared state arrays and redraws; hiding or detaching the
 * view stops the cycle and showing it restarts it.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.belvovia.common.utils.SizeUtils;
import com.ai.addxvideo.R;

import java.lang.ref.WeakReference;

public class VisualizedView extends View {
    public static final String TAG = "VisualizedView";

    public static final float ITEM_ZOOM = 0.7f;

    private static final int NUMBER = 17;

    public static final long TIMER = 70L;
    public static final float RATIO = 1f / 3f;
    /**
     * Divisor that turns a volume into a bar height fraction; any volume at or above it draws a
     * full-height centre bar.
     */
    public static final float MAX_VOLUME = 66.0f;
    // 颜色
    private final int mVisualizedColor;
    // 间隔时间
    private final int mUpdateInterval;
    // 显示数量
    private final int mItemSize;
    // 设置的固定高度, 宽度 = 高度 * mWidthHeightRatio
    private float mWidthHeightRatio;
    // 音量
    private float mVolume;
    // 相邻条目的缩放系数
    private final float mItemZoom;

    /**
     * Extra pixel gap inserted between the left and right halves of the bars.
     */
    private final float mCenterSpace;
    /**
     * Source of the animator duration, 10 ms shorter than the tick interval, so each animation can
     * end before the next tick restarts it.
     */
    private final int mUpdateTimer;
    /**
     * Fraction of the smaller screen side used as the height when both measure modes are AT_MOST.
     */
    private float mRatio;
    // 动画监听其初始状态
    private float[] mPreState;
    // 动画监听其 结束状态
    private float[] mNewState;
    // 动画监听的
    private float[] mCurrentState;
    // 定时器
    private VolumeRunnable mRunnable;
    private final ValueAnimator mAnimator = new ValueAnimator();
    // Handler
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 画笔
    private Paint mPaint;

    /**
     * Stroke width, gap between bars and usable drawing height are all derived in onSizeChanged
     * from the view size and the bar count.
     */
    private int mStrokeWidth;
    private int mSpace;

    // 是否正在绘制
    private boolean mIsRunning;

    private int mHeight;

    public VisualizedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VisualizedView);
        // 比例
        mWidthHeightRatio = ta.getFloat(R.styleable.VisualizedView_widthHeightRatio, 1.5f);
        mCenterSpace = ta.getDimension(R.styleable.VisualizedView_centerSpace, 0);
        mItemZoom = ta.getFloat(R.styleable.VisualizedView_itemZoom, ITEM_ZOOM);
        mRatio = ta.getFloat(R.styleable.VisualizedView_ratio, 0.4f);
        mUpdateInterval = ta.getInt(R.styleable.VisualizedView_updateInterval, 100);
        mItemSize = ta.getInt(R.styleable.VisualizedView_itemSize, NUMBER);
        mVisualizedColor = ta.getInt(R.styleable.VisualizedView_visualizedColor,
                getResources().getColor(R.color.theme_color));
        ta.recycle();
        // The default interval of 100 gives 90 here and an 88 ms animation in initVisualView,
        // shorter than the 100 ms tick.
        mUpdateTimer = mUpdateInterval - 10;
        initVisualView();
    }

    public VisualizedView(Context context) {
        this(context, null);
    }

    public VisualizedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int finalWidth = 0;
        int finalHeight = 0;
        // Both AT_MOST: height is a fraction of the smaller screen side and width follows the
        // ratio, e.g. a 1080 px side with ratio 0.4 gives height 432 and width 432 * 1.5 + 0.5 →
        // 648.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            finalHeight = (int) (Math.min(SizeUtils.getScreenHeight(getContext()), SizeUtils.getScreenWidth(getContext())) * mRatio);
            finalWidth = (int) (finalHeight * mWidthHeightRatio + 0.5f);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Only one side is AT_MOST: the other side keeps its spec size and this side is
            // derived from it through mWidthHeightRatio, rounded to nearest.
            finalHeight = MeasureSpec.getSize(heightMeasureSpec);
            finalWidth = (int) (finalHeight * mWidthHeightRatio + 0.5f);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            finalWidth = MeasureSpec.getSize(widthMeasureSpec);
            finalHeight = (int) (finalWidth / mWidthHeightRatio + 0.5f);
        } else {
            // Neither side is AT_MOST, so the size set by super.onMeasure is kept.
            return;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and the animation so no pending tick keeps running for a detached view.
        cancelCal();
    }

    private void initVisualView() {
        // All three arrays have one slot per bar and never change length, so calculateState and
        // the animator index them in step.
        mPreState = new float[mItemSize];
        mNewState = new float[mItemSize];
        mCurrentState = new float[mItemSize];
        mPaint = new Paint();
        mPaint.setColor(mVisualizedColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mRunnable = new VolumeRunnable(this);
        // The animator runs from 0 to 1; its update listener is attached in startCal, not here.
        mAnimator.setFloatValues(0.0f, 1.0f);
        mAnimator.setDuration(mUpdateTimer - 2);
    }

    public void setVisualColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * 开始绘制
     */
    private void startCal() {
        // Clears any earlier listener and pending tick first, so repeated starts, such as several
        // queued posts from updateVolume, do not stack listeners or timers.
        cancelCal();
        mIsRunning = true;
        // 定时器
        mHandler.postDelayed(mRunnable, mUpdateInterval);
        // 属性动画
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves every bar linearly from its previous target to its new one; at
                // fraction 0.5 a bar going from 0.2 to 0.6 draws at 0.4.
                float fraction = (float) animation.getAnimatedValue();
                // 更新当前值 递增
                int length = mCurrentState.length;
                for (int i = 0; i < length; i++) {
                    mCurrentState[i] = mPreState[i] + (mNewState[i] - mPreState[i]) * fraction;
                }
                invalidate();
            }
        });
    }

    /**
     * 结束绘制
     */
    private void cancelCal() {
        try {
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator.removeAllUpdateListeners();
            }
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if cancelling threw, so the next updateVolume call schedules a restart.
        mIsRunning = false;
    }

    /**
     * 计算当前状态
     */
    private void calculateState() {
        // 计算数值
        float volume = mVolume;
        int length = mCurrentState.length;
        // The on-screen heights, possibly mid-animation, become the starting point, so the next
        // animation continues without a jump.
        System.arraycopy(mCurrentState, 0, mPreState, 0, length);
        int len = length >> 1;
        // Each half shifts one step outward, scaled by mItemZoom: with 17 bars, index 0 takes
        // index 1 and index 16 takes index 15, leaving index 8 for the new value; a centre of 0.5
        // becomes 0.35 on its neighbours next tick with zoom 0.7.
        for (int i = 0; i < len; i++) {
            mNewState[i] = mPreState[i + 1] * mItemZoom;
            mNewState[length - i - 1] = mPreState[length - i - 2] * mItemZoom;
        }

        // E.g. volume 33 gives 0.5 of the half height; anything above 66 is clamped to 1.
        volume = volume / MAX_VOLUME;
        volume = volume > 1.0f ? 1.0f : volume; // 防止越界
        mNewState[len] = volume;
        // With an even bar count there is no single middle bar, so both middle bars, len - 1 and
        // len, get the volume.
        if ((length & 01) == 0) {
            mNewState[len - 1] = volume;
        }
        // Restarting the animator from 0 re-runs the interpolation toward the new targets.
        mAnimator.start();
    }

    public void updateVolume(float volume) {
        // Starting is posted to the main thread, so this method may be fed from another thread;
        // the start is skipped if the view is not visible when the post runs.
        if (!mIsRunning) {
            mHandler.post(() -> {
                if (getVisibility() != View.VISIBLE) {
                    return;
                }
                startCal();
            });
        }

        // Zero, negative or NaN input is treated as 1.0.
        if (volume <= 0.0 || Float.isNaN(volume)) {
            volume = 1.0f;
        }
        // Averages the input with the previous value, e.g. a previous 20 and an input of 40 give
        // 30.
        this.mVolume = (volume + mVolume) / 2.0f;
    }

    /**
     * 静态类实现定时器, 可避免内存泄漏
     */
    private static class VolumeRunnable implements Runnable {
        WeakReference<VisualizedView> mObj;

        VolumeRunnable(VisualizedView voiceRecordView) {
            mObj = new WeakReference<>(voiceRecordView);
        }

        @Override
        public void run() {
            VisualizedView view = mObj.get();
            // Ends the loop when the view is gone or hidden; onVisibilityChanged restarts it once
            // the view is visible.
            if (view == null || view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.calculateState();
            // Reposts only while running, so cancelCal stops the loop even when this tick was
            // already executing.
            if (view.mIsRunning) {
                view.mHandler.postDelayed(this, view.mUpdateInterval);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int length = mCurrentState.length;
        // Each bar gets an equal share of the width left after the centre gap; one third is stroke
        // and the rest is gap, e.g. 648 px over 17 bars gives 38, stroke 13 and space 25.
        int itemWidth = (int) ((w - mCenterSpace) / length);
        mStrokeWidth = (int) (itemWidth * 0.33333334f + 0.5f);
        mSpace = itemWidth - mStrokeWidth;
        // Subtracting the stroke keeps the round caps, which reach half a stroke past each end,
        // inside the height.
        mHeight = h - mStrokeWidth;
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startCal();
        } else {
            cancelCal();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int strokeW = mStrokeWidth >> 1;
        int spaceW = mSpace >> 1;
        int h = mHeight >> 1;
        for (int i = 0; i < mCurrentState.length; i++) {
            // Bar centres sit half a gap plus half a stroke in, then one gap plus one stroke
            // apart; bars from index length / 2 onward are pushed right by the centre gap.
            int cx = spaceW + strokeW + (mSpace + mStrokeWidth) * i;
            if (mCenterSpace > 0) {
                if (i > (mCurrentState.length >> 1) - 1) {
                    cx += mCenterSpace;
                }
            }
            // The half-length is the state fraction of half the height, at least 1 px, so a silent
            // bar still shows as a dot.
            int cy = (int) (h * mCurrentState[i] + 0.5f);
            cy = cy < 1 ? 1 : cy;
            canvas.drawLine(cx, h - cy, cx, h + cy, mPaint);
        }
    }

    public void updateVolumeByVolumeData(byte[] audioData) {
        // Returns early while hidden, skipping the PCM scan.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        float volume = calculateVolume(audioData);
        updateVolume(volume);
    }

    /**
     * @param buffer 16 位小端 PCM 数据
     * @return 计算音量值
     */
    private float calculateVolume(byte[] buffer) {
        double volume = 0;
        //音量大小
        for (int i = 0; i < buffer.length; i += 2) {
            int v1 = buffer[i] & 0xFF;
            int v2 = buffer[i + 1] & 0xFF;
            // Little-endian: the low byte comes first and the high byte is shifted up.
            int temp = v1 + (v2 << 8);
            // Values from 0x8000 up are negative samples, and 0xffff - temp turns them into their
            // magnitude, e.g. 0xffff (-1) → 0.
            if (temp >= 0x8000) {
                temp = 0xffff - temp;
            }
            volume += Math.abs(temp);
        }
        // Dividing by length / 2 gives the mean magnitude per sample; an empty buffer yields NaN
        // here, which updateVolume replaces with 1.0.
        volume = volume * 2 / buffer.length;
        // Converted to a log scale: a mean of 1000 gives about 30, and the largest mean, 32767,
        // gives about 45.2.
        volume = Math.log10(1 + volume) * 10;
        return (float) volume;
    }
}
