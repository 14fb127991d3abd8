/*
 * Binds the leave-a-message dialog layout: a root LinearLayout and a RecyclerView found by id. It
 * also holds presenter, selection and selected-message values in inherited fields, but never
 * pushes them into any view. Construction maps both views, marks the binding fully dirty and
 * requests a rebind. Each binding pass then only clears the dirty bits.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class NvUiCameraLeaveAMessageBindingImpl extends NvUiCameraLeaveAMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView has an id instead of a binding tag, so this table tells mapBindings to
        // put it in slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvUiCameraLeaveAMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NvUiCameraLeaveAMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root was located through its binding tag, and the tag is cleared once the view has
        // been captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x8L;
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
        // Ids 46, 51 and 50 go to presenter, selection and selected message; any other id returns
        // false so the caller knows the variable is not handled here. A null value for id 51 fails
        // when the Integer is unboxed for setSelection.
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter) variable);
        }
        else if (51 == variableId) {
            setSelection((java.lang.Integer) variable);
        }
        else if (50 == variableId) {
            setSelectedVoiceMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter Presenter) {
        // These three setters only store into the inherited fields: they set no dirty bit and
        // request no rebind, so storing a value changes nothing on screen.
        this.mPresenter = Presenter;
    }
    @Override
    public void setSelection(int Selection) {
        this.mSelection = Selection;
    }
    @Override
    public void setSelectedVoiceMessage(@Nullable String SelectedVoiceMessage) {
        this.mSelectedVoiceMessage = SelectedVoiceMessage;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the pending flags, and
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
