/*
 * A LinearLayout that adds a press highlight over whichever clickable descendant a touch lands on.
 * On ACTION_DOWN it searches its children by screen position for the target and stores that
 * target's bounds in its own coordinates. dispatchDraw then paints over the target after the
 * children are drawn. In water mode this is a circle growing from the target's center, redrawn on
 * a timer. Otherwise it is a filled rectangle. ACTION_UP or ACTION_CANCEL clears the target, and
 * reset puts the radius and alpha back.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * this material layout can be nesting
 */
@Deprecated
public class MateriaLinearLayout extends LinearLayout{
    static final Logger mLoger = LoggerFactory.getLogger("MateriaLinearLayout");

    /**
     * mDuration and mFrameRate are both in milliseconds. The ripple has mDuration / mFrameRate
     * steps, and the frames are posted mFrameRate apart. The defaults give 50 / 10 = 5 steps.
     */
    private static final int DEFAULT_DURATION = 50;
    private static final int DEFAULT_FRAME_RATE = 10;
    private static final int DEFAULT_RADIUS = 10;
    private static final float DEFAULT_SCALE = 1.1f;
    private static final int DEFAULT_ALPHA = 25;
    private static final int DEFAULT_ALPHA_STEP = 20;

    private int mFrameRate = DEFAULT_FRAME_RATE;
    private int mDuration = DEFAULT_DURATION;
    private Paint mPaint = new Paint();
    private Point mCenterPoint = null;
    /** current radius **/
    private int mRadius = DEFAULT_RADIUS;
    /** end radius **/
    private int mMaxRadius = DEFAULT_RADIUS;
    private int mCirclelColor = Color.WHITE;
    private int mRadiusStep = 1;
    private float mCircleScale = DEFAULT_SCALE;
    private RectF mTargetRectf;
    private int mColorAlpha = DEFAULT_ALPHA;
    private int mBackupAlpha;
    private int mAlphaStep = DEFAULT_ALPHA_STEP;

    /**
     * Chooses the drawing mode: true draws the expanding circle, false draws the static rectangle.
     */
    private boolean modelWater = false;

    private View mTargetView;
    /**
     * Children with this exact tag are skipped by the target search, so they never get a
     * highlight.
     */
    private String GONE_PRESS_EFFECT = "gonePressEffect";

    public MateriaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public MateriaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public MateriaLinearLayout(Context context, AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    public MateriaLinearLayout(Context context) {
        this(context, null);
        init(context,null);
    }

    /**
     * Without attributes, the white default color and the other field defaults are kept. With
     * attributes, an unset color falls back to black instead.
     */
    private void init(Context context,AttributeSet attrs) {
        if (isInEditMode())
            return;

        if (null != attrs) {
            initTypedArray(context,attrs);
        }
        initPaint();
        // Turns off the layout's will-not-draw flag so its own drawing passes are not skipped.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    private void initTypedArray(Context context,AttributeSet attrs){
        if (attrs == null)
            return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialLayout);

        mCirclelColor = typedArray.getColor(R.styleable.MaterialLayout_view_color, Color.BLACK);
        mDuration = typedArray.getInteger(R.styleable.MaterialLayout_view_duration, DEFAULT_DURATION);
        mFrameRate = typedArray.getInteger(R.styleable.MaterialLayout_view_framerate, DEFAULT_FRAME_RATE);
        mColorAlpha = typedArray.getInteger(R.styleable.MaterialLayout_view_alpha, DEFAULT_ALPHA);
        mCircleScale = typedArray.getFloat(R.styleable.MaterialLayout_view_scale, DEFAULT_SCALE);
        modelWater = typedArray.getBoolean(R.styleable.MaterialLayout_model_water, false);
        typedArray.recycle();
    }

