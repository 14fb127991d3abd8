/*
 * Keeps five NvClickableItem rows in step with a UserInfoActivity.Model. Three string observables
 * supply row hints, and three boolean observables show or hide rows. Each observable change sets a
 * bit in a shared dirty mask under synchronized(this). executeBindings then snapshots and clears
 * the mask, re-reads and re-registers only the affected observables, and writes only the views
 * whose inputs changed.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The flag mapping at the end of the class gives the bit layout. Bits 0x1 to 0x20 track the six
 * observables, 0x40 a new model and 0x80 a full refresh.
 */
public class UserInfoBindingImpl extends UserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has no binding expressions, so it is located by id into slot 6.
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView1;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;

    public UserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root LinearLayout, 1 to 5 the clickable rows and 6
        // the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six watchable observables, matching slots 0 to 5 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.android.view.NvClickableItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting mask becomes just the refresh
        // bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every block mask, so this bit alone forces every row to be
                // written.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits for executeBindings.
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
        // Only id 34, the id setModel also reports, is accepted; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is part of every per-field mask, so a new model re-reads and re-registers
            // all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEmailStateInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSupportChangePassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelEmailValidationSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPaymentSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserName(androidx.databinding.ObservableField<java.lang.String> ModelUserName, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit; other fieldIds return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailStateInfo(androidx.databinding.ObservableField<java.lang.String> ModelEmailStateInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickName(androidx.databinding.ObservableField<java.lang.String> ModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportChangePassword(androidx.databinding.ObservableBoolean ModelSupportChangePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailValidationSupported(androidx.databinding.ObservableBoolean ModelEmailValidationSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPaymentSupported(androidx.databinding.ObservableBoolean ModelPaymentSupported, int fieldId) {
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock so a change during this pass sets new bits and causes
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUserNameGet = null;
        int modelPaymentSupportedViewVISIBLEGONE = 0;
        int modelEmailValidationSupportedViewVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean ModelPaymentSupported = null;
        androidx.databinding.ObservableField<java.lang.String> ModelUserName = null;
        androidx.databinding.ObservableField<java.lang.String> ModelEmailStateInfo = null;
        java.lang.String modelNickNameGet = null;
        boolean modelPaymentSupportedGet = false;
        androidx.databinding.ObservableBoolean ModelEmailValidationSupported = null;
        java.lang.String modelEmailStateInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelNickName = null;
        boolean modelEmailValidationSupportedGet = false;
        com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity.Model Model = mModel;
        androidx.databinding.ObservableBoolean ModelSupportChangePassword = null;
        int modelSupportChangePasswordViewVISIBLEGONE = 0;
        boolean modelSupportChangePasswordGet = false;

        // 0xff is the union of all six field bits, the model bit and the refresh bit.
        if ((dirtyFlags & 0xff) != 0) {


            // Example: a userName change sets 0x1, and 0x1 & 0xc1 is nonzero, so this block runs
            // while 0x1 & 0xc2 = 0 skips the email block.
            if ((dirtyFlags & 0xc1) != 0) {

                    if (Model != null) {
                        // read model.userName
                        ModelUserName = Model.userName;
                    }
                    // Moves the slot 0 listener to the current observable and detaches it from any
                    // previous one; a null model registers null.
                    updateRegistration(0, ModelUserName);


                    if (ModelUserName != null) {
                        // read model.userName.get()
                        modelUserNameGet = ModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0xc2) != 0) {

                    if (Model != null) {
                        // read model.emailStateInfo
                        ModelEmailStateInfo = Model.emailStateInfo;
                    }
                    updateRegistration(1, ModelEmailStateInfo);


                    if (ModelEmailStateInfo != null) {
                        // read model.emailStateInfo.get()
                        modelEmailStateInfoGet = ModelEmailStateInfo.get();
                    }
            }
            if ((dirtyFlags & 0xc4) != 0) {

                    if (Model != null) {
                        // read model.nickName
                        ModelNickName = Model.nickName;
                    }
                    updateRegistration(2, ModelNickName);


                    if (ModelNickName != null) {
                        // read model.nickName.get()
                        modelNickNameGet = ModelNickName.get();
                    }
            }
            if ((dirtyFlags & 0xc8) != 0) {

                    if (Model != null) {
                        // read model.supportChangePassword
                        ModelSupportChangePassword = Model.supportChangePassword;
                    }
                    updateRegistration(3, ModelSupportChangePassword);


                    if (ModelSupportChangePassword != null) {
                        // read model.supportChangePassword.get()
                        modelSupportChangePasswordGet = ModelSupportChangePassword.get();
                    }
                // Tags the local copy with the branch taken; the visibility value is computed just
                // after.
                if((dirtyFlags & 0xc8) != 0) {
                    if(modelSupportChangePasswordGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.supportChangePassword ? View.VISIBLE : View.GONE
                    modelSupportChangePasswordViewVISIBLEGONE = ((modelSupportChangePasswordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With no model or no observable, the boolean stays false and the row ends up GONE.
            if ((dirtyFlags & 0xd0) != 0) {

                    if (Model != null) {
                        // read model.emailValidationSupported
                        ModelEmailValidationSupported = Model.emailValidationSupported;
                    }
                    updateRegistration(4, ModelEmailValidationSupported);


                    if (ModelEmailValidationSupported != null) {
                        // read model.emailValidationSupported.get()
                        modelEmailValidationSupportedGet = ModelEmailValidationSupported.get();
                    }
                if((dirtyFlags & 0xd0) != 0) {
                    if(modelEmailValidationSupportedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.emailValidationSupported ? View.VISIBLE : View.GONE
                    modelEmailValidationSupportedViewVISIBLEGONE = ((modelEmailValidationSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: paymentSupported set to true marks 0x20, which matches 0xe0, so mboundView4
            // becomes VISIBLE and the string blocks are skipped.
            if ((dirtyFlags & 0xe0) != 0) {

                    if (Model != null) {
                        // read model.paymentSupported
                        ModelPaymentSupported = Model.paymentSupported;
                    }
                    updateRegistration(5, ModelPaymentSupported);


                    if (ModelPaymentSupported != null) {
                        // read model.paymentSupported.get()
                        modelPaymentSupportedGet = ModelPaymentSupported.get();
                    }
                if((dirtyFlags & 0xe0) != 0) {
                    if(modelPaymentSupportedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.paymentSupported ? View.VISIBLE : View.GONE
                    modelPaymentSupportedViewVISIBLEGONE = ((modelPaymentSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4) != 0) {

            // Row 1 shows the nickname as its hint; null is passed on when the model or the field
            // is missing.
            this.mboundView1.setNvHint(modelNickNameGet);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            this.mboundView2.setNvHint(modelUserNameGet);
        }
        // Row 3 takes its visibility from emailValidationSupported and its hint from
        // emailStateInfo, so two separate bits can each update it.
        if ((dirtyFlags & 0xd0) != 0) {

            this.mboundView3.setVisibility(modelEmailValidationSupportedViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc2) != 0) {

            this.mboundView3.setNvHint(modelEmailStateInfoGet);
        }
        if ((dirtyFlags & 0xe0) != 0) {

            this.mboundView4.setVisibility(modelPaymentSupportedViewVISIBLEGONE);
        }
        // Row 5 is shown only while supportChangePassword is true.
        if ((dirtyFlags & 0xc8) != 0) {

            this.mboundView5.setVisibility(modelSupportChangePasswordViewVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userName
        flag 1 (0x2L): model.emailStateInfo
        flag 2 (0x4L): model.nickName
        flag 3 (0x8L): model.supportChangePassword
        flag 4 (0x10L): model.emailValidationSupported
        flag 5 (0x20L): model.paymentSupported
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): model.paymentSupported ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.paymentSupported ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.supportChangePassword ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.supportChangePassword ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.emailValidationSupported ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.emailValidationSupported ? View.VISIBLE : View.GONE
    flag mapping end*/
}
