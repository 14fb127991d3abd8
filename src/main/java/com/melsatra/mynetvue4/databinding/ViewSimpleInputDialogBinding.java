/*
 * Declares the typed handle for a simple input dialog layout: a title TextView, a content TextView
 * and an EditText, exposed as public final fields assigned once in the constructor. There are no
 * bindable variables. The inflate overloads create the view_simple_input_dialog layout and bind
 * wraps an existing one, each falling back to the default DataBindingComponent when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ViewSimpleInputDialogBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView title;

    /**
     * Subclasses pass how many observable fields they track as localFieldCount, followed by the
     * three views.
     */
    protected ViewSimpleInputDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView content, EditText input, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.input = input;
        this.title = title;
    }
    @NonNull
    public static ViewSimpleInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params and receives the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSimpleInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewSimpleInputDialogBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_simple_input_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSimpleInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSimpleInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching to any container.
        return android.databinding.DataBindingUtil.<ViewSimpleInputDialogBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_simple_input_dialog, null, false, bindingComponent);
    }
    public static ViewSimpleInputDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewSimpleInputDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding for a view already inflated from this layout.
        return (ViewSimpleInputDialogBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.view_simple_input_dialog);
    }
}
