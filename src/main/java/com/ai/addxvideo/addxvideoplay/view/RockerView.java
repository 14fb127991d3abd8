/*
 * Draws a touch control in one of two modes, chosen by the rockerMode attribute, and reports the
 * user's direction to an OnRockerPositionChangeListener. In rocker mode a knob follows the finger
 * inside a circular area and is clamped to its rim. Each move stores a normalized vector with x to
 * the right and y upward. In button mode the view is split into four ring sectors (top, right,
 * bottom and left), and touches are hit-tested against Regions. Touch down posts a repeating
 * main-thread task that turns the current state into a result vector and sends it every mDelayTime
 * ms, while a listener is set and rotation is allowed, until touch up or cancel removes it.
 * onSizeChanged must run before drawing or touch handling, because it fills the center, the radii
 * and the sector regions that both of them read.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUtils;
import com.ai.addxvideo.R;
import com.airbnb.lottie.SimpleColorFilter;

import java.util.ArrayList;

/**
 * des 类似游戏派上的摇杆
 */
public class RockerView extends View {

    private static final String TAG = "RockerView";
    //摇杆
    private static final int MODE_ROCKER = 0;
    // 按钮
    private static final int MODE_BUTTON = 1;


    /**
     * 默认的View尺寸
     */
    private static final int DEFAULT_SIZE = SizeUtils.dp2px(150);

    /**
     * Half a dp. Region outlines use it as their stroke width, while the button background inset
     * and the outer ring use twice this value.
     */
    private static final float STROKE_WIDTH = SizeUtils.dp2px(0.5f);

    // 内圈半径
    private static final float INNER_RADUIS = SizeUtils.dp2px(30);


    /**
     * 默认的摇杆背景区域所占比率
     */
    private static final float DEFAULT_BG_RATIO = 2f / 3;

    /**
     * 默认的摇杆所占比率
     */
    private static final float DEFAULT_ROCKER_RATIO = 3f / 7;

    /**
     * 摇杆背景图片
     */
    private Bitmap mRockerBitmap;
    /**
     * Rects for drawing the knob bitmap. The source rect is built once from the bitmap's size; the
     * destination rect is moved to mRockerPosition on every draw.
     */
    private Rect mRockerSrc;
    private Rect mRockerDst;


    /**
     * 摇杆背景区域画笔
     */
    private Paint mAreaBackgroundPaint;

    /**
     * 摇杆画笔
     */
    private Paint mRockerPaint;

    //摇杆背景图片
    private Bitmap mAreaBitmap;
    /**
     * Cached rects for the area bitmap. mAreaDst is a square of half-side mAreaRadius *
     * mAreaRadiusRatio around the center, and once created it also serves as the touch-down hit
     * box in onTouchEvent.
     */
    private Rect mAreaSrc;
    private Rect mAreaDst;

    /**
     * 画布中心点坐标
     */
    private Point mCenterPoint;

    /**
     * 摇杆摇动的位置坐标
     */
    private Point mRockerPosition;

    /**
     * 摇杆的半径
     */
    private int mRockerRadius;

    /**
     * 摇杆背景的半径 画布宽高中较小的值
     */
    private int mAreaRadius;

    /**
     * 摇杆背景区域所占比例
     */
    private float mAreaRadiusRatio;

    /**
     * 摇杆所占比例
     */
    private float mRockerRadiusRatio;

    /**
     * Tint applied to mRockerButtonBg in button mode. It stays null when arrotTint is 0, and
     * passing null to setColorFilter clears any tint.
     */
    private ColorFilter colorFilter;

    /**
     * 摇杆背景为自定义色
     */
    private static final int AREA_BACKGROUND_MODE_COLOR = 1;
    //自定义绘制
    private static final int AREA_BACKGROUND_MODE_PIC = 0;
    /**
     * The mode comes from the Drawable subclass in initAttribute. Bitmap and gradient drawables
     * are both drawn as bitmaps, color drawables as filled circles, and anything else as the
     * default circle.
     */
    private static final int AREA_BACKGROUND_MODE_XML = 2;
    private static final int AREA_BACKGROUND_MODE_DEFAULT = 3;
    /**
     * 当前摇杆背景模式
     */
    private int mAreaBackgroundMode = AREA_BACKGROUND_MODE_DEFAULT;

