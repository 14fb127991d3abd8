/*
 * Declares the binding for activity_motion_set: a switch item, a seek-bar item and a title bar,
 * plus a model and a presenter the layout's expressions can use. The protected constructor stores
 * the three views once. The model and presenter sit in @Bindable fields that only the subclass
 * setters assign, and the getters return them as they are, null until set. Callers create the
 * binding through the inflate and bind overloads. The shorter ones add DataBindingUtil's default
 * component before reaching inflateInternal or the inherited bind for this layout.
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

import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;

public abstract class ActivityMotionSetBinding extends ViewDataBinding {
    @NonNull
    public final NvSwitchItem motionSwitch;
    @NonNull
    public final NvSeekBarItem sensitivityBar;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * This field stays null until setModel runs, and getModel returns whatever value was set last.
     */
    @Bindable
    protected MotionSetModel mModel;
    @Bindable
    protected MotionSetPresenter mPresenter;

    protected ActivityMotionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NvSwitchItem motionSwitch, NvSeekBarItem sensitivityBar, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionSwitch = motionSwitch;
        this.sensitivityBar = sensitivityBar;
        this.titleBar = titleBar;
    }

    /**
     * The setter is abstract so the implementation can mark the model dirty and request a rebind.
     * Assigning mModel directly would leave the views out of date.
     */
    public abstract void setModel(@Nullable MotionSetModel model);

    @Nullable
    public MotionSetModel getModel() {
        return mModel;
    }

    /**
     * Like setModel, this must go through the implementation so that the views are rebound after
     * the change.
     */
    public abstract void setPresenter(@Nullable MotionSetPresenter presenter);

    @Nullable
    public MotionSetPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityMotionSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMotionSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that is not attached to any parent.
        return ViewDataBinding.<ActivityMotionSetBinding>inflateInternal(inflater, R.layout.activity_motion_set, null, false, component);
    }

    @NonNull
    public static ActivityMotionSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMotionSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root before the binding is
        // returned.
        return ViewDataBinding.<ActivityMotionSetBinding>inflateInternal(inflater, R.layout.activity_motion_set, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMotionSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMotionSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the inherited result. The view passed in should be the root of an
        // activity_motion_set inflation.
        return (ActivityMotionSetBinding)bind(component, view, R.layout.activity_motion_set);
    }
}
