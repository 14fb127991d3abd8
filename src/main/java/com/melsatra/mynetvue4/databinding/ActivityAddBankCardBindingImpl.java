/*
 * Links the add-bank-card layout to an AddBankCardModel in both directions. Observable fields on
 * the model push text, a visibility and a width into the views, and four inverse listeners copy
 * edited text from the EditTexts back into the model. Changes are kept as bits in mDirtyFlags:
 * setModel, invalidateAll and the per-field change handlers set bits and request a rebind, and
 * executeBindings snapshots and clears the bits. It then rereads only the model fields whose bits
 * are set and writes only the matching views. After construction, every update of mDirtyFlags
 * happens under the instance lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.view.R;

public class ActivityAddBankCardBindingImpl extends ActivityAddBankCardBinding  {

    /**
     * Both values are null, so mapBindings gets no included layouts and no id table for untagged
     * views.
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
    private final android.widget.EditText mboundView2;
    /**
     * mboundView5 is the image whose visibility follows model.withCVCTips.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * mboundView6 takes its width from one of two dimensions, chosen by model.withCVCTips.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView7 is the EditText that is two-way bound to model.cvc.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    // listeners
    private InverseBindingListener expireMonthandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when expireMonth's text changes; it is attached through setTextWatcher in
        // executeBindings. If the model or its month field is null, the edit is dropped and the
        // view keeps text that the model does not hold.
        @Override
        public void onChange() {
            // Inverse of model.month.get()
            //         is model.month.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(expireMonth);
            // localize variables for thread safety
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
            // model.month != null
            boolean modelMonthJavaLangObjectNull = false;
            // model.month
            androidx.databinding.ObservableField<java.lang.String> modelMonth = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMonth = model.month;

                modelMonthJavaLangObjectNull = (modelMonth) != (null);
                if (modelMonthJavaLangObjectNull) {




                    // Setting the field notifies its observers, and this binding is one of them.
                    // onChangeModelMonth marks flag 0x2, and the next executeBindings writes the
                    // same text back; the adapter's setText skips the write when the text is
                    // equal, so the round trip ends there.
                    modelMonth.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Does the same round trip as the month listener, for expireYear and model.year, which comes
     * back as flag 0x10.
     */
    private InverseBindingListener expireYearandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.year.get()
            //         is model.year.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(expireYear);
            // localize variables for thread safety
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
            // model.year != null
            boolean modelYearJavaLangObjectNull = false;
            // model.year
            androidx.databinding.ObservableField<java.lang.String> modelYear = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelYear = model.year;

                modelYearJavaLangObjectNull = (modelYear) != (null);
                if (modelYearJavaLangObjectNull) {




                    modelYear.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Forms the two-way link between the card-number EditText mboundView2 and model.cardNumber;
     * changes come back as flag 0x4.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cardNumber.get()
            //         is model.cardNumber.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model.cardNumber != null
            boolean modelCardNumberJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
            // model.cardNumber
            androidx.databinding.ObservableField<java.lang.String> modelCardNumber = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCardNumber = model.cardNumber;

                modelCardNumberJavaLangObjectNull = (modelCardNumber) != (null);
                if (modelCardNumberJavaLangObjectNull) {




                    modelCardNumber.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Forms the two-way link between the CVC EditText mboundView7 and model.cvc; changes come back
     * as flag 0x20.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cvc.get()
            //         is model.cvc.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // model.cvc != null
            boolean modelCvcJavaLangObjectNull = false;
            // model.cvc
            androidx.databinding.ObservableField<java.lang.String> modelCvc = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCvc = model.cvc;

                modelCvcJavaLangObjectNull = (modelCvc) != (null);
                if (modelCvcJavaLangObjectNull) {




                    modelCvc.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings collects eight views into an array indexed 0 to 7. The private constructor
     * passes indices 0, 3, 4 and 1 to the superclass fields and keeps 2, 5, 6 and 7 in this class.
     */
    public ActivityAddBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears the tags that mapBindings used to find the views. setRootTag then ties this
        // binding to the root view so the binding can be found from it.
        this.deviceSettings.setTag(null);
        this.expireMonth.setTag(null);
        this.expireYear.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show the model state,
        // or null defaults when there is no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with flag 7 (0x80) alone, which overwrites the all-ones start
                // value. Every section mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
                // 0xe0) contains 0x80, and the watcher block tests 0x80 alone. A full invalidate
                // therefore rereads every field and reattaches the watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one a field change has only just raised.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only variable id this binding accepts. For any other id, the value is ignored
        // and false is returned.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.pay.AddBankCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.pay.AddBankCardModel Model) {
        // Flag 0x40 is in every section mask but not in the 0x80 watcher test. Swapping models
        // therefore rereads all fields and moves the observer registrations to the new model's
        // fields, while the text watchers already attached stay in place.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property observers of this binding that id 34 changed, then schedules a rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 validate, 1
        // month, 2 cardNumber, 3 withCVCTips, 4 year, 5 cvc. Returning true tells the base class a
        // rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValidate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelWithCVCTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelCvc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValidate(androidx.databinding.ObservableBoolean ModelValidate, int fieldId) {
        // Only fieldId 0, the id these observable wrappers report when their value changes, marks
        // the flag. Any other id returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMonth(androidx.databinding.ObservableField<java.lang.String> ModelMonth, int fieldId) {
        // Flag 0x2 selects only the month section and the expireMonth write in executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCardNumber(androidx.databinding.ObservableField<java.lang.String> ModelCardNumber, int fieldId) {
        // Flag 0x4 selects only the card-number section and the mboundView2 write.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelWithCVCTips(androidx.databinding.ObservableBoolean ModelWithCVCTips, int fieldId) {
        // Flag 0x8 selects the withCVCTips section, which updates both mboundView5 and
        // mboundView6.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelYear(androidx.databinding.ObservableField<java.lang.String> ModelYear, int fieldId) {
        // Flag 0x10 selects the year section and the expireYear write.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCvc(androidx.databinding.ObservableField<java.lang.String> ModelCvc, int fieldId) {
        // Flag 0x20 selects the CVC section and the mboundView7 write.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the pending flags under the lock, computes a value for each dirty section
     * from the model, then writes only the views whose flags are set. Flags raised while this runs
     * stay in mDirtyFlags for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelMonthGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelValidateGet = false;
        java.lang.CharSequence modelCardNumberGet = null;
        java.lang.CharSequence modelYearGet = null;
        androidx.databinding.ObservableBoolean modelValidate = null;
        java.lang.CharSequence modelCvcGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelWithCVCTipsGet = false;
        androidx.databinding.ObservableBoolean modelWithCVCTips = null;
        androidx.databinding.ObservableField<java.lang.String> modelMonth = null;
        com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
        float mboundView6AndroidRDimenNvued_84pxMboundView6AndroidRDimenNvued_109px = 0f;
        int modelWithCVCTipsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelCardNumber = null;
        androidx.databinding.ObservableField<java.lang.String> modelYear = null;
        androidx.databinding.ObservableField<java.lang.String> modelCvc = null;

        // 0xff covers flags 0 to 7, so any field change, setModel or invalidateAll enters the read
        // phase. Locals for sections that are skipped keep their null, false or zero defaults and
        // are not written.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, after only validate changes, dirtyFlags is 0x1. 0x1 & 0xc1 is nonzero,
            // so this section runs, while 0x1 & 0xc2 is zero, so month is not reread.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.validate
                        modelValidate = model.getValidate();
                    }
                    // Registers this binding on the current validate observable in slot 0,
                    // replacing any earlier one. With no model, null is passed, which drops the
                    // old registration.
                    updateRegistration(0, modelValidate);


                    // With no model or no validate field the value stays false.
                    if (modelValidate != null) {
                        // read model.validate.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelValidateGet = modelValidate.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.month
                        modelMonth = model.month;
                    }
                    // The registration is updated before the read, so a later set on the new month
                    // field marks flag 0x2.
                    updateRegistration(1, modelMonth);


                    if (modelMonth != null) {
                        // read model.month.get()
                        modelMonthGet = modelMonth.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.cardNumber
                        modelCardNumber = model.cardNumber;
                    }
                    updateRegistration(2, modelCardNumber);


                    if (modelCardNumber != null) {
                        // read model.cardNumber.get()
                        modelCardNumberGet = modelCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.withCVCTips
                        modelWithCVCTips = model.withCVCTips;
                    }
                    updateRegistration(3, modelWithCVCTips);


                    if (modelWithCVCTips != null) {
                        // read model.withCVCTips.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelWithCVCTipsGet = modelWithCVCTips.get();
                    }
                // 0xa00 sets flags 9 and 11, the true branches in the mapping below; 0x500 sets
                // flags 8 and 10, the false branches.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelWithCVCTipsGet) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxModelWithCVCTipsGet ? @dimen/nvued_84px : @dimen/nvued_109px
                    mboundView6AndroidRDimenNvued_84pxMboundView6AndroidRDimenNvued_109px = ((androidxDatabindingViewDataBindingSafeUnboxModelWithCVCTipsGet) ? (mboundView6.getResources().getDimension(R.dimen.nvued_84px)) : (mboundView6.getResources().getDimension(R.dimen.nvued_109px)));
                    // read androidxDatabindingViewDataBindingSafeUnboxModelWithCVCTipsGet ? View.VISIBLE : View.GONE
                    modelWithCVCTipsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelWithCVCTipsGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs for the year flag 0x10, a new model (0x40) or a full invalidate (0x80).
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.year
                        modelYear = model.year;
                    }
                    updateRegistration(4, modelYear);


                    if (modelYear != null) {
                        // read model.year.get()
                        modelYearGet = modelYear.get();
                    }
            }
            // Runs for the CVC flag 0x20, a new model or a full invalidate.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.cvc
                        modelCvc = model.cvc;
                    }
                    updateRegistration(5, modelCvc);


                    if (modelCvc != null) {
                        // read model.cvc.get()
                        modelCvcGet = modelCvc.get();
                    }
            }
        }
        // The write phase uses the same masks as the read sections, so a view is written only when
        // its value was just computed. A lone 0x2, for instance, writes expireMonth and nothing
        // else.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireMonth, modelMonthGet);
        }
        // Only a full invalidate attaches the four watchers. setModel does not need to, because
        // the listeners read mModel when the text changes and keep working across model swaps.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expireMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expireMonthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expireYear, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expireYearandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireYear, modelYearGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCardNumberGet);
        }
        // When withCVCTips is true, mboundView5 is shown and mboundView6's width is nvued_84px.
        // When it is false, including with no model, mboundView5 is GONE and the width is
        // nvued_109px. getDimension returns pixels as a float.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setVisibility(modelWithCVCTipsViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutWidth(this.mboundView6, mboundView6AndroidRDimenNvued_84pxMboundView6AndroidRDimenNvued_109px);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelCvcGet);
        }
        // The title bar's right text is enabled only when model.validate is true; a null model or
        // field disables it.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.titleBar.setRightTextViewEnable(androidxDatabindingViewDataBindingSafeUnboxModelValidateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.validate
        flag 1 (0x2L): model.month
        flag 2 (0x4L): model.cardNumber
        flag 3 (0x8L): model.withCVCTips
        flag 4 (0x10L): model.year
        flag 5 (0x20L): model.cvc
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): model.withCVCTips == true ? @dimen/nvued_84px : @dimen/nvued_109px
        flag 9 (0x200L): model.withCVCTips == true ? @dimen/nvued_84px : @dimen/nvued_109px
        flag 10 (0x400L): model.withCVCTips == true ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.withCVCTips == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
