/*
 * Typed access to the views of the view_setting_share_item layout: an avatar image, a check box
 * and a name text. The static inflate and bind methods hand the layout id to ViewDataBinding and
 * DataBindingUtil and cast the result to this type. Overloads without a component argument pass
 * the default binding component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewSettingShareItemBinding extends ViewDataBinding {

    @NonNull
    public final com.melsatra.mynetvue4.view.CircleImageView avatar;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView name;
    /**
     * Fills the public view fields from views the subclass has already located. _localFieldCount
     * is the number of observable slots the subclass tracks.
     */
    protected ViewSettingShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.view.CircleImageView avatar
        , android.widget.CheckBox checkBox
        , androidx.appcompat.widget.AppCompatTextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.checkBox = checkBox;
        this.name = name;
    }

    @NonNull
    public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewSettingShareItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_share_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the result is a detached view tree.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewSettingShareItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_share_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewSettingShareItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    public static ViewSettingShareItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ViewSettingShareItemBinding)bind(bindingComponent, view, R.layout.view_setting_share_item);
    }
}
