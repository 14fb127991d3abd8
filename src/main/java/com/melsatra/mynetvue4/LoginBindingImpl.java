/*
 * Binds the login layout's views to a login model, a presenter and a tips flag, and writes edits
 * back to the model. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes just the views
 * whose mask matches. The two edit texts feed typed text back into the model's password and
 * username fields through inverse listeners. The password checkbox routes through mCallback54 to
 * toggle password visibility, and click listeners are small reusable objects that forward to
 * presenter methods.
 */
package com.melsatra.mynetvue4;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener;
import com.melsatra.mynetvue4.utils.EditTextUtils;

public class LoginBindingImpl extends LoginBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression, so mapBindings places them at slots 11 to
        // 13 of the bindings array, after the bound views at slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextLayout, 11);
        sViewsWithIds.put(R.id.oauth_layout, 12);
        sViewsWithIds.put(R.id.center_view, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private OnClickListenerImpl1 mPresenterFacebookClickAndroidViewViewOnClickListener;
    /**
     * Each presenter listener field is created on the first bind that has a presenter, then reused
     * and only retargeted through setValue.
     */
    private OnClickListenerImpl3 mPresenterJumpToRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOnBuyAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterOnResetAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterWeChatClickAndroidViewViewOnClickListener;
    /**
     * Runs when editText's text changes and copies the text into model.password; the text is
     * dropped when no model or no password field is set. Setting the field fires
     * onChangeModelPassword, which marks bit 0x1 so the next bind writes the same text back.
     */
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            java.lang.String passwordText = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            com.melsatra.mynetvue4.ui.login.LoginModel model = mModel;
            if (model != null) {
                android.databinding.ObservableField<String> modelPassword = model.password;
                if (modelPassword != null) {
                    modelPassword.set(passwordText);
                }
            }
        }
    };
    /**
     * Same round trip for editText2 and model.username, which marks bit 0x2 through
     * onChangeModelUsername.
     */
    private android.databinding.InverseBindingListener editText2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.username.get()
            java.lang.String usernameText = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            com.melsatra.mynetvue4.ui.login.LoginModel model = mModel;
            if (model != null) {
                android.databinding.ObservableField<String> modelUsername = model.username;
                if (modelUsername != null) {
                    modelUsername.set(usernameText);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 password field, 0x2 username field, 0x4 presenter, 0x8 model, 0x10
     * isGoneTips, 0x20 full rebind. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x20. Reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Checkbox listener with source id 1; it calls back into _internalCallbackOnCheckedChanged on
     * this binding.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback54;

    /**
     * Finds the 14 views of the layout, indexes 0 to 13, and hands them to the private
     * constructor.
     */
    public LoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding watches: slot 0 for model.password
        // and slot 1 for model.username.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.activityLogin.setTag(null);
        this.button2.setTag(null);
        this.editText.setTag(null);
        this.editText2.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.pwdCb.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.wechatIm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnCheckedChangeListener(this, 1);
        // Schedules the first full bind with only bit 0x20 set, and every mask tested in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits rather than adding to them, since 0x20 already selects every
        // view update.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter or field change is still waiting for executeBindings to clear its
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 28, 17 and 10 map to presenter, model and isGoneTips; any other id returns false so
        // the caller knows this layout has no such variable. For id 10 the value is unboxed, so it
        // must be a non-null Boolean.
        boolean variableSet = true;
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.login.LoginPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.login.LoginModel) variable);
        }
        else if (10 == variableId) {
            setIsGoneTips((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.login.LoginPresenter Presenter) {
        // Bit 0x4 alone only re-attaches the click listeners in executeBindings; texts and
        // visibility are left as they are.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.login.LoginModel Model) {
        // Bit 0x8 makes the next bind re-read both model fields and move the field registrations
        // to the new model's password and username.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsGoneTips(boolean isGoneTips) {
        // Bit 0x10 alone only updates textView3's visibility.
        this.mIsGoneTips = isGoneTips;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; an unknown slot returns
        // false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPassword((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelUsername((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPassword(android.databinding.ObservableField<String> ModelPassword, int fieldId) {
        // Only a whole-object change notice (BR._all) counts; returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsername(android.databinding.ObservableField<String> ModelUsername, int fieldId) {
        // Same rule as the password field, marking bit 0x2 instead.
        if (fieldId == BR._all) {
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
        // Taking and clearing the bits in one locked step means a change made while views update
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPasswordGet = null;
        int isGoneTipsViewINVISIBLEViewVISIBLE = 0;
        com.melsatra.mynetvue4.ui.login.LoginPresenter presenter = mPresenter;
        OnClickListenerImpl3 presenterJumpToRegisterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterOnLoginAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<String> modelUsername = null;
        OnClickListenerImpl5 presenterOnBuyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterFacebookClickAndroidViewViewOnClickListener = null;
        com.melsatra.mynetvue4.ui.login.LoginModel model = mModel;
        OnClickListenerImpl presenterOnResetAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<String> modelPassword = null;
        java.lang.String modelUsernameGet = null;
        OnClickListenerImpl2 presenterWeChatClickAndroidViewViewOnClickListener = null;
        boolean isGoneTips = mIsGoneTips;

        // 0x24 is the presenter bit or the full bit. With a null presenter the listener locals
        // stay null, so the views below are left without click listeners.
        if ((dirtyFlags & 0x24L) != 0) {
            // read presenter
            presenter = mPresenter;


            // Each cached listener is reused and pointed at the current presenter; setValue
            // returns the listener itself because presenter is non-null here.
            if (presenter != null) {
                // read presenter::onReset
                presenterOnResetAndroidViewViewOnClickListener = (((mPresenterOnResetAndroidViewViewOnClickListener == null) ? (mPresenterOnResetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnResetAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::facebookClick
                presenterFacebookClickAndroidViewViewOnClickListener = (((mPresenterFacebookClickAndroidViewViewOnClickListener == null) ? (mPresenterFacebookClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterFacebookClickAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::weChatClick
                presenterWeChatClickAndroidViewViewOnClickListener = (((mPresenterWeChatClickAndroidViewViewOnClickListener == null) ? (mPresenterWeChatClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterWeChatClickAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::jumpToRegister
                presenterJumpToRegisterAndroidViewViewOnClickListener = (((mPresenterJumpToRegisterAndroidViewViewOnClickListener == null) ? (mPresenterJumpToRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterJumpToRegisterAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onLogin
                presenterOnLoginAndroidViewViewOnClickListener = (((mPresenterOnLoginAndroidViewViewOnClickListener == null) ? (mPresenterOnLoginAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnLoginAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onBuy
                presenterOnBuyAndroidViewViewOnClickListener = (((mPresenterOnBuyAndroidViewViewOnClickListener == null) ? (mPresenterOnBuyAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOnBuyAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        // 0x2b gathers the password, username, model and full bits. Example: setModel alone gives
        // 0x8, which matches both 0x29 and 0x2a, so both fields are re-read and both edit texts
        // reset, while 0x24 does not match and the click listeners stay.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    // read model.password
                    modelPassword = (model != null) ? model.password : null;

                    // Moves slot 0 to the current password field, or drops it when that is null,
                    // so later set calls on an old model's field no longer mark this binding
                    // dirty.
                    updateRegistration(0, modelPassword);


                    // A null model or field leaves modelPasswordGet null, and the edit text is
                    // then given null text.
                    if (modelPassword != null) {
                        // read model.password.get()
                        modelPasswordGet = modelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    // read model.username
                    modelUsername = (model != null) ? model.username : null;

                    // Same registration move for slot 1 and the username field.
                    updateRegistration(1, modelUsername);


                    if (modelUsername != null) {
                        // read model.username.get()
                        modelUsernameGet = modelUsername.get();
                    }
            }
        }
        // 0x30 is the isGoneTips bit or the full bit. Example: isGoneTips true gives
        // View.INVISIBLE, so textView3 keeps its space but is hidden; false gives View.VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {

                if((dirtyFlags & 0x30L) != 0) {
                    if(isGoneTips) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read isGoneTips ? View.INVISIBLE : View.VISIBLE
                isGoneTipsViewINVISIBLEViewVISIBLE = ((isGoneTips) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // button2 runs onLogin, textView2 runs onReset, textView4 runs jumpToRegister,
            // textView5 runs onBuy, and the two image views run the other two presenter calls.
            this.button2.setOnClickListener(presenterOnLoginAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(presenterFacebookClickAndroidViewViewOnClickListener);
            this.textView2.setOnClickListener(presenterOnResetAndroidViewViewOnClickListener);
            this.textView4.setOnClickListener(presenterJumpToRegisterAndroidViewViewOnClickListener);
            this.textView5.setOnClickListener(presenterOnBuyAndroidViewViewOnClickListener);
            this.wechatIm.setOnClickListener(presenterWeChatClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelPasswordGet);
        }
        // Only on a full rebind (bit 0x20), so the text watchers and the checkbox listener are
        // attached once rather than on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Without these watchers, typing would never reach the inverse listeners and the model
            // fields would keep their old values.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb, mCallback54, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, modelUsernameGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.textView3.setVisibility(isGoneTipsViewINVISIBLEViewVISIBLE);
        }
    }
    /**
     * sourceId is always 1 here because mCallback54 is the only callback; callbackArg_1 is the
     * checkbox's new checked state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // show or hide the password text depending on the checkbox state
        EditTextUtils.setEditTextVisibility(editText, callbackArg_1);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.login.LoginPresenter value;
        /**
         * Returns null for a null presenter, so the caller gives the view no listener instead of
         * one that would fail on click.
         */
        public OnClickListenerImpl5 setValue(com.melsatra.mynetvue4.ui.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because the binding only uses
            // the object that setValue returned for a real presenter.
            this.value.onBuy(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.login.LoginPresenter value;
        /**
         * Same null rule as OnClickListenerImpl5; clicks forward to onLogin.
         */
        public OnClickListenerImpl4 setValue(com.melsatra.mynetvue4.ui.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.login.LoginPresenter value;
        /**
         * Same null rule; clicks forward to jumpToRegister.
         */
        public OnClickListenerImpl3 setValue(com.melsatra.mynetvue4.ui.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpToRegister(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.login.LoginPresenter value;
        /**
         * Same null rule; clicks forward to weChatClick.
         */
        public OnClickListenerImpl2 setValue(com.melsatra.mynetvue4.ui.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.weChatClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.login.LoginPresenter value;
        /**
         * Same null rule; clicks forward to facebookClick.
         */
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.facebookClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.login.LoginPresenter value;
        /**
         * Same null rule; clicks forward to onReset.
         */
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReset(arg0); 
        }
    }
}
