/*
 * Abstract binding for the activity_change_password layout that holds the title-bar views, the
 * three password EditTexts and the bindable ChangePassModel. Each static inflate or bind method
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * overload. That overload inflates or binds the layout and casts the result to this type. A
 * subclass implements setModel and performs the view updates.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel;

@SuppressWarnings("unchecked")
public abstract class PasswordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVTextView centerTitle;
    @NonNull
    public final android.widget.EditText editTextConfirmPwd;
    @NonNull
    public final android.widget.EditText editTextNewPwd;
    @NonNull
    public final android.widget.EditText editTextOldPwd;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final com.melsatra.android.view.NVTextView rightText;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    /**
     * This is read through getModel and set only by the subclass's setModel; it stays null until a
     * model is supplied.
     */
    @Bindable
    protected ChangePassModel mModel;

    /**
     * The subclass passes the views in this parameter order, each taken from its own slot of the
     * mapped view array. The count of locally observed fields goes straight to ViewDataBinding.
     */
    protected PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVTextView centerTitle
        , android.widget.EditText editTextConfirmPwd
        , android.widget.EditText editTextNewPwd
        , android.widget.EditText editTextOldPwd
        , android.widget.TextView leftText
        , com.melsatra.android.view.NVTextView rightText
        , android.widget.LinearLayout titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.editTextConfirmPwd = editTextConfirmPwd;
        this.editTextNewPwd = editTextNewPwd;
        this.editTextOldPwd = editTextOldPwd;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable ChangePassModel Model);
    @Nullable
    public ChangePassModel getModel() {
        return mModel;
    }
    @NonNull
    public static PasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resource yields a binding of this type. With attachToRoot
        // false, the inflated view is not added to root.
        return (PasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This inflates with no parent, so the root view's layout parameters are not resolved
        // against a container.
        return (PasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
    }
    @NonNull
    public static PasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view; the view must come from activity_change_password for the
        // cast to hold.
        return (PasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
    }
}
