/*
 * Declares references to the views of the history_activity_v2 layout, a bindable HistoryHomeModel,
 * and static factories that inflate or bind that layout. A subclass constructor hands in the view
 * fields, and they stay fixed from then on. setModel is abstract, leaving the subclass to store
 * the model and push it to the views, while getModel returns whatever was stored. Every factory
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.history_activity_v2, and the
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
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

public abstract class HistoryActivityV2Binding extends ViewDataBinding {

    /**
     * All fourteen view fields are public and final and are assigned once in the constructor, so
     * callers can reach the views directly for the binding's lifetime.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnNextMonth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnPreviousMonth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarLabel;

    @NonNull
    public final android.widget.RelativeLayout calendarLabelWrap;

    @NonNull
    public final com.melsatra.mynetvue4.view.CalendarView calendarSelector;

    @NonNull
    public final android.widget.LinearLayout calendarSelectorWrap;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView historyFragmentContainerView;

    @NonNull
    public final android.widget.RelativeLayout selectBar;

    @NonNull
    public final android.view.View separator;

    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView typeLabel;

    @NonNull
    public final android.widget.RelativeLayout typeLabelWrap;

    @NonNull
    public final android.widget.ListView typeSelector;

    @NonNull
    public final android.widget.RelativeLayout typeSelectorWrap;

    @Bindable
    protected com.melsatra.mynetvue4.ui.history.HistoryHomeModel mModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * binding can register.
     */
    protected HistoryActivityV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView btnNextMonth,
        androidx.appcompat.widget.AppCompatImageView btnPreviousMonth,
        androidx.appcompat.widget.AppCompatTextView calendarLabel,
        android.widget.RelativeLayout calendarLabelWrap,
        com.melsatra.mynetvue4.view.CalendarView calendarSelector,
        android.widget.LinearLayout calendarSelectorWrap,
        androidx.fragment.app.FragmentContainerView historyFragmentContainerView,
        android.widget.RelativeLayout selectBar,
        android.view.View separator,
        com.melsatra.mynetvue4.view.NVTitleBar titleBar,
        androidx.appcompat.widget.AppCompatTextView typeLabel,
        android.widget.RelativeLayout typeLabelWrap,
        android.widget.ListView typeSelector,
        android.widget.RelativeLayout typeSelectorWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextMonth = btnNextMonth;
        this.btnPreviousMonth = btnPreviousMonth;
        this.calendarLabel = calendarLabel;
        this.calendarLabelWrap = calendarLabelWrap;
        this.calendarSelector = calendarSelector;
        this.calendarSelectorWrap = calendarSelectorWrap;
        this.historyFragmentContainerView = historyFragmentContainerView;
        this.selectBar = selectBar;
        this.separator = separator;
        this.titleBar = titleBar;
        this.typeLabel = typeLabel;
        this.typeLabelWrap = typeLabelWrap;
        this.typeSelector = typeSelector;
        this.typeSelectorWrap = typeSelectorWrap;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.history.HistoryHomeModel Model);
    /**
     * Returns the stored reference as is, so null means no model has been stored yet.
     */
    @Nullable
    public com.melsatra.mynetvue4.ui.history.HistoryHomeModel getModel() {
        return mModel;
    }

    @NonNull
    public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the inflated layout is
        // added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryActivityV2Binding>inflateInternal(inflater, R.layout.history_activity_v2, root, attachToRoot, component);
    }
    @NonNull
    public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent supplies layout parameters
        // and the caller adds the root view itself.
        return ViewDataBinding.<HistoryActivityV2Binding>inflateInternal(inflater, R.layout.history_activity_v2, null, false, component);
    }
    public static HistoryActivityV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistoryActivityV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view: the binder registered for R.layout.history_activity_v2
        // maps it, and the result is cast to this type.
        return (HistoryActivityV2Binding)bind(component, view, R.layout.history_activity_v2);
    }
}
