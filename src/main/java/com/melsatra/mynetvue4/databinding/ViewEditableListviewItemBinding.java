/*
 * Holds one row of the editable list: the container FrameLayout and selector ImageView from
 * R.layout.view_editable_listview_item, plus the row's item model and the list-level model.
 * Subclasses implement setItem and setList. The getters return whatever was last stored in mItem
 * and mList, or null before that. Every inflate and bind overload passes the item layout id to the
 * ViewDataBinding helpers, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.listview.EditableListViewItemModel;
import com.melsatra.mynetvue4.view.listview.EditableListViewModel;

public abstract class ViewEditableListviewItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView selector;

  @Bindable
  protected EditableListViewItemModel mItem;

  /**
   * Holds the list-level EditableListViewModel alongside the row's own item model.
   */
  @Bindable
  protected EditableListViewModel mList;

  protected ViewEditableListviewItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FrameLayout container, ImageView selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.selector = selector;
  }

  public abstract void setItem(@Nullable EditableListViewItemModel Item);

  @Nullable
  public EditableListViewItemModel getItem() {
    return mItem;
  }

  public abstract void setList(@Nullable EditableListViewModel List);

  @Nullable
  public EditableListViewModel getList() {
    return mList;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the row is not added
   * to it.
   */
  @NonNull
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditableListviewItemBinding>inflateInternal(inflater, R.layout.view_editable_listview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEditableListviewItemBinding>inflateInternal(inflater, R.layout.view_editable_listview_item, null, false, component);
  }

  /**
   * The view must come from the item layout. The result is cast to this binding type.
   */
  @NonNull
  public static ViewEditableListviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditableListviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewEditableListviewItemBinding)bind(component, view, R.layout.view_editable_listview_item);
  }
}
