/*
 * Declares the binding type for the motion-call purchase history layout. It exposes the layout's
 * five views as final public fields and holds a bindable model and presenter, whose setters are
 * left to a concrete subclass. The static inflate and bind methods build or attach through
 * DataBindingUtil with the activity_motion_call_purchase_history layout and cast the result to
 * this type. The overloads without a component pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory.MontionCallPurchaseHistoryModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory.MotionCallPurchaseHistoryPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;

public abstract class ActivityMotionCallPurchaseHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout deviceSettings;
    @NonNull
    public final ProgressBar phonePb;
    @NonNull
    public final NvPtrFrameLayout phonePtrLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * These fields are protected, so callers set them through the abstract setters and read them
     * through the getters below.
     */
    @Bindable
    protected MontionCallPurchaseHistoryModel mModel;
    @Bindable
    protected MotionCallPurchaseHistoryPresenter mPresenter;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the view fields are assigned once
     * here and never change afterward.
     */
    protected ActivityMotionCallPurchaseHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout deviceSettings
        , ProgressBar phonePb
        , NvPtrFrameLayout phonePtrLayout
        , RecyclerView recyclerView
        , NVTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deviceSettings = deviceSettings;
        this.phonePb = phonePb;
        this.phonePtrLayout = phonePtrLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable MontionCallPurchaseHistoryModel Model);
    @Nullable
    public MontionCallPurchaseHistoryModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable MotionCallPurchaseHistoryPresenter Presenter);
    @Nullable
    public MotionCallPurchaseHistoryPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityMotionCallPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only supplies the default DataBindingComponent and then delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionCallPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root, and root may be null
        // when nothing is to be attached.
        return (ActivityMotionCallPurchaseHistoryBinding)DataBindingUtil.<ActivityMotionCallPurchaseHistoryBinding>inflate(inflater, R.layout.activity_motion_call_purchase_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMotionCallPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMotionCallPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false leaves the new view detached, so the
        // caller must add binding.getRoot() to a hierarchy itself.
        return (ActivityMotionCallPurchaseHistoryBinding)DataBindingUtil.<ActivityMotionCallPurchaseHistoryBinding>inflate(inflater, R.layout.activity_motion_call_purchase_history, null, false, bindingComponent);
    }
    public static ActivityMotionCallPurchaseHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMotionCallPurchaseHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, because the result is cast to this binding
        // type.
        return (ActivityMotionCallPurchaseHistoryBinding)bind(bindingComponent, view, R.layout.activity_motion_call_purchase_history);
    }
}
