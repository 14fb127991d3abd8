/*
 * Stand-in for the BGABadgeView 1.2 library's drag-dismiss callback (cn.bingoogolapple.badgeview;
 * the served 1.1.3 has an older API).
 */
package cn.bingoogolapple.badgeview;

public interface BGADragDismissDelegate {
    void onDismiss(BGABadgeable badgeable);
}
