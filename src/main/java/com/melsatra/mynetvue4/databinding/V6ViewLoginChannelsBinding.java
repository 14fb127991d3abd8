/*
 * Defines the binding for the v6_view_login_channels layout. It exposes a change-channel text
 * button, a login-with-password text button, an NVStateButton for sending a code, and an edit
 * field for the target, plus one SelectChannelModel variable. The model is held in the @Bindable
 * field mModel: getModel reads it, and setModel is left abstract for a subclass to store the value
 * and schedule a rebind. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent and forward to the deprecated ones.
 * All paths use the same layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel;

public abstract class V6ViewLoginChannelsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnChangeChannel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnLoginWithPassword;
    /**
     * btnSendCode is the project's NVStateButton, while the other two buttons are plain text
     * views.
     */
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnSendCode;
    /**
     * editTarget is the field where the user types the target value.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editTarget;
    @Bindable
    protected SelectChannelModel mModel;
    /**
     * The subclass must pass the four views in this order, because each is stored by position.
     */
    protected V6ViewLoginChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView btnChangeChannel, androidx.appcompat.widget.AppCompatTextView btnLoginWithPassword, com.melsatra.android.view.NVStateButton btnSendCode, androidx.appcompat.widget.AppCompatEditText editTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeChannel = btnChangeChannel;
        this.btnLoginWithPassword = btnLoginWithPassword;
        this.btnSendCode = btnSendCode;
        this.editTarget = editTarget;
    }
    /**
     * Accepts null. Subclasses decide how the model is stored and when the views are refreshed.
     */
    public abstract void setModel(@Nullable SelectChannelModel model);
    @Nullable
    public SelectChannelModel getModel() {
        return mModel;
    }
    @NonNull
    public static V6ViewLoginChannelsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewLoginChannelsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the root is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<V6ViewLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_view_login_channels, root, attachToRoot, component);
    }
    @NonNull
    public static V6ViewLoginChannelsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewLoginChannelsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with false leaves the root detached, with no parent layout params.
        return androidx.databinding.ViewDataBinding.<V6ViewLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_view_login_channels, null, false, component);
    }
    public static V6ViewLoginChannelsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ViewLoginChannelsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the view having been inflated from v6_view_login_channels.
        return (V6ViewLoginChannelsBinding)bind(component, view, R.layout.v6_view_login_channels);
    }
}
