/*
 * Gives typed ways to create or attach the binding for the v6_view_account_item_header layout, and
 * exposes its text view as groupName. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent and forward to the deprecated ones.
 * Every path uses the same layout id. Because the layout has no variables, groupName's text has to
 * be set directly on the field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6ViewAccountItemHeaderBinding extends ViewDataBinding {
    /**
     * groupName is the header's text view. Nothing in this binding writes its text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupName;
    /**
     * The subclass passes the text view it mapped from the layout.
     */
    protected V6ViewAccountItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView groupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupName = groupName;
    }
    @NonNull
    public static V6ViewAccountItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAccountItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the root is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<V6ViewAccountItemHeaderBinding>inflateInternal(inflater, R.layout.v6_view_account_item_header, root, attachToRoot, component);
    }
    @NonNull
    public static V6ViewAccountItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewAccountItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent with false leaves the root detached, with no parent layout params.
        return androidx.databinding.ViewDataBinding.<V6ViewAccountItemHeaderBinding>inflateInternal(inflater, R.layout.v6_view_account_item_header, null, false, component);
    }
    public static V6ViewAccountItemHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ViewAccountItemHeaderBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the view having been inflated from v6_view_account_item_header.
        return (V6ViewAccountItemHeaderBinding)bind(component, view, R.layout.v6_view_account_item_header);
    }
}
