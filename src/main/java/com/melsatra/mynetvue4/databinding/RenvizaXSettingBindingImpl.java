/*
 * Concrete binding that keeps the switch and four other views in step with a RenvizaXSettingModel.
 * setModel, invalidateAll and changes to the model's smartGuardOn ObservableBoolean and character
 * ObservableField each set a bit in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits and updates only the views whose inputs changed. smartGuardOn drives the
 * switch's checked state and decides whether the text view or the three clickable items are shown,
 * while character becomes the hint of one clickable item.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class RenvizaXSettingBindingImpl extends RenvizaXSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // title_bar has no expressions, so it is found by id and placed in slot 6, the last of the
        // 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;

    public RenvizaXSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RenvizaXSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: index 0 for smartGuardOn and index 1 for
        // character, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.android.view.NvSwitchItem) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.renvizaXSw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit for a full refresh, and it belongs to both the 0xd and 0xe masks,
                // so every bound view updates.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the binding id of the "model" variable
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel) variable);
        }
        else {
            // Any id other than the model's leaves the binding unchanged and reports false, so the
            // caller knows that the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 marks a new model object and appears in both masks, so both observables are read
            // again and registered against the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration in executeBindings: 0 for
        // smartGuardOn and 1 for character.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSmartGuardOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCharacter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSmartGuardOn(androidx.databinding.ObservableBoolean ModelSmartGuardOn, int fieldId) {
        // fieldId 0 is the change that a plain set on an ObservableBoolean reports; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCharacter(androidx.databinding.ObservableField<java.lang.String> ModelCharacter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: the switch is unchecked,
        // the text view is visible, the three items are gone and the hint is null.
        boolean modelSmartGuardOn = false;
        java.lang.String modelCharacter = null;
        androidx.databinding.ObservableField<java.lang.String> modelCharacter1 = null;
        int modelSmartGuardOnInt0VOne8V0 = 0;
        androidx.databinding.ObservableBoolean modelSmartGuardOn1 = null;
        com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel Model = mModel;
        int modelSmartGuardOnInt0VOne8V0Int0VOne0V8 = 0;

        // Bits 0x1 and 0x2 mark field changes, 0x4 a new model and 0x8 a full refresh, so 0xd
        // means that smartGuardOn must be read again, 0xe that character must, and 0xf that either
        // must.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.smartGuardOn
                        modelSmartGuardOn1 = Model.smartGuardOn;
                    }
                    // Registering on every pass ties local field 0 to the current model's
                    // observable, so later changes to it come back through onFieldChange.
                    updateRegistration(0, modelSmartGuardOn1);

                    if (modelSmartGuardOn1 != null) {
                        // read Model.smartGuardOn.get()
                        modelSmartGuardOn = modelSmartGuardOn1.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelSmartGuardOn) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read Model.smartGuardOn.get() ? 8 : 0
                    modelSmartGuardOnInt0VOne8V0 = ((modelSmartGuardOn) ? (8) : (0));
                    // read Model.smartGuardOn.get() ? 0 : 8
                    modelSmartGuardOnInt0VOne8V0Int0VOne0V8 = ((modelSmartGuardOn) ? (0) : (8));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.character
                        modelCharacter1 = Model.character;
                    }
                    updateRegistration(1, modelCharacter1);

                    if (modelCharacter1 != null) {
                        // read Model.character.get()
                        modelCharacter = modelCharacter1.get();
                    }
            }
        }

        // For example, smartGuardOn.set(false) sets only 0x1, so this block shows mboundView2,
        // hides mboundView3 to mboundView5 and unchecks the switch. 0x1 is not in 0xe, so the hint
        // keeps its value.
        if ((dirtyFlags & 0xdL) != 0) {
                this.mboundView2.setVisibility(modelSmartGuardOnInt0VOne8V0);
                this.mboundView3.setVisibility(modelSmartGuardOnInt0VOne8V0Int0VOne0V8);
                this.mboundView4.setVisibility(modelSmartGuardOnInt0VOne8V0Int0VOne0V8);
                this.mboundView5.setVisibility(modelSmartGuardOnInt0VOne8V0Int0VOne0V8);
                this.renvizaXSw.setNvChecked(modelSmartGuardOn);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Only mboundView4 depends on character, so a change to character alone touches no
                // other view.
                this.mboundView4.setNvHint(modelCharacter);
        }
    }
    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
