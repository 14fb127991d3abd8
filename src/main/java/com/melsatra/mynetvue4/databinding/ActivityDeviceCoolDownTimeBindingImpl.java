/*
 * Implements the cool-down time binding. It maps the inflated views into a three-slot array,
 * attaches two click listeners to the title bar, and forwards those clicks to the current
 * CoolDownTimeSettingsPresenter. Shared state lives in mDirtyFlags and is guarded by
 * synchronized(this). setPresenter and invalidateAll raise bits and request a rebind, and
 * executeBindings snapshots and clears the flags before touching views. The listeners are attached
 * only when bit 0x2 is set, which the constructor's invalidateAll arranges. A presenter change
 * sets only 0x1, because the presenter is read at click time rather than during binding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityDeviceCoolDownTimeBindingImpl extends ActivityDeviceCoolDownTimeBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView is located by its id and stored in slot 2 of the bindings array, while
        // slots 0 and 1 are filled without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback89;
    @NonNull
    private final android.view.View.OnClickListener mCallback90;

    public ActivityDeviceCoolDownTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the hierarchy into an array of 3 views, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceCoolDownTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the root and the title
        // bar.
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback90 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Ensures the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value and any pending
                // 0x1, so only the 0x2 bit is left pending.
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
        // Returns true while any bit is pending, for example 0x1 after setPresenter until the next
        // executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for any other id lets the caller tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 46 is the id of the "presenter" variable
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the presenter property are notified before the rebind is scheduled.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change causes
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags raised after this snapshot stay set and lead to a later pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsPresenter presenter = mPresenter;
        // Views are touched only for bit 0x2, so flags of 0x1 alone, as after setPresenter, change
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
                this.titleBar.setOnLeftBtnClick(mCallback89);
                this.titleBar.setOnRightTextClick(mCallback90);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter is read into a local at click time. A presenter set after binding is
        // therefore used without a rebind, and a null presenter turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCancel(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // The right text saves and the left button cancels, and both receive the
                    // context of the binding's root view.
                    presenter.onSave(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
