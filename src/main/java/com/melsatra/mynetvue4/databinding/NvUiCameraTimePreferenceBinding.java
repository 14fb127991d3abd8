/*
 * Gives typed access to the timezone settings layout activity_function_timezone_setting. Its
 * fields cover the converted time text, the daylight label and switch, the switch container, a
 * frame for the time widget, the timezone spinner with its container, the timezone text and the
 * title bar. It also holds a bindable time preference model that the concrete binding sets through
 * the abstract setModel and that getModel reads back. The inflate and bind overloads all resolve
 * through DataBindingUtil by the same layout id, using the default DataBindingComponent when none
 * is given.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.camera.preference.time.NvUiCameraTimePreferenceModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.SwitchButton;

@SuppressWarnings("unchecked")
public abstract class NvUiCameraTimePreferenceBinding extends ViewDataBinding {
    /**
     * All nine view fields are final and set only by the constructor, in parameter order.
     */
    @NonNull
    public final TextView convertedTime;
    @NonNull
    public final TextView daylghtTv;
    /**
     * SwitchButton for the daylight setting, kept apart from its container switchRl.
     */
    @NonNull
    public final SwitchButton daylightSettingSb;
    @NonNull
    public final RelativeLayout switchRl;
    /**
     * A FrameLayout, so child views can be added into it at run time.
     */
    @NonNull
    public final FrameLayout timeWidget;
    /**
     * Spinner for picking a timezone; timezoneSpinnerRl is its enclosing RelativeLayout.
     */
    @NonNull
    public final Spinner timezoneSpinner;
    @NonNull
    public final RelativeLayout timezoneSpinnerRl;
    @NonNull
    public final TextView timezoneTv;
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected NvUiCameraTimePreferenceModel mModel;

    /**
     * The nine view parameters are matched to the fields by position, so the order of the subclass
     * call must match this list.
     */
    protected NvUiCameraTimePreferenceBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView convertedTime
        , TextView daylghtTv
        , SwitchButton daylightSettingSb
        , RelativeLayout switchRl
        , FrameLayout timeWidget
        , Spinner timezoneSpinner
        , RelativeLayout timezoneSpinnerRl
        , TextView timezoneTv
        , NVTitleBar titleBar) {
        super(bindingComponent, root_, localFieldCount);
        this.convertedTime = convertedTime;
        this.daylghtTv = daylghtTv;
        this.daylightSettingSb = daylightSettingSb;
        this.switchRl = switchRl;
        this.timeWidget = timeWidget;
        this.timezoneSpinner = timezoneSpinner;
        this.timezoneSpinnerRl = timezoneSpinnerRl;
        this.timezoneTv = timezoneTv;
        this.titleBar = titleBar;
    }
    /**
     * Abstract, so storing the model and scheduling any rebind is left to the concrete binding.
     */
    public abstract void setModel(@Nullable NvUiCameraTimePreferenceModel model);
    @Nullable
    public NvUiCameraTimePreferenceModel getModel() {
        return mModel;
    }
    @NonNull
    public static NvUiCameraTimePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraTimePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraTimePreferenceBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_function_timezone_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraTimePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraTimePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraTimePreferenceBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_function_timezone_setting, null, false, bindingComponent);
    }
    public static NvUiCameraTimePreferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds only for a view inflated from activity_function_timezone_setting, since
     * the binding class is chosen by that layout id.
     */
    public static NvUiCameraTimePreferenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraTimePreferenceBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_function_timezone_setting);
    }
}
