/*
 * Defines the typed binding for the activity_user_info layout. It exposes the title bar view and a
 * bindable UserInfoActivity.Model, and leaves setModel to a concrete subclass. Static inflate and
 * bind methods build an instance from that layout.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * Written only by the subclass's setModel and read back through getModel.
     */
    @Bindable
    protected UserInfoActivity.Model mModel;
    protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NVTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    /**
     * Implementations store the model and schedule a rebind; a null model is allowed.
     */
    public abstract void setModel(@Nullable UserInfoActivity.Model Model);

    @Nullable
    public UserInfoActivity.Model getModel() {
        return mModel;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (UserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_user_info layout, or the cast to this type
        // fails.
        return (UserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
