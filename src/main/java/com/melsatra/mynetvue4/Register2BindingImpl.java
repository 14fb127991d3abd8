/*
 * Connects the register screen's layout to a Register2Model. The constructor maps the nine layout
 * views. executeBindings copies the model's twelve observable fields (four texts, four tips, three
 * icons and one visibility flag) into the four NVEditText views and tipsView. Each observable is
 * registered under a local field id 0–11, and its change handler sets one bit in mDirtyFlags. The
 * next binding pass re-reads only the fields whose bits are set. The four inverse listeners work
 * the other way, writing edited text back into email, phone, password and passwordConfirm. Bit 12
 * marks a new model and bit 13 a full refresh, and either one forces every field to be re-read.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * rootLayout and tipsView are held only here. The other mapped views are passed to the superclass
 * constructor.
 */
public class Register2BindingImpl extends Register2Binding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array (6, 7 and 8). Slots 0–5 are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.top_btn, 7);
        sViewsWithIds.put(R.id.agreeLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 5 of the bindings array. Only its visibility is bound, to model.tipsVisible.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tipsView;
    // variables
    private androidx.databinding.InverseBindingListener editTextEmailtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            java.lang.String nvedittextemailNvEditTextJava = editTextEmail.getNvEditText();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;



            // The edited text is written back only when both the model and its email field exist;
            // if either is null, the edit is dropped without error. The set fires the field's
            // change notification. That marks bit 0x80 and schedules a pass that pushes the same
            // string back into editTextEmail.
            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {


                modelEmailJavaLangObjectNull = (mModel.email) != (null);
                if (modelEmailJavaLangObjectNull) {




                    mModel.email.set((nvedittextemailNvEditTextJava));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextPhonetextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone.get()
            java.lang.String nvedittextphoneNvEditTextJava = editTextPhone.getNvEditText();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phone != null
            boolean modelPhoneJavaLangObjectNull = false;



            // Same write-back as the email listener, but into model.phone. A null model or null
            // field drops the edit.
            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {


                modelPhoneJavaLangObjectNull = (mModel.phone) != (null);
                if (modelPhoneJavaLangObjectNull) {




                    mModel.phone.set((nvedittextphoneNvEditTextJava));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextPwdtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            java.lang.String nvedittextpwdNvEditTextJava = editTextPwd.getNvEditText();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;



            // Same write-back into model.password, guarded the same way against a null model or
            // field.
            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {


                modelPasswordJavaLangObjectNull = (mModel.password) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    mModel.password.set((nvedittextpwdNvEditTextJava));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextPwdConfirmtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.passwordConfirm.get()
            java.lang.String nvedittextpwdconfirmNvEditTextJava = editTextPwdConfirm.getNvEditText();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.passwordConfirm != null
            boolean modelPasswordConfirmJavaLangObjectNull = false;



            // Same write-back into model.passwordConfirm, guarded the same way against a null
            // model or field.
            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {


                modelPasswordConfirmJavaLangObjectNull = (mModel.passwordConfirm) != (null);
                if (modelPasswordConfirmJavaLangObjectNull) {




                    mModel.passwordConfirm.set((nvedittextpwdconfirmNvEditTextJava));
                }
            }
        }
    };
    /**
     * Bit set of pending updates, always read and written under synchronized(this). Bits 0–11
     * follow the local field ids, bit 12 is the model and bit 13 a full refresh (see the flag
     * mapping at the end). It starts at -1L, all bits set, but invalidateAll in the constructor
     * overwrites it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    public Register2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a nine-slot array. Slot 0 is the root, slots 1–5
        // are the tagged views and slots 6–8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Register2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable fields, one for each id that onFieldChange
        // dispatches.
        super(bindingComponent, root, 12
            , (com.melsatra.mynetvue4.view.AgreementLayout) bindings[8]
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[1]
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[2]
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[3]
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views. setRootTag runs after the
        // clears, so if root is the same view as rootLayout, clearing rootLayout's tag cannot
        // erase what setRootTag stores.
        this.editTextEmail.setTag(null);
        this.editTextPhone.setTag(null);
        this.editTextPwd.setTag(null);
        this.editTextPwdConfirm.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tipsView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass. That pass is the only point
        // where the inverse listeners and edit-text types are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The refresh bit alone is enough because every mask in
                // executeBindings includes 0x2000, so all fields are re-read.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass clears the flags, and again after any
            // field change or setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34, the model, is accepted. Any other id returns false and the object
        // is ignored. A non-null object under id 34 that is not a Register2Model fails the cast
        // with ClassCastException; null is accepted and clears the model.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.register2.Register2Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.register2.Register2Model Model) {
        // The model is assigned outside the lock. Bit 0x1000 then makes the next pass re-read all
        // twelve fields from the new model and move each registration onto its observables, or
        // unregister them all if Model is null. notifyPropertyChanged(34) tells observers of this
        // binding that the model variable changed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id that executeBindings passed to updateRegistration. The
        // order 0 (passwordTips) through 11 (phoneTips) must match those calls and the dirty bits,
        // or a change would refresh the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPasswordTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmailTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelEmailIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelPasswordConfirmTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPasswordConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelPhoneIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelPasswordIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelTipsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelPhoneTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
        }
        // An unknown id reports no change, so no pass is requested.
        return false;
    }
    private boolean onChangeModelPasswordTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPasswordTips, int fieldId) {
        // Only a whole-object notification, property id 0, marks the bit. Any other id returns
        // false and triggers no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        // Every handler follows this pattern and owns one bit, 1 shifted left by its local field
        // id. Here field 1 sets 0x2, and field 11 below sets 0x800.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelEmailTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailIcon(androidx.databinding.ObservableInt ModelEmailIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordConfirmTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPasswordConfirmTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordConfirm(androidx.databinding.ObservableField<java.lang.String> ModelPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneIcon(androidx.databinding.ObservableInt ModelPhoneIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordIcon(androidx.databinding.ObservableInt ModelPasswordIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTipsVisible(androidx.databinding.ObservableBoolean ModelTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPhoneTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated then sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field _model
        com.melsatra.mynetvue4.ui.register2.Register2Model Model = mModel;
        // field _model.passwordTips
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPasswordTips = null;
        // field _model.emailIcon
        androidx.databinding.ObservableInt ModelEmailIcon = null;
        // field _model.email
        androidx.databinding.ObservableField<java.lang.String> ModelEmail = null;
        // field _model.passwordConfirmTips
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPasswordConfirmTips = null;
        // field _model.passwordConfirm
        androidx.databinding.ObservableField<java.lang.String> ModelPasswordConfirm = null;
        // field _model.passwordIcon
        androidx.databinding.ObservableInt ModelPasswordIcon = null;
        // field _model.phone
        androidx.databinding.ObservableField<java.lang.String> ModelPhone = null;
        // field _model.phoneIcon
        androidx.databinding.ObservableInt ModelPhoneIcon = null;
        // field _model.password
        androidx.databinding.ObservableField<java.lang.String> ModelPassword = null;
        java.lang.String modelPasswordGet = null;
        // field _model.tipsVisible
        androidx.databinding.ObservableBoolean ModelTipsVisible = null;
        // field _model.emailTips
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelEmailTips = null;
        java.lang.String modelEmailGet = null;
        int modelEmailIconGet = 0;
        boolean modelTipsVisibleVar = false;
        // field _model.phoneTips
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPhoneTips = null;
        // field Model.emailTips.get()
        java.lang.String modelEmailTipsGet = null;
        java.lang.String modelPhoneGet = null;
        int modelPhoneIconGet = 0;
        java.lang.String modelPhoneTipsGet = null;
        int modelPasswordIconGet = 0;
        // field Model.passwordTips.get()
        java.lang.String modelPasswordTipsGet = null;
        // field Model.passwordConfirmTips.get()
        java.lang.String modelPasswordConfirmTipsGet = null;
        // field Model.passwordConfirm.get()
        java.lang.String modelPasswordConfirmGet = null;

        // 0x3fff covers bits 0–13. When none of them is set, all reads are skipped, and every view
        // update below is skipped too.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block's mask is its own bit plus 0x1000 (model) and 0x2000 (refresh). Example:
            // a phone edit sets only 0x2. 0x2 & 0x3002 is non-zero while 0x2 & 0x3001 is zero, so
            // only phone is re-read and only editTextPhone's text is set.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (Model != null) {
                        // read _model.passwordTips
                        ModelPasswordTips = Model.passwordTips;
                    }
                    // updateRegistration moves the listener for id 0 onto the current observable,
                    // or removes it when the model or field is null. In that case the view later
                    // receives null tips.
                    updateRegistration(0, ModelPasswordTips);


                    if (ModelPasswordTips != null) {
                        // read Model.passwordTips.get()
                        modelPasswordTipsGet = ModelPasswordTips.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (Model != null) {
                        // read _model.phone
                        ModelPhone = Model.phone;
                    }
                    updateRegistration(1, ModelPhone);



                    if (ModelPhone != null) {
                        // read Model.phone.get()
                        modelPhoneGet = ModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (Model != null) {
                        // read _model.emailTips
                        ModelEmailTips = Model.emailTips;
                    }
                    updateRegistration(2, ModelEmailTips);


                    if (ModelEmailTips != null) {
                        // read Model.emailTips.get()
                        modelEmailTipsGet = ModelEmailTips.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (Model != null) {
                        // read _model.emailIcon
                        ModelEmailIcon = Model.emailIcon;
                    }
                    updateRegistration(3, ModelEmailIcon);


                    // The icon stays 0 when the model or emailIcon is null.
                    if (ModelEmailIcon != null) {
                        // read Model.emailIcon.get()
                        modelEmailIconGet = ModelEmailIcon.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (Model != null) {
                        // read _model.passwordConfirmTips
                        ModelPasswordConfirmTips = Model.passwordConfirmTips;
                    }
                    updateRegistration(4, ModelPasswordConfirmTips);


                    if (ModelPasswordConfirmTips != null) {
                        // read Model.passwordConfirmTips.get()
                        modelPasswordConfirmTipsGet = ModelPasswordConfirmTips.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (Model != null) {
                        // read _model.passwordConfirm
                        ModelPasswordConfirm = Model.passwordConfirm;
                    }
                    updateRegistration(5, ModelPasswordConfirm);



                    if (ModelPasswordConfirm != null) {
                        // read Model.passwordConfirm.get()
                        modelPasswordConfirmGet = ModelPasswordConfirm.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (Model != null) {
                        // read _model.phoneIcon
                        ModelPhoneIcon = Model.phoneIcon;
                    }
                    updateRegistration(6, ModelPhoneIcon);


                    if (ModelPhoneIcon != null) {
                        // read Model.phoneIcon.get()
                        modelPhoneIconGet = ModelPhoneIcon.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (Model != null) {
                        // read _model.email
                        ModelEmail = Model.email;
                    }
                    updateRegistration(7, ModelEmail);



                    if (ModelEmail != null) {
                        // read Model.email.get()
                        modelEmailGet = ModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (Model != null) {
                        // read _model.passwordIcon
                        ModelPasswordIcon = Model.passwordIcon;
                    }
                    updateRegistration(8, ModelPasswordIcon);


                    if (ModelPasswordIcon != null) {
                        // read Model.passwordIcon.get()
                        modelPasswordIconGet = ModelPasswordIcon.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (Model != null) {
                        // read _model.password
                        ModelPassword = Model.password;
                    }
                    updateRegistration(9, ModelPassword);



                    if (ModelPassword != null) {
                        // read Model.password.get()
                        modelPasswordGet = ModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (Model != null) {
                        // read _model.tipsVisible
                        ModelTipsVisible = Model.tipsVisible;
                    }
                    updateRegistration(10, ModelTipsVisible);


                    if (ModelTipsVisible != null) {
                        // read Model.tipsVisible.get()
                        modelTipsVisibleVar = ModelTipsVisible.get();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    // Records the chosen visibility in bit 0x8000 (true) or 0x4000 (false) of the
                    // local snapshot only; mDirtyFlags is not changed.
                    if(modelTipsVisibleVar) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (Model != null) {
                        // read _model.phoneTips
                        ModelPhoneTips = Model.phoneTips;
                    }
                    updateRegistration(11, ModelPhoneTips);


                    if (ModelPhoneTips != null) {
                        // read Model.phoneTips.get()
                        modelPhoneTipsGet = ModelPhoneTips.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3080L) != 0) {

            // Views are updated only after all reads, each under the same mask that guarded its
            // read. A value is therefore pushed only when it was just re-read, and stale locals
            // are never sent.
            this.editTextEmail.setNvEditText(modelEmailGet);
        }
        // Only a full refresh attaches the inverse listeners and sets the field types, so setModel
        // alone never re-attaches them. The listeners read mModel each time they fire, so they
        // still follow a replaced model.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.editTextEmail.setTextAttrChanged(editTextEmailtextAttrChanged);
            // Type 0 is set on the email and phone fields and type 1 on both password fields.
            this.editTextEmail.setNvEditTextType(0);
            this.editTextPhone.setTextAttrChanged(editTextPhonetextAttrChanged);
            this.editTextPhone.setNvEditTextType(0);
            this.editTextPwd.setTextAttrChanged(editTextPwdtextAttrChanged);
            this.editTextPwd.setNvEditTextType(1);
            this.editTextPwdConfirm.setTextAttrChanged(editTextPwdConfirmtextAttrChanged);
            this.editTextPwdConfirm.setNvEditTextType(1);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.editTextEmail.setNvEditTextIcon(modelEmailIconGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.editTextEmail.setNvEditTextTips(modelEmailTipsGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.editTextPhone.setNvEditText(modelPhoneGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.editTextPhone.setNvEditTextIcon(modelPhoneIconGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.editTextPhone.setNvEditTextTips(modelPhoneTipsGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.editTextPwd.setNvEditText(modelPasswordGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Both password views take their icon from model.passwordIcon, so they change together
            // under bit 0x100.
            this.editTextPwd.setNvEditTextIcon(modelPasswordIconGet);
            this.editTextPwdConfirm.setNvEditTextIcon(modelPasswordIconGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.editTextPwd.setNvEditTextTips(modelPasswordTipsGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.editTextPwdConfirm.setNvEditText(modelPasswordConfirmGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.editTextPwdConfirm.setNvEditTextTips(modelPasswordConfirmTipsGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // False hides tipsView with GONE, which also removes its space from the layout. This
            // includes a null model or null tipsVisible.
            this.tipsView.setVisibility(((modelTipsVisibleVar) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model.passwordTips.get()
        flag 1 (0x2L): model.phone.get()
        flag 2 (0x4L): model.emailTips.get()
        flag 3 (0x8L): model.emailIcon
        flag 4 (0x10L): model.passwordConfirmTips.get()
        flag 5 (0x20L): model.passwordConfirm.get()
        flag 6 (0x40L): model.phoneIcon
        flag 7 (0x80L): model.email.get()
        flag 8 (0x100L): model.passwordIcon
        flag 9 (0x200L): model.password.get()
        flag 10 (0x400L): model.tipsVisible
        flag 11 (0x800L): model.phoneTips.get()
        flag 12 (0x1000L): model
        flag 13 (0x2000L): null
        flag 14 (0x4000L): model.tipsVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 15 (0x8000L): model.tipsVisible ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
