/*
 * Stand-in for the BGABadgeView 1.2 library's RelativeLayout with a badge
 * (cn.bingoogolapple.badgeview; the served 1.1.3 has an older API). The badge sits at the right
 * edge, centred vertically, drawn over the children.
 */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class BGABadgeRelativeLayout extends RelativeLayout implements BGABadgeable {
    private final BGABadgeViewHelper badgeViewHelper;

    /**
     * Only this constructor is here; the library's class also has the one-argument and
     * three-argument constructors, so code that builds it from a Context alone does not compile
     * against this stub.
     */
    public BGABadgeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeViewHelper = new BGABadgeViewHelper(this, context, attrs, BGABadgeViewHelper.BadgeGravity.RightCenter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return badgeViewHelper.onTouchEvent(event);
    }

    @Override
    public boolean callSuperOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        badgeViewHelper.drawBadge(canvas);
    }

    @Override
    public void showCirclePointBadge() {
        badgeViewHelper.showCirclePointBadge();
    }

    @Override
    public void showTextBadge(String badgeText) {
        badgeViewHelper.showTextBadge(badgeText);
    }

    @Override
    public void hiddenBadge() {
        badgeViewHelper.hiddenBadge();
    }

    @Override
    public void showDrawableBadge(Bitmap bitmap) {
        badgeViewHelper.showDrawable(bitmap);
    }

    @Override
    public void setDragDismissDelegate(BGADragDismissDelegate delegate) {
        badgeViewHelper.setDragDismissDelegate(delegate);
    }

    @Override
    public boolean isShowBadge() {
        return badgeViewHelper.isShowBadge();
    }

    @Override
    public boolean isDraggable() {
        return badgeViewHelper.isDraggable();
    }

    @Override
    public boolean isDragging() {
        return badgeViewHelper.isDragging();
    }

    @Override
    public BGABadgeViewHelper getBadgeViewHelper() {
        return badgeViewHelper;
    }
}
