/*
 * Stand-in for the pull-to-refresh library's label settings of its loading views
 * (com.handmark.pulltorefresh.library; the served 2.1.1 is an apklib without the app's
 * changes, below).
 */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setRefreshingLabel(CharSequence refreshingLabel);

    /** Blanks every label, so the loading view shows its indicator only. */
    void setAllLabelSpace();
}
