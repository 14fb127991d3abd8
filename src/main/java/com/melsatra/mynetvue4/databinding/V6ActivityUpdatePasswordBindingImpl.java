/*
 * Concrete binding for the update-password layout that keeps the submit button's enabled state in
 * step with the model. Three dirty bits drive the work. 0x4 is set by invalidateAll, 0x2 by
 * setModel, and 0x1 when the model's isInputValid observable reports a change. executeBindings
 * takes and clears the flags and re-reads model.isInputValid(). It moves its listener to that
 * observable and copies the boolean into btnUpdatePassword.setEnabled. With a null model or
 * observable, the button ends up disabled.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class V6ActivityUpdatePasswordBindingImpl extends V6ActivityUpdatePasswordBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No id is mapped for the button at slot 1; mapBindings locates it as a bound view,
        // because it carries an expression.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.edit_password, 3);
        sViewsWithIds.put(R.id.check_password, 4);
        sViewsWithIds.put(R.id.txt_tips, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public V6ActivityUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the button at 1, and the four views with ids at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ActivityUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 tracks model.isInputValid.
        super(bindingComponent, root, 1
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the button's tag now that it has been located, as is done for the root.
        this.btnUpdatePassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x4; since executeBindings tests the mask 0x7, this
                // alone forces the re-read.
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
        // 34 is the generated id for the model variable; any other id leaves nothing set and
        // returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity.UpdatePasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity.UpdatePasswordModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs rather than assigns, so a pending field change or full invalidation is kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 34 changed, then schedules the rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field; any other slot is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        // Only fieldId 0 marks the flag dirty; returning true tells the base class a rebind is
        // needed.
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
            // Snapshot and reset under the lock, so flags raised while this pass runs survive for
            // the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity.UpdatePasswordModel model = mModel;
        androidx.databinding.ObservableBoolean ModelIsInputValid = null;
        boolean ModelIsInputValid1 = false;

        // 0x7 is all three bits; for example, after construction the flags are 0x4, which passes,
        // and after setModel they include 0x2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isInputValid
                    ModelIsInputValid = model.isInputValid();
                }
                // Runs even when the observable is null, which removes the listener from a
                // previous model's flag; a new non-null observable gets the listener instead.
                updateRegistration(0, ModelIsInputValid);


                // Stays false when there is no model or no observable, so the button is disabled
                // in that case.
                if (ModelIsInputValid != null) {
                    // read model.isInputValid.get()
                    ModelIsInputValid1 = ModelIsInputValid.get();
                }
        }
        // The same mask as above, so the button is updated whenever the value was re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnUpdatePassword.setEnabled(ModelIsInputValid1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.isInputValid
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
