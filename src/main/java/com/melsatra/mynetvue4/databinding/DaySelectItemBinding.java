/*
 * Holds the single TextView of the day_select_item layout and gives static factories that inflate
 * that layout or bind a view already inflated from it. It declares no bindable variables, so the
 * binding only locates the view. Each overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.day_select_item, taking DataBindingUtil's default component when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DaySelectItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView item;

    /**
     * The subclass locates the item view and passes it in; the count is how many observable fields
     * the subclass watches.
     */
    protected DaySelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView item) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }

    @NonNull
    public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params and the row is not added to
        // it.
        return ViewDataBinding.<DaySelectItemBinding>inflateInternal(inflater, R.layout.day_select_item, root, attachToRoot, component);
    }

    @NonNull
    public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned tree is detached and uses the layout's own root
        // params.
        return ViewDataBinding.<DaySelectItemBinding>inflateInternal(inflater, R.layout.day_select_item, null, false, component);
    }

    @NonNull
    public static DaySelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaySelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from day_select_item, because the binding class
        // is chosen by that layout id.
        return (DaySelectItemBinding)bind(component, view, R.layout.day_select_item);
    }
}
