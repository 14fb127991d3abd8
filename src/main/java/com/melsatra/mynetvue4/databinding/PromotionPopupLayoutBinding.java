/*
 * Typed handle for the promotion_popup_layout layout: static factories either inflate that layout
 * or bind a view that already exists. Each overload that omits a binding component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and
 * cast the result to this type. The class declares no views or variables of its own.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class PromotionPopupLayoutBinding extends ViewDataBinding {

    protected PromotionPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static PromotionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromotionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return (PromotionPopupLayoutBinding)ViewDataBinding.<PromotionPopupLayoutBinding>inflateInternal(inflater,
            com.melsatra.mynetvue4.R.layout.promotion_popup_layout, null, false, component);
    }
    @NonNull
    public static PromotionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToParent) {
        // Same delegation as the one-argument form, except that root supplies layout parameters
        // and attachToParent decides whether the view is added to it.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromotionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (PromotionPopupLayoutBinding)ViewDataBinding.<PromotionPopupLayoutBinding>inflateInternal(inflater,
            com.melsatra.mynetvue4.R.layout.promotion_popup_layout, root, attachToParent, component);
    }
    @NonNull
    public static PromotionPopupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromotionPopupLayoutBinding bind(@NonNull View view,
                                                   @Nullable Object component) {


        // The layout id tells ViewDataBinding.bind which binding to build for this view; the
        // result is then cast to this type.
        return (PromotionPopupLayoutBinding)bind(component, view, R.layout.promotion_popup_layout);

    }
}
