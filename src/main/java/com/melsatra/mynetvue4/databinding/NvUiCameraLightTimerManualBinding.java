/*
 * Gives typed access to the views of the activity_light_set layout. The inflate overloads build
 * that layout through DataBindingUtil, and the bind overloads wrap a view already built from it;
 * each returns this abstract type with its title bar field filled in. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so every path reaches one of
 * three calls keyed by the same layout id.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.view.NVTitleBar;

@SuppressWarnings("unchecked")
public abstract class NvUiCameraLightTimerManualBinding extends ViewDataBinding {
    /**
     * Assigned once, by the constructor, from the view the concrete binding found in the layout.
     */
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * localFieldCount is how many observable fields the subclass watches; the light timer subclass
     * passes 0.
     */
    protected NvUiCameraLightTimerManualBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , NVTitleBar titleBar) {
        super(bindingComponent, root_, localFieldCount);
        this.titleBar = titleBar;
    }
    @NonNull
    public static NvUiCameraLightTimerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root; with a null root it is inflated
     * without a parent.
     */
    @NonNull
    public static NvUiCameraLightTimerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraLightTimerManualBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_light_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraLightTimerManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned
     * binding's root view to a container itself.
     */
    @NonNull
    public static NvUiCameraLightTimerManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraLightTimerManualBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_light_set, null, false, bindingComponent);
    }
    public static NvUiCameraLightTimerManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only for a view inflated from activity_light_set, because the base bind picks
     * the binding class by that layout id.
     */
    public static NvUiCameraLightTimerManualBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraLightTimerManualBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_light_set);
    }
}
