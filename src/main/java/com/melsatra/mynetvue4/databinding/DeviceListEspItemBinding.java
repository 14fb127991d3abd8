/*
 * Declares the views of the device_list_esp_item layout, images, text views, a
 * DeviceListItemControlBar and the row's container layouts, together with two bindable variables,
 * a RenviZaHomeItem and a DeviceListPagePresenter. Static factories either inflate that layout or
 * attach to a view already inflated from it, and every overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.device_list_esp_item. When no component is given,
 * DataBindingUtil's default component is used. Subclasses must implement setItem and setPresenter
 * so that storing a variable schedules a rebind, while getItem and getPresenter only return the
 * stored fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter;
import com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem;

public abstract class DeviceListEspItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bgImage;

    /**
     * Typed as the custom DeviceListItemControlBar view, so the cast made while the views are
     * located must match the class named in the layout.
     */
    @NonNull
    public final DeviceListItemControlBar controlBar;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView deviceType;

    @NonNull
    public final AppCompatImageView fgImage;

    @NonNull
    public final AppCompatTextView from;

    /**
     * The row's ConstraintLayout is kept as a field of its own, apart from the binding's root
     * view.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final CardView mainTitleLayout;

    @NonNull
    public final LinearLayoutCompat namePanel;

    /**
     * Null until setItem runs; only the subclass setter writes it.
     */
    @Bindable
    protected RenviZaHomeItem mItem;

    /**
     * Null until setPresenter runs; the getter returns it as stored.
     */
    @Bindable
    protected DeviceListPagePresenter mPresenter;

    /**
     * The subclass locates all nine views and passes them in; the count is how many observable
     * fields the subclass will watch.
     */
    protected DeviceListEspItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView bgImage, DeviceListItemControlBar controlBar,
            AppCompatTextView description, AppCompatImageView deviceType,
            AppCompatImageView fgImage, AppCompatTextView from, ConstraintLayout itemRoot,
            CardView mainTitleLayout, LinearLayoutCompat namePanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.controlBar = controlBar;
        this.description = description;
        this.deviceType = deviceType;
        this.fgImage = fgImage;
        this.from = from;
        this.itemRoot = itemRoot;
        this.mainTitleLayout = mainTitleLayout;
        this.namePanel = namePanel;
    }

    /**
     * Implementations store the item and request a rebind, so the views change only after the next
     * bind pass.
     */
    public abstract void setItem(@Nullable RenviZaHomeItem Item);

    @Nullable
    public RenviZaHomeItem getItem() {
        return mItem;
    }

    /**
     * Implementations store the presenter and request a rebind, in the same way as setItem.
     */
    public abstract void setPresenter(@Nullable DeviceListPagePresenter Presenter);

    @Nullable
    public DeviceListPagePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, which suits a row that a list
        // adapter attaches itself.
        return ViewDataBinding.<DeviceListEspItemBinding>inflateInternal(inflater, R.layout.device_list_esp_item, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and the layout's own root params are
        // used.
        return ViewDataBinding.<DeviceListEspItemBinding>inflateInternal(inflater, R.layout.device_list_esp_item, null, false, component);
    }

    @NonNull
    public static DeviceListEspItemBinding bind(@NonNull View view) {
        // Uses the default component, in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListEspItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from device_list_esp_item, since the
        // binding class is chosen by that layout id.
        return (DeviceListEspItemBinding)bind(component, view, R.layout.device_list_esp_item);
    }
}
