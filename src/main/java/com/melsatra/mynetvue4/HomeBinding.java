/*
 * Holds typed references to the fourteen views of the activity_home layout, plus a presenter and a
 * model variable, so callers reach views through fields instead of lookups. The static inflate and
 * bind factories pass R.layout.activity_home to the data binding library, which creates the
 * matching concrete subclass. That subclass passes the found views into the protected constructor
 * and implements the two setters. A caller first obtains an instance from one of the factories,
 * then sets the presenter and model; the getters return null until then.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.home.vuebell.HomeModel;
import com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter;
import com.melsatra.mynetvue4.view.IndicatorView;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView aTilte;
    @NonNull
    public final LinearLayout activityHome;
    @NonNull
    public final TextView deviceNameTv;
    @NonNull
    public final ViewPager devicePager;
    @NonNull
    public final TextView deviceTypeTv;
    @NonNull
    public final CheckBox emptyIcon;
    @NonNull
    public final ProgressBar eventPb;
    @NonNull
    public final RecyclerView gallery;
    @NonNull
    public final NvPtrFrameLayout homePtrLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar iconPb;
    @NonNull
    public final IndicatorView idIndicator;
    @NonNull
    public final ProgressBar nodePb;
    /**
     * Written only by the subclass's setPresenter; getPresenter reads it back unchanged.
     */
    @Bindable
    protected HomePresenter mPresenter;
    @Bindable
    protected HomeModel mModel;
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * Each view argument arrives already located and cast by the subclass, and is stored once in a
     * final field. _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of
     * observable fields from it.
     */
    protected HomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView aTilte, LinearLayout activityHome, TextView deviceNameTv, ViewPager devicePager,
        TextView deviceTypeTv, CheckBox emptyIcon, ProgressBar eventPb, RecyclerView gallery,
        NvPtrFrameLayout homePtrLayout, ImageView icon, ProgressBar iconPb,
        IndicatorView idIndicator, ProgressBar nodePb, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aTilte = aTilte;
        this.activityHome = activityHome;
        this.deviceNameTv = deviceNameTv;
        this.devicePager = devicePager;
        this.deviceTypeTv = deviceTypeTv;
        this.emptyIcon = emptyIcon;
        this.eventPb = eventPb;
        this.gallery = gallery;
        this.homePtrLayout = homePtrLayout;
        this.icon = icon;
        this.iconPb = iconPb;
        this.idIndicator = idIndicator;
        this.nodePb = nodePb;
        this.titleBar = titleBar;
    }
    /**
     * Abstract so the concrete subclass decides what storing a presenter triggers; the getter
     * below only returns the stored field.
     */
    public abstract void setPresenter(@Nullable HomePresenter presenter);
    @Nullable
    public HomePresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setModel(@Nullable HomeModel model);
    @Nullable
    public HomeModel getModel() {
        return mModel;
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding class tied to this layout id; the cast relies on that
        // class extending HomeBinding.
        return (HomeBinding)DataBindingUtil.<HomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (HomeBinding)DataBindingUtil.<HomeBinding>inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
    }
    /**
     * For a view tree that was already inflated; the view is expected to be the root of an
     * activity_home layout.
     */
    public static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HomeBinding)bind(bindingComponent, view, R.layout.activity_home);
    }
}
