/*
 * Gives typed access to the Lottie animation view of the black progress dialog layout; it has the
 * same shape as ProgressDialogBinding but a different resource id. Instances come from inflating
 * that layout or from binding a view already inflated from it. Every overload passes the layout id
 * and a binding component to ViewDataBinding. The concrete subclass fills the lottie field once.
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

public abstract class ProgressDialogBlackBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    /**
     * Called only by subclasses, which pass the animation view mapped from the inflated tree.
     */
    protected ProgressDialogBlackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottie = lottie;
    }

    @NonNull
    public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters; attaching the returned
        // view is up to the caller.
        return ViewDataBinding.<ProgressDialogBlackBinding>inflateInternal(inflater, R.layout.progress_dialog_black, root, attachToRoot, component);
    }
    @NonNull
    public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates parentless and unattached, so the returned root must still be added to a view
        // tree.
        return ViewDataBinding.<ProgressDialogBlackBinding>inflateInternal(inflater, R.layout.progress_dialog_black, null, false, component);
    }
    public static ProgressDialogBlackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressDialogBlackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base lookup yields this binding type for the black progress dialog
        // layout id.
        return (ProgressDialogBlackBinding)bind(component, view, R.layout.progress_dialog_black);
    }
}
