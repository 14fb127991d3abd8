/*
 * Base click listener that drops taps arriving too soon after the previous one, optionally logs
 * each accepted click at debug level, and then passes it to performClick in a subclass. Subclasses
 * may add text to the log line through getExtraLog.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.melsatra.client.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClickDelegate implements View.OnClickListener {
    private static final Logger LOG = LoggerFactory.getLogger("ClickDelegate");
    /**
     * Holds the last two click times in uptime milliseconds: index 0 is the previous click and
     * index 1 the current one.
     */
    private final long[] hits;
    private final long interval;
    private final boolean enableInternalLogging;

    public ClickDelegate(long interval, boolean enableInternalLogging) {
        this.hits = new long[2];
        this.enableInternalLogging = enableInternalLogging;
        this.interval = interval;
    }

    /**
     * Defaults to a 300 ms interval with logging on.
     */
    public ClickDelegate() {
        this(300, true);
    }

    public ClickDelegate(boolean enableInternalLogging) {
        this(300, enableInternalLogging);
    }

    public ClickDelegate(long interval) {
        this(interval, true);
    }

    @Override
    public void onClick(View v) {
        // Debounce: ignore a click that follows the previous one within the interval
        System.arraycopy(hits, 1, hits, 0, hits.length - 1);
        hits[hits.length - 1] = SystemClock.uptimeMillis();
        // With a 300 ms interval, clicks at 1000 and 1200 give hits of 1000 and 1200, and since
        // 1000 >= 1200 - 300 the second click is dropped. Dropped clicks are still recorded, so a
        // steady run of fast taps keeps being ignored.
        if (hits[0] >= (SystemClock.uptimeMillis() - interval)) {
            return;
        }

        if (enableInternalLogging) {
            log(v);
        }

        performClick(v);
    }

    protected abstract void performClick(View v);

    private void log(View view) {
        Context ctx = view.getContext();
        String host = ctx.getClass().getSimpleName();
        String clickedView = view.getClass().getSimpleName();
        String clickedViewText = "";
        String viewName = "";
        String extraLog = getExtraLog();
        try {
            viewName = ctx.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            // The view has no resource entry name
        }

        // assign value to viewName if empty
        if (StringUtils.isNullOrEmpty(viewName)) {
            viewName = "";
        }

        // The log line names the host context's class, the view text found by ViewUtils and the
        // view's class.
        clickedViewText = ViewUtils.getViewText(view, viewName);
        if (StringUtils.isNullOrEmpty(extraLog)) {
            LOG.debug("performClick: ctx:{}, v({}):{}", host, clickedViewText, clickedView);
        } else {
            LOG.debug("performClick: ctx:{}, v({}):{}, ext:{}", host, clickedViewText, clickedView, extraLog);
        }
    }

    protected String getExtraLog() {
        return null;
    }
}
