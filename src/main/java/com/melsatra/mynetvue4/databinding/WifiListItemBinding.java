/*
 * Declares the binding type for one row of the wifi_list_item layout. It exposes the signalLevel
 * ImageView and holds four variables: the row's index, its SSID text, the list adapter and the
 * presenter. The implementing subclass must write each setter's value into the matching protected
 * field for the getters to return it. The inflate and bind overloads resolve through
 * DataBindingUtil with either a given or the default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListAdapter;
import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter;

public abstract class WifiListItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView signalLevel;
    // variables
    @Bindable
    protected Integer mIndex;
    @Bindable
    protected String mSsid;
    /**
     * The adapter is a variable so a row can read the adapter's selection state, not only its own
     * data.
     */
    @Bindable
    protected WifiListAdapter mAdapter;
    @Bindable
    protected WifiListPresenter mPresenter;

    /**
     * signalLevel is the only view passed up; the subclass holds the other row views privately.
     */
    protected WifiListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView signalLevel) {
        super(bindingComponent, root, localFieldCount);
        this.signalLevel = signalLevel;
    }
    /**
     * The index is boxed and may be null; the subclass decides how a null is compared or reported
     * on click.
     */
    public abstract void setIndex(@Nullable Integer index);
    @Nullable
    public Integer getIndex() {
        return mIndex;
    }

    public abstract void setSsid(@Nullable String ssid);
    @Nullable
    public String getSsid() {
        return mSsid;
    }

    public abstract void setAdapter(@Nullable WifiListAdapter adapter);
    @Nullable
    public WifiListAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setPresenter(@Nullable WifiListPresenter presenter);
    @Nullable
    public WifiListPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a parent with attachToRoot false lets LayoutInflater build the root's layout params
     * from that parent without adding the view to it.
     */
    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WifiListItemBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.wifi_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
     */
    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (WifiListItemBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.wifi_list_item, null, false, bindingComponent);
    }
    public static WifiListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from wifi_list_item; the cast assumes the layout maps to this
     * binding type.
     */
    public static WifiListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (WifiListItemBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.wifi_list_item);
    }
}
