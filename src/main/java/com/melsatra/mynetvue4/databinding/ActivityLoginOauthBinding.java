/*
 * Holds the views of the activity_login_oauth layout plus the two values its expressions read: a
 * presenter and an OAuth platform. Views are stored once, through the protected constructor. The
 * presenter and platform live in @Bindable fields, which the subclass setters assign before
 * scheduling a rebind. The getters just return those fields, so they give null until a setter has
 * run. The shorter inflate and bind overloads add DataBindingUtil's default component, then end in
 * inflateInternal or the inherited bind for this layout.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthPresenter;
import com.melsatra.mynetvue4.view.AgreementLayout;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityLoginOauthBinding extends ViewDataBinding {
    @NonNull
    public final AgreementLayout agreeLayout;
    @NonNull
    public final ImageView centerIm;
    /**
     * The subclass sets this button's text from the presenter and platform.
     */
    @NonNull
    public final NVStateButton login;
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected LoginOAuthPresenter mPresenter;
    @Bindable
    protected OAUTH_PLATFORM mPlatform;

    protected ActivityLoginOauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AgreementLayout agreeLayout, ImageView centerIm, NVStateButton login,
            NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeLayout = agreeLayout;
        this.centerIm = centerIm;
        this.login = login;
        this.titleBar = titleBar;
    }

    /**
     * The setter is abstract so the subclass can also set the matching dirty bit and request a
     * rebind. Writing mPresenter directly would skip both steps.
     */
    public abstract void setPresenter(@Nullable LoginOAuthPresenter presenter);

    @Nullable
    public LoginOAuthPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Changing only the platform still refreshes the button text and image, because the subclass
     * computes both from the presenter and platform together.
     */
    public abstract void setPlatform(@Nullable OAUTH_PLATFORM platform);

    @Nullable
    public OAUTH_PLATFORM getPlatform() {
        return mPlatform;
    }

    @NonNull
    public static ActivityLoginOauthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginOauthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root detached.
        return ViewDataBinding.<ActivityLoginOauthBinding>inflateInternal(inflater, R.layout.activity_login_oauth, null, false, component);
    }

    @NonNull
    public static ActivityLoginOauthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginOauthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginOauthBinding>inflateInternal(inflater, R.layout.activity_login_oauth, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginOauthBinding bind(@NonNull View view) {
        // Wraps an existing activity_login_oauth view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginOauthBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginOauthBinding)bind(component, view, R.layout.activity_login_oauth);
    }
}
