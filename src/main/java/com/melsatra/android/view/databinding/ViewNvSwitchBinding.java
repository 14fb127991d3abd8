/*
 * Abstract binding for the view_nv_switch layout that exposes its check box, its Lottie animation
 * view and one bindable NvSwitch.Model. The inflate and bind factories follow the same pattern as
 * the other bindings: overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding's inflateInternal or bind and cast the result.
 * setModel is left to the concrete class, which also watches the model's loading flag; getModel
 * returns the stored model, which may be null.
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

import com.melsatra.android.view.NvSwitch;
import com.melsatra.android.view.R;

public abstract class ViewNvSwitchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    @Bindable
    protected NvSwitch.Model mModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the concrete class
     * passes 1 for the loading flag.
     */
    protected ViewNvSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , com.airbnb.lottie.LottieAnimationView lottie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.lottie = lottie;
    }

    
    @NonNull
    public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewNvSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_nv_switch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is not added anywhere, so
        // the caller attaches it.
        return (ViewNvSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_nv_switch, null, false, bindingComponent);
    }
    public static ViewNvSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNvSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewNvSwitchBinding) bind(bindingComponent, view, R.layout.view_nv_switch);
    }

    public abstract void setModel(@Nullable NvSwitch.Model Model);
    public NvSwitch.Model getModel() {
        return mModel;
    }

}
