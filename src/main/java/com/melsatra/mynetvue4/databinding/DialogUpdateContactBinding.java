/*
 * Declares the binding for the update-contact dialog layout, exposing its three views as public
 * final fields: a name TextView, an EditText and a CircleImageView. The constructor sets these
 * fields once. The static inflate and bind overloads create or attach a binding for
 * R.layout.dialog_update_contact through ViewDataBinding and cast it to this type. The overloads
 * without a component pass DataBindingUtil's default.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class DialogUpdateContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final EditText visitorEt;
    @NonNull
    public final CircleImageView vistorHead;
    /**
     * The concrete subclass passes in the views it found in the layout; the fields are never
     * reassigned afterwards.
     */
    protected DialogUpdateContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView nameTv, EditText visitorEt, CircleImageView vistorHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
        this.visitorEt = visitorEt;
        this.vistorHead = vistorHead;
    }
    @NonNull
    public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated dialog view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<DialogUpdateContactBinding>inflateInternal(inflater, R.layout.dialog_update_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the root view, for
        // example in a dialog.
        return ViewDataBinding.<DialogUpdateContactBinding>inflateInternal(inflater, R.layout.dialog_update_contact, null, false, bindingComponent);
    }
    @NonNull
    public static DialogUpdateContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateContactBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (DialogUpdateContactBinding)bind(bindingComponent, view, R.layout.dialog_update_contact);
    }
}
