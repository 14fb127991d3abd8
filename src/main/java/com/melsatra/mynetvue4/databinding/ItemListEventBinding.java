/*
 * Holds typed references to the date text and image view of the item_list_event layout, plus the
 * presenter, item and position that a concrete subclass binds into it. Instances come from the
 * static inflate and bind factories, which all pass this layout's id to DataBindingUtil; the
 * caller then supplies the three bindable values through the abstract setters. The getters return
 * the last value set, and the view fields are fixed at construction.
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
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter;
import com.melsatra.mynetvue4.view.loadImage.LoadImage;

public abstract class ItemListEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final LoadImage itemImageId;
    @Bindable
    protected HomePresenter mPresenter;
    @Bindable
    protected HistoryItem mItem;
    /**
     * Position is a boxed Integer, so it can be null until it is set; on a click it is handed to
     * the presenter unchanged.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * The subclass resolves the views from the inflated hierarchy before it calls this
     * constructor.
     */
    protected ItemListEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView dateTime, LoadImage itemImageId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTime = dateTime;
        this.itemImageId = itemImageId;
    }

    public abstract void setPresenter(@Nullable HomePresenter presenter);

    @Nullable
    public HomePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implementations store the value and schedule a rebind; null is accepted, and the date text
     * is then cleared.
     */
    public abstract void setItem(@Nullable HistoryItem item);

    @Nullable
    public HistoryItem getItem() {
        return mItem;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemListEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return (ItemListEventBinding)DataBindingUtil.<ItemListEventBinding>inflate(inflater, R.layout.item_list_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the row has no parent layout parameters until it is added to a
        // container.
        return (ItemListEventBinding)DataBindingUtil.<ItemListEventBinding>inflate(inflater, R.layout.item_list_event, null, false, bindingComponent);
    }
    public static ItemListEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListEventBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_list_event layout or the cast fails.
        return (ItemListEventBinding)bind(bindingComponent, view, R.layout.item_list_event);
    }
}
