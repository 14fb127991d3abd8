/*
 * Adapts an ordinary click listener to ClickDelegate, so it gains the debounce and logging, and
 * names the wrapped listener's class in the log line.
 */
package com.melsatra.android.view;

import android.view.View;

public class ClickWrapper extends ClickDelegate {
    private final View.OnClickListener host;

    public ClickWrapper(View.OnClickListener host) {
        this.host = host;
    }

    @Override
    protected String getExtraLog() {
        return String.format("wrapper:%s", host == null ? "null" : host.getClass().getSimpleName());
    }

    @Override
    protected void performClick(View v) {
        if (host == null) {
            return;
        }
        host.onClick(v);
    }
}
