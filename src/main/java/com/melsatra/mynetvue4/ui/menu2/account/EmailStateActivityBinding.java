/*
 * Binding base for the activity_email_state layout. It exposes two bindable variables, a model and
 * a presenter, plus final references to six views in the layout: title bar, tip text, email image,
 * button container, and positive and negative buttons. A subclass supplies setModel and
 * setPresenter and must start rebinding there; the base only holds the fields and their getters.
 * Overloads without a component use DataBindingUtil's default one, and the rest pass the fixed
 * layout id to inflateInternal or bind.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class EmailStateActivityBinding extends ViewDataBinding {
    @Bindable
    protected EmailVerificationModel mModel;

    @Bindable
    protected EmailVerificationPresenter mPresenter;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final AppCompatImageView imageEmail;

    @NonNull
    public final NVStateButton negativeBtn;

    @NonNull
    public final NVStateButton positiveBtn;

    @NonNull
    public final NVTitleBar titleBar;

    @NonNull
    public final AppCompatTextView txtTips;

    protected EmailStateActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout buttonsContainer, AppCompatImageView imageEmail,
        NVStateButton negativeBtn, NVStateButton positiveBtn, NVTitleBar titleBar,
        AppCompatTextView txtTips) {
        // Each view reference is assigned once here and never changes for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsContainer = buttonsContainer;
        this.imageEmail = imageEmail;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.titleBar = titleBar;
        this.txtTips = txtTips;
    }

    public EmailVerificationModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable EmailVerificationModel model);

    public EmailVerificationPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable EmailVerificationPresenter presenter);

    @NonNull
    public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or only takes layout
        // parameters from it.
        return ViewDataBinding.<EmailStateActivityBinding>inflateInternal(inflater, R.layout.activity_email_state, root, attachToRoot, component);
    }

    @NonNull
    public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, leaving the caller to place getRoot.
        return ViewDataBinding.<EmailStateActivityBinding>inflateInternal(inflater, R.layout.activity_email_state, null, false, component);
    }

    public static EmailStateActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailStateActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_email_state layout, since the layout id picks the
        // binding class that the cast expects.
        return (EmailStateActivityBinding)bind(component, view, R.layout.activity_email_state);
    }
}
