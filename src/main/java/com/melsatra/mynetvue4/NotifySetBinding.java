/*
 * Base type for the notification settings screen: it holds typed references to the motion and ring
 * switch rows, keeps the presenter variable, and offers factories that inflate or bind the
 * activity_notfy_set layout. NotifySetBindingImpl supplies setPresenter and the actual view
 * updates. inflate and bind return the concrete binding cast to this type.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NotifySetBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout motionLl;
    @NonNull
    public final com.melsatra.mynetvue4.view.SwitchButton motionSetSb;
    @NonNull
    public final android.widget.TextView motionTv;
    @NonNull
    public final com.melsatra.mynetvue4.view.SwitchButton ringNotySetSb;
    @NonNull
    public final android.widget.TextView ringNotyTv;
    // variables
    @Bindable
    protected com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetPresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable fields this layout watches; each
     * view argument is stored once in a public final field.
     */
    protected NotifySetBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout motionLl
        , com.melsatra.mynetvue4.view.SwitchButton motionSetSb
        , android.widget.TextView motionTv
        , com.melsatra.mynetvue4.view.SwitchButton ringNotySetSb
        , android.widget.TextView ringNotyTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionLl = motionLl;
        this.motionSetSb = motionSetSb;
        this.motionTv = motionTv;
        this.ringNotySetSb = ringNotySetSb;
        this.ringNotyTv = ringNotyTv;
    }
    /**
     * NotifySetBindingImpl stores the presenter, marks it dirty and requests a rebind.
     */
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.camera.preference.pns.NotifySetPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static NotifySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below takes an explicit one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotifySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the root only supplies layout params; the cast throws
        // ClassCastException if the layout yields a binding of another type.
        return (NotifySetBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_notfy_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotifySetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotifySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root to a container.
        return (NotifySetBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_notfy_set, null, false, bindingComponent);
    }
    public static NotifySetBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifySetBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated activity_notfy_set layout.
        return (NotifySetBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_notfy_set);
    }

}
