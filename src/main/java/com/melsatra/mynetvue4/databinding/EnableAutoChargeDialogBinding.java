/*
 * Exposes typed handles to the views of the enable_auto_charge_dialog layout, along with the
 * presenter and model that a concrete subclass binds into them. Callers get an instance from one
 * of the static inflate or bind factories, each of which passes this layout's resource id to
 * DataBindingUtil, and then supply a presenter and model through the abstract setters. The view
 * fields are final and set once by the protected constructor, so they stay valid for the binding's
 * lifetime. The bindable fields can be replaced at any time and are read back through the getters.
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

public abstract class EnableAutoChargeDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView myPlan;
    @NonNull
    public final TextView myPlanText;
    @NonNull
    public final TextView nextRenewDate;
    @NonNull
    public final TextView nextRenewDateText;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView renewAlreadyEnable;
    /**
     * These bindable fields are written only by the subclass's setters, and the getters return
     * whatever was last set, including null.
     */
    @Bindable
    protected MyMotionCallPackagePresenter mPresenter;
    @Bindable
    protected MyMotionCallPackageModel mModel;

    /**
     * The subclass passes in views it has already resolved from the inflated hierarchy;
     * _localFieldCount tells the base class how many observable objects it may register for change
     * callbacks.
     */
    protected EnableAutoChargeDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView myPlan, TextView myPlanText, TextView nextRenewDate, TextView nextRenewDateText
        , TextView price, TextView priceText, TextView renewAlreadyEnable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myPlan = myPlan;
        this.myPlanText = myPlanText;
        this.nextRenewDate = nextRenewDate;
        this.nextRenewDateText = nextRenewDateText;
        this.price = price;
        this.priceText = priceText;
        this.renewAlreadyEnable = renewAlreadyEnable;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setPresenter(@Nullable MyMotionCallPackagePresenter presenter);

    @Nullable
    public MyMotionCallPackagePresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setModel(@Nullable MyMotionCallPackageModel model);

    @Nullable
    public MyMotionCallPackageModel getModel() {
        return mModel;
    }

    @NonNull
    public static EnableAutoChargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnableAutoChargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the concrete binding class for this layout id; with attachToRoot
        // true the inflated views are added to root, otherwise root only supplies layout
        // parameters.
        return (EnableAutoChargeDialogBinding)DataBindingUtil.<EnableAutoChargeDialogBinding>inflate(inflater, R.layout.enable_auto_charge_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnableAutoChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnableAutoChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and false, the returned root view is detached and has no parent
        // layout parameters until the caller adds it somewhere.
        return (EnableAutoChargeDialogBinding)DataBindingUtil.<EnableAutoChargeDialogBinding>inflate(inflater, R.layout.enable_auto_charge_dialog, null, false, bindingComponent);
    }
    public static EnableAutoChargeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EnableAutoChargeDialogBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view that is already inflated instead of inflating a new one; the view must
        // come from this layout or the cast fails.
        return (EnableAutoChargeDialogBinding)bind(bindingComponent, view, R.layout.enable_auto_charge_dialog);
    }
}
