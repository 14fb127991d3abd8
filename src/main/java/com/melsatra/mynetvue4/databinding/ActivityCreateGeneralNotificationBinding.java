/*
 * Declares the binding type for the general notification creation layout. It exposes the bottom
 * bar and title bar views plus one bindable Model nested in CreateGeneralNotificationActivity. Its
 * static inflate and bind overloads all work with R.layout.activity_create_general_notification,
 * and the ones without a component argument supply DataBindingUtil's default component before
 * delegating.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class ActivityCreateGeneralNotificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected CreateGeneralNotificationActivity.Model mModel;
    /**
     * The two views are handed in already located, and _localFieldCount tells the base class how
     * many observable fields the subclass watches.
     */
    protected ActivityCreateGeneralNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBar,TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.titleBar = titleBar;
    }
    /**
     * Abstract, so the concrete binding can also mark its flags dirty and request a rebind when
     * the model changes.
     */
    public abstract void setModel(@Nullable CreateGeneralNotificationActivity.Model Model);
    @Nullable
    public CreateGeneralNotificationActivity.Model getModel() {
        return mModel;
    }
    @NonNull
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root; the cast holds because this
        // layout id yields this binding type.
        return (ActivityCreateGeneralNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_general_notification, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view stays detached until the caller adds
        // it.
        return (ActivityCreateGeneralNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_general_notification, null, false, component);
    }
    @NonNull
    public static ActivityCreateGeneralNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCreateGeneralNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (ActivityCreateGeneralNotificationBinding)bind(component, view, R.layout.activity_create_general_notification);
    }
}
