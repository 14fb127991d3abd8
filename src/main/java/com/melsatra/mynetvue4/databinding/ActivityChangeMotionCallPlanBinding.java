/*
 * Declares typed handles for the views of the motion call plan layout: a confirm button, two radio
 * buttons in a radio group and a title bar. It also declares the bindable presenter variable.
 * Static factories inflate R.layout.activity_change_motion_call_plan or bind an existing view of
 * it. Overloads without a component fill in DataBindingUtil's default component and delegate to
 * the overload that takes one. A concrete subclass implements setPresenter and stores the
 * presenter in mPresenter.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public abstract class ActivityChangeMotionCallPlanBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton confirmPay;
    @NonNull
    public final android.widget.RadioButton leftRb;
    @NonNull
    public final android.widget.RadioGroup payRg;
    @NonNull
    public final android.widget.RadioButton rightRb;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar title;
    // variables
    @Bindable
    protected com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter mPresenter;

    protected ActivityChangeMotionCallPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melsatra.mynetvue4.view.NVStateButton confirmPay
        , android.widget.RadioButton leftRb
        , android.widget.RadioGroup payRg
        , android.widget.RadioButton rightRb
        , com.melsatra.mynetvue4.view.NVTitleBar title
        ) {
        // localFieldCount goes to the base class first, then each view handle is stored once and
        // never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.confirmPay = confirmPay;
        this.leftRb = leftRb;
        this.payRg = payRg;
        this.rightRb = rightRb;
        this.title = title;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanPresenter getPresenter() {
        // Returns null until setPresenter has stored a presenter.
        return mPresenter;
    }

    @NonNull
    public static ActivityChangeMotionCallPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeMotionCallPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root is added to the parent only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<ActivityChangeMotionCallPlanBinding>inflate(inflater, R.layout.activity_change_motion_call_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangeMotionCallPlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeMotionCallPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the caller receives a detached root view.
        return androidx.databinding.DataBindingUtil.<ActivityChangeMotionCallPlanBinding>inflate(inflater, R.layout.activity_change_motion_call_plan, null, false, bindingComponent);
    }
    public static ActivityChangeMotionCallPlanBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeMotionCallPlanBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view must come from this layout, and the result of the base bind call is cast to
        // this type.
        return (ActivityChangeMotionCallPlanBinding)bind(bindingComponent, view, R.layout.activity_change_motion_call_plan);
    }
}
