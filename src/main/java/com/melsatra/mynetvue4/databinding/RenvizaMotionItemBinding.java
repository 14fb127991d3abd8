/*
 * Abstract binding for one motion event row: it exposes the five views the concrete subclass looks
 * up, holds the bindable item and presenter, and offers inflate and bind factories against
 * renviza_motion_item. The setters are abstract so the subclass can mark dirty bits and request a
 * rebind when it stores each value.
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
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem;

public abstract class RenvizaMotionItemBinding extends ViewDataBinding {
    /**
     * These are public so callers can reach the views directly; they are final and set once by the
     * constructor.
     */
    @NonNull
    public final android.widget.TextView deviceName;
    @NonNull
    public final android.widget.TextView deviceOwnType;
    @NonNull
    public final android.widget.TextView eventTime;
    @NonNull
    public final android.widget.ImageView itemBorder;
    @NonNull
    public final android.widget.ImageView itemImage;
    /**
     * This is the source of the row's texts and changes only through setItem.
     */
    @Bindable
    protected RenvizaMotionGeneralItem mItem;
    /**
     * Receives row clicks; it is read when a click happens rather than during binding.
     */
    @Bindable
    protected RenvizaMotionPresenter mPresenter;

    protected RenvizaMotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView deviceName, android.widget.TextView deviceOwnType, android.widget.TextView eventTime, android.widget.ImageView itemBorder, android.widget.ImageView itemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceName = deviceName;
        this.deviceOwnType = deviceOwnType;
        this.eventTime = eventTime;
        this.itemBorder = itemBorder;
        this.itemImage = itemImage;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind; getItem and
     * getPresenter only return the stored fields, which are null until set.
     */
    public abstract void setItem(@Nullable RenvizaMotionGeneralItem Item);

    @Nullable
    public RenvizaMotionGeneralItem getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable RenvizaMotionPresenter Presenter);

    @Nullable
    public RenvizaMotionPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static RenvizaMotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenvizaMotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates renviza_motion_item and binds the result.
        return ViewDataBinding.<RenvizaMotionItemBinding>inflateInternal(inflater, R.layout.renviza_motion_item, root, attachToRoot, component);
    }
    @NonNull
    public static RenvizaMotionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RenvizaMotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row's root view is returned detached.
        return ViewDataBinding.<RenvizaMotionItemBinding>inflateInternal(inflater, R.layout.renviza_motion_item, null, false, component);
    }
    public static RenvizaMotionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RenvizaMotionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from renviza_motion_item.
        return (RenvizaMotionItemBinding)bind(component, view, R.layout.renviza_motion_item);
    }
}
