/*
 * Hue and saturation wheel that the user drags a selector over to pick a color. Measuring sizes a
 * circular bitmap in which each pixel's angle, clockwise from the top, sets the hue, and its
 * distance from the center over the radius sets the saturation, at full brightness. Drawing
 * centers that bitmap with the selector on top. Touch moves the selector and, on release, reports
 * its color to the listener, while setColor places it from a hue and saturation.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorPalette extends View {
    private static final Logger LOG = LoggerFactory.getLogger(ColorPalette.class);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
    private int width, height, cx, cy;
    private Bitmap palette;


    /**
     * Starts at 1 rather than 0, so a setColor before the first measure stores the bare saturation
     * in selectedD. onMeasure then scales that value up to the real radius.
     */
    int radius = 1;

    private OnColorSelectedListener listener;
    private double selectedD, selectedPhi;
    private float selectorRadius, selectorStrokeWidth;

    public ColorPalette(Context context) {
        super(context);
        init(context, null);
    }

    public ColorPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        selectorRadius = context.getResources().getDimension(R.dimen.nvued_12px);
        selectorStrokeWidth = context.getResources().getDimension(R.dimen.nvued_3px);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int ow = width;
        final int oh = height;
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);
        LOG.info("ow: {}, oh: {}, w: {}, h: {}", ow, oh, w, h);

        if (ow != w || oh != h) {
            width = w;
            height = h;
            cx = width / 2;
            cy = height / 2;
        }

        // The wheel is shrunk by the selector's radius and stroke so the selector stays inside the
        // view at the rim. For example, a 400 by 300 view with 15 px of selector gives r = 150 -
        // 15 = 135. The floor of 1 keeps radius from reaching 0.
        final int r = Math.max(1, (int) (Math.min(width, height) / 2 - ( selectorRadius + selectorStrokeWidth)));
        if (radius != r || palette == null) {
            if (palette != null) {
                palette.recycle();
            }

            if (selectedD > 0 && radius != 0) {
                // Rescales the selection distance so its saturation stays the same; a distance of
                // 50 at radius 100 becomes 100 at radius 200.
                selectedD = (selectedD * r) / radius;
            }

            radius = r;
            createPalette();
        }

        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (palette != null && ! palette.isRecycled()) {
            palette.recycle();
            palette = null;

            // These values make the next measure treat the size as new and recompute the center,
            // and the null palette makes it rebuild the bitmap.
            width = -1;
            height = -1;
        }
    }

    private void createPalette() {
        LOG.info("start create bitmap, r: {}", radius);
        final int d = radius * 2;
        palette = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < d; ++i) {
            for (int j = 0; j < d; ++j) {
                // i is the pixel column and j its row. Pixels at or beyond the radius are never
                // set and stay transparent, which gives the wheel its round edge.
                final double r = Math.sqrt((i - radius) * (i - radius) + (j - radius) * (j - radius));
                if (r == 0d) {
                    palette.setPixel(i, j, getColor(0, r));
                } else if (r < radius) {
                    // acos gives 0 straight up and pi straight down, and the left half is
                    // mirrored. So a pixel right of the center gets hue 90 and one left of it gets
                    // 270.
                    double phi = Math.acos((double) (radius - j) / r);
                    if (i < radius ) {
                        phi = 2 * Math.PI - phi;
                    }
                    palette.setPixel(i, j, getColor(phi, r));
                }
            }
        }
        LOG.info("finish create bitmap");
    }

    private int getColor(double phi, double r) {
        if (radius == 0) {
            return Color.WHITE;
        }
        // Hue is the angle in degrees and saturation is the distance over the radius, so the
        // center pixel has saturation 0 and is white.
        return Color.HSVToColor(new float[] { (float) (phi * 180 / Math.PI), (float) r / radius, 1 });
    }


    @Override
    protected void onDraw (Canvas canvas) {
        super.onDraw(canvas);

        paint.reset();

        if (palette != null) {
            canvas.drawBitmap(palette, cx - radius, cy - radius, paint);
        }

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getSelectedColor());
        // Uses the same clockwise-from-top convention as the bitmap, so the selector sits on the
        // pixel whose color it shows.
        float selectorX = (float) (cx + Math.sin(selectedPhi) * selectedD);
        float selectorY = (float) (cy - Math.cos(selectedPhi) * selectedD);

        canvas.drawCircle(selectorX, selectorY, selectorRadius, paint);

        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(selectorStrokeWidth);
        canvas.drawCircle(selectorX, selectorY, selectorRadius, paint);
    }

    @Override
    public boolean onTouchEvent (MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            select(x, y);
            break;
        case MotionEvent.ACTION_UP:
            if (listener == null) break;
            listener.onColorSelected(getSelectedColor());
            break;
        }

        // Returning true keeps this view receiving the later move and up events of the gesture.
        return true;
    }

    private void select(float x, float y) {
        double r = Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
        // Touches outside the wheel are clamped to the rim at the same angle, which keeps
        // saturation at most 1.
        selectedD = Math.min(r, radius);
        selectedPhi = r == 0 ?
                0 : Math.acos((double) (cy - y) / r);
        if (x < cx) {
            selectedPhi = 2 * Math.PI - selectedPhi;
        }
        invalidate();
    }

    public void setColor(float h, float s) {
        LOG.info("set color hue:{}, s:{}", h, s);
        selectedPhi = h * Math.PI / 180;
        selectedD = radius * s;
        invalidate();
    }

    public int getSelectedColor() {
        return getColor(selectedPhi, selectedD);
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
