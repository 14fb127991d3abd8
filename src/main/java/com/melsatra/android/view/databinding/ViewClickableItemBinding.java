/*
 * Declares the typed view handles and seven bindable values for the view_clickable_item layout,
 * along with static factories that inflate or bind it. The setters are abstract: the concrete
 * binding stores each value, marks it dirty and schedules a rebind, while the getters here just
 * return the last stored value. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Both kinds end in ViewDataBinding's
 * inflateInternal or bind with the same layout id.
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

public abstract class ViewClickableItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.RelativeLayout rootWithoutDescription;

    /**
     * These fields are written by the subclass setters, so a getter returns the new value even
     * before executeBindings has pushed it to the views.
     */
    @Bindable
    protected String mTxtHint;
    @Bindable
    protected boolean mNvEnable;
    @Bindable
    protected String mTxtBadge;
    @Bindable
    protected String mNvDescription;
    @Bindable
    protected boolean mIconVisible;
    @Bindable
    protected boolean mNvDescriptionEnabled;
    @Bindable
    protected boolean mTxtAsBadge;

    /**
     * The view arguments arrive from the subclass's bindings array in its own slot order;
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected ViewClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView leftText
        , android.widget.ImageView rightIcon
        , android.widget.TextView rightText
        , android.widget.LinearLayout root
        , android.widget.RelativeLayout rootWithoutDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.root = root;
        this.rootWithoutDescription = rootWithoutDescription;
    }

    
    @NonNull
    public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding the library returns is cast to this type; a binding of any other type would
        // throw ClassCastException here.
        return (ViewClickableItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_clickable_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ViewClickableItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_clickable_item, null, false, bindingComponent);
    }
    public static ViewClickableItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClickableItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from view_clickable_item instead of inflating a
        // new one.
        return (ViewClickableItemBinding) bind(bindingComponent, view, R.layout.view_clickable_item);
    }

    public abstract void setTxtHint(@Nullable String TxtHint);
    public String getTxtHint() {
        return mTxtHint;
    }
    public abstract void setNvEnable(boolean NvEnable);
    public boolean getNvEnable() {
        return mNvEnable;
    }
    public abstract void setTxtBadge(@Nullable String TxtBadge);
    public String getTxtBadge() {
        return mTxtBadge;
    }
    public abstract void setNvDescription(@Nullable String NvDescription);
    public String getNvDescription() {
        return mNvDescription;
    }
    public abstract void setIconVisible(boolean IconVisible);
    public boolean getIconVisible() {
        return mIconVisible;
    }
    public abstract void setNvDescriptionEnabled(boolean NvDescriptionEnabled);
    public boolean getNvDescriptionEnabled() {
        return mNvDescriptionEnabled;
    }
    public abstract void setTxtAsBadge(boolean TxtAsBadge);
    public boolean getTxtAsBadge() {
        return mTxtAsBadge;
    }

}
