/*
 * Holds typed references to the views of the activity_motion_time layout, which are a title bar,
 * start and end seek bars and several text views, plus a bindable MotionTimeModel.
 * MotionTimeBindingImpl implements setModel and writes the model's start and stop values into
 * these views. All static inflate and bind overloads resolve to that layout id and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

public abstract class MotionTimeBinding extends ViewDataBinding {

    public final TextView endTv;
    public final TextView nextDayTv;
    public final TextView startTv;
    public final TimeSetSeekBar timeSetEnd;
    public final TimeSetSeekBar timeSetStart;
    public final TextView tipsTv;
    public final NVTitleBar titleBar;
    @Bindable
    protected MotionTimeModel mModel;

    /**
     * The views arrive already found by MotionTimeBindingImpl's mapping step, and the base class
     * keeps them as final public fields.
     */
    protected MotionTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView endTv, TextView nextDayTv, TextView startTv, TimeSetSeekBar timeSetEnd,
        TimeSetSeekBar timeSetStart, TextView tipsTv, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTv = endTv;
        this.nextDayTv = nextDayTv;
        this.startTv = startTv;
        this.timeSetEnd = timeSetEnd;
        this.timeSetStart = timeSetStart;
        this.tipsTv = tipsTv;
        this.titleBar = titleBar;
    }

    @Nullable
    public MotionTimeModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable MotionTimeModel Model);

    @NonNull
    public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the fixed layout id producing this binding type.
        return (MotionTimeBinding)androidx.databinding.ViewDataBinding.<MotionTimeBinding>inflateInternal(inflater, R.layout.activity_motion_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MotionTimeBinding)androidx.databinding.ViewDataBinding.<MotionTimeBinding>inflateInternal(inflater, R.layout.activity_motion_time, null, false, bindingComponent);
    }
    public static MotionTimeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MotionTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; it must come from activity_motion_time for the
        // cast to hold.
        return (MotionTimeBinding)bind(bindingComponent, view, R.layout.activity_motion_time);
    }
}
