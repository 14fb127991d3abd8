/*
 * Binds an order-confirmation screen to an OrderConfirmModel: seven observable fields of the model
 * feed a title bar, four clickable rows, an amount label, an agreement view and a bottom button. A
 * change to an observable, or a new model, sets a bit in mDirtyFlags. executeBindings later takes
 * and clears those bits, rereads only the fields those bits cover and pushes them to the views.
 * The autoRenew flag picks whether the fourth row shows chargeTime or endAt, and which labels the
 * fourth and fifth rows carry. The agreement view also writes back: its inverse listener copies
 * the view's checked state into model.agree, and that value enables the bottom button.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only info_list is found by id, at slot 9 of the ten-slot bindings array; the views at
        // slots 0 to 8 are found through their binding tags, which the constructor clears once
        // mapping is done.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_list, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    @Nullable
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    @Nullable
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    @Nullable
    private final com.melsatra.android.view.NvClickableItem mboundView5;
    // listeners
    private InverseBindingListener agreementnvCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.agree.get()
            //         is model.agree.set((boolean) NvBindingUtils.isNvChecked(agreement))
            boolean modelAgreeGet = NvBindingUtils.isNvChecked(agreement);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel model = mModel;
            // model.agree != null
            boolean modelAgreeJavaLangObjectNull = false;
            // model.agree
            androidx.databinding.ObservableBoolean modelAgree = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAgree = model.agree;

                modelAgreeJavaLangObjectNull = (modelAgree) != (null);
                if (modelAgreeJavaLangObjectNull) {




                    modelAgree.set(((boolean) (modelAgreeGet)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 chargeTime, 0x2 startAt, 0x4 title, 0x8 autoRenew, 0x10 amount,
     * 0x20 agree, 0x40 endAt, 0x80 model replaced, 0x100 full invalidate. Starting at -1 marks
     * everything dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots, numbered 0 to 6 in the order used by onFieldChange, are
        // reserved for the model's fields.
        super(bindingComponent, root, 7
            , (com.melsatra.mynetvue4.view.AgreementLayoutV2) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Binding tags are only needed by mapBindings, so each bound view's tag is reset to null
        // afterwards.
        this.agreement.setTag(null);
        this.amount.setTag(null);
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
        this.titleBar.setTag(null);
        setRootTag(root);
        // Schedules the first bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, because every group mask in executeBindings includes it,
                // so all views are rebound and the agreement listener is attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any field or
            // model change that has not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the variable id for model; any other id returns false without storing anything.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel Model) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new model; updateRegistration in each slot then moves the listeners to the new model's
        // fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Reports the change of this binding's own model property to its listeners before the
        // views are rebound.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each handler
        // marks its field's bit and returns true so a rebind is scheduled; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStartAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAutoRenew((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelEndAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChargeTime(androidx.databinding.ObservableField<java.lang.String> ModelChargeTime, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes, as
        // ObservableField.set does; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartAt(androidx.databinding.ObservableField<java.lang.String> ModelStartAt, int fieldId) {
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
    private boolean onChangeModelAutoRenew(androidx.databinding.ObservableBoolean ModelAutoRenew, int fieldId) {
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
    private boolean onChangeModelAgree(androidx.databinding.ObservableBoolean ModelAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndAt(androidx.databinding.ObservableField<java.lang.String> ModelEndAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleString = null;
        boolean modelAutoRenewAutoRenewGet = false;
        java.lang.String modelEndAtString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAgreeGet = false;
        java.lang.String modelAutoRenewViewConstantOrderConfirmTextAutoRenewOnViewConstantOrderConfirmTextAutoRenewOff = null;
        java.lang.String modelStartAtString = null;
        java.lang.String modelChargeTimeString = null;
        java.lang.String modelAutoRenewViewConstantChargePeriodViewConstantEndTime = null;
        java.lang.String modelAutoRenewModelChargeTimeModelEndAt = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelAmount = null;
        androidx.databinding.ObservableField<java.lang.String> modelEndAt = null;
        java.lang.String modelAmountString = null;
        androidx.databinding.ObservableField<java.lang.String> modelStartAt = null;
        androidx.databinding.ObservableField<java.lang.String> modelChargeTime = null;
        androidx.databinding.ObservableBoolean modelAgree = null;
        androidx.databinding.ObservableBoolean modelAutoRenew = null;

        // 0x1ff covers all nine bits that any model-derived value depends on; the chargeTime and
        // endAt reads further down rely on choice bits that are set only inside this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x182 means startAt (0x2), model (0x80) or full invalidate (0x100); each block below
            // follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.startAt
                        modelStartAt = model.startAt;
                    }
                    // Binds slot 1 to the current startAt field, or clears the slot when the model
                    // or field is null, so later set calls on startAt reach onChangeModelStartAt.
                    updateRegistration(1, modelStartAt);


                    if (modelStartAt != null) {
                        // read model.startAt.get()
                        modelStartAtString = modelStartAt.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleString = modelTitle.get();
                    }
            }
            // 0x1c9 adds chargeTime (0x1) and endAt (0x40) to autoRenew's mask because the fourth
            // row's hint depends on all three, so a change to endAt alone also rereads autoRenew.
            if ((dirtyFlags & 0x1c9L) != 0) {

                    if (model != null) {
                        // read model.autoRenew
                        modelAutoRenew = model.autoRenew;
                    }
                    updateRegistration(3, modelAutoRenew);


                    if (modelAutoRenew != null) {
                        // read model.autoRenew.get()
                        modelAutoRenewAutoRenewGet = modelAutoRenew.get();
                    }
                // The two row labels depend only on autoRenew, model or full invalidate (mask
                // 0x188); the extra bits record which branch was taken.
                if((dirtyFlags & 0x188L) != 0) {
                    if(modelAutoRenewAutoRenewGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Choosing 0x1000 for true means only chargeTime is read and registered below, and
                // 0x800 for false means only endAt. Example: autoRenew is false and endAt is set,
                // so 0x40 is set, which leads to 0x800; endAt is reread and becomes the new hint.
                if((dirtyFlags & 0x1c9L) != 0) {
                    if(modelAutoRenewAutoRenewGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Both labels are looked up in the row views' resources each time autoRenew, the
                // model or the whole binding changes.
                if ((dirtyFlags & 0x188L) != 0) {

                    // read model.autoRenew.get() ? @string/OrderConfirm_Text_AutoRenewOn : @string/OrderConfirm_Text_AutoRenewOff
                    modelAutoRenewViewConstantOrderConfirmTextAutoRenewOnViewConstantOrderConfirmTextAutoRenewOff = ((modelAutoRenewAutoRenewGet) ? (mboundView5.getResources().getString(R.string.OrderConfirm_Text_AutoRenewOn)) : (mboundView5.getResources().getString(R.string.OrderConfirm_Text_AutoRenewOff)));
                    // read model.autoRenew.get() ? @string/OrderConfirm_Text_ChargePeriod : @string/OrderConfirm_Text_EndTime
                    modelAutoRenewViewConstantChargePeriodViewConstantEndTime = ((modelAutoRenewAutoRenewGet) ? (mboundView4.getResources().getString(R.string.OrderConfirm_Text_ChargePeriod)) : (mboundView4.getResources().getString(R.string.OrderConfirm_Text_EndTime)));
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.amount
                        modelAmount = model.amount;
                    }
                    updateRegistration(4, modelAmount);


                    if (modelAmount != null) {
                        // read model.amount.get()
                        modelAmountString = modelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.agree
                        modelAgree = model.agree;
                    }
                    updateRegistration(5, modelAgree);


                    if (modelAgree != null) {
                        // read model.agree.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelAgreeGet = modelAgree.get();
                    }
            }
        }
        // Reached only when the autoRenew branch above chose chargeTime; otherwise slot 0 keeps
        // its earlier registration and modelChargeTimeString stays null.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (model != null) {
                    // read model.chargeTime
                    modelChargeTime = model.chargeTime;
                }
                updateRegistration(0, modelChargeTime);


                if (modelChargeTime != null) {
                    // read model.chargeTime.get()
                    modelChargeTimeString = modelChargeTime.get();
                }
        }
        // Reached only when autoRenew is false; otherwise endAt is neither reread nor
        // re-registered in slot 6.
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.endAt
                    modelEndAt = model.endAt;
                }
                updateRegistration(6, modelEndAt);


                if (modelEndAt != null) {
                    // read model.endAt.get()
                    modelEndAtString = modelEndAt.get();
                }
        }

        // With autoRenew true the hint is the value of chargeTime, otherwise the value of endAt; a
        // null model or null field gives a null hint.
        if ((dirtyFlags & 0x1c9L) != 0) {

                // read model.autoRenew.get() ? model.chargeTime.get() : model.endAt.get()
                modelAutoRenewModelChargeTimeModelEndAt = ((modelAutoRenewAutoRenewGet) ? (modelChargeTimeString) : (modelEndAtString));
        }
        // A single agree value sets both the check mark and whether the bottom button is enabled,
        // so unchecking the agreement disables the button.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.agreement.setNvChecked(androidxDatabindingViewDataBindingSafeUnboxModelAgreeGet);
            this.bottomBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelAgreeGet);
        }
        // The listener is attached only on a full invalidate, not on every field change.
        if ((dirtyFlags & 0x100L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setListener(this.agreement, agreementnvCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, modelAmountString);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView2.setNvTitle(modelTitleString);
            // The same title appears in the second row and in the title bar.
            this.titleBar.setLeftText(modelTitleString);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView3.setNvHint(modelStartAtString);
        }
        if ((dirtyFlags & 0x1c9L) != 0) {

            // The fourth row's hint and label use separate masks: the hint also follows chargeTime
            // and endAt, while the label follows only autoRenew.
            this.mboundView4.setNvHint(modelAutoRenewModelChargeTimeModelEndAt);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView4.setNvTitle(modelAutoRenewViewConstantChargePeriodViewConstantEndTime);
            this.mboundView5.setNvHint(modelAutoRenewViewConstantOrderConfirmTextAutoRenewOnViewConstantOrderConfirmTextAutoRenewOff);
        }
    }
}
