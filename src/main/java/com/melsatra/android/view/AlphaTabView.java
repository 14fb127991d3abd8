/*
 * A bottom-tab item view that cross-fades between a normal and a selected layer, each an icon plus
 * a label, by one alpha value from 0 to 1, and can draw a badge. The constructor reads styled
 * attributes, and if a label exists initText measures it once. onMeasure splits the padded area
 * into an icon rect above the label, or gives all of it to the icon or the label alone. onDraw
 * paints the normal layer at 255 minus alpha and the selected layer at alpha in the same place,
 * then the badge. setIconAlpha drives the fade, and showPoint, showBadge and removeBadge choose
 * what the badge shows.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlphaTabView extends View {

    private static final Logger LOG = LoggerFactory.getLogger("AlphaTabView");

    /**
     * After construction each icon falls back to the other, so the two are either both null or
     * both set.
     */
    private Drawable mIconSelected;
    private Drawable mIconNormal;
    /**
     * 控件可用区域
     */
    private Rect mIconAvailableRect;
    /**
     * 真实绘制控件区域,在mIconAvailableRect中居中显示
     */
    private Rect mIconDrawRect;
    /**
     * 消息数文字
     */
    private String badgeText;
    /**
     * 显示消息点
     */
    private boolean isShowPoint;
    /**
     * 清除消息
     */
    private boolean isShowRemove;
    private String tvTabName;
    private int mTextColorNormal = 0xFF999999;
    private int mTextColorSelected = 0xFF46C01B;
    /**
     * Starts in sp; the constructor converts it to pixels before it becomes the default for
     * tabTextSize.
     */
    private int mTextSize = 12;
    /**
     * Holds the label's measured size from initText; onMeasure then moves it to where the label is
     * drawn, keeping that width and height.
     */
    private Rect mTextBound;
    private Paint mTextPaint;
    private Paint.FontMetricsInt mFmi;
    /**
     * Selected fraction set by setIconAlpha: 0 shows only the normal layers and 1 only the
     * selected ones.
     */
    private float mAlpha;
    /**
     * Starts in dp and is converted to pixels before it becomes the default for
     * paddingBetweenTextAndIcon.
     */
    private int mPadding = 5;
    /**
     * Reset before each icon layer so that settings from one layer do not carry into the next.
     */
    private Paint mSelectedPaint = new Paint();
    private int mBadgeBackgroundColor = 0xffff0000;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mIconAvailableRect = new Rect();
        mIconDrawRect = new Rect();

        // The defaults are converted before the attributes are read, so an absent attribute falls
        // back to a density-scaled size.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics());
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mPadding, getResources().getDisplayMetrics());

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlphaTabView);
        mIconNormal = ta.getDrawable(R.styleable.AlphaTabView_tabIconNormal);
        mIconSelected = ta.getDrawable(R.styleable.AlphaTabView_tabIconSelected);
        if (mIconNormal == null) {
            mIconNormal = mIconSelected;
        }
        if (mIconSelected == null) {
            mIconSelected = mIconNormal;
        }
        tvTabName = ta.getString(R.styleable.AlphaTabView_tabText);
        mTextSize = ta.getDimensionPixelSize(R.styleable.AlphaTabView_tabTextSize, mTextSize);
        mTextColorNormal = ta.getColor(R.styleable.AlphaTabView_textColorNormal, mTextColorNormal);
        mTextColorSelected = ta.getColor(R.styleable.AlphaTabView_textColorSelected, mTextColorSelected);
        mBadgeBackgroundColor = ta.getColor(R.styleable.AlphaTabView_badgeBackgroundColor, mBadgeBackgroundColor);
        mPadding = (int) ta.getDimension(R.styleable.AlphaTabView_paddingBetweenTextAndIcon, mPadding);
        // The TypedArray is recycled only after every value has been read from it.
        ta.recycle();
        // Must run after tvTabName and mTextSize are read, because it measures the label with
        // them.
        initText();
    }

    /**
     * The text paint, bounds and metrics exist only when a label is set, so every later use of
     * them first checks tvTabName.
     */
    private void initText() {
        if (tvTabName != null) {
            mTextBound = new Rect();
            mTextPaint = new Paint();
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setDither(true);
            mTextPaint.getTextBounds(tvTabName, 0, tvTabName.length(), mTextBound);
            mFmi = mTextPaint.getFontMetricsInt();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Because the icons fall back to each other, either one being null means both are, so this
        // fails only when there is neither a label nor an icon.
        if (tvTabName == null && (mIconNormal == null || mIconSelected == null)) {
            throw new IllegalArgumentException("必须设置 tabText 或者 tabIconSelected、tabIconNormal 两个，或者全部设置");
        }
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();

        // 控件实际大小
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        // 控件可用区域大小
        final int availableWidth = width - paddingLeft - paddingRight;
        final int availableHeight = height - paddingTop - paddingBottom;

        // Icon plus text: the icon area gets the height left over after the label and the gap. For
        // example, an available height of 100, a label 14 tall and a gap of 5 give an icon area 81
        // tall, and the label starts 5 below it, centred horizontally.
        if (tvTabName != null && mIconNormal != null) {
            // 图画+ 文字模式
            int avaHeight = availableHeight - (mTextBound.height() + mPadding);
            mIconAvailableRect.set(paddingLeft, paddingTop, paddingLeft + availableWidth, paddingTop + avaHeight);
            int x = paddingLeft + (availableWidth - mTextBound.width()) / 2;
            int y = mIconAvailableRect.bottom + mPadding;
            // The old width and height are read before set replaces the rect, so the size is kept
            // and a repeated measure pass gives the same result.
            mTextBound.set(x, y, x + mTextBound.width(), y + mTextBound.height());
        } else if (tvTabName == null) {
            // 图片模式
            mIconAvailableRect.set(paddingLeft, paddingTop, paddingLeft + availableWidth, paddingTop + availableHeight);
        } else {
            // 文字模式
            int x = paddingLeft + (availableWidth - mTextBound.width()) / 2;
            // Text only: the label is centred on both axes of the padded area.
            int y = paddingTop + (availableHeight - mTextBound.height()) / 2;
            mTextBound.set(x, y, x + mTextBound.width(), y + mTextBound.height());
        }
    }

    /**
     * Bitmaps use the paint and framework vector drawables take its alpha, so the fade affects
     * those icons. Other drawables are drawn through their bounds and ignore p. A null src draws
     * the whole bitmap.
     */
    private void draw(Canvas canvas, Drawable drawable, Rect src, Rect dst, Paint p) {
        if (drawable instanceof BitmapDrawable) {
            canvas.drawBitmap(((BitmapDrawable)drawable).getBitmap(), src, dst, p);
        } else if (drawable instanceof VectorDrawableCompat) {
            VectorDrawableCompat vd = (VectorDrawableCompat) drawable;
            vd.setBounds(dst);
            vd.draw(canvas);
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vd  = (VectorDrawable) drawable;
            vd.setBounds(dst);
            vd.mutate().setAlpha(p.getAlpha());
            vd.draw(canvas);
        } else {
            drawable.setBounds(dst);
            drawable.draw(canvas);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rounded up. A value of 0.5 gives ceil(127.5) = 128, so the selected layer gets 128 and
        // the normal layer 127, and the two always add to 255.
        int alpha = (int) Math.ceil((255 * mAlpha));
        LOG.debug("tag:{}, alpha:{}", getTag(), alpha);

        if (mIconNormal != null && mIconSelected != null) {
            // The draw rect comes from the normal icon and is reused for the selected one, so both
            // layers cover the same place.
            Rect rect = availableToDrawRect(mIconAvailableRect, mIconNormal);
            // normal
            mSelectedPaint.reset();
            mSelectedPaint.setAntiAlias(true);
            mSelectedPaint.setFilterBitmap(true);
            mSelectedPaint.setAlpha(255 - alpha);

            draw(canvas, mIconNormal, null, rect, mSelectedPaint);
            // selected
            mSelectedPaint.reset();
            mSelectedPaint.setAntiAlias(true);
            mSelectedPaint.setFilterBitmap(true);
            mSelectedPaint.setAlpha(alpha);
            draw(canvas, mIconSelected, null, rect, mSelectedPaint);
        }

        if (tvTabName != null) {
            mTextPaint.setColor(mTextColorNormal);
            mTextPaint.setAlpha(255 - alpha);
            // Both label passes share one position; the baseline is the bottom of the bounds
            // raised by half of the font's bottom metric, using integer division.
            canvas.drawText(tvTabName, mTextBound.left, mTextBound.bottom - mFmi.bottom / 2, mTextPaint);

            mTextPaint.setColor(mTextColorSelected);
            mTextPaint.setAlpha(alpha);
            canvas.drawText(tvTabName, mTextBound.left, mTextBound.bottom - mFmi.bottom / 2, mTextPaint);
        }

        // isShowRemove hides any badge. showBadge with empty text also sets it.
        if (!isShowRemove) {
            drawBadge(canvas);
        }
    }


    /**
     * 画消息提示
     * @param canvas 画布
     */
    private void drawBadge(Canvas canvas) {
        // The badge scales with the view. A 140×90 view gives min(10, 10) = 10.
        int size = Math.min(getMeasuredWidth() / 14, getMeasuredHeight() / 9);
        if (!TextUtils.isEmpty(badgeText)) {
            drawBadgeText(canvas, size);
        } else if (isShowPoint) {
            drawBadgePoint(canvas, size);
        }
    }

    /**
     * 画背景和文字
     * @param canvas 画布
     * @param size 大小
     */
    private void drawBadgeText(Canvas canvas, int size) {
        Context context = getContext();
        Paint circlePaint = new Paint();
        circlePaint.setColor(mBadgeBackgroundColor);
        circlePaint.setAntiAlias(true);

        String text = badgeText;
        float circleSize = size;
        float tvSize = circleSize / 1.5f;
        // A zero size would give a zero text size, so a fixed 5 is used instead.
        if (circleSize == 0) {
            tvSize = 5.0f;
        }

        //按字数给大小设置
        Bitmap bm;
        int w;
        //单个数字
        final int h = (int) dp2px(context, circleSize);
        if (text.length() == 1) {
            w = (int) dp2px(context, circleSize);
            bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else if (text.length() == 2) {
            w = (int) dp2px(context, circleSize+5);
            bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else {
            w = (int) dp2px(context, circleSize+8);
            bm = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        }

        Canvas c = new Canvas(bm);
        RectF rectF = new RectF(0, 0, w, h);
        c.drawRoundRect(rectF, 50, 50, circlePaint);

        Paint textPaint = new Paint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(dp2px(context, tvSize));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Puts the middle of the text at the middle of the rect. With a height of 30, an ascent of
        // -10 and a descent of 3, the baseline is 15 - 3 + 6.5 = 18.5.
        float baselineY = rectF.height() / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
        c.drawText(text, rectF.width() / 2, baselineY, textPaint);
        // The integer division runs first, so a width of 105 gives 105/10*6 = 60. The bitmap is
        // made again on every draw and recycled once it has been drawn.
        canvas.drawBitmap(bm, getMeasuredWidth() / 10 * 6, dp2px(context, 5), null);
        bm.recycle();
    }

    /**
     * 画消息点
     * @param canvas 画布
     * @param size 大小
     */
    private void drawBadgePoint(Canvas canvas, int size) {
        Paint circlePaint = new Paint();
        circlePaint.setColor(mBadgeBackgroundColor);
        circlePaint.setAntiAlias(true);
        // Same anchor as the text badge, so a dot and a text badge appear in the same place.
        float left = getMeasuredWidth() / 10 * 6;
        float top = dp2px(getContext(), 5);
        // Capped before the dp conversion, so the dot is never larger than 10 dp.
        if (size > 10) {
            size = 10;
        }
        RectF rectF = new RectF(left, top, left + dp2px(getContext(), size), top + dp2px(getContext(), size));
        canvas.drawOval(rectF, circlePaint);
    }

    /**
     * The text is cleared because drawBadge draws a text badge in preference to a dot.
     */
    public void showPoint() {
        this.isShowRemove = false;
        this.badgeText = null;
        this.isShowPoint = true;
        invalidate();
    }

    public void showBadge(String text) {
        // Null or empty text sets isShowRemove, so no badge is drawn until showPoint or a
        // non-empty showBadge call.
        this.isShowRemove = TextUtils.isEmpty(text);
        this.isShowPoint = false;
        this.badgeText = text;
        invalidate();
    }

    public void removeBadge() {
        this.badgeText = null;
        this.isShowPoint = false;
        this.isShowRemove = true;
        invalidate();
    }

    public String getBadgeText() {
        return badgeText;
    }

    public boolean isShowPoint() {
        return isShowPoint;
    }

    /**
     * Fits the drawable's aspect ratio into the rect and centres it on the looser axis. For a
     * 200×100 area and a 48×48 icon, xZoom is 4.17 and yZoom 2.08, so the height decides and offX
     * = (200 - 100) / 2 = 50, giving the rect 50..150 across at full height. Other drawable types
     * keep the 1×1 fallback and fill the whole area.
     */
    private Rect availableToDrawRect(Rect availableRect, Drawable drawable) {
        int intrinsicW = 0, intrinsicH = 0;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            intrinsicW = bitmap.getWidth();
            intrinsicH = bitmap.getHeight();
        } else if (drawable instanceof VectorDrawableCompat) {
            VectorDrawableCompat vd = (VectorDrawableCompat) drawable;
            intrinsicW = vd.getIntrinsicWidth();
            intrinsicH = vd.getIntrinsicHeight();
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vd  = (VectorDrawable) drawable;
            intrinsicW = vd.getIntrinsicWidth();
            intrinsicH = vd.getIntrinsicHeight();
        }
        // Clamped to at least 1, so a drawable reporting zero or -1 cannot cause a division by
        // zero.
        intrinsicW = Math.max(1, intrinsicW);
        intrinsicH = Math.max(1, intrinsicH);

        float xZoom = availableRect.width() * 1.0f / intrinsicW;
        float yZoom = availableRect.height() * 1.0f / intrinsicH;

        float offX = 0;
        float offY = 0;
        if (xZoom > yZoom) {
            // 以高为准， 横向居中
            offX = (availableRect.width() - yZoom * intrinsicW) / 2;
        } else {
            // 以宽为准, 竖向居中
            offY = (availableRect.height() - xZoom * intrinsicH) / 2;
        }
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel. The
        // rect is the shared mIconDrawRect, which every call overwrites.
        mIconDrawRect.set((int) (availableRect.left + offX + 0.5f),
                (int) (availableRect.top + offY + 0.5f),
                (int) (availableRect.right - offX + 0.5f),
                (int) (availableRect.bottom - offY + 0.5f));

        return mIconDrawRect;
    }

    /**
     * 由外部调用设置透明度
     * @param alpha 透明度
     */
    public void setIconAlpha(float alpha) {
        if (alpha < 0f || alpha > 1f) {
            throw new IllegalArgumentException("透明度必须是 0.0 - 1.0");
        }
        this.mAlpha = alpha;
        invalidateView();
    }

    private void invalidateView() {
        // invalidate runs only on the main thread, and postInvalidate is used elsewhere, so
        // setIconAlpha may be called from any thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    private float dp2px(Context context, float dp) {
        // Truncates to whole pixels and returns them as a float. At density 2.75, 5 dp gives 13.
        return (int)(dp * context.getResources().getDisplayMetrics().density);
    }

}