    private void initPaint() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCirclelColor);
        mPaint.setAlpha(mColorAlpha);
        mBackupAlpha = mColorAlpha;
    }

    /**
     * Besides testing the point, this overwrites mTargetRectf with touchView's screen bounds. The
     * target search depends on this: when it returns a view, the last view tested here is that
     * same view.
     */
    private boolean isInFrame(View touchView, float x, float y) {
        initViewRect(touchView);
        mLoger.debug("mTargetRectf contains: top{}, bottom{}, left{}, right{}, event x:{} ,event y{}", mTargetRectf.top, mTargetRectf.bottom, mTargetRectf.left, mTargetRectf.right, x, y);
        return mTargetRectf.contains(x, y);
    }

    private void initViewRect(View touchView) {
        int[] location = new int[2];
        touchView.getLocationOnScreen(location);
        mLoger.debug("touchView: x{}, y{}", location[0], location[1]);
        mTargetRectf = new RectF(location[0], location[1], location[0]
                + touchView.getWidth(), location[1] + touchView.getHeight());
    }

    /**
     * Converts mTargetRectf from screen to layout coordinates so the canvas can use it. For
     * example, screen bounds (100,300)-(300,400) with the layout at screen (0,200) become
     * (100,100)-(300,200), with center (200,150).
     */
    private void removeExtraHeight() {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        mTargetRectf.top -= location[1];
        mTargetRectf.bottom -= location[1];
        mTargetRectf.left -= location[0];
        mTargetRectf.right -= location[0];
        mLoger.debug("mTargetRectf: top{}, bottom{}, left{}, right{}", mTargetRectf.top, mTargetRectf.bottom, mTargetRectf.left, mTargetRectf.right);
        // x is cast to int before the halving, so it uses integer division. y is halved as a float
        // and then truncated.
        int x = (int) (mTargetRectf.left + mTargetRectf.right) / 2;
        int y = (int) ((mTargetRectf.top + mTargetRectf.bottom) / 2.0f);
        mCenterPoint = new Point(x, y);
    }

    /**
     * Scans children in order, using raw screen coordinates. The first child group that is not
     * skipped ends the scan: it returns the deeper match, or else the group itself if it is
     * clickable and contains the point.
     */
    private View findTargetView(ViewGroup parentView, float x, float y) {
        int childCount = parentView.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = parentView.getChildAt(i);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Skips any child whose bottom edge is above the touch.
            if (location[1] + view.getHeight() < y) {
                continue;
            }
            if (GONE_PRESS_EFFECT.equals(view.getTag())) {
                continue;
            }
            if (view instanceof ViewGroup) {
                View target = findTargetView((ViewGroup) view, x, y);
                if (null == target && view.isClickable() && this.isInFrame(view, x, y)) {
                    return view;
                }
                return target;
            } else {
                if (this.isInFrame(view, x, y) && view.isClickable()) {
                    return view;
                }
            }
        }
        return null;
    }

    private boolean isAnimEnd() {
        return mRadius >= mMaxRadius;
    }

    /**
     * Worked example for a 200x100 target with the defaults: 200 / 2 = 100 and 100 * 1.1 = 110, so
     * the max radius is 110. The radius step is (110 - 10) / 5 = 20. The alpha step is (25 - 100)
     * / 5 = -15, so each frame the alpha rises by 15.
     */
    private void calculateMaxRadius(View touchView) {
        mMaxRadius = (int) (Math.max(touchView.getWidth(), touchView.getHeight()) / 2 * mCircleScale);
        int framNum = mDuration / mFrameRate;
        mRadiusStep = (mMaxRadius - DEFAULT_RADIUS) / framNum;
        mAlphaStep = (mColorAlpha - 100) / framNum;
    }

    /**
     * Only ACTION_DOWN picks a target. It needs the rect from the search before removeExtraHeight
     * and calculateMaxRadius run. ACTION_UP and ACTION_CANCEL clear the highlight, and other
     * actions leave it unchanged.
     */
    private void deliveryTouchDownEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTargetView = findTargetView(this, event.getRawX(), event.getRawY());
            if (mTargetView != null) {
                removeExtraHeight();
                calculateMaxRadius(mTargetView);
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            reset();
        }
    }

    /**
     * this only use to get the touch view, don't consume the event
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        deliveryTouchDownEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Drawn after super.dispatchDraw, so the highlight lies over the children instead of under
     * them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (modelWater) {
            drawRippleIfNecessary(canvas);
        } else {
            drawRectIfNecessary(canvas);
        }
    }

    /**
     * Each frame grows the radius and changes the alpha by one step, and clips to the target's
     * bounds. With the 200x100 example, the radius goes 30, 50, 70, 90, 110. At 110 it has reached
     * the max, so reset is called instead of scheduling another frame.
     */
    private void drawRippleIfNecessary(Canvas canvas) {
        if (this.isFoundTouchedSubView()) {
            mRadius += mRadiusStep;
            mColorAlpha -= mAlphaStep;
            canvas.clipRect(mTargetRectf);
            mPaint.setAlpha(mColorAlpha);
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, (float) mRadius,
                    mPaint);
        }
        if (isAnimEnd()) {
            reset();
        } else {
            invalidateDelayed();
        }
    }

    private void drawRectIfNecessary(Canvas canvas) {
        if (this.isFoundTouchedSubView()) {
            mPaint.setAlpha(mColorAlpha);
            canvas.drawRect(mTargetRectf, mPaint);
        }
    }

    /**
     * Schedules the next ripple frame mFrameRate milliseconds later through the view's message
     * queue.
     */
    private void invalidateDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        }, mFrameRate);
    }

    private boolean isFoundTouchedSubView() {
        return mTargetView != null;
    }

    /**
     * Restores the radius and the alpha saved in initPaint, and drops the target. The invalidate
     * redraws the layout without the highlight.
     */
    private void reset() {
        mCenterPoint = null;
        mTargetRectf = null;
        mRadius = DEFAULT_RADIUS;
        mColorAlpha = mBackupAlpha;
        mTargetView = null;
        invalidate();
    }

}
