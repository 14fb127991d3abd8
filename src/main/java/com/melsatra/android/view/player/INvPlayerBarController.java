package com.melsatra.android.view.player;

import android.os.Handler;

/**
 * A player control bar that shows, holds (stays shown) and dismisses itself, optionally after a
 * delay run on the given UI handler.
 */
public interface INvPlayerBarController {

    void setListener(OnStateChangedListener listener);

    void setEnabled(boolean enabled);

    void setHandler(Handler uiHandler);

    void clearHandler();

    void hold();

    void show();

    void dismiss();

    void fallback();

    boolean isEnabled();

    boolean isAutoDismiss();

    int getAutoDismissDelayedSeconds();

    boolean isShowing();

    boolean isHolding();

    interface OnStateChangedListener {
        void onPlayerControlBarVisibleChanged(boolean visible);
    }

    /**
     * The listener of the camera player's bottom bar.
     */
    interface OnPlayerControlBarStateChangedListener extends OnStateChangedListener {
    }
}
