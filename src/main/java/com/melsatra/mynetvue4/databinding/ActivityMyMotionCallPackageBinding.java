/*
 * Declares the binding for the motion call package layout: seven view fields are fixed at
 * construction, and a model and presenter are held for the concrete subclass to read when it
 * binds. The static inflate and bind overloads all end in DataBindingUtil with the same layout
 * resource, and those without a component argument pass the default component. Each result is cast
 * to this type, so callers reach the views as fields and set data through the abstract setters.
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
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityMyMotionCallPackageBinding extends ViewDataBinding {
    @NonNull
    public final NVStateButton autoChargeBtn;
    @NonNull
    public final NVStateButton changePackageTypeBtn;
    @NonNull
    public final TextView currentPackageInfo;
    @NonNull
    public final TextView packageDescription;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final NVStateButton trialBuyServiceBtn;
    @NonNull
    public final TextView trialExpiredDate;
    /**
     * mModel and mPresenter are assigned by the subclass setters, so the subclass decides whether
     * assigning one marks the views for rebinding.
     */
    @Bindable
    protected MyMotionCallPackageModel mModel;
    @Bindable
    protected MyMotionCallPackagePresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the view arguments are stored as given.
     */
    protected ActivityMyMotionCallPackageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        NVStateButton autoChargeBtn, NVStateButton changePackageTypeBtn, TextView currentPackageInfo,
        TextView packageDescription, NVTitleBar titleBar, NVStateButton trialBuyServiceBtn,
        TextView trialExpiredDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoChargeBtn = autoChargeBtn;
        this.changePackageTypeBtn = changePackageTypeBtn;
        this.currentPackageInfo = currentPackageInfo;
        this.packageDescription = packageDescription;
        this.titleBar = titleBar;
        this.trialBuyServiceBtn = trialBuyServiceBtn;
        this.trialExpiredDate = trialExpiredDate;
    }

    public abstract void setModel(@Nullable MyMotionCallPackageModel Model);


    public abstract void setPresenter(@Nullable MyMotionCallPackagePresenter Presenter);


    /**
     * Returns whatever setModel last stored, or null before any model is set.
     */
    public @Nullable
    MyMotionCallPackageModel getModel() {
        return mModel;
    }

    public @Nullable
    MyMotionCallPackagePresenter getPresenter() {
        return mPresenter;
    }

    public static @NonNull
    ActivityMyMotionCallPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated views.
     */
    public static @NonNull
    ActivityMyMotionCallPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyMotionCallPackageBinding) DataBindingUtil.<ActivityMyMotionCallPackageBinding>inflate(inflater, R.layout.activity_my_motion_call_package, root, attachToRoot, bindingComponent);
    }

    public static @NonNull
    ActivityMyMotionCallPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static @NonNull
    ActivityMyMotionCallPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyMotionCallPackageBinding) DataBindingUtil.<ActivityMyMotionCallPackageBinding>inflate(inflater, R.layout.activity_my_motion_call_package, null, false, bindingComponent);
    }

    public static ActivityMyMotionCallPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one; the base bind
     * looks the binding up by that layout id.
     */
    public static ActivityMyMotionCallPackageBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyMotionCallPackageBinding)bind(bindingComponent, view, R.layout.activity_my_motion_call_package);
    }
}
