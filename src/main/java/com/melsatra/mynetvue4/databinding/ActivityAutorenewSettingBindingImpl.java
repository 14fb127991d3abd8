/*
 * Keeps the auto-renew setting screen in step with its model: title goes to the title bar, and
 * expiry, next charge, amount and pay method become hints on four clickable items. Bits in
 * mDirtyFlags record what changed; setModel, invalidateAll and the onChange handlers set them, and
 * executeBindings takes and clears them under the lock, then updates only the views whose bits are
 * set. Each observable it reads is registered by slot number, so its later changes come back
 * through onFieldChange and schedule another pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityAutorenewSettingBindingImpl extends ActivityAutorenewSettingBinding  {

    /**
     * No included layouts; the only view found by id rather than by binding tag is bottom_btn.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bottom_btn is placed at index 6 of the mapped array. executeBindings never writes to it,
        // and unlike the tagged views its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.bottom_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views at indices 2 to 5 of the mapped array that receive hints in executeBindings.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;

    public ActivityAutorenewSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root RelativeLayout, 1 the title bar, 2 to 5 the clickable items, 6
        // the bottom button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAutorenewSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.melsatra.android.view.NVStateButton) bindings[6]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears the binding tag each view was found by.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x40, which every mask in executeBindings includes, so the first
        // pass reads every field and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every update.
                mDirtyFlags = 0x40L;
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
        // 34 is the one variable id handled here; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingModel Model) {
        // The model is stored before bit 0x20 is set; requestRebind only schedules the pass that
        // updates the views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slot numbers used with updateRegistration: 0 nextCharge, 1
        // expiredAt, 2 title, 3 payMethod, 4 amount; reordering either side sends changes to the
        // wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNextCharge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelExpiredAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPayMethod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNextCharge(androidx.databinding.ObservableField<java.lang.String> ModelNextCharge, int fieldId) {
        // Only field id 0, the id an observable field uses for a change of its value, sets the bit
        // and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExpiredAt(androidx.databinding.ObservableField<java.lang.String> ModelExpiredAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPayMethod(androidx.databinding.ObservableField<java.lang.String> ModelPayMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(androidx.databinding.ObservableField<java.lang.String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and clearing the flags in one locked step means a change during this pass
            // sets new bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The model is read once, so a concurrent setModel cannot mix two models in one pass.
        com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingModel model = mModel;
        java.lang.String modelNextChargeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelNextCharge = null;
        java.lang.String modelExpiredAtGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelExpiredAt = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelPayMethodGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPayMethod = null;
        java.lang.String modelAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAmount = null;

        // 0x7f covers every bit in use; with none set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: 0x61 is 0x40 | 0x20 | 0x01, so nextCharge is read again after
            // invalidateAll, after a new model, or after its own change, but not when only amount
            // changed (0x10).
            if ((dirtyFlags & 0x61L) != 0) {
                        if (model != null) {
                            // read model.nextCharge
                            modelNextCharge = model.nextCharge;
                        }
                        // Registering slot 0 routes later nextCharge changes to onFieldChange;
                        // passing null drops the earlier registration, as after the model is set
                        // to null.
                        updateRegistration(0, modelNextCharge);

                        // With no model or field, the value stays null and the matching hint is
                        // set to null.
                        if (modelNextCharge != null) {
                            modelNextChargeGet = modelNextCharge.get();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                        if (model != null) {
                            // read model.expiredAt
                            modelExpiredAt = model.expiredAt;
                        }
                        updateRegistration(1, modelExpiredAt);

                        if (modelExpiredAt != null) {
                            modelExpiredAtGet = modelExpiredAt.get();
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitle = model.title;
                        }
                        updateRegistration(2, modelTitle);

                        if (modelTitle != null) {
                            modelTitleGet = modelTitle.get();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                        if (model != null) {
                            // read model.payMethod
                            modelPayMethod = model.payMethod;
                        }
                        updateRegistration(3, modelPayMethod);

                        if (modelPayMethod != null) {
                            modelPayMethodGet = modelPayMethod.get();
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                        if (model != null) {
                            // read model.amount
                            modelAmount = model.amount;
                        }
                        updateRegistration(4, modelAmount);

                        if (modelAmount != null) {
                            modelAmountGet = modelAmount.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Note the crossed order: expiredAt goes to item 2 and nextCharge to item 3.
            this.mboundView2.setNvHint(modelExpiredAtGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setNvHint(modelNextChargeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setNvHint(modelAmountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setNvHint(modelPayMethodGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Title goes only to the title bar on this screen; no clickable item shows it.
            this.titleBar.setLeftText(modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.nextCharge
        flag 1 (0x2L): model.expiredAt
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.payMethod
        flag 4 (0x10L): model.amount
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
