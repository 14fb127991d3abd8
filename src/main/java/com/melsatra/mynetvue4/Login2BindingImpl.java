/*
 * Binds a login screen's views to a Login2Model and a Login2Presenter using androidx data binding.
 * Setters and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a copy of those bits and clears them, rereads only the model fields
 * whose bits are set, and pushes the values into the two NVEditText fields. Text typed into those
 * fields flows back through the two InverseBindingListeners into model.username and
 * model.password, whose change notifications then mark those fields dirty again. Clicks on the
 * button and on the extra text view go through one callback method that forwards to whatever
 * presenter is current at click time.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Login2BindingImpl extends Login2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar is found by id rather than by binding tag; mapBindings stores it at
        // index 5 of the bindings array, which the constructor casts to NVTitleBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextPwdtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes, and copies the field's current text into
        // model.password so the model follows what the user typed.
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            //         is model.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = editTextPwd.getNvEditText();
            // localize variables for thread safety
            // model.password
            androidx.databinding.ObservableField<java.lang.String> modelPassword = null;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.login2.Login2Model model = mModel;



            // With no model, or a model whose password field is null, there is nowhere to store
            // the text, so the edit is dropped without error.
            if ((model) != (null)) {




                modelPassword = model.password;

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {

                    // Setting the observable notifies its listeners; once executeBindings has
                    // registered it under local id 5, this sets flag 0x20 and leads to a rebind
                    // that writes the value back to editTextPwd.
                    modelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the password listener, but copies the username field's text into model.username,
     * which executeBindings registers under local id 1.
     */
    private androidx.databinding.InverseBindingListener editTextUsernametextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.username.get()
            //         is model.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = editTextUsername.getNvEditText();
            // localize variables for thread safety
            // model
            com.melsatra.mynetvue4.ui.login2.Login2Model model = mModel;
            // model.username
            androidx.databinding.ObservableField<java.lang.String> modelUsername = null;
            // model.username != null
            boolean modelUsernameJavaLangObjectNull = false;



            if ((model) != (null)) {




                modelUsername = model.username;

                modelUsernameJavaLangObjectNull = (modelUsername) != (null);
                if (modelUsernameJavaLangObjectNull) {

                    modelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and collects 6 views, found by tag or through the id
     * table above, into the array that the private constructor reads by index.
     */
    public Login2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Login2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[2]
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them;
        // setRootTag then links the root view to this binding.
        this.activityRoot.setTag(null);
        this.editTextPwd.setTag(null);
        this.editTextUsername.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.topBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x100 instead of the all-ones field initializer, so the first
        // executeBindings takes every 0x100 branch, including the one that attaches the listeners
        // and edit-text types.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x100 is part of every mask
                // tested in executeBindings and so already forces a full pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including presenter's 0x80, which executeBindings
            // never tests; the bits stay set until the next executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 46 are the same ids that setModel and setPresenter pass to notifyPropertyChanged;
        // any other id returns false so the caller knows this layout has no such variable.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.login2.Login2Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.login2.Login2Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.login2.Login2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x40 is in every per-field mask, so a new model rereads and re-registers all
            // six observables; for example, 0x40 & 0x160 is nonzero, so the password is reread.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.login2.Login2Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit requests a rebind but drives no view update, because the click
            // callbacks read mPresenter only when a click arrives.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings; ids 0 to 5
        // map to flags 0x1 to 0x20 in the same order.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPasswordTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmailIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelUsernameTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelPasswordIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPasswordTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPasswordTips, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true makes the base
        // class schedule a rebind, while false ignores the notification.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsername(androidx.databinding.ObservableField<java.lang.String> ModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailIcon(androidx.databinding.ObservableInt ModelEmailIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsernameTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelUsernameTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordIcon(androidx.databinding.ObservableInt ModelPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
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
        // The bits are copied and cleared under the lock, so changes that arrive while the views
        // are being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.passwordTips
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> modelPasswordTips = null;
        // model.passwordTips.get()
        java.lang.String modelPasswordTipsGet = null;
        // presenter
        com.melsatra.mynetvue4.ui.login2.Login2Presenter presenter = mPresenter;
        // model.username
        androidx.databinding.ObservableField<java.lang.String> modelUsername = null;
        // model.emailIcon
        androidx.databinding.ObservableInt modelEmailIcon = null;
        // model.usernameTips
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> modelUsernameTips = null;
        // model.usernameTips.get()
        java.lang.String modelUsernameTipsGet = null;
        // model.passwordIcon
        androidx.databinding.ObservableInt modelPasswordIcon = null;
        // model.username.get()
        java.lang.String modelUsernameGet = null;
        // model.passwordIcon.get()
        int modelPasswordIconGet = 0;
        // model.password.get()
        java.lang.String modelPasswordGet = null;
        // model.password
        androidx.databinding.ObservableField<java.lang.String> modelPassword = null;
        // model
        com.melsatra.mynetvue4.ui.login2.Login2Model model = mModel;
        // model.emailIcon.get()
        int modelEmailIconGet = 0;

        // 0x17f is flags 0 to 6 plus 0x100, which is every model-related bit; only the presenter
        // bit 0x80 is left out, so a change to the presenter alone skips all reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each block tests its own flag plus 0x40 (model) and 0x100 (full invalidate); for
            // example, 0x141 rereads passwordTips when it changed, when the model was replaced, or
            // after invalidateAll.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.passwordTips
                        modelPasswordTips = model.passwordTips;
                    }
                    // Registering under id 0 moves the listener from any previous passwordTips
                    // object to this one, or just drops it when the model or field is null, so
                    // later changes reach onFieldChange as local id 0.
                    updateRegistration(0, modelPasswordTips);


                    // When the model or the field is null the value stays null (or 0 for the icon
                    // ints), and that default is still pushed to the view below.
                    if (modelPasswordTips != null) {
                        // read model.passwordTips.get()
                        modelPasswordTipsGet = modelPasswordTips.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (model != null) {
                        // read model.username
                        modelUsername = model.username;
                    }
                    updateRegistration(1, modelUsername);


                    if (modelUsername != null) {
                        // read model.username.get()
                        modelUsernameGet = modelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (model != null) {
                        // read model.emailIcon
                        modelEmailIcon = model.emailIcon;
                    }
                    updateRegistration(2, modelEmailIcon);


                    if (modelEmailIcon != null) {
                        // read model.emailIcon.get()
                        modelEmailIconGet = modelEmailIcon.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (model != null) {
                        // read model.usernameTips
                        modelUsernameTips = model.usernameTips;
                    }
                    updateRegistration(3, modelUsernameTips);


                    if (modelUsernameTips != null) {
                        // read model.usernameTips.get()
                        modelUsernameTipsGet = modelUsernameTips.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (model != null) {
                        // read model.passwordIcon
                        modelPasswordIcon = model.passwordIcon;
                    }
                    updateRegistration(4, modelPasswordIcon);


                    if (modelPasswordIcon != null) {
                        // read model.passwordIcon.get()
                        modelPasswordIconGet = modelPasswordIcon.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.password;
                    }
                    updateRegistration(5, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.get()
                        modelPasswordGet = modelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x160L) != 0) {

            // The writes in this second phase use the same masks as the reads, so each view setter
            // runs only when its source value was recomputed above.
            this.editTextPwd.setNvEditText(modelPasswordGet);
        }
        // The listener wiring and edit-text types depend on no model data, so they run only on
        // invalidateAll passes, which include the first pass after construction.
        if ((dirtyFlags & 0x100L) != 0) {

            this.editTextPwd.setTextAttrChanged(editTextPwdtextAttrChanged);
            this.editTextPwd.setNvEditTextType(1);
            this.editTextUsername.setTextAttrChanged(editTextUsernametextAttrChanged);
            this.editTextUsername.setNvEditTextType(0);
            // The extra text view gets callback id 2 and the top button gets id 1, matching the
            // cases in _internalCallbackOnClick.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback69);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.topBtn, mCallback68);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.editTextPwd.setNvEditTextIcon(modelPasswordIconGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.editTextPwd.setNvEditTextTips(modelPasswordTipsGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.editTextUsername.setNvEditText(modelUsernameGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.editTextUsername.setNvEditTextIcon(modelEmailIconGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.editTextUsername.setNvEditTextTips(modelUsernameTipsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mPresenter is read at click time, so a presenter set after binding is used at once, and
        // a null presenter makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.login2.Login2Presenter presenter = mPresenter;



                if ((presenter) != (null)) {


                    presenter.gotoResetPassword(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.login2.Login2Presenter presenter = mPresenter;



                if ((presenter) != (null)) {


                    presenter.onLogin(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.passwordTips
        flag 1 (0x2L): model.username
        flag 2 (0x4L): model.emailIcon
        flag 3 (0x8L): model.usernameTips
        flag 4 (0x10L): model.passwordIcon
        flag 5 (0x20L): model.password
        flag 6 (0x40L): model
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/
}
