/*
 * View binding for the back door layout: it exposes the content frame as a field and holds the two
 * click listeners as bindable properties. Their setters are left abstract for the implementation
 * to apply to views. Every static inflate and bind helper ends in the data binding runtime with
 * this layout's id, and the shorter overloads pass the default binding component.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class BackDoorActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout backdoorContent;

    @Bindable
    protected View.OnClickListener mOnGenerateQRCode;

    @Bindable
    protected View.OnClickListener mOnScanQRCode;

    protected BackDoorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backdoorContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdoorContent = backdoorContent;
    }

    public View.OnClickListener getOnGenerateQRCode() {
        return mOnGenerateQRCode;
    }

    public View.OnClickListener getOnScanQRCode() {
        return mOnScanQRCode;
    }

    /**
     * Abstract so the concrete binding can mark its dirty bit and request a rebind whenever a
     * listener changes.
     */
    public abstract void setOnGenerateQRCode(View.OnClickListener mOnGenerateQRCode);

    public abstract void setOnScanQRCode(View.OnClickListener mOnScanQRCode);

    @NonNull
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the inflated view joins root depends on attachToRoot; either way the returned
        // binding wraps the new layout.
        return ViewDataBinding.<BackDoorActivityBinding>inflateInternal(inflater, R.layout.activity_backdoor, root, attachToRoot, component);
    }

    @NonNull
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<BackDoorActivityBinding>inflateInternal(inflater, R.layout.activity_backdoor, null, false, component);
    }

    public static BackDoorActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackDoorActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only if the view came from this layout.
        return (BackDoorActivityBinding)bind(component, view, R.layout.activity_backdoor);
    }
}
