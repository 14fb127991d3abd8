/*
 * Declares the binding for the history list footer layout. It exposes the footer's status TextView
 * and a bindable HistoryListAdapter variable, and offers inflate and bind entry points that all
 * resolve R.layout.history_footer_view. Subclasses implement setAdapter, and getAdapter returns
 * the mAdapter field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class HistoryFooterViewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.melsatra.mynetvue4.ui.history.HistoryListAdapter mAdapter;
    /**
     * The footer's status text view, supplied when the binding is built. The field is final, so it
     * refers to the same view for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView status;

    /**
     * Takes the status view as the subclass found it in the layout.
     */
    protected HistoryFooterViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.TextView status) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.status = status;
    }
    @Nullable
    public com.melsatra.mynetvue4.ui.history.HistoryListAdapter getAdapter() {
        // mAdapter starts as null, so this returns null until something assigns it.
        return mAdapter;
    }
    @NonNull
    public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HistoryFooterViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_footer_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller adds the footer view where it is
        // needed.
        return (HistoryFooterViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.history_footer_view, null, false, bindingComponent);
    }
    public static HistoryFooterViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistoryFooterViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the footer layout id so that the library picks the binding for this layout.
        return (HistoryFooterViewBinding)bind(bindingComponent, view, R.layout.history_footer_view);
    }

    /**
     * Abstract, so each subclass decides how the adapter reaches the footer views. mAdapter is the
     * field that getAdapter reads.
     */
    public abstract void setAdapter(@Nullable com.melsatra.mynetvue4.ui.history.HistoryListAdapter Adapter);

}
