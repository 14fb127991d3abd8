/*
 * Exposes the two ImageViews, close and image, of the view_home_list_advertisement layout. The
 * static inflate and bind methods create or attach a binding for that layout and cast it to this
 * type. Each overload without a component argument delegates to the deprecated overload, passing
 * the default component from DataBindingUtil.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewHomeListAdvertisementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * The views are stored in parameter order, close then image, so a subclass must pass them in
     * that order.
     */
    protected ViewHomeListAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.image = image;
    }
    /**
     * Attaches the inflated root to root only when attachToRoot is true.
     */
    @NonNull
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewHomeListAdvertisementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_list_advertisement, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so layout parameters from a container are not
     * applied and the caller must add the root view.
     */
    @NonNull
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewHomeListAdvertisementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_list_advertisement, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view. The view must come from this layout for the cast to hold.
     */
    public static ViewHomeListAdvertisementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeListAdvertisementBinding bind(@NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewHomeListAdvertisementBinding)bind(bindingComponent, view, R.layout.view_home_list_advertisement);
    }
}
