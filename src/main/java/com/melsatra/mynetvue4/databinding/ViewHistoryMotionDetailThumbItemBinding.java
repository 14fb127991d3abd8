/*
 * Exposes the single ImageView, item, of the view_history_motion_detail_thumb_item layout. The
 * static inflate and bind methods create or attach a binding for that layout and cast the result
 * to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewHistoryMotionDetailThumbItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView item;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, and item is kept for callers.
     */
    protected ViewHistoryMotionDetailThumbItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
    /**
     * Uses the default component registered with DataBindingUtil, and attaches to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ViewHistoryMotionDetailThumbItemBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHistoryMotionDetailThumbItemBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewHistoryMotionDetailThumbItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_motion_detail_thumb_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container.
     */
    @NonNull
    public static ViewHistoryMotionDetailThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHistoryMotionDetailThumbItemBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewHistoryMotionDetailThumbItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_history_motion_detail_thumb_item, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated. The view must come from this layout for the cast to
     * this type to hold.
     */
    public static ViewHistoryMotionDetailThumbItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHistoryMotionDetailThumbItemBinding bind(@NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ViewHistoryMotionDetailThumbItemBinding)bind(bindingComponent, view, R.layout.view_history_motion_detail_thumb_item);
    }
}
