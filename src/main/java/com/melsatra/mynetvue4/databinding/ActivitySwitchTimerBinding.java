/*
 * Declares the typed binding for the switch timer layout. It exposes the editable list and the
 * title bar as fields, and it holds presenter and model variables whose setters a concrete
 * subclass implements. Static inflate and bind helpers produce an instance for
 * R.layout.activity_switch_timer, either from an inflater or from an existing view tree.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerModel;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class ActivitySwitchTimerBinding extends ViewDataBinding {

    @NonNull
    public final EditableListView editableListView;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * These are bindable variables that the subclass reads while binding; the getters return
     * whatever was last set, which may be null.
     */
    @Bindable
    protected SwitchTimerPresenter mPresenter;
    @Bindable
    protected SwitchTimerModel mModel;

    /**
     * Receives view references already resolved by the subclass; _localFieldCount sizes its
     * observable listener slots.
     */
    protected ActivitySwitchTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditableListView editableListView, NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editableListView = editableListView;
        this.titleBar = titleBar;
    }

    public com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter getPresenter() { return mPresenter; }
    /**
     * The setters are abstract, so storing the value and scheduling a rebind depend on the
     * concrete subclass.
     */
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter Presenter);
    public com.melsatra.mynetvue4.ui.esp.SwitchTimerModel getModel() { return mModel; }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerModel Model);

    /**
     * Uses the default binding component; root and attachToRoot are passed straight through to the
     * inflation.
     */
    @NonNull
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySwitchTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_timer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the result anywhere.
     */
    @NonNull
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySwitchTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_timer, null, false, component);
    }

    /**
     * Attaches to an existing activity_switch_timer view tree instead of inflating a new one.
     */
    public static ActivitySwitchTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySwitchTimerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySwitchTimerBinding)bind(component, view, R.layout.activity_switch_timer);
    }
}
