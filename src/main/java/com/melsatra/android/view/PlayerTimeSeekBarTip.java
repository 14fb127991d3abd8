/*
 * Draws a floating time tip above a bound view: a thin vertical stick rising from the host
 * rectangle's top edge, a rounded bubble centered on the stick, and the tip text centered in the
 * bubble. The constructor reads pixel sizes from dimension resources and binds an NvFloatingView
 * whose draw callback reads the size, color and text fields on every redraw. setText and
 * onScreenOrientationChanged change those fields and post an invalidate, so the change shows on
 * the next draw. showAt, dismiss and release forward to the floating view.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerTimeSeekBarTip {
    private static final Logger LOG = LoggerFactory.getLogger(PlayerTimeSeekBarTip.class.getSimpleName());
    private static final boolean DEBUGGABLE = false;

    private static final int DEFAULT_BG_COLOR = 0xFF02D4CD;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;

    private NvFloatingView floatingView;
    private NvFloatingTipDirection direction;

    private String tipText;
    private long tipTimestamp;

    private float textSize;

    private int width;
    private int height;

    /**
     * Shared by the stick and the bubble so they paint as one shape; the text is painted over it
     * in textColor.
     */
    private int backgroundColor = DEFAULT_BG_COLOR;
    private int textColor = DEFAULT_TEXT_COLOR;

    private boolean isLandscape = false;

    /**
     * Stick size and bubble corner radius in pixels; onScreenOrientationChanged reloads them.
     */
    private int stickWidth;
    private int stickHeight;
    private int roundedCornerRadius;

    public enum NvFloatingTipDirection {
        LEFT, TOP, RIGHT, BOTTOM
    };

    public PlayerTimeSeekBarTip(Context context, View bindView) {
        // Uses TOP as the default direction.
        this(context, bindView, NvFloatingTipDirection.TOP);
    }

    public PlayerTimeSeekBarTip(Context context, View bindView, NvFloatingTipDirection direction) {
        this.direction = direction;

        Resources res = context.getResources();
        textSize = res.getDimensionPixelSize(R.dimen.nvued_text_16px);
        width = res.getDimensionPixelSize(R.dimen.nvued_130px);
        height = res.getDimensionPixelSize(R.dimen.nvued_20px);
        stickWidth = res.getDimensionPixelSize(R.dimen.nvued_2px);
        stickHeight = res.getDimensionPixelSize(R.dimen.nvued_21px);
        roundedCornerRadius = res.getDimensionPixelSize(R.dimen.nvued_10px);

        floatingView = new NvFloatingView(context);
        floatingView.bindView(bindView, false, true, new NvFloatingView.INvFloatingViewCallback() {
            @Override
            public boolean handleFloatingViewTouchEvent(MotionEvent event) {
                // Only ACTION_MOVE reaches the redraw below; every other action returns early, and
                // every path returns false.
                final int action = event.getAction();
                switch (action) {
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    return false;
                }
                if (null != floatingView) {
                    floatingView.postInvalidate();
                }
                return false;
            }

            @Override
            public void onDrawFloatingView(Canvas canvas, Paint paint, Bitmap bitmap, Rect hostView) {
                // A null or empty text is swapped for a placeholder and written back to tipText,
                // so later draws keep it until setText replaces it.
                if (TextUtils.isEmpty(tipText)) tipText =  "00-00 00:00:00";

                Rect stickRect = new Rect(hostView);
                // Moves the host rect up by stickHeight and right to the host's center minus half
                // the stick width, e.g. host left 100, width 40, top 500 with a 2x21 stick gives
                // left 119 and top 479; the next two lines then span 119..121 by 479..500, ending
                // at the host's top.
                stickRect.offset((int)(hostView.width() / 2.0f - stickWidth / 2), -stickHeight);
                stickRect.right = stickRect.left + stickWidth;
                stickRect.bottom = stickRect.top + stickHeight;

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(backgroundColor);
                canvas.drawRect(stickRect, paint);

                RectF rect = new RectF(hostView);
                // Centers the bubble over the host and lifts it by stick height plus bubble
                // height, so its bottom meets the stick's top: with that host and a 130x20 bubble,
                // left = 100 + 20 - 65 = 55, top = 500 - 21 - 20 = 459, bottom 479.
                rect.offset(hostView.width() / 2.0f - width / 2.0f, -stickHeight - height);
                rect.right = rect.left + width;
                rect.bottom = rect.top + height;

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(backgroundColor);
                canvas.drawRoundRect(rect, roundedCornerRadius, roundedCornerRadius,  paint);

                Rect textRect = new Rect();
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(textSize);
                paint.setColor(textColor);
                // getTextBounds gives the tight glyph box used for vertical centering; measureText
                // below gives the advance width used for horizontal centering.
                paint.getTextBounds(tipText, 0, tipText.length(), textRect);

                float textWidth = paint.measureText(tipText);
                float textX = rect.left + (rect.width() - textWidth) / 2.0f;
                // drawText takes a baseline, so half the glyph height is added to the bubble's
                // center to put the glyphs near its middle.
                float textY = rect.top + rect.height() / 2.0f + textRect.height() / 2;

                canvas.drawText(tipText, textX, textY, paint);
            }
        });
    }

    public void release() {
        floatingView.unbindHostView();
    }

    public void showAt(View anchor) {
        floatingView.showAt(anchor);
    }

    public void dismiss() {
        floatingView.dismiss();
    }

    public void setText(String text, long targetTimestamp) {
        if (floatingView == null) return;
        this.tipTimestamp = targetTimestamp;
        tipText = text;
        // Only schedules a redraw; the new text is read in onDrawFloatingView.
        floatingView.postInvalidate();
    }

    public void onScreenOrientationChanged(boolean landscape, boolean playWithPts) {
        isLandscape = landscape;
        if (floatingView != null) {
            Resources res = floatingView.getContext().getResources();
            int widthRId = R.dimen.nvued_175px;
            int heightRId = R.dimen.nvued_30px;
            int textSizeRId = R.dimen.nvued_text_18px;
            int tipHeightRId = R.dimen.nvued_21px;
            int stickWidthRId = R.dimen.nvued_2px;
            int roundedCornerRId = R.dimen.nvued_20px;
            // Landscape sizes are the defaults; portrait switches width, height, text size and
            // corner radius back to the constructor's resources, while stick width and height use
            // the same resources in both cases.
            if (!isLandscape) {
               widthRId = R.dimen.nvued_130px;
               heightRId = R.dimen.nvued_20px;
               textSizeRId = R.dimen.nvued_text_16px;
               roundedCornerRId = R.dimen.nvued_10px;
            }
            width = res.getDimensionPixelSize(widthRId);
            height = res.getDimensionPixelSize(heightRId);
            textSize = res.getDimensionPixelSize(textSizeRId);
            stickHeight = res.getDimensionPixelSize(tipHeightRId);
            stickWidth = res.getDimensionPixelSize(stickWidthRId);
            roundedCornerRadius = res.getDimensionPixelSize(roundedCornerRId);
            floatingView.postInvalidate();
        }
    }
}
