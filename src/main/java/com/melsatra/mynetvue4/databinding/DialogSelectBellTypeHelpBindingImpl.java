/*
 * Binds the bell type help dialog layout, which has no variables or observables, so binding only
 * maps views. The constructor collects the root and the two id-only views, then schedules one full
 * pass. executeBindings only clears the dirty flags, and hasPendingBindings reports true only
 * until that pass runs.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.R;

public class DialogSelectBellTypeHelpBindingImpl extends DialogSelectBellTypeHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content and close views carry ids but no binding tags, so they take slots 1 and 2
        // after the tagged root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_ll, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogSelectBellTypeHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSelectBellTypeHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which matches onFieldChange returning false for
        // every change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker the mapper used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets; it lets a pending pass be detected.
                mDirtyFlags = 0x1L;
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
        // No variable is stored; the method returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets hasPendingBindings turn false once this pass
        // runs; no view needs updating.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
