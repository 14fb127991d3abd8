/*
 * Keeps the account-info display screen's title bar, icon, description and confirm button in step
 * with the AccountInfoDisplayModel held in mModel. Each of the model's four observables is
 * registered under its own local field id, and a change on one of them sets only its own dirty bit
 * through onFieldChange. setModel and invalidateAll set bits that every view mask covers.
 * requestRebind then leads to executeBindings, which takes and clears mDirtyFlags under the lock,
 * rereads only the observables whose masks match, and writes only the matching views. The
 * constructor calls invalidateAll last so that the first pass fills every view.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class V6ActivityAccountInfoDisplayBindingImpl extends V6ActivityAccountInfoDisplayBinding  {

    /**
     * There are no included layouts and no views mapped by id alone, so mapBindings finds all five
     * views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to the single catch-all bit.
     */
    private long mDirtyFlags = -1L;

    public V6ActivityAccountInfoDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        // Five slots: index 0 is the root, and 1 to 4 hold the title bar, icon, description and
        // button, matching the casts below.
        this(root, view, mapBindings(root, view, 5, sIncludes, sViewsWithIds ));
    }
    private V6ActivityAccountInfoDisplayBindingImpl(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Four local field ids, one for each observable in the model; executeBindings uses them in
        // updateRegistration.
        super(root, view, 4
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find each view; the root view is tagged
        // with this binding through setRootTag instead.
        this.btnConfirm.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(view);
        // Schedules the first full pass; without it the views keep their layout defaults until a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 lies inside every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so all four views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, the catch-all one included, means executeBindings still has to
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only variable id this binding accepts; any other id is ignored and reported
        // back as false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity.AccountInfoDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity.AccountInfoDisplayModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is also part of every view mask, so a new model, even a null one, rereads
            // all four observables and re-registers listeners on the new instances.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 34 that setVariable checks, so observers of the binding itself learn
        // that the model was swapped.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the indices passed to updateRegistration: 0 title, 1 icon, 2
        // description, 3 button text; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelDescription((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        // Only a whole-value change, as sent by the observable's set, marks the title dirty; any
        // other field id returns false, so no rebind is requested.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(androidx.databinding.ObservableField<android.text.SpannableString> Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonText(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and clears the field under the lock, so a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        java.lang.String modelButtonTextGet = null;
        androidx.databinding.ObservableInt modelIcon = null;
        int modelIconGet = 0;
        android.text.SpannableString modelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelDescription = null;
        com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity.AccountInfoDisplayModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelButtonText = null;

        // 0x3f covers all six bits; when none is set, no observable is read or re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: only the title observable changed, so dirtyFlags is 0x1. 0x1 & 0x31 is
            // nonzero, but 0x1 misses 0x32, 0x34 and 0x38, so only the title is reread and only
            // the title bar is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    // Runs even when modelTitle is null, so a model without a title, or a null
                    // model, drops the listener on the previous observable.
                    updateRegistration(0, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.icon
                        modelIcon = model.getIcon();
                    }
                    // With a null model or a null icon observable, modelIconGet stays 0, and that
                    // 0 is what setSrcCompat receives below.
                    updateRegistration(1, modelIcon);


                    if (modelIcon != null) {
                        // read model.icon.get()
                        modelIconGet = modelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                    // The description is a SpannableString, so any spans it carries reach the view
                    // through setText.
                    updateRegistration(2, modelDescription);


                    if (modelDescription != null) {
                        // read model.description.get()
                        modelDescriptionGet = modelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.buttonText
                        modelButtonText = model.getButtonText();
                    }
                    updateRegistration(3, modelButtonText);


                    if (modelButtonText != null) {
                        // read model.buttonText.get()
                        modelButtonTextGet = modelButtonText.get();
                    }
            }
        }
        // All view writes come after all reads, and each write is gated by the same mask as its
        // read, so a value is written only in a pass that just computed it.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, modelButtonTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescriptionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.icon, modelIconGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model or title observable yields null here, which is passed to setNvTitle
            // unchanged.
            this.titleBar.setNvTitle(modelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.icon
        flag 2 (0x4L): model.description
        flag 3 (0x8L): model.buttonText
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
