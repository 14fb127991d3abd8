/*
 * Declares the binding for the activity_menu layout, with nine final view fields, a menu model and
 * a presenter that subclasses set, plus static factories. Every inflate overload narrows to the
 * four-argument form, which fills in no parent, no attach and the default binding component, then
 * inflates through DataBindingUtil. bind wraps an already inflated view the same way. The setters
 * are abstract, so the concrete binding decides how a new value marks views for update.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class MenuBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox aboutBtn;
    @NonNull
    public final CheckBox accountBtn;
    @NonNull
    public final LinearLayout activityHome;
    @NonNull
    public final CheckBox appNameBtn;
    @NonNull
    public final CheckBox discoveryBtn;
    @NonNull
    public final CircleImageView headMv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final CheckBox support;
    @NonNull
    public final CheckBox supportMotion;
    // variables
    @Bindable
    protected com.melsatra.mynetvue4.ui.menu.MenuModel mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.menu.MenuPresenter mPresenter;

    /**
     * localFieldCount is the number of observable fields the subclass watches and is passed
     * through to ViewDataBinding; the views come from the subclass's mapped bindings array.
     */
    protected MenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox aboutBtn
        , CheckBox accountBtn
        , LinearLayout activityHome
        , CheckBox appNameBtn
        , CheckBox discoveryBtn
        , CircleImageView headMv
        , TextView nameTv
        , CheckBox support
        , CheckBox supportMotion
        ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutBtn = aboutBtn;
        this.accountBtn = accountBtn;
        this.activityHome = activityHome;
        this.appNameBtn = appNameBtn;
        this.discoveryBtn = discoveryBtn;
        this.headMv = headMv;
        this.nameTv = nameTv;
        this.support = support;
        this.supportMotion = supportMotion;
    }
    /**
     * Abstract so the concrete binding can record dirty state and schedule a rebind when the model
     * changes.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.menu.MenuModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.menu.MenuModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.menu.MenuPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.menu.MenuPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach, so the returned root is unattached and the caller must add it
        // to a view tree.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on activity_menu being the layout this binding class belongs to.
        return (MenuBinding)DataBindingUtil.<MenuBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_menu, root, attachToRoot, bindingComponent);
    }
    public static MenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of an inflated activity_menu layout; it is bound through
        // ViewDataBinding's static bind with that layout id.
        return (MenuBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_menu);
    }

}
