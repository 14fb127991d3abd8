package com.melsatra.mynetvue4.ui.history.event.detail;

import android.content.Context;

/**
 * The screen the event detail presenter works for.
 */
public interface EventDetailViewInterface {
    Context getContext();
}
