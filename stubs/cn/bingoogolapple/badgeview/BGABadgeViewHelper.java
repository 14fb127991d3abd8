/*
 * Stand-in for the BGABadgeView 1.2 library's badge helper (cn.bingoogolapple.badgeview; the served
 * 1.1.3 has an older API). Draws a red badge on its view, at the right edge: a dot, a text pill
 * or a bitmap. The app never turns dragging on, so badges are not draggable here and touches go to
 * the view's own handling.
 */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BGABadgeViewHelper {
    public enum BadgeGravity { RightTop, RightCenter, RightBottom }

    private final BGABadgeable badgeable;
    private final View view;
    private final BadgeGravity gravity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float margin;
    private final float pointRadius;
    private final RectF badgeRect = new RectF();
    private final Rect textBounds = new Rect();

    private boolean showBadge;
    private String badgeText;
    private Bitmap bitmap;
    private BGADragDismissDelegate dragDismissDelegate;

    /**
     * attrs is not read in this stub, so badge attributes set in layout XML (colour, size,
     * gravity, draggable) change nothing, unlike the library, which reads them.
     */
    public BGABadgeViewHelper(BGABadgeable badgeable, Context context, AttributeSet attrs, BadgeGravity gravity) {
        this.badgeable = badgeable;
        this.view = (View) badgeable;
        this.gravity = gravity;
        float density = context.getResources().getDisplayMetrics().density;
        padding = 4 * density;
        margin = 4 * density;
        pointRadius = 5 * density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
    }

    /**
     * Every touch goes to the view's own handling here; the library first lets a draggable badge
     * take touches on it, but isDraggable is fixed to false in this stub and the delegate is never
     * called.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return badgeable.callSuperOnTouchEvent(event);
    }

    public void drawBadge(Canvas canvas) {
        if (!showBadge) {
            return;
        }
        if (bitmap != null) {
            place(bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, badgeRect.left, badgeRect.top, null);
        } else if (badgeText == null) {
            place(2 * pointRadius, 2 * pointRadius);
            paint.setColor(Color.RED);
            canvas.drawCircle(badgeRect.centerX(), badgeRect.centerY(), pointRadius, paint);
        } else {
            paint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
            float height = textBounds.height() + 2 * padding;
            // A single character gets a circle; longer text a pill.
            float width = Math.max(height, textBounds.width() + 2 * padding);
            place(width, height);
            paint.setColor(Color.RED);
            canvas.drawRoundRect(badgeRect, height / 2, height / 2, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(badgeText, badgeRect.centerX() - textBounds.exactCenterX(), badgeRect.centerY() - textBounds.exactCenterY(), paint);
        }
    }

    private void place(float width, float height) {
        float right = view.getWidth() - margin;
        float top;
        switch (gravity) {
            case RightTop:
                top = margin;
                break;
            case RightBottom:
                top = view.getHeight() - margin - height;
                break;
            default:
                top = (view.getHeight() - height) / 2;
                break;
        }
        badgeRect.set(right - width, top, right, top + height);
    }

    public void showCirclePointBadge() {
        show(null, null);
    }

    public void showTextBadge(String badgeText) {
        show(badgeText, null);
    }

    public void showDrawable(Bitmap bitmap) {
        show(null, bitmap);
    }

    private void show(String text, Bitmap image) {
        badgeText = text;
        bitmap = image;
        showBadge = true;
        view.postInvalidate();
    }

    public void hiddenBadge() {
        showBadge = false;
        view.postInvalidate();
    }

    public String getBadgeText() {
        return badgeText;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public boolean isDraggable() {
        return false;
    }

    public boolean isDragging() {
        return false;
    }

    public void setDragDismissDelegate(BGADragDismissDelegate delegate) {
        dragDismissDelegate = delegate;
    }
}
