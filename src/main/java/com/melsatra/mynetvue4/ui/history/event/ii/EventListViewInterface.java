/*
 * Callbacks the presenter uses to signal a finished load and to get the activity for error
 * handling.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import com.melsatra.mynetvue4.base.BaseActivity;

public interface EventListViewInterface {

    void onComplete();
    BaseActivity getActivityContext();
}
