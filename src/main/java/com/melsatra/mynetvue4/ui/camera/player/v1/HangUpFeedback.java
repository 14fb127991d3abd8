/*
 * Builds a popup window that lists the given messages in a recycler view and routes taps to a
 * HangUpFeedbackPresenter. Callers use a fluent sequence: create, then view to bind the data and
 * callbacks, then at to show the window below an anchor. at throws unless view came first. The
 * presenter's dismiss request calls back into the static dismiss, which closes the window only
 * while it is showing.
 */
package com.melsatra.mynetvue4.ui.camera.player.v1;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.player.v1.WindowFeedbackOnHangUpBinding;
import com.melsatra.android.window.NVPopupWindow;

import java.util.List;

@Deprecated
public class HangUpFeedback {

    private final NVPopupWindow<WindowFeedbackOnHangUpBinding> mFeedbackOnHangUpWindow;
    /**
     * Set by view; at refuses to show the window until it is true.
     */
    private boolean mHasViewed = false;

    private HangUpFeedback(Context context) {
        mFeedbackOnHangUpWindow = new NVPopupWindow<>(context, R.layout.window_feedback_on_hangup);
        mHasViewed = false;
    }

    public HangUpFeedback view(final List<String> data, final HangUpFeedbackPresenter.View view) {
        // Null or empty data and a null view are all rejected with the same message.
        if (data == null || data.isEmpty() || view == null) {
            throw new IllegalArgumentException("data and view cannot be null!");
        }

        final HangUpFeedback feedback = this;
        // The binding work runs inside the window's callback. A null popup view or binding there
        // leaves the popup unpopulated.
        mFeedbackOnHangUpWindow.bindWith((popupView, binding) -> {
            if (popupView == null || binding == null) {
                return;
            }

            // Each bind creates a fresh presenter, and its dismiss request closes this same
            // feedback instance.
            HangUpFeedbackPresenter windowPresenter = new HangUpFeedbackPresenter(view).dismissOn(new NVPopupWindow.WindowDismissListener() {
                @Override
                public void onPopupWindowDismiss() {
                    dismiss(feedback);
                }
            });

            binding.setPresenter(windowPresenter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(popupView.getContext()));
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            HangUpFeedbackAdapter adapter = new HangUpFeedbackAdapter(windowPresenter, data);
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        });

        // Marked as viewed once the callback is registered, whatever the callback later does.
        mHasViewed = true;
        return this;
    }

    public HangUpFeedback at(final View anchor) {
        if (mHasViewed && mFeedbackOnHangUpWindow != null) {
            if (anchor == null) {
                throw new IllegalArgumentException("Cannot show HangUpFeedback window on a null View!");
            }
            mFeedbackOnHangUpWindow.showAtBottomOf(anchor);
        } else {
            throw new IllegalStateException("Please call view(List<String>, HangUpFeedbackPresenter.View) before at(View)!");
        }
        return this;
    }

    public static HangUpFeedback create(Context context) {
        return new HangUpFeedback(context);
    }

    public static boolean dismiss(HangUpFeedback feedback) {
        // Returns false for a null feedback or a window that is not showing, so a second call
        // returns false.
        if (feedback != null && feedback.mFeedbackOnHangUpWindow != null && feedback.mFeedbackOnHangUpWindow.isShowing()) {
            feedback.mFeedbackOnHangUpWindow.dismiss();
            return true;
        }
        return false;
    }

}
