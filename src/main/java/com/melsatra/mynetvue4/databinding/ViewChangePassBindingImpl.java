/*
 * Connects three checkboxes of the change-password layout to their password fields. The
 * constructor builds three checked-change wrappers numbered 1 to 3, and invalidateAll sets the
 * single dirty bit 0x1. The next executeBindings pass installs the wrappers on the checkboxes.
 * Later checks arrive in _internalCallbackOnCheckedChanged, which picks the field by that number.
 * There are no observable fields or variables, so in this class only invalidateAll sets the dirty
 * bit.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewChangePassBindingImpl extends ViewChangePassBinding implements com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views have ids but no bound expressions, so they are located by id at indexes
        // 4 to 8; indexes 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.old_pwd_panel, 4);
        sViewsWithIds.put(R.id.old_pwd, 5);
        sViewsWithIds.put(R.id.new_pwd, 6);
        sViewsWithIds.put(R.id.repeat_new_pwd, 7);
        sViewsWithIds.put(R.id.change_pb, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback65;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback66;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback64;

    public ViewChangePassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views: root at 0, the three checkboxes at 1 to 3, then the id-only views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewChangePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since there is nothing observable to listen to.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdCb.setTag(null);
        this.pwdCb2.setTag(null);
        this.pwdCb3.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId later switched on: 1 for pwdCb, 2 for pwdCb2, 3 for
        // pwdCb3.
        mCallback65 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback66 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback64 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared for this layout; the id is not examined and nothing is stored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are installed on the pass that follows invalidateAll; a null
        // InverseBindingListener means there is no two-way checked binding.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb, mCallback64, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb2, mCallback65, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb3, mCallback66, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // each checkbox toggles whether its password field shows plain text
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Example: checking pwdCb2 arrives with sourceId 2 and checked true, and that state is
        // passed on for newPwd; pwdCb maps to oldPwd and pwdCb3 to repeatNewPwd.
        switch(sourceId) {
            case 2: {
                com.melsatra.android.view.ViewUtils.setEditTextVisibility(this.newPwd, callbackArg_1);
                break;
            }
            case 3: {
                com.melsatra.android.view.ViewUtils.setEditTextVisibility(this.repeatNewPwd, callbackArg_1);
                break;
            }
            case 1: {
                com.melsatra.android.view.ViewUtils.setEditTextVisibility(this.oldPwd, callbackArg_1);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
