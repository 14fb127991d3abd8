/*
 * Declares the countdown screen's binding. The ring, status text, title bar and action container
 * are exposed as final fields filled once by the subclass constructor. The model is held in a
 * bindable field whose setter is left to the subclass. All the static inflate and bind helpers end
 * at the same layout resource: the overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which hand off to ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ActivitySocketCountdownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    @NonNull
    public final com.melsatra.android.view.ProgressRingView progressRingView;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar2 titleBar;
    @Bindable
    protected com.melsatra.mynetvue4.ui.esp.SocketCountDownModel mModel;

    /**
     * _localFieldCount is how many observables the subclass watches; the four views arrive already
     * resolved from the inflated layout.
     */
    protected ActivitySocketCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionContainer
        , com.melsatra.android.view.ProgressRingView progressRingView
        , android.widget.TextView statusText
        , com.melsatra.mynetvue4.view.NVTitleBar2 titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.progressRingView = progressRingView;
        this.statusText = statusText;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SocketCountDownModel Model);
    public com.melsatra.mynetvue4.ui.esp.SocketCountDownModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false means the inflated root comes back detached.
        return ViewDataBinding.<ActivitySocketCountdownBinding>inflateInternal(inflater, R.layout.activity_socket_countdown, null, false, component);
    }
    @NonNull
    public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySocketCountdownBinding>inflateInternal(inflater, R.layout.activity_socket_countdown, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySocketCountdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySocketCountdownBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from activity_socket_countdown.
        return (ActivitySocketCountdownBinding)bind(component, view, R.layout.activity_socket_countdown);
    }
}
