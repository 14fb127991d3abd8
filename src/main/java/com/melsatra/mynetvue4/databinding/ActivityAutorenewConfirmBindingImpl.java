/*
 * Keeps the auto-renew confirm screen in step with its model. The title, start, charge time,
 * amount and pay method strings go to the title bar and five clickable items, and the agree flag
 * drives the agreement view's checked state and whether the bottom button is enabled. Changes are
 * tracked as bits in mDirtyFlags: setModel, invalidateAll and the onChange handlers set bits, then
 * executeBindings takes and clears them under the lock and updates only the views whose bits are
 * set. Each observable it reads is registered by slot, so later changes come back through
 * onFieldChange, and an inverse listener copies the user's checkbox choice into model.agree.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAutorenewConfirmBindingImpl extends ActivityAutorenewConfirmBinding  {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * finds every bound view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views at indices 2 to 6 of the mapped array; executeBindings writes hints and titles into
     * them, and callers cannot reach them.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView6;
    /**
     * Runs when the agreement view reports a checked change. It reads the view's state and stores
     * it in model.agree, but stores nothing while the model or its agree field is null. Because
     * ObservableBoolean.set notifies only when the value differs, the write marks bit 0x10 through
     * onChangeModelAgree, and the rebind that follows sets the bottom button's enabled state to
     * match.
     */
    private androidx.databinding.InverseBindingListener agreementnvCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.agree.get()
            boolean agreeGet = com.melsatra.mynetvue4.ui.utils.NvBindingUtils.isNvChecked(agreement);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmModel model = mModel;
            // model.agree != null
            boolean modelAgreeJavaLangObjectNull = false;
            // model.agree
            androidx.databinding.ObservableBoolean modelAgree = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAgree = model.agree;

                modelAgreeJavaLangObjectNull = (modelAgree) != (null);
                if (modelAgreeJavaLangObjectNull) {




                    modelAgree.set(((boolean) (agreeGet)));
                }
            }
        }
    };

    public ActivityAutorenewConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root RelativeLayout, 1 the title bar, 2 to 6 the clickable
        // items, 7 the agreement view and 8 the bottom button, as the casts below take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAutorenewConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots, one for each model field observed under ids 0 to 5
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (com.melsatra.mynetvue4.view.AgreementLayoutV2) bindings[7]
            , (com.melsatra.android.view.NVStateButton) bindings[8]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find each of these views.
        this.agreement.setTag(null);
        this.bottomBtn.setTag(null);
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
        this.mboundView6 = (com.melsatra.android.view.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x80, which every mask in executeBindings contains, so the
        // first pass reads all fields, updates every view and attaches the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone already selects every update.
                mDirtyFlags = 0x80L;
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
        // 34 is the one variable id this binding accepts; any other id returns false, so the
        // caller can tell that nothing was set.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmModel Model) {
        // The model is stored before bit 0x40 is set, so the next pass sees it. The views are not
        // touched here; requestRebind only schedules executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so the
        // cases must keep that numbering: 0 chargeTime, 1 title, 2 payMethod, 3 amount, 4 agree, 5
        // startAt. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPayMethod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelStartAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChargeTime(androidx.databinding.ObservableField<java.lang.String> ModelChargeTime, int fieldId) {
        // Observable fields report a change of their value with field id 0; any other id sets no
        // bit and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPayMethod(androidx.databinding.ObservableField<java.lang.String> ModelPayMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(androidx.databinding.ObservableField<java.lang.String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds both the agreement view and the bottom button update.
     */
    private boolean onChangeModelAgree(androidx.databinding.ObservableBoolean ModelAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartAt(androidx.databinding.ObservableField<java.lang.String> ModelStartAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setModel call during the pass cannot mix fields from two
        // models.
        com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmModel model = mModel;
        java.lang.String modelChargeTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelChargeTime = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelPayMethodGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPayMethod = null;
        java.lang.String modelAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAmount = null;
        boolean modelAgreeGet = false;
        androidx.databinding.ObservableBoolean modelAgree = null;
        java.lang.String modelStartAtGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelStartAt = null;

        // 0xff covers every bit in use; when none is set, no field is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: 0xc1 is 0x80 | 0x40 | 0x01, so chargeTime is read again after
            // invalidateAll, after a new model, or after its own change, but not when only title
            // changed (0x02).
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (model != null) {
                            // read model.chargeTime
                            modelChargeTime = model.chargeTime;
                        }
                        // Registering under slot 0 routes later chargeTime changes to
                        // onFieldChange; passing null drops any earlier registration in that slot,
                        // as happens when the model is set to null.
                        updateRegistration(0, modelChargeTime);


                        if (modelChargeTime != null) {
                            // read model.chargeTime.get()
                            modelChargeTimeGet = modelChargeTime.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.title;
                        }
                        updateRegistration(1, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (model != null) {
                            // read model.payMethod
                            modelPayMethod = model.payMethod;
                        }
                        updateRegistration(2, modelPayMethod);


                        if (modelPayMethod != null) {
                            // read model.payMethod.get()
                            modelPayMethodGet = modelPayMethod.get();
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (model != null) {
                            // read model.amount
                            modelAmount = model.amount;
                        }
                        updateRegistration(3, modelAmount);


                        if (modelAmount != null) {
                            // read model.amount.get()
                            modelAmountGet = modelAmount.get();
                        }
            }
            // With no model or no agree field, modelAgreeGet stays false, so the checkbox is
            // cleared and the bottom button disabled.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (model != null) {
                            // read model.agree
                            modelAgree = model.agree;
                        }
                        updateRegistration(4, modelAgree);


                        if (modelAgree != null) {
                            // read model.agree.get()
                            modelAgreeGet = modelAgree.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (model != null) {
                            // read model.startAt
                            modelStartAt = model.startAt;
                        }
                        updateRegistration(5, modelStartAt);


                        if (modelStartAt != null) {
                            // read model.startAt.get()
                            modelStartAtGet = modelStartAt.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // Both views take the same value: the bottom button is enabled only while the
            // agreement is checked.
            this.agreement.setNvChecked(modelAgreeGet);
            this.bottomBtn.setEnabled(modelAgreeGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only after invalidateAll, as in the constructor, and not on model or field
            // changes.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setListener(this.agreement, (androidx.databinding.InverseBindingListener)agreementnvCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The title string goes to both the first clickable item and the title bar's left
            // text.
            this.mboundView2.setNvTitle(modelTitleGet);
            this.titleBar.setLeftText(modelTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The remaining strings become hints on items 3 to 6; a null model or field passes a
            // null hint.
            this.mboundView3.setNvHint(modelStartAtGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setNvHint(modelChargeTimeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setNvHint(modelAmountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView6.setNvHint(modelPayMethodGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.chargeTime
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.payMethod
        flag 3 (0x8L): model.amount
        flag 4 (0x10L): model.agree
        flag 5 (0x20L): model.startAt
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
