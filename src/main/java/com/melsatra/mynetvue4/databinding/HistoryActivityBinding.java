/*
 * Declares the view references and the showRingEvent property for the history_activity layout,
 * plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.history_activity. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The setter for showRingEvent is abstract,
 * so a subclass decides how a new value reaches the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class HistoryActivityBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it keeps pointing at a
     * view of this one inflated layout.
     */
    @NonNull
    public final android.widget.RadioButton allPage;

    @NonNull
    public final androidx.viewpager.widget.ViewPager historyListVp;

    @NonNull
    public final android.widget.RadioGroup historyRg;

    @NonNull
    public final android.widget.RadioButton motionsPage;

    @NonNull
    public final android.widget.RadioButton ringsPage;

    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;

    @Bindable
    protected boolean mShowRingEvent;

    /**
     * _localFieldCount tells the base class how many observable slots to track; a subclass passes
     * the number of observables it registers.
     */
    protected HistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RadioButton allPage,
        androidx.viewpager.widget.ViewPager historyListVp,
        android.widget.RadioGroup historyRg,
        android.widget.RadioButton motionsPage,
        android.widget.RadioButton ringsPage,
        com.melsatra.mynetvue4.view.NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allPage = allPage;
        this.historyListVp = historyListVp;
        this.historyRg = historyRg;
        this.motionsPage = motionsPage;
        this.ringsPage = ringsPage;
        this.titleBar = titleBar;
    }
    public abstract void setShowRingEvent(boolean ShowRingEvent);
    public boolean getShowRingEvent() {
        return mShowRingEvent;
    }

    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, root, attachToRoot, component);
    }
    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, null, false, component);
    }
    public static HistoryActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an already inflated view through the binder registered for
        // R.layout.history_activity and casts the result to this type.
        return (HistoryActivityBinding)bind(component, view, R.layout.history_activity);
    }
}
