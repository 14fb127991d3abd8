/*
 * Declares the binding type for the verification-code layout: a confirm button, send-code and
 * switch-channel text views, the code field, and the VerificationCodeModel being shown. Static
 * inflate and bind factories load or attach the v6_view_verification_code layout and cast the
 * result to this type, and a subclass implements setModel and the view updates.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class V6ViewVerificationCodeBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSendCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSwitchChannel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editCode;
    @Bindable
    protected com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel mModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass registers.
     */
    protected V6ViewVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVStateButton btnConfirm
        , androidx.appcompat.widget.AppCompatTextView btnSendCode
        , androidx.appcompat.widget.AppCompatTextView btnSwitchChannel
        , androidx.appcompat.widget.AppCompatEditText editCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnSendCode = btnSendCode;
        this.btnSwitchChannel = btnSwitchChannel;
        this.editCode = editCode;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel getModel() {
        return mModel;
    }

    @NonNull
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated views are added to root, following LayoutInflater
        // rules.
        return (V6ViewVerificationCodeBinding) ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.v6_view_verification_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return (V6ViewVerificationCodeBinding) ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.v6_view_verification_code, null, false, bindingComponent);
    }
    @NonNull
    public static V6ViewVerificationCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewVerificationCodeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // view must be the root of an already inflated v6_view_verification_code layout for the
        // cast to hold.
        return (V6ViewVerificationCodeBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.v6_view_verification_code);
    }
}
