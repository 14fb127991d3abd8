/*
 * Concrete binding for the nvsettings hover layout that connects a click on the clickable item to
 * the presenter. Construction maps the two views out of the root and clears their tags. It then
 * creates one click callback with source id 1 and marks the binding dirty, so the first
 * executeBindings installs that callback. setPresenter only records the presenter and raises a
 * flag. The click path reads mPresenter again on every click, so a presenter set later is used
 * without reinstalling the listener. Dirty flags are read and written under the instance lock.
 */
package com.melsatra.mynetvue4.ui.hover.nvsettings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NVSettingsHoverContentBindingImpl extends NVSettingsHoverContentBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback160;

    public NVSettingsHoverContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: the root ScrollView at index 0 and the clickable item at
        // index 1. No included layouts or id map are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NVSettingsHoverContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.android.view.NvClickableItem) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because executeBindings tests no other bit; a full
                // invalidate therefore reinstalls the click listener.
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
        // Id 46 is the only variable accepted. Any other id returns false, so the caller learns
        // the variable was not set here.
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x1 records a presenter change, but executeBindings never tests it, so this
            // rebind leaves the listener untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so flags raised by another thread during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter presenter = mPresenter;
        // Example: right after construction the flags are 0x2, so the listener is set. After only
        // setPresenter they are 0x1, and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, mCallback160);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter turns the click into a no-op instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.openBackDoor(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