    /**
     * 摇杆背景为自定义色
     */
    private static final int ROCKER_BACKGROUND_MODE_COLOR = 5;
    //自定义绘制
    private static final int ROCKER_BACKGROUND_MODE_PIC = 4;
    private static final int ROCKER_BACKGROUND_MODE_XML = 6;
    private static final int ROCKER_BACKGROUND_MODE_DEFAULT = 7;
    /**
     * 当前摇杆背景模式
     */
    private int mRockerBackgroundMode = ROCKER_BACKGROUND_MODE_DEFAULT;

    //摇杆背景图片颜色
    private int mAreaColor;
    //摇杆颜色
    private int mRockerColor;

    /**
     * Drawn in place of both the area and the knob when mCanRotate is false; it is read from
     * disableForeground only in rocker mode.
     */
    private Bitmap mDisableForeground;

    /**
     * Receives the start, periodic position and end callbacks. While it is null, touch down
     * neither notifies anyone nor starts the periodic task.
     */
    private OnRockerPositionChangeListener mPositionChangeListener;

    /**
     * 摇杆移动时的x坐标
     */
    private float mVectorX;

    /**
     * 摇杆移动时的y坐标
     */
    private float mVectorY;

    /**
     * 摇杆 移动时最后的x坐标
     */
    private float mResultVectorX;

    /**
     * 摇杆 移动时最后的y坐标
     */
    private float mResultVectorY;

    /**
     * 延迟发送坐标数据
     */
    private long mDelayTime = 200;

    /**
     * 是否能够转动
     */
    private boolean mCanRotate = true;

    /**
     * initAttribute overwrites this initializer with the rockerMode attribute, which defaults to
     * button mode when the attribute is absent.
     */
    private int mRockerMode = MODE_ROCKER;
    /**
     * Button mode only: the areaBackground drawable, bounded to mButtonModeBgRect and drawn over
     * the sectors, so button mode needs that attribute set.
     */
    private Drawable mRockerButtonBg;
    /**
     * The four sector regions in the order top, right, bottom, left; index i matches position
     * constant i + 1.
     */
    private ArrayList<Region> mRegionLists;
    /**
     * Sector outline, idle fill and pressed fill colors for button mode, each defaulting to gray.
     */
    private int mButtonModeStrokeColor = 0;
    private int mButtonModeBgColor = 0;
    private int mButtonModeTouchColor = 0;
    /**
     * onSizeChanged builds linearGradient only when both ends are nonzero; otherwise idle sectors
     * are filled with mButtonModeBgColor alone.
     */
    private int startColor;
    private int endColor;
    //底部渐变 色块
    private LinearGradient linearGradient;

    /**
     * Button area inset by twice STROKE_WIDTH from every view edge. Its center is the apex of each
     * sector, so it must be set before productRegion runs.
     */
    Rect mButtonModeBgRect = new Rect();

    /**
     * Color of the ring drawn around the button area; 0 means no ring is drawn.
     */
    private int mOutCircleColor;

    /**
     * 摇杆方向
     */
    private static final int POSITION_NONE = 0;
    /**
     * Values 1 to 4 equal a sector's list index plus one, as containsButton returns them.
     */
    private static final int POSITION_TOP = 1;
    private static final int POSITION_RIGHT = 2;
    private static final int POSITION_BOTTOM = 3;
    private static final int POSITION_LEFT = 4;
    //按钮按下位置
    int mDownPosition = POSITION_NONE;

    /**
     * 坐标换算的总份数
     */
    private static final int TOTAL = 1000;
    /**
     * 默认摇杆权重 每档200份
     */
    private static final int DEFAULT_ROCKER_WEIGHT = 200;

