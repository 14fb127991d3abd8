/*
 * Links a CouponTestModel's five ObservableBoolean fields to the check boxes and radio buttons of
 * the coupon test layout, in both directions. Model to view: setModel or a change in an observed
 * field sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads only the fields whose bits are set, and pushes the values into checked and
 * enabled states. View to model: four InverseBindingListener fields are attached to their check
 * boxes on a full pass and write each box's checked state back into the matching
 * ObservableBoolean. mDirtyFlags is shared between callers and guarded by synchronized(this); bit
 * 0x40 requests a full pass and bit 0x20 marks a new model.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityTestCouponDetailWindowBindingImpl extends ActivityTestCouponDetailWindowBinding {

    /**
     * Passed to mapBindings as the include table; null means no included layouts are resolved for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots 14 to 22 of the 23-slot bindings
     * array; mapBindings fills the lower slots from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.coupon_types lands in slot 14, and the constructor casts bindings[14]
        // to a RadioGroup; slot numbers here must stay in step with those casts.
        sViewsWithIds.put(R.id.coupon_types, 14);
        sViewsWithIds.put(R.id.coupon_type_day, 15);
        sViewsWithIds.put(R.id.coupon_type_discount, 16);
        sViewsWithIds.put(R.id.coupon_type_money, 17);
        sViewsWithIds.put(R.id.coupon_type_code, 18);
        sViewsWithIds.put(R.id.service_types, 19);
        sViewsWithIds.put(R.id.plan_types, 20);
        // Slot 21 becomes the AppCompatButton and slot 22 the RecyclerView passed to the
        // superclass constructor.
        sViewsWithIds.put(R.id.btn_show_window, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkOnlyForUpgradeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the box's current checked state and stores it in model.getEnableOnlyForUpgrade();
        // if the model or that field is null, the click is not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of model.enableOnlyForUpgrade.get()
            //         is model.getEnableOnlyForUpgrade().set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkOnlyForUpgrade.isChecked();
            // localize variables for thread safety
            // model.getEnableOnlyForUpgrade()
            androidx.databinding.ObservableBoolean modelEnableOnlyForUpgrade = null;
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getEnableOnlyForUpgrade() != null
            boolean modelEnableOnlyForUpgradeJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEnableOnlyForUpgrade = model.getEnableOnlyForUpgrade();

                modelEnableOnlyForUpgradeJavaLangObjectNull = (modelEnableOnlyForUpgrade) != (null);
                if (modelEnableOnlyForUpgradeJavaLangObjectNull) {




                    // The set notifies the registration made in executeBindings, which marks bit
                    // 0x1, so the next pass also enables or disables onlyForUpgrade to match the
                    // box.
                    modelEnableOnlyForUpgrade.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for checkPlanTypes into enablePlanType; the resulting bit 0x10 makes the
     * next pass enable or disable the five planTypeLevel buttons.
     */
    private androidx.databinding.InverseBindingListener checkPlanTypesandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.enablePlanType.get()
            //         is model.getEnablePlanType().set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkPlanTypes.isChecked();
            // localize variables for thread safety
            // model.getEnablePlanType() != null
            boolean modelEnablePlanTypeJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model.getEnablePlanType()
            androidx.databinding.ObservableBoolean modelEnablePlanType = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEnablePlanType = model.getEnablePlanType();

                modelEnablePlanTypeJavaLangObjectNull = (modelEnablePlanType) != (null);
                if (modelEnablePlanTypeJavaLangObjectNull) {




                    modelEnablePlanType.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for checkServiceType into enableServiceType; bit 0x4 then toggles the three
     * serviceType buttons on the next pass.
     */
    private androidx.databinding.InverseBindingListener checkServiceTypeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.enableServiceType.get()
            //         is model.getEnableServiceType().set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkServiceType.isChecked();
            // localize variables for thread safety
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model.getEnableServiceType() != null
            boolean modelEnableServiceTypeJavaLangObjectNull = false;
            // model.getEnableServiceType()
            androidx.databinding.ObservableBoolean modelEnableServiceType = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEnableServiceType = model.getEnableServiceType();

                modelEnableServiceTypeJavaLangObjectNull = (modelEnableServiceType) != (null);
                if (modelEnableServiceTypeJavaLangObjectNull) {




                    modelEnableServiceType.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the isTrial box into model.isTrial(); bit 0x8 only re-applies the box's
     * own checked state.
     */
    private androidx.databinding.InverseBindingListener isTrialandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.trial.get()
            //         is model.isTrial().set((boolean) callbackArg_0)
            boolean callbackArg_0 = isTrial.isChecked();
            // localize variables for thread safety
            // model.isTrial() != null
            boolean modelIsTrialJavaLangObjectNull = false;
            // model.isTrial()
            androidx.databinding.ObservableBoolean modelIsTrial = null;
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIsTrial = model.isTrial();

                modelIsTrialJavaLangObjectNull = (modelIsTrial) != (null);
                if (modelIsTrialJavaLangObjectNull) {




                    modelIsTrial.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns a 23-slot array, slots 0 to 22, that the private
     * constructor unpacks.
     */
    public ActivityTestCouponDetailWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTestCouponDetailWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 used by
        // updateRegistration and onFieldChange; the casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[19]
            );
        // Clears the tag on each view that carries a binding expression, once mapBindings has
        // located it.
        this.checkOnlyForUpgrade.setTag(null);
        this.checkPlanTypes.setTag(null);
        this.checkServiceType.setTag(null);
        this.isTrial.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlyForUpgrade.setTag(null);
        this.planTypeLevel1.setTag(null);
        this.planTypeLevel2.setTag(null);
        this.planTypeLevel3.setTag(null);
        this.planTypeLevel4.setTag(null);
        this.planTypeLevel5.setTag(null);
        this.serviceTypeDay.setTag(null);
        this.serviceTypeEventRecord.setTag(null);
        this.serviceTypeHumanDetectionAws.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with bit 0x40, which attaches the inverse listeners and reads
        // all five fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 lies inside every field mask (0x61, 0x62,
                // 0x64, 0x68, 0x70), so this one bit alone re-reads every field and also
                // re-attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; views are not updated synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some model value has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id setModel reports through notifyPropertyChanged; any other id returns
        // false so the caller knows the variable was not taken.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.tests.CouponTestModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.tests.CouponTestModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in all five field masks, so a new model re-reads and re-registers every
            // field, but the listeners are not re-attached because 0x40 stays clear.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        // The new model reaches the views only on the scheduled pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n; for
        // example, slot 3 (isTrial) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnableOnlyForUpgrade((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelOnlyForUpgrade((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelEnableServiceType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsTrial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelEnablePlanType((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }
    private boolean onChangeModelEnableOnlyForUpgrade(androidx.databinding.ObservableBoolean ModelEnableOnlyForUpgrade, int fieldId) {
        // ObservableBoolean.set reports fieldId 0, so a value change sets bit 0x1 and returns
        // true, which requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnlyForUpgrade(androidx.databinding.ObservableBoolean ModelOnlyForUpgrade, int fieldId) {
        // Same check for onlyForUpgrade, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnableServiceType(androidx.databinding.ObservableBoolean ModelEnableServiceType, int fieldId) {
        // Same check for enableServiceType, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsTrial(androidx.databinding.ObservableBoolean ModelIsTrial, int fieldId) {
        // Same check for isTrial, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnablePlanType(androidx.databinding.ObservableBoolean ModelEnablePlanType, int fieldId) {
        // Same check for enablePlanType, bit 0x10.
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
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
        // model.onlyForUpgrade.get()
        boolean modelOnlyForUpgradeGet = false;
        // model.enablePlanType.get()
        boolean modelEnablePlanTypeGet = false;
        // model.enableOnlyForUpgrade.get()
        boolean modelEnableOnlyForUpgradeGet = false;
        // model.enableServiceType
        androidx.databinding.ObservableBoolean modelEnableServiceType = null;
        // model.isTrial.get()
        boolean modelIsTrialGet = false;
        // model.enableOnlyForUpgrade
        androidx.databinding.ObservableBoolean modelEnableOnlyForUpgrade = null;
        // model.isTrial
        androidx.databinding.ObservableBoolean modelIsTrial = null;
        // model.enableServiceType.get()
        boolean modelEnableServiceTypeGet = false;
        // model.onlyForUpgrade
        androidx.databinding.ObservableBoolean modelOnlyForUpgrade = null;
        // model.enablePlanType
        androidx.databinding.ObservableBoolean modelEnablePlanType = null;

        // 0x7f covers bits 0 to 6; with none of them set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0x1 plus the model bit 0x20 and the full bit 0x40. After setModel,
            // dirtyFlags is 0x20, and 0x20 & 0x61 is nonzero, so the field is read again.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.enableOnlyForUpgrade
                        modelEnableOnlyForUpgrade = model.getEnableOnlyForUpgrade();
                    }
                    // Moves listening for slot 0 to the current observable, or drops it when that
                    // is null, so fields of a replaced model stop causing rebinds.
                    updateRegistration(0, modelEnableOnlyForUpgrade);
                // With a null model or field the value stays false, so the box is shown unchecked
                // and onlyForUpgrade disabled.
                if (modelEnableOnlyForUpgrade != null) {
                    // read model.enableOnlyForUpgrade.get()
                    modelEnableOnlyForUpgradeGet = modelEnableOnlyForUpgrade.get();
                }
            }
            // onlyForUpgrade has no inverse listener, so this value flows only from the model to
            // the view.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.onlyForUpgrade
                        modelOnlyForUpgrade = model.getOnlyForUpgrade();
                    }
                    updateRegistration(1, modelOnlyForUpgrade);
                if (modelOnlyForUpgrade != null) {
                    // read model.onlyForUpgrade.get()
                    modelOnlyForUpgradeGet = modelOnlyForUpgrade.get();
                }
            }
            // Mask 0x64 covers enableServiceType, the model and a full pass.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.enableServiceType
                        modelEnableServiceType = model.getEnableServiceType();
                    }
                    updateRegistration(2, modelEnableServiceType);
                if (modelEnableServiceType != null) {
                    // read model.enableServiceType.get()
                    modelEnableServiceTypeGet = modelEnableServiceType.get();
                }
            }
            // Mask 0x68 covers isTrial, the model and a full pass.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.isTrial
                        modelIsTrial = model.isTrial();
                    }
                    updateRegistration(3, modelIsTrial);
                if (modelIsTrial != null) {
                    // read model.isTrial.get()
                    modelIsTrialGet = modelIsTrial.get();
                }
            }
            // Mask 0x70 covers enablePlanType, the model and a full pass.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.enablePlanType
                        modelEnablePlanType = model.getEnablePlanType();
                    }
                    updateRegistration(4, modelEnablePlanType);
                if (modelEnablePlanType != null) {
                    // read model.enablePlanType.get()
                    modelEnablePlanTypeGet = modelEnablePlanType.get();
                }
            }
        }
        // Each write block uses the same mask as its read block. A mismatch would push the default
        // false for a field that was not read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkOnlyForUpgrade, modelEnableOnlyForUpgradeGet);
            // onlyForUpgrade can be used only while enableOnlyForUpgrade is true.
            this.onlyForUpgrade.setEnabled(modelEnableOnlyForUpgradeGet);
        }
        // Only a full pass attaches the listeners. The null OnCheckedChangeListener leaves the
        // inverse listener as the only reaction to checks.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkOnlyForUpgrade, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkOnlyForUpgradeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkPlanTypes, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkPlanTypesandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkServiceType, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkServiceTypeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.isTrial, (android.widget.CompoundButton.OnCheckedChangeListener)null, isTrialandroidCheckedAttrChanged);
        }
        // One flag drives both the checkPlanTypes box and whether all five level buttons are
        // enabled.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkPlanTypes, modelEnablePlanTypeGet);
            this.planTypeLevel1.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel2.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel3.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel4.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel5.setEnabled(modelEnablePlanTypeGet);
        }
        // One flag drives both the checkServiceType box and the enabled state of the three service
        // type buttons.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkServiceType, modelEnableServiceTypeGet);
            this.serviceTypeDay.setEnabled(modelEnableServiceTypeGet);
            this.serviceTypeEventRecord.setEnabled(modelEnableServiceTypeGet);
            this.serviceTypeHumanDetectionAws.setEnabled(modelEnableServiceTypeGet);
        }
        // Sets only the checked state; no other view depends on isTrial.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isTrial, modelIsTrialGet);
        }
        // Sets the checked state of onlyForUpgrade, whose enabled state is handled in the 0x61
        // block.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onlyForUpgrade, modelOnlyForUpgradeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enableOnlyForUpgrade
        flag 1 (0x2L): model.onlyForUpgrade
        flag 2 (0x4L): model.enableServiceType
        flag 3 (0x8L): model.isTrial
        flag 4 (0x10L): model.enablePlanType
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
