/*
 * Base type for the registration screen: it holds typed references to three EditText inputs, their
 * containers, two checkboxes, an NVStateButton and three text views. It also holds three bindable
 * variables: a model, a presenter and an isGoneTips flag. The setters are abstract, while the
 * getters here return the stored fields directly. Static inflate and bind methods create the
 * binding for the activity_register layout through the android.databinding package.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class RegisterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout activityRegister;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton button2;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.EditText editText3;
    @NonNull
    public final android.widget.LinearLayout editText3Layout;
    @NonNull
    public final android.widget.EditText editText4;
    @NonNull
    public final android.widget.LinearLayout editTextLayout;
    @NonNull
    public final android.widget.CheckBox pwdCb;
    @NonNull
    public final android.widget.CheckBox pwdCb2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    // variables
    @Bindable
    protected com.melsatra.mynetvue4.ui.register.RegisterModel mModel;
    /**
     * Defaults to false until setIsGoneTips is called; as a primitive it has no null case, unlike
     * the model and presenter.
     */
    @Bindable
    protected boolean mIsGoneTips;
    @Bindable
    protected com.melsatra.mynetvue4.ui.register.RegisterPresenter mPresenter;

    /**
     * Each of the twelve view arguments is stored once in a public final field and never
     * reassigned.
     */
    protected RegisterBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout activityRegister
        , com.melsatra.mynetvue4.view.NVStateButton button2
        , android.widget.EditText editText
        , android.widget.EditText editText3
        , android.widget.LinearLayout editText3Layout
        , android.widget.EditText editText4
        , android.widget.LinearLayout editTextLayout
        , android.widget.CheckBox pwdCb
        , android.widget.CheckBox pwdCb2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRegister = activityRegister;
        this.button2 = button2;
        this.editText = editText;
        this.editText3 = editText3;
        this.editText3Layout = editText3Layout;
        this.editText4 = editText4;
        this.editTextLayout = editTextLayout;
        this.pwdCb = pwdCb;
        this.pwdCb2 = pwdCb2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
    /**
     * Abstract; the getter below only returns whatever value was last stored in mModel.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.register.RegisterModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.register.RegisterModel getModel() {
        return mModel;
    }
    /**
     * Takes a primitive boolean, so callers cannot pass null.
     */
    public abstract void setIsGoneTips(boolean IsGoneTips);
    public boolean getIsGoneTips() {
        return mIsGoneTips;
    }
    /**
     * Abstract like setModel; getPresenter returns the stored mPresenter, which may be null.
     */
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.register.RegisterPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.register.RegisterPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot false lets root supply only layout params; the cast fails if the layout
        // maps to another binding type.
        return (RegisterBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root.
        return (RegisterBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_register, null, false, bindingComponent);
    }
    public static RegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of an inflated activity_register layout for the cast to succeed.
        return (RegisterBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_register);
    }

}
