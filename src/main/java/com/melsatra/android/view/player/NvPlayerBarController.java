/*
 * Drives one player control bar through show, hold and dismiss states. Each public change records
 * the previous state, then posts a visibility action on the injected Handler or, without one, on
 * the view, after cancelling pending visibility and auto-dismiss posts. show then schedules
 * dismiss after the configured delay. Actions hold the controller weakly and the controller holds
 * the view weakly, and the listener hears each change when an action runs.
 */
package com.melsatra.android.view.player;

import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;

public class NvPlayerBarController implements INvPlayerBarController {
    public static final int DEFAULT_CONTROL_BAR_AUTO_DISMISS_DELAY_SECONDS = 3;

    private WeakReference<View> viewRef = null;
    private ViewStateAction actionShow;
    private ViewStateAction actionHide;
    /**
     * One shared instance, so removeCallbacks can cancel a pending auto-dismiss by identity.
     */
    private final Runnable actionDismissDelayed = this::dismiss;
    private final int autoDismissDelayedSeconds;
    private Handler uiHandler;
    private OnStateChangedListener listener = null;
    // state values: 0 = show, 1 = hold, 2 = dismiss
    private int state = 2;
    /**
     * Starts at dismiss too, so fallback before any change dismisses.
     */
    private int lastState = 2;
    private boolean enabled = true;

    public NvPlayerBarController(View view) {
        this(view, DEFAULT_CONTROL_BAR_AUTO_DISMISS_DELAY_SECONDS);
    }

    public NvPlayerBarController(View view, int autoDismissDelayedSeconds) {
        bindView(view);
        this.autoDismissDelayedSeconds = autoDismissDelayedSeconds;
    }

    public void bindView(View view) {
        viewRef = new WeakReference<>(view);
        actionShow = new ViewStateAction(this, View.VISIBLE);
        actionHide = new ViewStateAction(this, View.GONE);
    }

    public View getView() {
        return viewRef == null? null : viewRef.get();
    }

    @Override
    public void setListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public void clearHandler() {
        this.uiHandler = null;
    }

    /**
     * Afterwards getView returns null and both actions are gone until bindView is called again.
     */
    public void unbindView() {
        if (viewRef != null) {
            viewRef.clear();
        }
        actionShow = null;
        actionHide = null;
    }

    @Override
    public void hold() {
        if (! enabled) { return; }
        updateState(1);
    }

    @Override
    public void show() {
        if (! enabled) { return; }
        final View view = getView();
        final boolean autoDismiss = isAutoDismiss();
        final int delaySeconds = getAutoDismissDelayedSeconds();
        // Seconds become milliseconds in long arithmetic, e.g. the default 3 gives 3000.
        final long delaySeconds_ = delaySeconds * 1000L;

        // The state update runs first because it removes pending dismiss posts; posting afterwards
        // keeps the new dismiss from being cancelled at once. Both use the same target, the
        // handler when set, else the view.
        updateState(0);
        if (autoDismiss) {
            final Handler handler = uiHandler;
            if (handler == null) {
                if (view == null) {
                    return;
                }
                view.postDelayed(actionDismissDelayed, delaySeconds_);
            } else {
                handler.postDelayed(actionDismissDelayed, delaySeconds_);
            }
        }
    }

    @Override
    public void dismiss() {
        if (! enabled) { return; }
        updateState(2);
    }

    @Override
    public void fallback() {
        if (! enabled) { return; }
        // Returns to the state before the last change; since that change itself becomes lastState,
        // repeated fallbacks alternate, e.g. show, dismiss, fallback gives show, another gives
        // dismiss. Returning to show here schedules no auto-dismiss.
        updateState(lastState);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isAutoDismiss() {
        return true;
    }

    @Override
    public int getAutoDismissDelayedSeconds() {
        return autoDismissDelayedSeconds;
    }

    @Override
    public boolean isShowing() {
        return state == 0;
    }

    @Override
    public boolean isHolding() {
        return state == 1;
    }

    private void updateState(final int newState) {
        lastState = state;
        state = newState;
        if (uiHandler == null) {
            updateState(getView(), state, actionShow, actionHide, actionDismissDelayed);
        } else {
            updateState(uiHandler, newState, actionShow, actionHide, actionDismissDelayed);
        }
    }

    public static void updateState(INvPlayerBarController controller , final int state) {
        if (controller == null) {
            return;
        }

        switch (state) {
            case 0:
                controller.show();
                break;
            case 1:
                controller.hold();
                break;
            case 2:
                controller.dismiss();
                break;
        }
    }

    /**
     * Removing all three actions first leaves only the newest post pending, so any change, hold
     * included, cancels a scheduled dismiss. Hold shows the bar, and unknown codes hide it.
     */
    private static void updateState(Handler handler,
                              final int state,
                              final Runnable actionShow,
                              final Runnable actionHide,
                              final Runnable actionDismissDelayed) {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(actionDismissDelayed);
        handler.removeCallbacks(actionHide);
        handler.removeCallbacks(actionShow);

        switch (state) {
            case 0:
            case 1:
                handler.post(actionShow);
                break;
            case 2:
            default:
                handler.post(actionHide);
        }
    }
    private static void updateState(View view,
                              final int state,
                              final Runnable actionShow,
                              final Runnable actionHide,
                              final Runnable actionDismissDelayed) {
        // If the view has been collected there is no queue to post on, so nothing happens.
        if (view == null) {
            return;
        }
        view.removeCallbacks(actionDismissDelayed);
        view.removeCallbacks(actionHide);
        view.removeCallbacks(actionShow);

        switch (state) {
            case 0:
            case 1:
                view.post(actionShow);
                break;
            case 2:
            default:
                view.post(actionHide);
        }
    }

    /**
     * Sets one visibility on the bound view and tells the listener, true only for VISIBLE; a
     * queued action outliving the controller does nothing.
     */
    static class ViewStateAction implements Runnable {
        final WeakReference<NvPlayerBarController> reference;
        final int visibility;

        ViewStateAction(NvPlayerBarController controller, int visibility) {
            this.reference = new WeakReference<>(controller);
            this.visibility = visibility;
        }

        @Override
        public void run() {
            NvPlayerBarController controller = reference.get();
            if (controller == null) {
                return;
            }
            final View view = controller.getView();
            if (view != null) {
                view.setVisibility(visibility);
            }
            if (controller.listener != null) {
                controller.listener.onPlayerControlBarVisibleChanged(visibility == View.VISIBLE);
            }
        }
    }

}
