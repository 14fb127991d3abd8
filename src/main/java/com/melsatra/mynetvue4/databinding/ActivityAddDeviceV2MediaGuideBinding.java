/*
 * Gives screen code typed, non-null handles to the eight child views of the
 * activity_add_dev_v2_media_guide layout, among them the VideoView, the play and help images, the
 * tips text and two NVStateButton instances, so it can reach them without findViewById lookups.
 * Callers get an instance from the static inflate or bind factories. Every factory passes this
 * layout's resource id to DataBindingUtil or ViewDataBinding and casts the result back to this
 * type. The concrete subclass finds the views and hands them up through the protected constructor,
 * which stores each one once in a final field. No layout variables are declared, so the class
 * holds only view references.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddDeviceV2MediaGuideBinding extends ViewDataBinding {
    @NonNull
    public final NVStateButton bottomBtn;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final RelativeLayout mediaContentLl;

    @NonNull
    public final ImageView playIm;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final NVTitleBar titleBar;

    @NonNull
    public final NVStateButton topBtn;

    @NonNull
    public final VideoView videoView;

    /**
     * Each view argument must already be cast to its field's type, in this parameter order.
     * _localFieldCount goes straight to ViewDataBinding, and the subclass in this package passes 0
     * because nothing in the layout is observed.
     */
    protected ActivityAddDeviceV2MediaGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        NVStateButton bottomBtn, ImageView helpImage, RelativeLayout mediaContentLl,
        ImageView playIm, TextView tipsTv, NVTitleBar titleBar, NVStateButton topBtn,
        VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.helpImage = helpImage;
        this.mediaContentLl = mediaContentLl;
        this.playIm = playIm;
        this.tipsTv = tipsTv;
        this.titleBar = titleBar;
        this.topBtn = topBtn;
        this.videoView = videoView;
    }

    @NonNull
    public static ActivityAddDeviceV2MediaGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default DataBindingComponent, which stays null unless one
        // was installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDeviceV2MediaGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because this resource id is tied to this binding type. With
        // attachToRoot true the inflated tree is added to root, yet the binding still wraps the
        // layout's own root view.
        return (ActivityAddDeviceV2MediaGuideBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_v2_media_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddDeviceV2MediaGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDeviceV2MediaGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // A null parent with false means no parent layout params are applied, so the caller
        // attaches getRoot() itself, for example with setContentView.
        return (ActivityAddDeviceV2MediaGuideBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_v2_media_guide, null, false, component);
    }

    public static ActivityAddDeviceV2MediaGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddDeviceV2MediaGuideBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // view is expected to be the root of a hierarchy inflated from
        // activity_add_dev_v2_media_guide, since the lookup is keyed by that layout id.
        return (ActivityAddDeviceV2MediaGuideBinding)bind(component, view, R.layout.activity_add_dev_v2_media_guide);
    }
}
