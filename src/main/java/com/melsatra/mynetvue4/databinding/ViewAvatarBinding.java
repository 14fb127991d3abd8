/*
 * Declares the view_avatar binding type. Public fields give the root RelativeLayout, the nickname
 * and username text views and the circular user image, and mModel holds the bound AvatarModel. The
 * static inflate and bind methods all resolve through the library with R.layout.view_avatar and
 * cast the result back to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.AvatarView;

public abstract class ViewAvatarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNickname;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUsername;
    @NonNull
    public final com.melsatra.mynetvue4.view.CircleImageView userImage;
    /**
     * Written by the subclass's setModel. getModel returns whatever was last set, which is null
     * before any call.
     */
    @Bindable
    protected AvatarView.AvatarModel mModel;

    /**
     * The views arrive already resolved by the subclass, and _localFieldCount sets how many
     * observable slots the base class keeps.
     */
    protected ViewAvatarBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull RelativeLayout rootView,
        @NonNull androidx.appcompat.widget.AppCompatTextView tvNickname,
        @NonNull androidx.appcompat.widget.AppCompatTextView tvUsername,
        @NonNull com.melsatra.mynetvue4.view.CircleImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.tvNickname = tvNickname;
        this.tvUsername = tvUsername;
        this.userImage = userImage;
    }
    public abstract void setModel(@Nullable AvatarView.AvatarModel Model);
    @Nullable
    public AvatarView.AvatarModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only because R.layout.view_avatar inflates to a binding of this type.
     */
    @NonNull
    @Deprecated
    public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewAvatarBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_avatar, root, attachToRoot, component);
    }
    @NonNull
    public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ViewAvatarBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_avatar, null, false, component);
    }
    /**
     * For a view already inflated from view_avatar; uses the default binding component.
     */
    public static ViewAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewAvatarBinding)bind(component, view, R.layout.view_avatar);
    }
}
