/*
 * Keeps the password-login button enabled only while LoginModel.isInputValid is true. setModel and
 * the observable's change callback OR bits into mDirtyFlags under the lock, and executeBindings
 * takes and clears them, re-reads the flag and sets the button's enabled state. Only the button
 * carries a bound expression; the two text fields and the checkbox are located by id alone.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class V6ViewLoginWithPasswordBindingImpl extends V6ViewLoginWithPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions, so they occupy slots 2 to 4 of the
        // mapBindings array.
        sViewsWithIds.put(R.id.edit_target, 2);
        sViewsWithIds.put(R.id.edit_password, 3);
        sViewsWithIds.put(R.id.check_password, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public V6ViewLoginWithPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the login button and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ViewLoginWithPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is tracked, the model's isInputValid, in slot 0.
        super(bindingComponent, root, 1
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.btnLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit; it falls under the 0x7 mask, so the button state is
                // recomputed on the next pass.
                mDirtyFlags = 0x4L;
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
        // 34 is the id of the "model" variable
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.LoginModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 marks a model change, so a new or null model re-reads the flag and moves the
            // slot-0 registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        // Only fieldId 0, the ObservableBoolean's own value, counts as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear together under the lock so a change arriving mid-update is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.v6.view.LoginModel Model = mModel;
        boolean modelIsInputValid = false;
        androidx.databinding.ObservableBoolean ModelIsInputValid = null;

        // Each flag bit (0x1, 0x2, 0x4) falls under 0x7, so any pending change runs the full read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    // read Model.isInputValid
                    ModelIsInputValid = Model.isInputValid();
                }
                // Slot 0 follows the current model's observable; null removes the listener.
                updateRegistration(0, ModelIsInputValid);


                if (ModelIsInputValid != null) {
                    // read Model.isInputValid.get()
                    modelIsInputValid = ModelIsInputValid.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no flag, modelIsInputValid stays false and the button is disabled.
            this.btnLogin.setEnabled(modelIsInputValid);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isInputValid
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
