/*
 * Gives typed ways to create or attach the binding for the v6_view_avatar_item layout, and exposes
 * four views: the root ConstraintLayout as changeAvatar, a CircleImageView as icon, a text view,
 * and an arrow image. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent and forward to the deprecated ones.
 * The binding holds no variables, so callers set the image and text on these fields directly.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6ViewAvatarItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow;
    /**
     * changeAvatar is the root layout of the row, so any listener set on it covers the whole item.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout changeAvatar;
    /**
     * icon uses the project's own CircleImageView rather than a plain image view.
     */
    @NonNull
    public final com.melsatra.mynetvue4.view.CircleImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemText;
    /**
     * Parameter order is arrow, changeAvatar, icon, itemText. The subclass must pass the mapped
     * views in exactly this order, because each one is stored by position.
     */
    protected V6ViewAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView arrow, androidx.constraintlayout.widget.ConstraintLayout changeAvatar, com.melsatra.mynetvue4.view.CircleImageView icon, androidx.appcompat.widget.AppCompatTextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.changeAvatar = changeAvatar;
        this.icon = icon;
        this.itemText = itemText;
    }
    @NonNull
    public static V6ViewAvatarItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAvatarItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the root is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<V6ViewAvatarItemBinding>inflateInternal(inflater, R.layout.v6_view_avatar_item, root, attachToRoot, component);
    }
    @NonNull
    public static V6ViewAvatarItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAvatarItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with false leaves the root detached, with no parent layout params.
        return androidx.databinding.ViewDataBinding.<V6ViewAvatarItemBinding>inflateInternal(inflater, R.layout.v6_view_avatar_item, null, false, component);
    }
    public static V6ViewAvatarItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ViewAvatarItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the view having been inflated from v6_view_avatar_item.
        return (V6ViewAvatarItemBinding)bind(component, view, R.layout.v6_view_avatar_item);
    }
}
