/*
 * Stand-in for the BGABadgeView 1.2 library's badge-holder interface (cn.bingoogolapple.badgeview;
 * the served 1.1.3 has an older API). A view that shows a badge through a BGABadgeViewHelper.
 */
package cn.bingoogolapple.badgeview;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public interface BGABadgeable {
    void showCirclePointBadge();

    void showTextBadge(String badgeText);

    void hiddenBadge();

    void showDrawableBadge(Bitmap bitmap);

    /** The view's own touch handling, for touches that do not move the badge. */
    boolean callSuperOnTouchEvent(MotionEvent event);

    void setDragDismissDelegate(BGADragDismissDelegate delegate);

    boolean isShowBadge();

    boolean isDraggable();

    boolean isDragging();

    BGABadgeViewHelper getBadgeViewHelper();
}
