/*
 * Declares the binding for the add-bank-card layout. It holds four views from that layout and a
 * bindable model slot, and offers static factories that either inflate the layout or bind a view
 * that is already inflated. Every factory passes the layout resource to the ViewDataBinding
 * inflateInternal or bind helpers, so the data binding runtime supplies the concrete instance.
 * setModel is left abstract for that subclass to store the model and schedule a rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.AddBankCardModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout deviceSettings;
    @NonNull
    public final EditText expireMonth;
    @NonNull
    public final EditText expireYear;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * Returned by getModel and read by the subclass while binding. Because it is Bindable, a
     * change to it can be announced by its property id.
     */
    @Bindable
    protected AddBankCardModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The subclass passes
     * the views it finds in the inflated layout.
     */
    protected ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout deviceSettings, EditText expireMonth, EditText expireYear,
            NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceSettings = deviceSettings;
        this.expireMonth = expireMonth;
        this.expireYear = expireYear;
        this.titleBar = titleBar;
    }

    /**
     * Null is accepted; implementations store the value and schedule a rebind.
     */
    public abstract void setModel(@Nullable AddBankCardModel model);

    @Nullable
    public AddBankCardModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default component, for callers that have no custom binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, null, false, component);
    }

    public static ActivityAddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one. The cast holds
        // only if the view comes from the activity_add_bank_card layout.
        return (ActivityAddBankCardBinding)bind(component, view, R.layout.activity_add_bank_card);
    }
}
