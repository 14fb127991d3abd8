/*
 * A dialog fragment that shows a caller-supplied view inside a transparent, themed dialog. The
 * factory creates the Dialog and inflates a wrapper layout, setContentView swaps the wrapper's
 * placeholder for the caller's view, hideBtnLayout hides the wrapper's button row, and
 * onCreateDialog installs the wrapper as the Dialog's content when the fragment is shown. Both
 * setters read contentView, which only the factory sets.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.R;

public class NVAdvertiseDialog extends NVDialogFragment {

    private Dialog  dialog;
    private View    contentView;
    /**
     * Passed to setCanceledOnTouchOutside in onCreateDialog; nothing shown here changes it from
     * true.
     */
    private boolean cancelOnClickOutside = true;

    /**
     * Use this factory to create the dialog. An instance from the plain constructor has no Dialog,
     * so it shows none.
     */
    public static NVAdvertiseDialog newNoMinWidthTransparentInstance(Activity activity) {
        NVAdvertiseDialog d = new NVAdvertiseDialog();
        d.initTransparentDialog(activity, R.style.NVDialogNoMinWidthTransparent);
        return d;
    }

    private void initTransparentDialog(Activity activity, int theme) {
        this.dialog = new Dialog(activity, theme);
        this.contentView = activity.getLayoutInflater().inflate(R.layout.dialog_transparent, null);
    }

    public NVDialogFragment setContentView(View v) {
        View container = this.contentView.findViewById(R.id.content_view);
        replaceView(container, v);
        return this;
    }

    /**
     * Puts cur at the child index old held in old's parent, so cur takes old's place in the
     * layout; if old has no parent, nothing changes. cur is also removed from that container
     * first, because addView throws if the child already has a parent.
     */
    private void replaceView(View old, View cur) {
        ViewGroup container = (ViewGroup) old.getParent();
        if (container == null) {
            return;
        }

        int index = container.indexOfChild(old);
        container.removeView(old);
        container.removeView(cur);
        container.addView(cur, index);
    }

    public NVDialogFragment hideBtnLayout() {
        View v = this.contentView.findViewById(R.id.btn_layout);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain-constructor instance lands here; turning off showsDialog makes the fragment skip
        // showing a dialog rather than fail on a null one.
        if (this.dialog == null || this.contentView == null) {
            super.setShowsDialog(false);
            return null;
        }

        dialog.setContentView(this.contentView);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(cancelOnClickOutside);

        return dialog;
    }
}
