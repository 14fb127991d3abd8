/*
 * Binds the activity_add_info_help layout. It exposes nine of its views as final typed fields: two
 * ImageViews for audio playback outcomes, a device-type image, a GifImageView for connection
 * status, three TextViews, an NVStateButton and the NVTitleBar. Unlike the other bindings in this
 * package, it also holds one layout variable, a ScanQrCodeModel named model. It is read through
 * getModel, while setModel is left abstract for a subclass to implement. Instances come from the
 * static inflate and bind overloads, which resolve the layout id through DataBindingUtil or
 * ViewDataBinding and cast the result to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.ScanQrCodeModel;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAddInfoHelpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView audioPlayError;

    @NonNull
    public final ImageView audioPlaySuccess;

    @NonNull
    public final NVStateButton bottomBtn;

    @NonNull
    public final GifImageView connectStatusImage;

    @NonNull
    public final ImageView deviceTypeImage;

    @NonNull
    public final TextView needHelp;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text3;

    @NonNull
    public final NVTitleBar titleBar;

    @Bindable
    protected ScanQrCodeModel mModel;

    /**
     * Views must come in this parameter order and already cast. Each is stored once and never
     * reassigned.
     */
    protected ActivityAddInfoHelpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView audioPlayError, ImageView audioPlaySuccess, NVStateButton bottomBtn,
        GifImageView connectStatusImage, ImageView deviceTypeImage, TextView needHelp,
        TextView text1, TextView text3, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayError = audioPlayError;
        this.audioPlaySuccess = audioPlaySuccess;
        this.bottomBtn = bottomBtn;
        this.connectStatusImage = connectStatusImage;
        this.deviceTypeImage = deviceTypeImage;
        this.needHelp = needHelp;
        this.text1 = text1;
        this.text3 = text3;
        this.titleBar = titleBar;
    }

    /**
     * Declared abstract so the concrete subclass decides how to store model and which bindings to
     * refresh. Null is allowed.
     */
    public abstract void setModel(@Nullable ScanQrCodeModel model);

    /**
     * Returns whatever model was last stored, or null if setModel has not been called.
     */
    @Nullable
    public ScanQrCodeModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAddInfoHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddInfoHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The returned binding wraps the layout's own root view even when attachToRoot adds it to
        // root, and its model is still null.
        return (ActivityAddInfoHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_info_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddInfoHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddInfoHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // The root is left unattached, so the caller must place getRoot() itself.
        return (ActivityAddInfoHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_info_help, null, false, component);
    }

    public static ActivityAddInfoHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddInfoHelpBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // view must be the root of an activity_add_info_help hierarchy for the id-keyed lookup to
        // produce this type. A fresh binding's model starts as null.
        return (ActivityAddInfoHelpBinding)bind(component, view, R.layout.activity_add_info_help);
    }
}
