/*
 * Declares the binding type for one row of the Wi-Fi list: the four bindable inputs the row draws
 * from, the three views it exposes, and static inflate and bind entry points for
 * view_device_online_wifi_list_item. The setters are abstract, so the concrete binding can mark
 * which input changed and schedule a rebind. The getters simply return the stored fields.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DeviceOnlineWiFiListItemBinding extends ViewDataBinding {

    /**
     * The binding reads the adapter's holdPosition and compares it with mPosition to decide
     * whether imageSelected is shown for this row.
     */
    @Bindable
    protected DeviceOnlineWiFiListActivity.WiFiListAdapter mAdapter;
    @Bindable
    protected int mPosition;
    /**
     * Passed to wifiSecure as its drawable image level.
     */
    @Bindable
    protected int mSignalLevel;
    /**
     * Drives the visibility of an image view that has no public field here; wifiSecure takes the
     * signal level instead.
     */
    @Bindable
    protected boolean mIsEncrypted;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSelected;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ssid;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView wifiSecure;

    /**
     * The views arrive already resolved from the layout, and the subclass passes them in the order
     * imageSelected, ssid, wifiSecure.
     */
    protected DeviceOnlineWiFiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageSelected
        , androidx.appcompat.widget.AppCompatTextView ssid
        , androidx.appcompat.widget.AppCompatImageView wifiSecure
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSelected = imageSelected;
        this.ssid = ssid;
        this.wifiSecure = wifiSecure;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views change on
     * the next binding pass rather than at once.
     */
    public abstract void setAdapter(@Nullable DeviceOnlineWiFiListActivity.WiFiListAdapter adapter);

    @Nullable
    public DeviceOnlineWiFiListActivity.WiFiListAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setPosition(int position);

    /**
     * Returns the last value set, which the views may not show yet if a rebind is still pending.
     */
    public int getPosition() {
        return mPosition;
    }

    public abstract void setSignalLevel(int signalLevel);

    public int getSignalLevel() {
        return mSignalLevel;
    }

    public abstract void setIsEncrypted(boolean isEncrypted);

    public boolean getIsEncrypted() {
        return mIsEncrypted;
    }

    @NonNull
    public static DeviceOnlineWiFiListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceOnlineWiFiListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<DeviceOnlineWiFiListItemBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceOnlineWiFiListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceOnlineWiFiListItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so a container's layout params are not applied until the caller
        // attaches the view.
        return ViewDataBinding.<DeviceOnlineWiFiListItemBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_item, null, false, component);
    }

    public static DeviceOnlineWiFiListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceOnlineWiFiListItemBinding bind(@NonNull View view, Object component) {
        return (DeviceOnlineWiFiListItemBinding)bind(component, view, R.layout.view_device_online_wifi_list_item);
    }
}
