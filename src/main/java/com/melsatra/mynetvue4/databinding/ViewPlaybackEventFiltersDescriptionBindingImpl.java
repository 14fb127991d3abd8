/*
 * Shows an EventsFilter on the root AppCompatTextView, using its string resource as the text and
 * its icon as the start drawable. setFilter raises bit 0x1, and invalidateAll sets bit 0x2; both
 * request a rebind. executeBindings snapshots and clears the bits under the lock and, if either is
 * set, reads the filter's ids and applies them to the text view.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlaybackEventFiltersDescriptionBindingImpl extends ViewPlaybackEventFiltersDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because the root text view is the only view in the layout and it is found through its
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public ViewPlaybackEventFiltersDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewPlaybackEventFiltersDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because EventsFilter is not observed; only a new setFilter call
        // triggers a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so a full invalidation always
                // reapplies the text and icon.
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
        // 15 is the only variable id accepted; any other id returns false.
        if (15 == variableId) {
            setFilter((com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter Filter) {
        // The filter is stored before bit 0x1 is raised, so the next executeBindings reads it.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's filter property that it changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setFilter call made during binding
        // raises a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter filter = mFilter;
        int filterGetResId = 0;
        int filterGetIconId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null filter leaves both ids at 0.
                if (filter != null) {
                    // read filter.getResId()
                    filterGetResId = filter.getResId();
                    // read filter.getIconId()
                    filterGetIconId = filter.getIconId();
                }
        }
        // For example, after setFilter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the icon
        // and text are applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setDrawableStart(mboundView0, filterGetIconId);
            // The int overload of setText treats the value as a string resource id and looks it
            // up.
            this.mboundView0.setText(filterGetResId);
        }
    }

}