    /**
     * Attributes are read first and the paints and points are created afterwards; onSizeChanged
     * later fills the points with real coordinates.
     */
    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);

        mAreaBackgroundPaint = new Paint();
        mAreaBackgroundPaint.setAntiAlias(true);
        mRockerPaint = new Paint();
        mRockerPaint.setAntiAlias(true);

        mCenterPoint = new Point();
        mRockerPosition = new Point();
    }


    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     */
    private void initAttribute(Context context, AttributeSet attrs) {
        // Each mode reads only its own attributes. Rocker mode reads the disable image, the area
        // and knob drawables and the radius ratios; button mode reads the colors, gradient ends
        // and tint.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
        mRockerMode = typedArray.getInt(R.styleable.RockerView_rockerMode, MODE_BUTTON);
        Drawable areaBackground = typedArray.getDrawable(R.styleable.RockerView_areaBackground);
        if (mRockerMode == MODE_ROCKER) {
            // The cast has no null check, so rocker mode expects disableForeground to be a bitmap
            // drawable.
            BitmapDrawable areaForeground = (BitmapDrawable) (typedArray.getDrawable(R.styleable.RockerView_disableForeground));
            mDisableForeground = areaForeground.getBitmap();

            if (areaBackground != null) {
                if (areaBackground instanceof BitmapDrawable) {
                    mAreaBitmap = ((BitmapDrawable) areaBackground).getBitmap();
                    mAreaBackgroundMode = AREA_BACKGROUND_MODE_PIC;
                } else if (areaBackground instanceof GradientDrawable) {
                    // Gradient drawables are rasterized at their intrinsic size so that onDraw can
                    // draw them like bitmaps.
                    mAreaBitmap = drawable2Bitmap(areaBackground);
                    mAreaBackgroundMode = AREA_BACKGROUND_MODE_XML;
                } else if (areaBackground instanceof ColorDrawable) {
                    mAreaColor = ((ColorDrawable) areaBackground).getColor();
                    mAreaBackgroundMode = AREA_BACKGROUND_MODE_COLOR;
                } else {
                    mAreaBackgroundMode = AREA_BACKGROUND_MODE_DEFAULT;
                }
            } else {
                mAreaBackgroundMode = AREA_BACKGROUND_MODE_DEFAULT;
            }


            Drawable rockerBackground = typedArray.getDrawable(R.styleable.RockerView_rockerBackground);
            if (rockerBackground != null) {
                if (rockerBackground instanceof BitmapDrawable) {
                    mRockerBitmap = ((BitmapDrawable) rockerBackground).getBitmap();
                    mRockerBackgroundMode = ROCKER_BACKGROUND_MODE_PIC;
                } else if (rockerBackground instanceof GradientDrawable) {
                    mRockerBitmap = drawable2Bitmap(rockerBackground);
                    mRockerBackgroundMode = ROCKER_BACKGROUND_MODE_XML;
                } else if (rockerBackground instanceof ColorDrawable) {
                    mRockerColor = ((ColorDrawable) rockerBackground).getColor();
                    mRockerBackgroundMode = ROCKER_BACKGROUND_MODE_COLOR;
                } else {
                    mRockerBackgroundMode = ROCKER_BACKGROUND_MODE_DEFAULT;
                }
            } else {
                mRockerBackgroundMode = ROCKER_BACKGROUND_MODE_DEFAULT;
            }

            LogUtils.d(TAG, "initAttribute: mAreaBackground = " + areaBackground + "   mRockerBackground = " + rockerBackground + "  mRockerRadius = " + mRockerRadius);

            // The area ratio only sizes the bitmap square, while the knob ratio sets mRockerRadius
            // in onSizeChanged.
            mAreaRadiusRatio = typedArray.getFloat(R.styleable.RockerView_areaRadiusRatio, DEFAULT_BG_RATIO);
            mRockerRadiusRatio = typedArray.getFloat(R.styleable.RockerView_rockerRadiusRatio, DEFAULT_ROCKER_RATIO);
        } else {
            mRockerButtonBg = areaBackground;
            mButtonModeStrokeColor = typedArray.getColor(R.styleable.RockerView_buttonModeStrokeColor, Color.GRAY);
            mButtonModeBgColor = typedArray.getColor(R.styleable.RockerView_buttonModeBgColor, Color.GRAY);
            mButtonModeTouchColor = typedArray.getColor(R.styleable.RockerView_buttonModeTouchColor, Color.GRAY);
            mOutCircleColor = typedArray.getColor(R.styleable.RockerView_buttonModeCircleColor, 0);
            startColor = typedArray.getColor(R.styleable.RockerView_bgStartColor, 0);
            endColor = typedArray.getColor(R.styleable.RockerView_bgEndColor, 0);
            // A zero tint leaves colorFilter null, so mRockerButtonBg is drawn untinted.
            int tintColor = typedArray.getColor(R.styleable.RockerView_arrotTint, 0);
            if (tintColor != 0) {
                colorFilter = new SimpleColorFilter(tintColor);
            }
        }
        // Returns the TypedArray to its pool; no attribute may be read from it after this call.
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only EXACTLY specs are honored. Both wrap_content and unspecified yield DEFAULT_SIZE
        // (150 dp), whatever bound the parent offers.
        setMeasuredDimension(widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : DEFAULT_SIZE,
                heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : DEFAULT_SIZE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mRockerMode == MODE_ROCKER) {
            // The knob starts centered. For a 300 x 200 view the center is (150, 100) and
            // mAreaRadius is 100, the smaller half.
            int centerX = w / 2;
            int centerY = h / 2;
            mCenterPoint.set(centerX, centerY);
            mRockerPosition.set(centerX, centerY);

            // 如果 宽高不一样 取较小的值
            mAreaRadius = w > h ? centerY : centerX;

            // Computed only while still 0, so a later resize keeps the first knob radius. With an
            // area radius of 100 and the 3/7 ratio it is 42.
            if (mRockerRadius == 0) {
                mRockerRadius = (int) (mAreaRadius * mRockerRadiusRatio);
            }
        } else {
            // Regions are rebuilt on every size change, so the list is cleared rather than
            // appended to.
            if (mRegionLists != null) {
                mRegionLists.clear();
            } else {
                mRegionLists = new ArrayList<>();
            }

            // Twice the stroke width, truncated to whole pixels, is the inset for the background
            // rect and for the sector arcs.
            int strokeWidth = (int) (2 * STROKE_WIDTH);
            mButtonModeBgRect.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
            // The inner square has half-side INNER_RADUIS around the inset area's center.
            // Subtracting its wedges leaves a central hole where touches match no sector.
            RectF rectF = new RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
            // 外圈 RectF
            RectF outRect = new RectF(0, 0, w, h);
            // 内圈 RectF
            RectF innerRect = new RectF(rectF.centerX() - INNER_RADUIS, rectF.centerY() - INNER_RADUIS, rectF.centerX() + INNER_RADUIS, rectF.centerY() + INNER_RADUIS);


            // mRockerButtonBg comes from areaBackground, so button mode needs that attribute to be
            // set before layout.
            mRockerButtonBg.setBounds(mButtonModeBgRect);

            // productRegion receives (clip bounds, arc oval, inner oval, start angle): the full
            // view is the clip and the inset rect is the arc oval. Angles run clockwise from the
            // positive x axis with y pointing down. So -135 sweeping 90 gives the top quarter, -45
            // the right, 45 the bottom and 135 the left, matching POSITION_TOP to POSITION_LEFT
            // after the index shift.
            Region leftUp = productRegion(outRect, rectF, innerRect, -135);
            Region rightUp = productRegion(outRect, rectF, innerRect, -45);
            Region rightDown = productRegion(outRect, rectF, innerRect, 45);
            Region leftDown = productRegion(outRect, rectF, innerRect, 135);
            mRegionLists.add(leftUp);
            mRegionLists.add(rightUp);
            mRegionLists.add(rightDown);
            mRegionLists.add(leftDown);

            if (startColor != 0 && endColor != 0) {
                // A vertical gradient running from y 0 to the background rect's height, with its
                // end colors clamped beyond that range.
                linearGradient = new LinearGradient(0, 0, 0, mButtonModeBgRect.height(), startColor, endColor, Shader.TileMode.CLAMP);
            }
        }
    }

    /**
     * 创建Region方法
     *
     * @param rectF      Rect区域
     * @param outRect    外圈扇形区域
     * @param innerRect  内圈扇形区域
     * @param startAngle 绘制开始的角度
     * @return
     */
    private Region productRegion(RectF rectF, RectF outRect, RectF innerRect, int startAngle) {
        // Builds a pie wedge from the center along a 90 degree arc of the arc oval. moveTo
        // followed by arcTo joins the center to the arc's start with a straight line.
        Path path = new Path();
        path.moveTo(mButtonModeBgRect.centerX(), mButtonModeBgRect.centerY());
        path.arcTo(outRect, startAngle, 90);
        path.close();

        Path innerPath = new Path();
        innerPath.moveTo(mButtonModeBgRect.centerX(), mButtonModeBgRect.centerY());
        innerPath.arcTo(innerRect, startAngle, 90);
        innerPath.close();

        // Subtracting the same wedge on the inner oval leaves a ring sector.
        path.op(innerPath, Path.Op.DIFFERENCE);

        Region leftUpRegion = new Region();
        // setPath needs a clip region; the bounds passed in, the full view, cover the whole wedge.
        leftUpRegion.setPath(path, new Region(0, 0, (int) rectF.right, (int) rectF.bottom));
        return leftUpRegion;
    }


    /**
     * 判断是否在区域内（排除了内环）
     *
     * @param x
     * @param y
     * @return
     */
    private Pair<Boolean, Integer> containsButton(int x, int y) {
        // Returns the first sector containing the point, with position index + 1. A point in the
        // central hole, a point outside the ring, or a call before onSizeChanged built the list
        // gives (false, POSITION_NONE).
        if (mRegionLists != null) {
            for (int i = 0; i < mRegionLists.size(); i++) {
                Region region = mRegionLists.get(i);
                boolean contains = region.contains(x, y);
                if (contains) {
                    return new Pair<>(true, i + 1);
                }
            }
        }
        return new Pair<>(false, POSITION_NONE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRockerMode == MODE_ROCKER) {
            if (mCanRotate) {
                // Bitmap and gradient backgrounds are scaled into a square of half-side
                // mAreaRadius * mAreaRadiusRatio. With a radius of 100 and the 2/3 ratio that is
                // 66 px on each side of the center. The color and default circles are larger,
                // since they use the full mAreaRadius.
                if (mAreaBackgroundMode == AREA_BACKGROUND_MODE_PIC || AREA_BACKGROUND_MODE_XML == mAreaBackgroundMode) {
                    if (mAreaSrc == null) {
                        mAreaSrc = new Rect(0, 0, mAreaBitmap.getWidth(), mAreaBitmap.getHeight());
                    } else {
                        mAreaSrc.set(0, 0, mAreaBitmap.getWidth(), mAreaBitmap.getHeight());
                    }
                    if (mAreaDst == null) {
                        int half = (int) (mAreaRadius * mAreaRadiusRatio);
                        mAreaDst = new Rect(mCenterPoint.x - half, mCenterPoint.y - half, mCenterPoint.x + half, mCenterPoint.y + half);
                    } else {
                        int half = (int) (mAreaRadius * mAreaRadiusRatio);
                        mAreaDst.set(mCenterPoint.x - half, mCenterPoint.y - half,
                                mCenterPoint.x + half, mCenterPoint.y + half);
                    }
                    canvas.drawBitmap(mAreaBitmap, mAreaSrc, mAreaDst, mAreaBackgroundPaint);
                } else if (AREA_BACKGROUND_MODE_COLOR == mAreaBackgroundMode) {
                    mAreaBackgroundPaint.setColor(mAreaColor);
                    canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mAreaRadius, mAreaBackgroundPaint);
                } else {
                    /**
                     * 默认使用灰色背景
                     */
                    mAreaBackgroundPaint.setColor(Color.GRAY);
                    canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mAreaRadius, mAreaBackgroundPaint);
                }

                /**
                 * 绘制摇杆点
                 */
                if (ROCKER_BACKGROUND_MODE_PIC == mRockerBackgroundMode || ROCKER_BACKGROUND_MODE_XML == mRockerBackgroundMode) {
                    // The source rect is built once from the knob bitmap's size; the destination
                    // is re-centered on mRockerPosition every frame.
                    if (mRockerSrc == null) {
                        mRockerSrc = new Rect(0, 0, mRockerBitmap.getWidth(), mRockerBitmap.getHeight());
                    }

                    if (mRockerDst == null) {
                        mRockerDst = new Rect(mRockerPosition.x - mRockerRadius, mRockerPosition.y - mRockerRadius, mRockerPosition.x + mRockerRadius, mRockerPosition.y + mRockerRadius);
                    } else {
                        mRockerDst.set(mRockerPosition.x - mRockerRadius, mRockerPosition.y - mRockerRadius, mRockerPosition.x + mRockerRadius, mRockerPosition.y + mRockerRadius);
                    }

                    canvas.drawBitmap(mRockerBitmap, mRockerSrc, mRockerDst, mRockerPaint);
                } else if (ROCKER_BACKGROUND_MODE_COLOR == mRockerBackgroundMode) {
                    mRockerPaint.setColor(mRockerColor);
                    canvas.drawCircle(mRockerPosition.x, mRockerPosition.y, mRockerRadius, mRockerPaint);
                } else {
                    mRockerPaint.setColor(Color.RED);
                    canvas.drawCircle(mRockerPosition.x, mRockerPosition.y, mRockerRadius, mRockerPaint);
                }
            } else {
                // Disabled state: only mDisableForeground is drawn, with no knob. The source rect
                // is taken from mAreaBitmap's dimensions, so this branch reads mAreaBitmap and
                // needs it set.
                if (mAreaSrc == null) {
                    mAreaSrc = new Rect(0, 0, mAreaBitmap.getWidth(), mAreaBitmap.getHeight());
                }
                if (mAreaDst == null) {
                    int half = (int) (mAreaRadius * mAreaRadiusRatio);
                    mAreaDst = new Rect(mCenterPoint.x - half, mCenterPoint.y - half,
                            mCenterPoint.x + half, mCenterPoint.y + half);
                }
                canvas.drawBitmap(mDisableForeground, mAreaSrc, mAreaDst, mAreaBackgroundPaint);
            }
        } else {
            // 手动绘制
            if (mRegionLists != null) {
                for (int i = 0; i < mRegionLists.size(); i++) {
                    Region region = mRegionLists.get(i);
                    // The pressed sector, whose index equals mDownPosition - 1, is filled with the
                    // touch color.
                    if ((mDownPosition - 1) == i) {
                        mAreaBackgroundPaint.setStyle(Paint.Style.FILL);
                        mAreaBackgroundPaint.setColor(mButtonModeTouchColor);
                        canvas.drawPath(region.getBoundaryPath(), mAreaBackgroundPaint);
                    } else {
                        // When the gradient shader is set it supplies the fill in place of the
                        // paint color. It is cleared right after so that it does not reach the
                        // outline or later draws.
                        mAreaBackgroundPaint.setShader(linearGradient);
                        mAreaBackgroundPaint.setStyle(Paint.Style.FILL);
                        mAreaBackgroundPaint.setColor(mButtonModeBgColor);
                        canvas.drawPath(region.getBoundaryPath(), mAreaBackgroundPaint);
                        mAreaBackgroundPaint.setShader(null);
                    }

                    // Every sector then gets an outline in the stroke color, drawn over its fill.
                    mAreaBackgroundPaint.setStyle(Paint.Style.STROKE);
                    mAreaBackgroundPaint.setStrokeWidth(STROKE_WIDTH);
                    mAreaBackgroundPaint.setColor(mButtonModeStrokeColor);
                    canvas.drawPath(region.getBoundaryPath(), mAreaBackgroundPaint);
                }
            }

            // The region loop leaves the paint style at STROKE, so this ring is an outline whose
            // radius is half the background rect's width.
            if (mOutCircleColor != 0) {
                mAreaBackgroundPaint.setColor(mOutCircleColor);
                mAreaBackgroundPaint.setStrokeWidth(2 * STROKE_WIDTH);
                canvas.drawCircle(mButtonModeBgRect.centerX(), mButtonModeBgRect.centerY(), mButtonModeBgRect.width() / 2f, mAreaBackgroundPaint);
            }
            // Applied every frame, where a null filter removes any tint; the drawable is drawn
            // last, on top of the sectors and the ring.
            mRockerButtonBg.setColorFilter(colorFilter);
            mRockerButtonBg.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时禁止父布局拦截
        ViewParent parent = getParent();

        if (mRockerMode == MODE_ROCKER) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 如果按住的不在摇杆背景范围内
                    if (mAreaDst != null ? !mAreaDst.contains((int) event.getX(), (int) event.getY())
                            : Math.hypot(event.getX() - mCenterPoint.x, event.getY() - mCenterPoint.y) > mAreaRadius) {
                        return false;
                    }
                    // Starts the callbacks and stops the parent from intercepting the drag.
                    callBackStart();
                    if (parent != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                // Down falls through into move so that the knob jumps to the finger on the first
                // touch.
                case MotionEvent.ACTION_MOVE:
                    float touchX = event.getX();
                    float touchY = event.getY();
                    // Clamps the finger to the knob's travel circle and, as a side effect, records
                    // the normalized vector.
                    mRockerPosition = getRockerPositionPoint(mCenterPoint, new Point((int) touchX, (int) touchY), mAreaRadius, mRockerRadius);
                    moveRocker(mRockerPosition.x, mRockerPosition.y);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Stops the periodic callbacks and recenters the knob; mVectorX and mVectorY
                    // keep their last values.
                    callBackFinish();
                    touchX = event.getX();
                    touchY = event.getY();
                    moveRocker(mCenterPoint.x, mCenterPoint.y);
                    LogUtils.d(TAG, "onTouchEvent: 抬起位置 : x = " + touchX + " y = " + touchY);
                    break;

            }
            // Rocker mode consumes every event it did not reject at touch down.
            return true;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a down inside a sector is consumed, and returning true there makes the
                    // up or cancel of that gesture arrive here too. Moves are not tracked, so the
                    // pressed sector stays the one touched first.
                    Pair<Boolean, Integer> contains = containsButton((int) event.getX(), (int) event.getY());
                    if (contains.first) {
                        mDownPosition = contains.second;
                        invalidate();
                        callBackStart();
                        if (parent != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clearing the press makes onDraw return every sector to its idle fill and
                    // makes the result vector (0, 0).
                    mDownPosition = POSITION_NONE;
                    invalidate();
                    callBackFinish();
                    break;
            }
        }
        // Button-mode moves and unconsumed downs go to the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * 通过摇杆背景的中心点 触摸点的坐标 摇杆背景半径 摇杆半径来获取二次波动后的摇杆坐标
     *
     * @param centerPoint          摇杆背景的中心点
     * @param touchPoint           触摸点的坐标
     * @param regionRadius         摇杆背景的半径
     * @param rockerSmallCircleRad 摇杆的半径
     * @return 摇杆真正应该显示的坐标
     */
    private Point getRockerPositionPoint(Point centerPoint, Point touchPoint, float regionRadius, float rockerSmallCircleRad) {
        //两点在X轴的距离
        float lenX = (float) (touchPoint.x - centerPoint.x);
        //两点在Y轴距离
        float lenY = (float) (touchPoint.y - centerPoint.y);
        //两点距离
        float radius = (float) Math.sqrt((lenX * lenX + lenY * lenY));
        //计算弧度
        double radian = Math.acos(lenX / radius) * (touchPoint.y < centerPoint.y ? -1 : 1);

        //计算角度
        radian2Angle(radian);

        //可以活动的区域要减去 摇杆的半径
        float maxLen = regionRadius - rockerSmallCircleRad;

        //判断触摸点距离是否已经超出摇杆活动范围
        if (radius + rockerSmallCircleRad > regionRadius) {
            //叫back 回去
            int x = (int) (centerPoint.x + maxLen * Math.cos(radian));
            // The angle is the acos of the x offset over the distance, negated when the touch is
            // above the center, so it spans -pi to pi in screen coordinates. When the distance
            // plus the knob radius exceeds the area radius, the knob is placed maxLen from the
            // center along that angle. With an area of 100 and a knob of 42, maxLen is 58, and a
            // touch 100 px to the right lands at center x + 58.
            int y = (int) (centerPoint.y + maxLen * Math.sin(radian));
            // Offsets are divided by maxLen and y is negated, so up is positive and a clamped knob
            // gives a magnitude of about 1; the touch above gives (1, 0).
            callBack((x - centerPoint.x) / maxLen, -(y - centerPoint.y) / maxLen);

            return new Point(x, y);
        } else {
            // Inside the limit the distance is at most maxLen, so each component stays within
            // -1..1. A touch 30 right and 20 above the center gives (30/58, 20/58), about (0.52,
            // 0.34). At the exact center the angle is not a number, but this branch does not use
            // it and reports (0, 0).
            callBack(lenX / maxLen, -lenY / maxLen);
            // The touch point itself is returned and becomes mRockerPosition.
            return touchPoint;
        }
    }

    /**
     * Only stores the latest vector; the listener sees it later through the periodic task.
     */
    private void callBack(float vectorX, float vectorY) {
        this.mVectorX = vectorX;
        this.mVectorY = vectorY;
        LogUtils.df(TAG, "MOVE  X : %s  Y : %s", vectorX, vectorY);
    }

    /**
     * Truncates to integers and redraws; onDraw centers the knob on the stored position.
     */
    private void moveRocker(float x, float y) {
        mRockerPosition.set((int) x, (int) y);
        invalidate();
    }

    /**
     * 弧度转换为角度
     *
     * @param radian
     * @return
     */
    private double radian2Angle(double radian) {
        // Converts to whole degrees and shifts negatives up into the range 0 to 360, so -pi/2
        // gives -90, returned as 270.
        double tmp = Math.round(radian / Math.PI * 180);
        return tmp >= 0 ? tmp : (360 + tmp);
    }

    /**
     * drawable转bitmap
     */
    private Bitmap drawable2Bitmap(Drawable drawable) {
        // Renders at the intrinsic size, so the drawable needs a positive intrinsic width and
        // height. A drawable that is not opaque gets an ARGB_8888 bitmap to keep its alpha; an
        // opaque one uses RGB_565.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Sends mCanRotate to the listener, then posts the runnable for its first run on the main
     * thread; neither happens without a listener.
     */
    private void callBackStart() {
        if (mPositionChangeListener != null) {
            mPositionChangeListener.onRockerStartTouch(mCanRotate);
            post(mDelayChangeRunnable);
        }
    }

    /**
     * Each run reports the current result vector and re-posts itself mDelayTime ms later (200 by
     * default), repeating until callBackFinish removes it. The run stops re-posting itself once
     * the listener is cleared or rotation is disabled.
     */
    private Runnable mDelayChangeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPositionChangeListener != null && mCanRotate) {
                adjustLocalPositionForRocker();
                mPositionChangeListener.onRockerPositionChange(mResultVectorX, mResultVectorY);
                postDelayed(mDelayChangeRunnable, mDelayTime);
            }
        }
    };

    /**
     * 将移动方向化为四方向
     */
    private void adjustLocalPositionForRocker() {
        // 摇杆
        if (mRockerMode == MODE_ROCKER) {
            // Each axis with a magnitude at or below 0.2 snaps to 0 independently, so (0.15, 0.8)
            // becomes (0, 0.8); larger values pass through unquantized.
            mResultVectorX = mVectorX;
            mResultVectorY = mVectorY;

            if (Math.abs(mResultVectorX) <= 0.2f) {
                mResultVectorX = 0;
            }
            if (Math.abs(mVectorY) <= 0.2f) {
                mResultVectorY = 0;
            }
        } else {
            // Maps the pressed sector to a unit vector with y up: top (0, 1), right (1, 0), bottom
            // (0, -1), left (-1, 0), and none (0, 0).
            switch (mDownPosition) {
                case POSITION_TOP:
                    mResultVectorX = 0;
                    mResultVectorY = 1;
                    break;
                case POSITION_RIGHT:
                    mResultVectorX = 1;
                    mResultVectorY = 0;
                    break;
                case POSITION_BOTTOM:
                    mResultVectorX = 0;
                    mResultVectorY = -1;
                    break;
                case POSITION_LEFT:
                    mResultVectorX = -1;
                    mResultVectorY = 0;
                    break;
                default:
                    mResultVectorX = 0;
                    mResultVectorY = 0;
                    break;
            }
        }
        LogUtils.d(TAG, "MOVE result x = " + mVectorX + " > " + mResultVectorX + "   ,  y =" + mVectorY + " > " + mResultVectorY);
    }

    /**
     * 根据坐标判断
     *
     * @param vector
     * @return
     */
    private float result(float vector) {
        // Quantizes in steps of 200 per 1000, pushing one step away from zero. For 0.35: 350 / 200
        // is 1 with integer division, and 1 * 200 + 200 = 400, so the result is 0.4. An input of 0
        // gives 0.2, and 0.8 or more is capped at 1.
        if (vector >= 0) {
            vector = ((Math.round(vector * TOTAL) / DEFAULT_ROCKER_WEIGHT) * DEFAULT_ROCKER_WEIGHT + DEFAULT_ROCKER_WEIGHT);
            return vector >= TOTAL ? 1 : vector / (float) TOTAL;
        } else {
            // The negative side mirrors this because integer division truncates toward zero. For
            // -0.35: -350 / 200 is -1, and -200 - 200 = -400, so the result is -0.4; -0.8 or less
            // gives -1.
            vector = (Math.round(vector * TOTAL) / DEFAULT_ROCKER_WEIGHT) * DEFAULT_ROCKER_WEIGHT - DEFAULT_ROCKER_WEIGHT;
            return vector <= -TOTAL ? -1 : vector / (float) TOTAL;
        }
    }

    /**
     * Pending runs are removed even when there is no listener, and since both steps run on the
     * main thread no position report follows the end callback.
     */
    private void callBackFinish() {
        if (mPositionChangeListener != null) {
            mPositionChangeListener.onRockerEndTouch();
        }
        removeCallbacks(mDelayChangeRunnable);
    }

    /**
     * Redraws because onDraw switches between the area and knob and the disable image; the flag
     * also decides whether the periodic task keeps re-posting.
     */
    public void setCanRotate(boolean canRotate) {
        mCanRotate = canRotate;
        invalidate();
    }

    /**
     * The listener takes effect from the next touch down; setting null stops a running periodic
     * task at its next run.
     */
    public void setOnPositionChangeListener(OnRockerPositionChangeListener positionChangeListener) {
        this.mPositionChangeListener = positionChangeListener;
    }

    /**
     * Start comes on touch down with the current mCanRotate, position changes repeat while
     * touching, and end comes on up or cancel; all are called on the main thread.
     */
    public interface OnRockerPositionChangeListener {
        void onRockerStartTouch(boolean canRotate);

        void onRockerPositionChange(float vectorX, float vectorY);

        void onRockerEndTouch();
    }
}
