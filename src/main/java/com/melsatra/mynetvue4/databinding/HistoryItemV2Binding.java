/*
 * Declares the seven views and three variables of the history_item_v2 layout, plus static
 * factories that inflate that layout or wrap an existing view and return the concrete binding.
 * Only the setters are abstract, so the implementing class can flag which variable changed and
 * schedule a rebind; the getters return the stored fields as they are, possibly null.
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

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryHomeModel;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryListAdapterPresenter;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class HistoryItemV2Binding extends ViewDataBinding {

    /**
     * These public view references are assigned once in the constructor and stay fixed for the
     * binding's lifetime; eventImage and userHead use custom image view classes.
     */
    public final TextView dateTime;
    public final TextView dateTime2;
    public final FitRatioImageView eventImage;
    public final LinearLayout textWrap;
    public final ImageView typeIcon;
    public final CircleImageView userHead;
    public final TextView userName;
    /**
     * Written only through the implementing class's setters, which also raise the matching
     * property change.
     */
    @Bindable
    protected HistoryHomeModel mHomeModel;
    @Bindable
    protected HistoryItem mItem;
    @Bindable
    protected HistoryListAdapterPresenter mEventHandler;

    /**
     * The implementing class passes 1 local field, the single observable it listens to.
     */
    protected HistoryItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateTime, TextView dateTime2, FitRatioImageView eventImage
        , LinearLayout textWrap, ImageView typeIcon, CircleImageView userHead
        , TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTime = dateTime;
        this.dateTime2 = dateTime2;
        this.eventImage = eventImage;
        this.textWrap = textWrap;
        this.typeIcon = typeIcon;
        this.userHead = userHead;
        this.userName = userName;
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
     * Inflates with the default binding component; attachToRoot decides whether the new view is
     * added to root.
     */
    @NonNull
    public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryItemV2Binding>inflateInternal(inflater, R.layout.history_item_v2, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the result is detached and a parent's layout params are ignored.
     */
    @NonNull
    public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HistoryItemV2Binding>inflateInternal(inflater, R.layout.history_item_v2, null, false, component);
    }

    /**
     * The view must come from history_item_v2; the result is cast to this type.
     */
    @NonNull
    public static HistoryItemV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryItemV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (HistoryItemV2Binding)bind(component, view, R.layout.history_item_v2);
    }
}
