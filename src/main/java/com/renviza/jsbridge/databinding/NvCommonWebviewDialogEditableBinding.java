/*
 * Typed data-binding holder for the nv_common_webview_dialog_editable layout, exposing its edit
 * text, its recycler view and an EditableLayoutModel variable. All inflate and bind overloads end
 * in ViewDataBinding, using the default binding component when none is passed. setModel is left to
 * a subclass.
 */
package com.renviza.jsbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renviza.jsbridge.R;

public abstract class NvCommonWebviewDialogEditableBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText dialogEditText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Read by getModel; the subclass's setModel assigns it.
     */
    @Bindable
    protected com.renviza.jsbridge.EditableLayoutModel mModel;

    /**
     * _localFieldCount is how many observables the subclass tracks; the views arrive already
     * resolved from the inflated layout.
     */
    protected NvCommonWebviewDialogEditableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText dialogEditText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogEditText = dialogEditText;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable com.renviza.jsbridge.EditableLayoutModel model);

    @Nullable
    public com.renviza.jsbridge.EditableLayoutModel getModel() {
        return mModel;
    }

    @NonNull
    public static NvCommonWebviewDialogEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overload taking a component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvCommonWebviewDialogEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
        return ViewDataBinding.<NvCommonWebviewDialogEditableBinding>inflateInternal(inflater, R.layout.nv_common_webview_dialog_editable, root, attachToRoot, component);
    }
    @NonNull
    public static NvCommonWebviewDialogEditableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvCommonWebviewDialogEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<NvCommonWebviewDialogEditableBinding>inflateInternal(inflater, R.layout.nv_common_webview_dialog_editable, null, false, component);
    }
    public static NvCommonWebviewDialogEditableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvCommonWebviewDialogEditableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated
        // nv_common_webview_dialog_editable layout.
        return (NvCommonWebviewDialogEditableBinding)bind(component, view, R.layout.nv_common_webview_dialog_editable);
    }
}
