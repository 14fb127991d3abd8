/*
 * Exposes the five views of the activity_add_dev_v2_show_product layout as final, typed fields: a
 * help image, a tips title, tips text, the NVTitleBar and a single NVStateButton. Instances come
 * only from the static inflate and bind overloads, each of which resolves the layout id through
 * DataBindingUtil or ViewDataBinding and casts the result to this type. Overloads without a
 * component argument pass DataBindingUtil's default component. The protected constructor receives
 * views that a subclass has already located and stores them once. No layout variables exist here,
 * so the binding is a view holder only.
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
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddDeviceV2ShowProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final TextView tipsTitleTv;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final NVTitleBar titleBar;

    @NonNull
    public final NVStateButton topBtn;

    /**
     * Views must arrive in this order and already cast. The subclass shown passes 0 for
     * _localFieldCount since no fields are observed.
     */
    protected ActivityAddDeviceV2ShowProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView helpImage, TextView tipsTitleTv, TextView tipsTv, NVTitleBar titleBar,
        NVStateButton topBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpImage = helpImage;
        this.tipsTitleTv = tipsTitleTv;
        this.tipsTv = tipsTv;
        this.titleBar = titleBar;
        this.topBtn = topBtn;
    }

    @NonNull
    public static ActivityAddDeviceV2ShowProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component, which is null unless one
        // was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDeviceV2ShowProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the inflated tree to root. The binding still wraps the layout's
        // own root view, not root itself.
        return (ActivityAddDeviceV2ShowProductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_v2_show_product, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddDeviceV2ShowProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDeviceV2ShowProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // With a null parent and false, the caller must attach getRoot() itself, for example
        // through setContentView.
        return (ActivityAddDeviceV2ShowProductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_v2_show_product, null, false, component);
    }

    public static ActivityAddDeviceV2ShowProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddDeviceV2ShowProductBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // view has to be the root of an activity_add_dev_v2_show_product hierarchy for the
        // id-keyed lookup to yield this binding type.
        return (ActivityAddDeviceV2ShowProductBinding)bind(component, view, R.layout.activity_add_dev_v2_show_product);
    }
}
