/*
 * Abstract binding for the merry_christmas_dialog_view layout that exposes four views: one
 * snapshot image, a play image and two NVStateButtons for cancel and save. The constructor only
 * stores the views the subclass passes in. The static inflate and bind overloads all go to
 * ViewDataBinding with R.layout.merry_christmas_dialog_view, and use the default component when
 * the caller passes none.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public abstract class MerryChristmasDialogViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSnapshot;
    @NonNull
    public final android.widget.ImageView btnPlay;
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnCancel;
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnSave;

    /**
     * Parameters come in the order the Impl reads them from the mapped array, indices 1 to 4:
     * ivSnapshot, btnPlay, btnCancel, btnSave.
     */
    protected MerryChristmasDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSnapshot
        , android.widget.ImageView btnPlay
        , com.melsatra.android.view.NVStateButton btnCancel
        , com.melsatra.android.view.NVStateButton btnSave
        ) {
        // The subclass passes 0 here, because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSnapshot = ivSnapshot;
        this.btnPlay = btnPlay;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
    }

    @NonNull
    public static MerryChristmasDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls the deprecated overload with the default component and keeps the caller's parent
        // and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MerryChristmasDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library makes for that
        // layout id.
        return ViewDataBinding.<MerryChristmasDialogViewBinding>inflateInternal(inflater, R.layout.merry_christmas_dialog_view, root, attachToRoot, component);
    }
    @NonNull
    public static MerryChristmasDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the result is not attached, and its LayoutParams come from no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MerryChristmasDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixed to a null parent and attachToRoot false, whatever the caller has in mind.
        return ViewDataBinding.<MerryChristmasDialogViewBinding>inflateInternal(inflater, R.layout.merry_christmas_dialog_view, null, false, component);
    }
    public static MerryChristmasDialogViewBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MerryChristmasDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here must match the view's layout for the cast to yield this type.
        return (MerryChristmasDialogViewBinding)bind(component, view, R.layout.merry_christmas_dialog_view);
    }
}
