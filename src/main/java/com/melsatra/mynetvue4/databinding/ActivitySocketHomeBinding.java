/*
 * Declares the socket home screen's binding. Six views from activity_socket_home, among them the
 * countdown and timer containers, the main image and the progress ring, become final fields set
 * once by the subclass constructor. The SocketHomeModel sits in a bindable field whose setter the
 * subclass supplies. The inflate and bind helpers without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which go to ViewDataBinding
 * with the same layout id.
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

public abstract class ActivitySocketHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout countdown;
    @NonNull
    public final android.widget.ImageView mainImage;
    @NonNull
    public final com.melsatra.android.view.ProgressRingView progressRingView;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.LinearLayout timer;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar2 titleBar;
    @Bindable
    protected com.melsatra.mynetvue4.ui.esp.SocketHomeModel mModel;

    /**
     * The local field count comes from the subclass and tells ViewDataBinding how many observables
     * it may watch; the six views arrive already resolved.
     */
    protected ActivitySocketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout countdown
        , android.widget.ImageView mainImage
        , com.melsatra.android.view.ProgressRingView progressRingView
        , android.widget.TextView statusText
        , android.widget.LinearLayout timer
        , com.melsatra.mynetvue4.view.NVTitleBar2 titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdown = countdown;
        this.mainImage = mainImage;
        this.progressRingView = progressRingView;
        this.statusText = statusText;
        this.timer = timer;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SocketHomeModel Model);
    public com.melsatra.mynetvue4.ui.esp.SocketHomeModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySocketHomeBinding>inflateInternal(inflater, R.layout.activity_socket_home, null, false, component);
    }
    @NonNull
    public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to the given parent; with false
        // the parent is only used for layout parameters.
        return ViewDataBinding.<ActivitySocketHomeBinding>inflateInternal(inflater, R.layout.activity_socket_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySocketHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySocketHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from activity_socket_home.
        return (ActivitySocketHomeBinding)bind(component, view, R.layout.activity_socket_home);
    }
}
