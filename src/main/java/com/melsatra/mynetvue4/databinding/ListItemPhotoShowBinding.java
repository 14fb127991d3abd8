/*
 * Gives typed access to the single PhotoView of the list_item_photo_show layout. Every inflate and
 * bind overload ends in the library's inflateInternal or bind with that layout id and casts the
 * result. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.melsatra.mynetvue4.R;

public abstract class ListItemPhotoShowBinding extends ViewDataBinding {

    /**
     * The local field count tells the base class how many observable slots to reserve; the
     * PhotoView is passed in already found.
     */
    protected ListItemPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PhotoView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * With attachToRoot false, the parent supplies only layout parameters and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static ListItemPhotoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPhotoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemPhotoShowBinding)androidx.databinding.ViewDataBinding.<ListItemPhotoShowBinding>inflateInternal(inflater, R.layout.list_item_photo_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPhotoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return (ListItemPhotoShowBinding)androidx.databinding.ViewDataBinding.<ListItemPhotoShowBinding>inflateInternal(inflater, R.layout.list_item_photo_show, null, false, bindingComponent);
    }
    public static ListItemPhotoShowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemPhotoShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view that was inflated from list_item_photo_show.
        return (ListItemPhotoShowBinding)bind(bindingComponent, view, R.layout.list_item_photo_show);
    }
    public final PhotoView image;
}
