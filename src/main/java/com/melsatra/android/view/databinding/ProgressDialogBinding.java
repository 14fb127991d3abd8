/*
 * Gives typed access to the Lottie animation view of the progress dialog layout. Instances come
 * from inflating that layout or from binding a view already inflated from it. Every overload ends
 * in a ViewDataBinding call with the layout's resource id and a binding component, the default one
 * unless a deprecated overload supplies another. The concrete subclass sets the lottie field once,
 * in its constructor.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    /**
     * Only subclasses call this, handing over the animation view found in the inflated tree.
     */
    protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottie = lottie;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned view.
        return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root in a view tree.
        return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, null, false, component);
    }
    public static ProgressDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base lookup returning this binding type for the progress dialog
        // layout id.
        return (ProgressDialogBinding)bind(component, view, R.layout.progress_dialog);
    }
}
