/*
 * Binds the motion phone input screen to its model. It maps the inflated views into an array,
 * keeps the TextView that shows the phone prefix, and tracks pending redraws in a bit mask guarded
 * by the instance lock. Setting the model, or a change to the model's observable prefix text, sets
 * a bit and requests a rebind. executeBindings later copies and clears the mask, re-registers the
 * listener on the prefix field of the current model, and writes its text into the TextView. Bit
 * 0x1 marks a prefix change, 0x4 a new model and 0x8 a full invalidation.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityMotionPhoneInputBindingImpl extends ActivityMotionPhoneInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.title_bar, 2);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.country_zone, 3);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.phone_number_et, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityMotionPhoneInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the highest index used here, 4, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMotionPhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local observable field, the model's prefix text, is tracked. Array slot 0 is
        // the root RelativeLayout, passed on as deviceSettings.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            );
        this.deviceSettings.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the prefix text is applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, but 0x8 alone passes the
                // 0xd mask in executeBindings, so the text is still redrawn.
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
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the presenter. No dirty bit is set and no rebind is requested, and
     * executeBindings never reads mPresenter.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read the prefix field from the new model. With a
            // null model, the field and its value stay null and the TextView is given null text.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged reports the model id change to listeners on this binding.
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered. Calls for any other slot return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMPhonePrefixText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMPhonePrefixText(androidx.databinding.ObservableField<java.lang.String> ModelMPhonePrefixText, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Other ids are
        // ignored and leave the mask untouched.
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
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelMPhonePrefixTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelMPhonePrefixText = null;
        com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputModel Model = mModel;

        // 0xd is 0x1, 0x4 and 0x8 combined. For example, setModel leaves 0x4, and 0x4 & 0xd is
        // nonzero, so the field is re-read.
        if ((dirtyFlags & 0xdL) != 0) {


                if (Model != null) {
                    // read Model.mPhonePrefixText
                    ModelMPhonePrefixText = Model.mPhonePrefixText;
                }
                // Registering the current field, even a null one, moves the listener off the
                // previous model's prefix field, so an old model can no longer trigger rebinds.
                updateRegistration(0, ModelMPhonePrefixText);


                if (ModelMPhonePrefixText != null) {
                    // read Model.mPhonePrefixText.get()
                    ModelMPhonePrefixTextGet = ModelMPhonePrefixText.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the read, so a missing model or field writes null text
            // instead of leaving stale text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ModelMPhonePrefixTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
