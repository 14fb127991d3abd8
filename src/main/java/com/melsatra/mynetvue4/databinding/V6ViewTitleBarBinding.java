/*
 * Declares the binding type for the title bar: a back button image, a holder text view, the title
 * text, and the TitleBarModel being shown. Static inflate and bind factories load or attach the
 * v6_view_title_bar layout and cast the result to this type, while a subclass implements setModel
 * and the view updates.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class V6ViewTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnBack;
    @NonNull
    public final android.widget.TextView txtActivityNameHolder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitleName;
    @Bindable
    protected com.melsatra.mynetvue4.ui.v6.view.TitleBarModel mModel;

    /**
     * _localFieldCount is the number of observables the subclass registers; the title-bar
     * implementation passes 2.
     */
    protected V6ViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnBack
        , android.widget.TextView txtActivityNameHolder
        , androidx.appcompat.widget.AppCompatTextView txtTitleName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.txtActivityNameHolder = txtActivityNameHolder;
        this.txtTitleName = txtTitleName;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.TitleBarModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.v6.view.TitleBarModel getModel() {
        return mModel;
    }

    @NonNull
    public static V6ViewTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated views are added to root, following LayoutInflater
        // rules.
        return (V6ViewTitleBarBinding) ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.v6_view_title_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ViewTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return (V6ViewTitleBarBinding) ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.v6_view_title_bar, null, false, bindingComponent);
    }
    @NonNull
    public static V6ViewTitleBarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewTitleBarBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // view must be the root of an already inflated v6_view_title_bar layout.
        return (V6ViewTitleBarBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.v6_view_title_bar);
    }
}
