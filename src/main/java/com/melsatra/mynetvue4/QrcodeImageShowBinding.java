/*
 * Exposes the single ImageView of the add_dev_scan_qr_code_max_activity layout, with factories
 * that inflate that layout or bind an existing root, all through the android.databinding package
 * rather than androidx. It declares no bindable variables, so callers set the image directly on
 * showImage.
 */
package com.melsatra.mynetvue4;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class QrcodeImageShowBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView showImage;

    /**
     * _localFieldCount comes from the subclass; showImage is the view taken from the inflated
     * layout.
     */
    protected QrcodeImageShowBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView showImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showImage = showImage;
    }

    @NonNull
    public static QrcodeImageShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QrcodeImageShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; in both cases the
        // result is cast to this type.
        return (QrcodeImageShowBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.add_dev_scan_qr_code_max_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QrcodeImageShowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QrcodeImageShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the root view itself.
        return (QrcodeImageShowBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.add_dev_scan_qr_code_max_activity, null, false, bindingComponent);
    }
    public static QrcodeImageShowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QrcodeImageShowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of this layout for the cast to succeed.
        return (QrcodeImageShowBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.add_dev_scan_qr_code_max_activity);
    }

}
