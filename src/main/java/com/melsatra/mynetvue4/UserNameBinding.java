/*
 * Declares the view fields and the model field for the change-user-name layout, plus the static
 * inflate and bind entry points that return a binding for it. Each overload without a component
 * argument passes DataBindingUtil's default component. Every inflate and bind call names the
 * activity_change_user_name layout. A subclass supplies setModel and fills the view fields through
 * the protected constructor.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class UserNameBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTextView centerTitle;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTextView rightText;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    @NonNull
    public final android.widget.TextView txtChangeNickNameTip;
    // variables
    @Bindable
    protected com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameModel mModel;
    /**
     * The implementing class stores mModel here and is responsible for marking its dirty state and
     * scheduling a rebind.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameModel Model);
    /**
     * Returns the last model passed to setModel, or null before one has been set.
     */
    @Nullable
    public com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameModel getModel() {
        return mModel;
    }

    /**
     * localFieldCount tells the base class how many observable fields the subclass may register.
     * The view arguments are stored as given into the public final fields.
     */
    protected UserNameBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melsatra.mynetvue4.view.NVTextView centerTitle
        , android.widget.EditText editName
        , android.widget.TextView leftText
        , com.melsatra.mynetvue4.view.NVTextView rightText
        , android.widget.LinearLayout titleBar
        , android.widget.TextView txtChangeNickNameTip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.centerTitle = centerTitle;
        this.editName = editName;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleBar = titleBar;
        this.txtChangeNickNameTip = txtChangeNickNameTip;
    }
    /**
     * Inflates against an optional parent. attachToRoot has the same meaning as in LayoutInflater.
     */
    @NonNull
    public static com.melsatra.mynetvue4.UserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.melsatra.mynetvue4.UserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UserNameBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_change_user_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.melsatra.mynetvue4.UserNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static com.melsatra.mynetvue4.UserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UserNameBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_change_user_name, null, false, bindingComponent);
    }
    public static com.melsatra.mynetvue4.UserNameBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that has already been inflated. The cast succeeds only if that view came from
     * activity_change_user_name.
     */
    public static com.melsatra.mynetvue4.UserNameBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UserNameBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_change_user_name);
    }
}
