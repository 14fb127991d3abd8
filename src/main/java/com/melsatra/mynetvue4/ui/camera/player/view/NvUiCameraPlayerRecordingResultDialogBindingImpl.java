/*
 * Binds the recording-result dialog: it maps the root LinearLayout, a text view for the duration
 * and the image view found by id, then copies the duration string into the text view. setDuration,
 * or setVariable with id 9, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings writes the text whenever either bit is set.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.FitRatioImageView;

public class NvUiCameraPlayerRecordingResultDialogBindingImpl extends NvUiCameraPlayerRecordingResultDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageView has no binding tag, so it is located by id into slot 2, after the root in slot
        // 0 and the duration text view in slot 1.
        sViewsWithIds.put(R.id.imageView, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView durationView;

    public NvUiCameraPlayerRecordingResultDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerRecordingResultDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because the duration is a plain String, not an observable, so
        // updates arrive only through setDuration.
        super(bindingComponent, root, 0
            , (FitRatioImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationView = (AppCompatTextView) bindings[1];
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough because the text mask in executeBindings is 0x3, which
                // includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the duration variable. A value of another type under that id fails the cast, and
        // any other id returns false.
        if (9 == variableId) {
            setDuration((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDuration(@Nullable String duration) {
        // The value is stored first so the scheduled pass reads it. Null is allowed and clears the
        // text.
        this.mDuration = duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setDuration that arrives during the pass sets
            // bit 0x1 again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String duration = mDuration;

        // Example: after setDuration the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
        // view receives the stored string. After invalidateAll, 0x2 & 0x3 also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.durationView, duration);
        }
    }
    // flag 0: duration, flag 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
