/*
 * Receives the popup's user actions and forwards them. Message picks and hang-up go to the View
 * callback, and hang-up and cancel also ask the dismiss listener set by dismissOn to close the
 * popup. feedback only sets selectMessage to true, and nothing here sets it back.
 */
package com.melsatra.mynetvue4.ui.camera.player.v1;

import android.databinding.ObservableBoolean;

import com.melsatra.android.window.NVPopupWindow;

@Deprecated
public class HangUpFeedbackPresenter {
    private final View mView;

    private NVPopupWindow.WindowDismissListener mDismissController;

    /**
     * Observable flag for the bound views; it starts false and becomes true after feedback.
     */
    public final ObservableBoolean selectMessage = new ObservableBoolean(false);

    public HangUpFeedbackPresenter(View view) {
        mView = view;
    }

    public HangUpFeedbackPresenter dismissOn(NVPopupWindow.WindowDismissListener dismissController) {
        mDismissController = dismissController;
        return this;
    }

    public void feedback() {
        selectMessage.set(true);
    }

    public void selectMessage(final String message, final int position) {
        if (mView != null) {
            mView.leaveAMessage(message, position);
        }
    }

    public void hangup() {
        if (mView != null) {
            mView.finishTheCall();
        }

        // The view is told to finish the call before the popup closes, so the call still ends when
        // no dismiss listener was set.
        if (mDismissController != null) {
            mDismissController.onPopupWindowDismiss();
        }
    }

    public void cancel() {
        if (mDismissController != null) {
            mDismissController.onPopupWindowDismiss();
        }
    }

    public interface View {
        void finishTheCall();
        void leaveAMessage(final String message, final int position);
    }
}
