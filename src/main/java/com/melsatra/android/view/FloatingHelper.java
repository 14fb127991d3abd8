/*
 * Shows a view in its own application-panel window through WindowManager and removes it again. The
 * view is held weakly, so each operation returns without effect once the view has been collected.
 * The layout params fill the parent from the top-left, are translucent and never take focus.
 * touchable changes the touch flags and applies them to the window already added. The dismissed
 * flag starts true and keeps showAt from adding the view twice; a failed add or remove is logged
 * and leaves it unchanged.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FloatingHelper {
    private final static Logger LOG = LoggerFactory.getLogger("FloatingHelper");

    /**
     * Weak, so this helper does not keep the view alive.
     */
    private WeakReference<View> reference;
    private WindowManager.LayoutParams windowLayoutParams;
    private WindowManager windowManager;
    private volatile boolean dismissed = true;

    public FloatingHelper(Context context, View view) {
        this.windowManager = (WindowManager) ContextUtils.getSystemService(context, Context.WINDOW_SERVICE);

        this.windowLayoutParams = new WindowManager.LayoutParams();
        this.windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.windowLayoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        this.windowLayoutParams.format = PixelFormat.TRANSLUCENT;
        this.windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

        this.windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.reference = new WeakReference<>(view);
    }

    public View getView() {
        return reference.get();
    }

    /**
     * Both flags change together. Cleared, the window receives touches; set, it receives none.
     * updateViewLayout needs the view to be in the window manager already, so call this after
     * showAt.
     */
    public FloatingHelper touchable(boolean touchable) {
        View _view = getView();
        if (_view == null) {
            return this;
        }
        if (touchable) {
            windowLayoutParams.flags &= (~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            windowLayoutParams.flags &= (~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        windowManager.updateViewLayout(_view, windowLayoutParams);
        return this;
    }

    public void showAt(View view) {
        View _view = getView();
        if (_view == null) {
            return;
        }
        // Adds the view only when it is not already showing.
        if (dismissed) {
            try {
                windowManager.addView(_view, windowLayoutParams);
                dismissed = false;
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    public void dismiss() {
        View _view = getView();
        if (_view == null) {
            return;
        }
        try {
            // Removes the view whatever the flag says. A failed removal is logged and leaves
            // dismissed as it was.
            windowManager.removeView(_view);
            dismissed = true;
        }catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }
}
