/*
 * Shows a microphone icon in a full-screen NvFloatingView while the host view is pressed, with up
 * to three concentric translucent circles that pulse outward behind it. A press runs through
 * NvFloatingView's touch handling into the callback here: ACTION_DOWN starts a repeating animator,
 * and ACTION_UP or ACTION_CANCEL cancels it. On each animator frame three visibility flags are
 * recomputed and the floating view is invalidated. The draw callback reads those flags to choose
 * which circles to paint around the rect where the host view sits. Call release when done, so the
 * floating view is unbound and its window removed.
 */
package com.melsatra.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;

public class NvFloatingMicrophoneViewHelper {

    private static final int DEFAULT_ANIMATION_DURATION = 1500;
    /**
     * Both base colours carry no alpha byte, because each circle ORs in its own alpha when it is
     * drawn.
     */
    private static final int DEFAULT_CIRCLE_COLOR = 0xffffff;
    private static final int DEFAULT_CIRCLE_SHADOW_COLOR = 0x000000;

    private final NvFloatingView floatingView;

    /**
     * With a single value the animator runs from 0 to 1, but only the animated fraction is used.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(1.0f);
    private boolean smallCircleVisible = false;
    private boolean middleCircleVisible = false;
    private boolean largeCircleVisible = false;
    private final int circleBgColor = DEFAULT_CIRCLE_COLOR;

    private final int shadowColor = DEFAULT_CIRCLE_SHADOW_COLOR;

    /**
     * Draws two passes at the same centre. The first uses the shadow colour with an outer blur
     * whose width is a fifth of the radius, so only a halo outside the edge shows. The second
     * fills the disc itself. The mask filter is cleared after the first pass so that the fill and
     * any later use of the shared paint are not blurred.
     */
    private static void drawCircle(Canvas canvas, Paint paint, float cX, float cY, float radius, int bgColor, int shadowColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        paint.setMaskFilter(new BlurMaskFilter(radius / 5, BlurMaskFilter.Blur.OUTER));
        canvas.drawCircle(cX, cY, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        paint.setMaskFilter(null);
        canvas.drawCircle(cX, cY, radius, paint);
    }


    public NvFloatingMicrophoneViewHelper(Context context, View hostView, @DrawableRes int iconDrawableId) {
        // A resource id of 0 means no icon, so no bitmap is decoded and only the circles are
        // drawn.
        this(context, hostView, iconDrawableId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), iconDrawableId));
    }

    public NvFloatingMicrophoneViewHelper(Context context, View hostView) {
        this(context, hostView, 0);
    }

    public NvFloatingMicrophoneViewHelper(Context context, View hostView, Bitmap iconBitmap) {

        // Only sets up listeners here. The update listener reads floatingView, which is assigned
        // just below, but frames arrive only after start() on a touch.
        initAnimator();

        floatingView = new NvFloatingView(context);
        {
            // A software layer is needed because BlurMaskFilter is not applied under hardware
            // acceleration, and the shadow halo would be lost without it.
            floatingView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Drawing cache is enabled and touch is not disabled. Because bindView stores
            // iconBitmap as the cached bitmap after enabling the cache, showAt finds it non-null
            // and does not capture the host view when an icon is given.
            floatingView.bindView(hostView, iconBitmap, true, false, new NvFloatingView.INvFloatingViewCallback() {
                @Override
                public void onDrawFloatingView(Canvas canvas, Paint paint, Bitmap iconBitmap, Rect iconRect) {

                    // The inner radius is half the diagonal of the host rect, so the circle just
                    // reaches its corners. A 56 by 56 rect gives sqrt(28*28 + 28*28), about 39.6.
                    // The middle and large waves are then about 55.2 and 70.7.
                    float radius = (float) Math.sqrt(iconRect.width() / 2f * iconRect.width() / 2f + iconRect.height() / 2f * iconRect.height() / 2f);
                    float middleWaveRadius = radius * 1.3928571428571428f;
                    float largeWaveRadius  = radius * 1.7857142857142856f;

                    // The shift binds tighter than the OR, so each line puts its alpha in the top
                    // byte. The fills are 0xb2 (about 70%), 0x7f (about 50%) and 0x3f (about 25%),
                    // fading as the circles grow.
                    final int smallCircleBgColor  = (circleBgColor & 0x00ffffff) | 0xb2 << 24;
                    final int middleCircleBgColor = (circleBgColor & 0x00ffffff) | 0x7f << 24;
                    final int largeCircleBgColor  = (circleBgColor & 0x00ffffff) | 0x3f << 24;

                    final int smallCircleShadowColor  = (shadowColor & 0x00ffffff) | 0x23 << 24;
                    final int middleCircleShadowColor = (shadowColor & 0x00ffffff) | 0x19 << 24;
                    final int largeCircleShadowColor  = (shadowColor & 0x00ffffff) | 0x0c << 24;

                    float cX = iconRect.left + iconRect.width() / 2f;
                    float cY = iconRect.top  + iconRect.height() / 2f;

                    // The largest circle is painted first and the smallest last, so each smaller,
                    // more opaque disc lies on top of the bigger ones.
                    if (largeCircleVisible) {
                        drawCircle(canvas, paint, cX, cY, largeWaveRadius, largeCircleBgColor, largeCircleShadowColor);
                    }

                    if (middleCircleVisible) {
                        drawCircle(canvas, paint, cX, cY, middleWaveRadius, middleCircleBgColor, middleCircleShadowColor);
                    }

                    if (smallCircleVisible) {
                        drawCircle(canvas, paint, cX, cY, radius, smallCircleBgColor, smallCircleShadowColor);
                    }

                    // The icon is scaled into the host rect and drawn last, above all circles.
                    if (iconBitmap != null) {
                        canvas.drawBitmap(iconBitmap, null, iconRect, null);
                    }
                }

                @Override
                public boolean handleFloatingViewTouchEvent(MotionEvent event) {
                    // ACTION_MOVE and other actions fall through. Every event still returns true,
                    // so the whole gesture is reported as handled.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            animator.cancel();
                            break;

                        case MotionEvent.ACTION_DOWN:
                            animator.start();
                            break;
                    }
                    return true;
                }
            });
        }
    }

    public void setVisibilityChangedListener(final NvFloatingView.OnFloatingViewVisibilityChangedListener listener) {
        floatingView.setOnFloatingViewVisibilityChangedListener(listener);
    }

    /**
     * Despite its name, this recycles the current bitmap, which may be the icon, and keeps capture
     * enabled. The next showAt will then snapshot the host view again.
     */
    public void clearDrawingCache() {
        floatingView.setHostViewDrawingCacheEnabled(true);
    }

    public void release() {
        floatingView.release();
    }

    private void initAnimator() {

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction rises linearly over 1500 ms. The small circle appears at 375 ms,
                // the middle at 750 ms and the large at 1125 ms. At a fraction of 0.6, for
                // example, only the small and middle circles are shown.
                float offset = animation.getAnimatedFraction();
                smallCircleVisible  = offset >= 0.25f;
                middleCircleVisible = offset >= 0.5f;
                largeCircleVisible  = offset >= 0.75f;
                // postInvalidate is used because it can be called off the UI thread and still
                // schedules onDraw on it.
                floatingView.postInvalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        animator.setInterpolator(new LinearInterpolator());
        // Repeats until cancelled, jumping back to fraction 0 each cycle so the circles vanish and
        // grow again.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(DEFAULT_ANIMATION_DURATION);
    }

    public View getHostView() {
        return floatingView.getHostView();
    }
}
