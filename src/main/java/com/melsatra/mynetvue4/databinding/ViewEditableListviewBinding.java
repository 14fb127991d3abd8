/*
 * Holds the views of R.layout.view_editable_listview together with a presenter variable and a
 * model variable, for a screen that shows an editable list. Subclasses supply the setters that
 * store a new value and refresh the views. Callers get an instance through the static inflate or
 * bind methods. Each of those passes the layout id to the ViewDataBinding helpers, and the
 * overloads without a component fill in DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.listview.EditableListViewModel;
import com.melsatra.mynetvue4.view.listview.EditableListViewPresenter;

public abstract class ViewEditableListviewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final AppCompatTextView btnDeleteSelected;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextDetail;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final View middleAnchor;

  /**
   * Holds the presenter last stored by the subclass's setPresenter and returned by getPresenter;
   * null until one is set.
   */
  @Bindable
  protected EditableListViewPresenter mPresenter;

  /**
   * Holds the model last stored by setModel; it is read when views are refreshed, so it is null
   * until one is set.
   */
  @Bindable
  protected EditableListViewModel mModel;

  /**
   * Takes views that the subclass has already found in the inflated tree and keeps them as final
   * fields. _localFieldCount tells the base class how many observable slots it may register.
   */
  protected ViewEditableListviewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RelativeLayout bottomBar, AppCompatTextView btnDeleteSelected,
      RelativeLayout emptyContainer, ImageView emptyIcon, TextView emptyText,
      TextView emptyTextDetail, RecyclerView list, RelativeLayout listContainer,
      View middleAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnDeleteSelected = btnDeleteSelected;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyTextDetail = emptyTextDetail;
    this.list = list;
    this.listContainer = listContainer;
    this.middleAnchor = middleAnchor;
  }

  public abstract void setPresenter(@Nullable EditableListViewPresenter Presenter);

  @Nullable
  public EditableListViewPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable EditableListViewModel Model);

  @Nullable
  public EditableListViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditableListviewBinding>inflateInternal(inflater, R.layout.view_editable_listview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is neither attached nor given layout parameters
   * from a container.
   */
  @NonNull
  public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEditableListviewBinding>inflateInternal(inflater, R.layout.view_editable_listview, null, false, component);
  }

  /**
   * The view must have been inflated from view_editable_listview. The result is cast to this
   * binding type.
   */
  @NonNull
  public static ViewEditableListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEditableListviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEditableListviewBinding)bind(component, view, R.layout.view_editable_listview);
  }
}
