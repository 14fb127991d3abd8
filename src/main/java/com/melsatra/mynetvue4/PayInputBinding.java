/*
 * Abstract binding for the activity_add_card layout. It exposes the card-entry views (number, date
 * and CVC fields, card image, progress bar, info text and a help checkbox) plus a bindable
 * PayInputPresenter. The static inflate and bind methods without a component argument forward
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which inflate or bind the layout
 * and cast the result to this type. A subclass supplies setPresenter and the view updates.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melsatra.mynetvue4.ui.pay.PayInputPresenter;

@SuppressWarnings("unchecked")
public abstract class PayInputBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar addCardPb;
    @NonNull
    public final android.widget.ImageView cardIv;
    @NonNull
    public final android.widget.EditText cvcEt;
    @NonNull
    public final android.widget.EditText dateEt;
    @NonNull
    public final android.widget.CheckBox helpInfo;
    @NonNull
    public final android.widget.TextView infoTv;
    @NonNull
    public final android.widget.EditText numberEt;
    /**
     * Null until a subclass's setPresenter stores a presenter; getPresenter returns it as is.
     */
    @Bindable
    protected PayInputPresenter mPresenter;

    /**
     * Views arrive in this parameter order from the subclass's mapped array, and the local field
     * count is passed through unchanged.
     */
    protected PayInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar addCardPb
        , android.widget.ImageView cardIv
        , android.widget.EditText cvcEt
        , android.widget.EditText dateEt
        , android.widget.CheckBox helpInfo
        , android.widget.TextView infoTv
        , android.widget.EditText numberEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardPb = addCardPb;
        this.cardIv = cardIv;
        this.cvcEt = cvcEt;
        this.dateEt = dateEt;
        this.helpInfo = helpInfo;
        this.infoTv = infoTv;
        this.numberEt = numberEt;
    }
    public abstract void setPresenter(@Nullable PayInputPresenter Presenter);
    @Nullable
    public PayInputPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static PayInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return (PayInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PayInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_card, null, false, bindingComponent);
    }
    @NonNull
    public static PayInputBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayInputBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_add_card for the cast to succeed.
        return (PayInputBinding)bind(bindingComponent, view, R.layout.activity_add_card);
    }
}
