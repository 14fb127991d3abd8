/*
 * Declares the binding type for the password-login layout: it holds the login button, the password
 * checkbox, the password and target text fields, and the LoginModel being shown. Its static
 * inflate and bind factories load or attach the v6_view_login_with_password layout and cast the
 * library's result to this type. A subclass supplies setModel and does the actual view updates.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class V6ViewLoginWithPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnLogin;
    @NonNull
    public final android.widget.CheckBox checkPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editTarget;
    @Bindable
    protected com.melsatra.mynetvue4.ui.v6.view.LoginModel mModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass will register.
     */
    protected V6ViewLoginWithPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVStateButton btnLogin
        , android.widget.CheckBox checkPassword
        , androidx.appcompat.widget.AppCompatEditText editPassword
        , androidx.appcompat.widget.AppCompatEditText editTarget
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.checkPassword = checkPassword;
        this.editPassword = editPassword;
        this.editTarget = editTarget;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.LoginModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.v6.view.LoginModel getModel() {
        return mModel;
    }

    @NonNull
    public static V6ViewLoginWithPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewLoginWithPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater rules: when true the inflated views are added to
        // root, which may be null.
        return (V6ViewLoginWithPasswordBinding) ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.v6_view_login_with_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ViewLoginWithPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewLoginWithPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (V6ViewLoginWithPasswordBinding) ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.v6_view_login_with_password, null, false, bindingComponent);
    }
    @NonNull
    public static V6ViewLoginWithPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewLoginWithPasswordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // view must be the root of an already inflated v6_view_login_with_password layout for the
        // cast to this type to hold.
        return (V6ViewLoginWithPasswordBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.v6_view_login_with_password);
    }
}
