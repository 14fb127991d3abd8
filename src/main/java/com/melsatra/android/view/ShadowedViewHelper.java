/*
 * Paints a rounded background with an offset, blurred, tinted shadow for a host view, and can clip
 * a canvas to the same shape. The constructor reads colours, blur, corner radius and offset from
 * styled attributes and passes them to the setters, which only store values. updateRoundRect
 * builds the shared roundPath from the owner's size and padding. Both draw and clipRoundPath use
 * that path, so it must run after any size or radius change and before either of them, because the
 * path starts empty.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShadowedViewHelper {
    private static final Logger LOG = LoggerFactory.getLogger("ShadowedViewHelper");

    private float roundRadius;
    private int viewBackground;
    private int shadowColor;
    private float shadowDx;
    private float shadowDy;
    /**
     * While null, the shadow stroke is drawn unblurred.
     */
    private BlurMaskFilter maskFilter;

    private float[] radii = new float[8];
    private RectF roundRect = new RectF();
    private Path roundPath = new Path();

    private Paint paint = new Paint();
    private Paint shadowPaint = new Paint();

    public ShadowedViewHelper(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowedUtils);
        int bgColor     = ta.getColor(R.styleable.ShadowedUtils_nv_shadow_bg, Color.WHITE);
        int shadowColor = ta.getColor(R.styleable.ShadowedUtils_nv_shadow_color, Color.WHITE);
        float blurRadius = ta.getFloat(R.styleable.ShadowedUtils_nv_shadow_blur_radius, 0);
        float radius = ta.getDimensionPixelSize(R.styleable.ShadowedUtils_nv_shadow_radius, 0);
        float dx = ta.getFloat(R.styleable.ShadowedUtils_nv_shadow_x, 0);
        float dy = ta.getFloat(R.styleable.ShadowedUtils_nv_shadow_y, 0);
        ta.recycle();

        setViewBackgroundColor(bgColor);
        setRadius(radius);
        setShadowLayer(shadowColor, dx, dy);
        setBlurRadius(blurRadius);
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public int getViewBackgroundColor() {
        return viewBackground;
    }

    public void setViewBackgroundColor(int color) {
        this.viewBackground = color;
    }

    public void setRadius(Context context, int radiusRes) {
        setRadius(context.getResources().getDimensionPixelSize(radiusRes));
    }

    /**
     * Gives all four corners the same x and y radius, filling the eight-value array that
     * Path.addRoundRect takes. The path itself only changes at the next updateRoundRect.
     */
    public void setRadius(float radius) {
        roundRadius = radius;
        float[] thisRadii = new float[8];
        for (int i = 0; i < 8; i++) {
            thisRadii[i] = radius;
        }
        setRadius(thisRadii);
    }

    private void setRadius(float[] radius) {
        // A null array, or one that is not eight long, keeps the previous radii.
        if (radius != null && radius.length == this.radii.length) {
            System.arraycopy(radius, 0, this.radii, 0, radius.length);
        }
    }

    public void setShadowLayer(int color, float x, float y) {
        shadowDx = x;
        shadowDy = y;
        shadowColor = color;
    }

    public void setBlurRadius(float blurRadius) {
        setBlurRadius(blurRadius, BlurMaskFilter.Blur.OUTER);
    }

    public void setBlurRadius(float blurRadius, BlurMaskFilter.Blur style) {
        // A zero or negative radius keeps whatever filter was set before.
        if (blurRadius > 0) {
            maskFilter = new BlurMaskFilter(blurRadius, style);
        }
    }

    public void setShadowAndBlur(int color, float x, float y, float blurRadius) {
        setShadowLayer(color, x, y);
        setBlurRadius(blurRadius);
    }

    public void updateRoundRect(View owner, int width, int height) {
        if (owner == null) {
            return;
        }
        int paddingLeft = owner.getPaddingLeft(),
            paddingTop = owner.getPaddingTop(),
            paddingRight = owner.getPaddingRight(),
            paddingBottom = owner.getPaddingBottom();

        // This is the padded content area: width 200, height 100 and padding 10 on each side give
        // 10, 10, 190, 90.
        roundRect.left      = paddingLeft;
        roundRect.top       = paddingTop;
        roundRect.right     = width - paddingRight;
        roundRect.bottom    = height - paddingBottom;

        roundPath.reset();
        roundPath.addRoundRect(roundRect, radii, Path.Direction.CW);
    }

    public void clipRoundPath(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(roundPath);
    }

    public void draw(Canvas canvas) {
        final Path path = roundPath;

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.save();
        // An opaque offscreen layer isolates the shadow, so the SRC_IN tint only combines with the
        // stroke drawn inside it. The translate offsets only the shadow and ends at the matching
        // restore.
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadowDx, shadowDy);

        shadowPaint.reset();
        shadowPaint.set(paint);

        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setMaskFilter(maskFilter);
        canvas.drawPath(path, shadowPaint);

        // On restore, SRC_IN keeps shadowColor only where the blurred stroke has alpha. This
        // recolours the stroke whatever the stroke paint's own colour is.
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(shadowColor);
        canvas.restore();

        // Drops the shadow layer and its translation, so the background fill lands untranslated
        // and covers the shadow inside the shape.
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(viewBackground);
        canvas.drawPath(path, paint);

        canvas.restore();
    }
}
