/*
 * Implements the title-bar binding: a model's observable title, cancelable and submittable fields
 * become the bar's text and the visibility of the cancel and OK buttons. Dirty bits 0x1, 0x2 and
 * 0x4 mark a change inside those three observables, 0x8 a new model from setModel, and 0x10 a full
 * refresh from invalidateAll. executeBindings reads the model, re-registers a listener on each
 * observable it touched, and applies only the updates whose masks match. onFieldChange turns a
 * listener callback into the right bit so that a rebind follows.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;

public class WindowTitleBarBindingImpl extends WindowTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The title text view at slot 3; the root RelativeLayout above it sits at slot 0.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public WindowTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WindowTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one per observable registered in executeBindings: 0
        // title, 1 cancelable, 2 submittable. Slots 1 and 2 hold the cancel and OK buttons.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask executeBindings tests (0x19, 0x1a, 0x1c), so all three
                // updates run on the next pass.
                mDirtyFlags = 0x10L;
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
        // A value that is not an NvWindowTitleBar.Model throws ClassCastException; null is
        // accepted and clears the model.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.window.NvWindowTitleBar.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.android.window.NvWindowTitleBar.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model, or null, refreshes the title and both
            // buttons and moves the listeners to the new observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCancelable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSubmittable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only a whole-object change marks the title dirty; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancelable(androidx.databinding.ObservableBoolean ModelCancelable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubmittable(androidx.databinding.ObservableBoolean ModelSubmittable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a change that arrives during this
            // pass set its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.android.window.NvWindowTitleBar.Model model = mModel;
        int modelCancelableViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        int modelSubmittableViewGONEViewVISIBLE = 0;
        boolean modelCancelableGet = false;
        boolean modelSubmittableGet = false;
        androidx.databinding.ObservableBoolean modelCancelable = null;
        androidx.databinding.ObservableBoolean modelSubmittable = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the title bit 0x1 with the model bit 0x8 and the refresh bit 0x10. With a
            // null model, modelTitle stays null, updateRegistration(0, null) drops any earlier
            // listener, and the title text becomes null.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.title;
                        }
                        updateRegistration(0, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
            }
            // 0x1a covers the cancelable bit 0x2 with 0x8 and 0x10. A missing model or cancelable
            // field leaves modelCancelableGet false, so the cancel button ends up GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.cancelable
                            modelCancelable = model.cancelable;
                        }
                        updateRegistration(1, modelCancelable);


                        if (modelCancelable != null) {
                            // read model.cancelable.get()
                            modelCancelableGet = modelCancelable.get();
                        }
                if((dirtyFlags & 0x1aL) != 0) {
                        if(modelCancelableGet)
                        {
                                dirtyFlags |= 0x100L;
                        }
                        else
                        {
                                dirtyFlags |= 0x80L;
                        }
                }


                    // read (model.cancelable.get()) ? View.VISIBLE : View.GONE
                    modelCancelableViewGONEViewVISIBLE = ((modelCancelableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the OK button. Switching submittable from false to true calls
            // onFieldChange with slot 2, which sets only 0x4, so just this block and the OK-button
            // apply block run and the button becomes VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.submittable
                            modelSubmittable = model.submittable;
                        }
                        updateRegistration(2, modelSubmittable);


                        if (modelSubmittable != null) {
                            // read model.submittable.get()
                            modelSubmittableGet = modelSubmittable.get();
                        }
                if((dirtyFlags & 0x1cL) != 0) {
                        if(modelSubmittableGet)
                        {
                                dirtyFlags |= 0x40L;
                        }
                        else
                        {
                                dirtyFlags |= 0x20L;
                        }
                }


                    // read (model.submittable.get()) ? View.VISIBLE : View.GONE
                    modelSubmittableViewGONEViewVISIBLE = ((modelSubmittableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnCancel.setVisibility(modelCancelableViewGONEViewVISIBLE);
            // The holder of the button and its word comes and goes with the button.
            ((View) this.btnCancel.getParent()).setVisibility(modelCancelableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnOk.setVisibility(modelSubmittableViewGONEViewVISIBLE);
            // The holder of the button and its word comes and goes with the button.
            ((View) this.btnOk.getParent()).setVisibility(modelSubmittableViewGONEViewVISIBLE);
        }
        // The title view gets modelTitleGet, which is null when the model or its title is missing.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
