/*
 * Binds a registration screen: three text fields stay in two-way sync with the email, password and
 * passwordConfirm observable fields of a RegisterModel. Three clickable views forward to
 * RegisterPresenter methods, two checkboxes call EditTextUtils on the password fields, and the
 * isGoneTips flag sets a tip's visibility. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * updates only the views whose masks match. Edits typed into the text fields flow back into the
 * model through the InverseBindingListener fields, and the resulting field changes mark their own
 * bits dirty again.
 */
package com.melsatra.mynetvue4;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Implements the callback Listener so that the two checkbox listeners built in the constructor can
 * route back into _internalCallbackOnCheckedChanged, each with its own source id.
 */
public class RegisterBindingImpl extends RegisterBinding implements com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag go into these slots of the bindings array; slots 10
        // and 11 become the two LinearLayout arguments passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText3Layout, 10);
        sViewsWithIds.put(R.id.editTextLayout, 11);
    }
    // listeners
    private OnClickListenerImpl mPresenterJumpToLoginAndroidViewViewOnClickListener;
    /**
     * This field, the one above it and the next are filled lazily in executeBindings on the first
     * presenter bind and reused afterwards; setValue only swaps the presenter they call.
     */
    private OnClickListenerImpl1 mPresenterOnBuyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnRegisterAndroidViewViewOnClickListener;
    /**
     * This and the next listener are built once in the constructor with source ids 1 and 2, and
     * both checkboxes keep these same instances for the life of the binding.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback20;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for 12 binding slots, covering the tagged views plus the two id-mapped
        // layouts; the private constructor reads the resulting array by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observable fields this binding can watch, matching local ids 0
        // to 2 used by updateRegistration and onFieldChange; each cast relies on its slot holding
        // that view type.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags used during mapping, so the views carry no leftover tag once bound.
        this.activityRegister.setTag(null);
        this.button2.setTag(null);
        this.editText.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.pwdCb.setTag(null);
        this.pwdCb2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback20 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 2);
        // Instance field initializers, including mDirtyFlags and the three inverse listeners, have
        // already run at this point, so the all-ones default is replaced by 0x40 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in: 0x40 is part of every mask in
                // executeBindings (0x48, 0x57, 0x51, 0x52, 0x54, 0x60) and also gates the watcher
                // and checkbox setup, so one pass redoes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id, using the same ids each setter passes to
        // notifyPropertyChanged; an unknown id returns false and changes nothing. For id 10 the
        // value is cast to Boolean and unboxed, so null there throws NullPointerException.
        boolean variableSet = true;
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.register.RegisterPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.register.RegisterModel) variable);
        }
        else if (10 == variableId) {
            setIsGoneTips((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.register.RegisterPresenter Presenter) {
        // Bit 0x8 selects the click-listener block in executeBindings (mask 0x48); this only
        // requests a rebind, and the views change on the next pass.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.register.RegisterModel Model) {
        // Bit 0x10 is part of masks 0x51, 0x52 and 0x54, so a new model re-reads and re-registers
        // all three fields. Example: setModel alone gives dirtyFlags 0x10, which passes 0x57 and
        // each sub-mask but not 0x48 or 0x60.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsGoneTips(boolean IsGoneTips) {
        // Bit 0x20 only reaches mask 0x60, so changing this flag touches textView3's visibility
        // and nothing else.
        this.mIsGoneTips = IsGoneTips;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls in executeBindings: 0 for
        // passwordConfirm, 1 for password and 2 for email. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPasswordConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPasswordConfirm(android.databinding.ObservableField<java.lang.String> ModelPasswordConfirm, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // schedules nothing. The next two handlers follow the same rule with bits 0x2 and 0x4.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelPassword(android.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEmail(android.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Presenter and model are read once, so the whole pass works from one consistent pair even
        // if a setter runs meanwhile.
        com.melsatra.mynetvue4.ui.register.RegisterPresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.register.RegisterModel model = mModel;
        java.lang.String modelPasswordConfirmGet = null;
        java.lang.String modelPasswordGet = null;
        java.lang.String modelEmailGet = null;
        boolean isGoneTips = mIsGoneTips;
        int mIsGoneTipsViewINVISIBLEViewVISIBLE = 0;
        OnClickListenerImpl presenterJumpToLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnBuyAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl2 presenterOnRegisterAndroidViewViewOnClickListener = null;

        // When the presenter is null this block is skipped, the three locals stay null, and the
        // views below get null click listeners, which clears any earlier ones.
        if (((dirtyFlags & 0x48L) != 0) && (presenter != null)) {
            // read presenter::jumpToLogin
            presenterJumpToLoginAndroidViewViewOnClickListener = ((mPresenterJumpToLoginAndroidViewViewOnClickListener == null) ? (mPresenterJumpToLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterJumpToLoginAndroidViewViewOnClickListener).setValue(presenter);
            // read presenter::onBuy
            presenterOnBuyAndroidViewViewOnClickListener1 = ((mPresenterOnBuyAndroidViewViewOnClickListener == null) ? (mPresenterOnBuyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnBuyAndroidViewViewOnClickListener).setValue(presenter);
            // read presenter::onRegister
            presenterOnRegisterAndroidViewViewOnClickListener = ((mPresenterOnRegisterAndroidViewViewOnClickListener == null) ? (mPresenterOnRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnRegisterAndroidViewViewOnClickListener).setValue(presenter);
        }
        // 0x57 is the union of the three field masks below, which lets the pass skip every model
        // read when none of them applies.
        if ((dirtyFlags & 0x57L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                android.databinding.ObservableField<java.lang.String> modelPasswordConfirm = null;
                // read model.passwordConfirm
                if (model != null) {
                    modelPasswordConfirm = model.passwordConfirm;
                }
                // Registers slot 0 on the current model's field, or on none when the model or the
                // field is null, so later changes to passwordConfirm come back through
                // onFieldChange as local id 0.
                updateRegistration(0, modelPasswordConfirm);
                if (modelPasswordConfirm != null) {
                    modelPasswordConfirmGet = modelPasswordConfirm.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                android.databinding.ObservableField<java.lang.String> modelPassword = null;
                // read model.password
                if (model != null) {
                    modelPassword = model.password;
                }
                updateRegistration(1, modelPassword);
                if (modelPassword != null) {
                    modelPasswordGet = modelPassword.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                android.databinding.ObservableField<java.lang.String> modelEmail = null;
                // read model.email
                if (model != null) {
                    modelEmail = model.email;
                }
                updateRegistration(2, modelEmail);
                if (modelEmail != null) {
                    modelEmailGet = modelEmail.get();
                }
            }
        }
        // A true isGoneTips hides the tip with INVISIBLE, which keeps its layout space, and false
        // shows it; the value is applied at the end only when 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x60L) != 0) {
            if (isGoneTips) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }

                    // read isGoneTips ? View.INVISIBLE : View.VISIBLE
                    mIsGoneTipsViewINVISIBLEViewVISIBLE = ((isGoneTips) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.button2.setOnClickListener(presenterOnRegisterAndroidViewViewOnClickListener);
            this.textView4.setOnClickListener(presenterJumpToLoginAndroidViewViewOnClickListener);
            this.textView5.setOnClickListener(presenterOnBuyAndroidViewViewOnClickListener1);
        }
        // Only a passwordConfirm change (0x1), a model change (0x10) or a full pass reaches
        // editText; password and email updates leave it alone.
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelPasswordConfirmGet);
        }
        // Watchers and checkbox listeners are attached only on a full pass, because the inverse
        // listeners read mModel when they fire and need no re-attachment when the model changes;
        // each watcher's last argument writes that field's text back.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editText3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editText4androidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb, mCallback19, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb2, mCallback20, (android.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, modelPasswordGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, modelEmailGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.textView3.setVisibility(mIsGoneTipsViewINVISIBLEViewVISIBLE);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.register.RegisterPresenter value;
        /**
         * Returns null for a null presenter so the result can go straight to setOnClickListener
         * and clear the listener; the instance still stores the null value.
         */
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.register.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the presenter stored by the last setValue; the instance is only installed on a
            // view when that value was non-null.
            this.value.jumpToLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.register.RegisterPresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.register.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBuy(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.register.RegisterPresenter value;
        public OnClickListenerImpl2 setValue(com.melsatra.mynetvue4.ui.register.RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegister(arg0); 
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the integer given to each OnCheckedChangeListener in the constructor, and
        // callbackArg_1 is the new checked state, passed on unchanged; any other id is ignored.
        switch (sourceId) {
            case 1: {
                // pwdCb toggles the password field
                com.melsatra.mynetvue4.utils.EditTextUtils.setEditTextVisibility(editText3, callbackArg_1);
                break;
            }
            case 2: {
                // pwdCb2 toggles the confirmation field
                com.melsatra.mynetvue4.utils.EditTextUtils.setEditTextVisibility(editText, callbackArg_1);
                break;
            }
        }
    }
    /**
     * Runs from the text watcher on editText4 and copies its current text into model.email, doing
     * nothing while the model or the field is null. The set comes back to onChangeModelEmail as a
     * whole-field change, which marks 0x4 so the next pass writes the value back to editText4.
     */
    private android.databinding.InverseBindingListener editText4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            //         is model.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);
            // model
            com.melsatra.mynetvue4.ui.register.RegisterModel model = mModel;

            if (model != null) {
                // model.email
                android.databinding.ObservableField<java.lang.String> modelEmail = model.email;
                if (modelEmail != null) {
                    modelEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same inverse path for editText3 and model.password, ending in bit 0x2 for the
     * next pass.
     */
    private android.databinding.InverseBindingListener editText3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            //         is model.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            // model
            com.melsatra.mynetvue4.ui.register.RegisterModel model = mModel;

            if (model != null) {
                // model.password
                android.databinding.ObservableField<java.lang.String> modelPassword = model.password;
                if (modelPassword != null) {
                    modelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The view named editText feeds model.passwordConfirm, and its change ends in bit 0x1.
     */
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.passwordConfirm.get()
            //         is model.passwordConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // model
            com.melsatra.mynetvue4.ui.register.RegisterModel model = mModel;

            if (model != null) {
                // model.passwordConfirm
                android.databinding.ObservableField<java.lang.String> modelPasswordConfirm = model.passwordConfirm;
                if (modelPasswordConfirm != null) {
                    modelPasswordConfirm.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.passwordConfirm
        flag 1 (0x2L): model.password
        flag 2 (0x4L): model.email
        flag 3 (0x8L): presenter
        flag 4 (0x10L): model
        flag 5 (0x20L): isGoneTips
        flag 6 (0x40L): null
        flag 7 (0x80L): isGoneTips ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): isGoneTips ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
