/*
 * Abstract data-binding class for nv_title_bar_layout, exposing the title bar's nine child views
 * as final fields and a bindable NVTitleBarModel. A concrete subclass implements setModel and the
 * rebinding work. Each static inflate and bind overload ends in inflateInternal or the base bind
 * with this same layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class NVTitleBarBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the views found in the inflated
     * layout.
     */
    @NonNull
    public final ImageView titleBarBackImage;
    @NonNull
    public final ImageView titleBarCenterImage;
    @NonNull
    public final NVTextView titleBarCenterText;
    @NonNull
    public final TextView titleBarLeftText;
    @NonNull
    public final TextView titleBarRecordingText;
    @NonNull
    public final CheckBox titleBarRightCb;
    @NonNull
    public final ImageView titleBarRightImage;
    @NonNull
    public final NVTextView titleBarRightText;
    @NonNull
    public final TextView txtActivityNameHolder;
    /**
     * Written by the subclass's setModel; getModel returns null until a model has been set.
     */
    @Bindable
    protected NVTitleBar.NVTitleBarModel mModel;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observable registrations, and the views
     * arrive already located by the subclass.
     */
    protected NVTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView titleBarBackImage, ImageView titleBarCenterImage, NVTextView titleBarCenterText,
                                TextView titleBarLeftText, TextView titleBarRecordingText, CheckBox titleBarRightCb,
                                ImageView titleBarRightImage, NVTextView titleBarRightText, TextView txtActivityNameHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarBackImage = titleBarBackImage;
        this.titleBarCenterImage = titleBarCenterImage;
        this.titleBarCenterText = titleBarCenterText;
        this.titleBarLeftText = titleBarLeftText;
        this.titleBarRecordingText = titleBarRecordingText;
        this.titleBarRightCb = titleBarRightCb;
        this.titleBarRightImage = titleBarRightImage;
        this.titleBarRightText = titleBarRightText;
        this.txtActivityNameHolder = txtActivityNameHolder;
    }

    @Nullable
    public NVTitleBar.NVTitleBarModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable NVTitleBar.NVTitleBarModel model);

    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated title bar is added to root as
        // it is created.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NVTitleBarBinding) inflateInternal(inflater, R.layout.nv_title_bar_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object bindingComponent) {
        // There is no parent, so the caller must add the returned binding's root view to a
        // hierarchy itself.
        return (NVTitleBarBinding) inflateInternal(inflater, R.layout.nv_title_bar_layout, null, false, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from nv_title_bar_layout, rather than inflating a new
     * one.
     */
    public static NVTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NVTitleBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NVTitleBarBinding) bind(bindingComponent, view, R.layout.nv_title_bar_layout);
    }
}
