/*
 * Declares the bound views and the three variables of the history_item_mark layout, with static
 * factories that inflate that layout or attach to an already inflated view and return the concrete
 * binding. The setters are abstract so the implementing class can record which variable changed
 * and schedule a rebind; the getters just return the stored fields, which may be null.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryHomeModel;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter;

public abstract class HistoryItemMarkBinding extends ViewDataBinding {

    /**
     * These view references are filled once by the constructor from the views the implementing
     * class looked up, and are never reassigned.
     */
    public final TextView dateTime;
    public final TextView dateTime2;
    public final LinearLayout textWrap;
    public final ImageView typeIcon;
    @Bindable
    protected HistoryHomeModel mHomeModel;
    @Bindable
    protected HistoryItem mItem;
    @Bindable
    protected HistoryListAdapterPresenter mEventHandler;

    /**
     * _localFieldCount is the number of observables the binding can listen to; the implementing
     * class passes 1.
     */
    protected HistoryItemMarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateTime, TextView dateTime2, LinearLayout textWrap
        , ImageView typeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTime = dateTime;
        this.dateTime2 = dateTime2;
        this.textWrap = textWrap;
        this.typeIcon = typeIcon;
    }

    public abstract void setHomeModel(@Nullable HistoryHomeModel HomeModel);

    @Nullable
    public HistoryHomeModel getHomeModel() {
        return mHomeModel;
    }

    public abstract void setItem(@Nullable HistoryItem Item);

    @Nullable
    public HistoryItem getItem() {
        return mItem;
    }

    public abstract void setEventHandler(@Nullable HistoryListAdapterPresenter EventHandler);

    @Nullable
    public HistoryListAdapterPresenter getEventHandler() {
        return mEventHandler;
    }

    /**
     * Uses the default binding component; the layout is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static HistoryItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryItemMarkBinding>inflateInternal(inflater, R.layout.history_item_mark, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so a parent's layout params are not applied and the view is not
     * attached.
     */
    @NonNull
    public static HistoryItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HistoryItemMarkBinding>inflateInternal(inflater, R.layout.history_item_mark, null, false, component);
    }

    @NonNull
    public static HistoryItemMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemMarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from history_item_mark, the layout id passed
        // here.
        return (HistoryItemMarkBinding)bind(component, view, R.layout.history_item_mark);
    }
}
