/*
 * Gives typed access to the four views of the activity_cloud_info layout (a state button, two text
 * views and a check box) and declares no bindable variables. Callers obtain it through the static
 * inflate or bind methods, which pass that layout id to DataBindingUtil or ViewDataBinding.bind
 * and cast the result.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melsatra.mynetvue4.view.NVStateButton;

public abstract class CloudInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final NVStateButton button2;
    @NonNull
    public final TextView cloudInfoTv;
    @NonNull
    public final CheckBox serviceBg;
    @NonNull
    public final TextView serviceInfo;

    /**
     * The subclass passes in views it looked up from the root; the fields are final, so these
     * references never change after construction.
     */
    protected CloudInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                                       NVStateButton button2,
                                                                       TextView cloudInfoTv,
                                                                       CheckBox serviceBg,
                                                                       TextView serviceInfo) {
        super(bindingComponent, root, localFieldCount);
        this.button2 = button2;
        this.cloudInfoTv = cloudInfoTv;
        this.serviceBg = serviceBg;
        this.serviceInfo = serviceInfo;
    }
    @NonNull
    public static CloudInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent; with attachToRoot true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CloudInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding made for activity_cloud_info is not a
        // CloudInfoBinding.
        return (CloudInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_cloud_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CloudInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CloudInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view.
        return (CloudInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_cloud_info, null, false, bindingComponent);
    }
    public static CloudInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CloudInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_cloud_info instead of inflating again.
        return (CloudInfoBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_cloud_info);
    }
}
