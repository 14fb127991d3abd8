/*
 * Holds typed references to the views of the motion_zone_activity layout. These are a title bar, a
 * tips text, a description container, a fit-ratio panel with a preview image and a zone grid list,
 * and a LinearLayout named root. There are no bindable variables. All static inflate and bind
 * overloads resolve to that layout id and use DataBindingUtil's default component when none is
 * passed.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.android.view.fitratio.FitRatioRecyclerView;
import com.melsatra.android.view.fitratio.FitRatioRelativeLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class MotionZoneBinding extends ViewDataBinding {

    public final LinearLayout descriptionContainer;
    public final FitRatioRelativeLayout panel;
    public final FitRatioImageView previewImage;
    /**
     * This field is a view from the layout; it is not the parent ViewGroup, also named root, that
     * the inflate overloads accept.
     */
    public final LinearLayout root;
    public final TextView tipsTv;
    public final NVTitleBar titleBar;
    public final FitRatioRecyclerView zoneGridList;

    /**
     * The views are passed in already found, and the local field count tells the base class how
     * many observable slots to reserve.
     */
    protected MotionZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout descriptionContainer, FitRatioRelativeLayout panel,
        FitRatioImageView previewImage, LinearLayout root, TextView tipsTv, NVTitleBar titleBar,
        FitRatioRecyclerView zoneGridList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionContainer = descriptionContainer;
        this.panel = panel;
        this.previewImage = previewImage;
        this.root = root;
        this.tipsTv = tipsTv;
        this.titleBar = titleBar;
        this.zoneGridList = zoneGridList;
    }

    @NonNull
    public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MotionZoneBinding)androidx.databinding.ViewDataBinding.<MotionZoneBinding>inflateInternal(inflater, R.layout.motion_zone_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller supplies layout parameters
        // when it adds the root.
        return (MotionZoneBinding)androidx.databinding.ViewDataBinding.<MotionZoneBinding>inflateInternal(inflater, R.layout.motion_zone_activity, null, false, bindingComponent);
    }
    public static MotionZoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MotionZoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view that was inflated from motion_zone_activity.
        return (MotionZoneBinding)bind(bindingComponent, view, R.layout.motion_zone_activity);
    }
}
