/*
 * Gives typed access to the two views of the history_list_fragment layout, an EditableListView and
 * an NvPtrFrameLayout. Static methods return an instance either by inflating that layout or by
 * binding to a view already inflated from it. Each inflate or bind overload without a component
 * argument fetches DataBindingUtil's default component and defers to the overload that takes one.
 * That overload hands the fixed layout id to ViewDataBinding, and the concrete subclass fills the
 * view fields through the protected constructor.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class HistoryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NvPtrFrameLayout historyPtrLayout;

  /**
   * The view fields are final, so they are set only here; _localFieldCount goes straight to
   * ViewDataBinding, which tracks that many observed fields.
   */
  protected HistoryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditableListView editableListView, NvPtrFrameLayout historyPtrLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableListView = editableListView;
    this.historyPtrLayout = historyPtrLayout;
  }

  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component at call time, so the choice of component is made here rather
    // than by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root only supplies
    // layout parameters (standard LayoutInflater behaviour); with true it is added.
    return ViewDataBinding.<HistoryListFragmentBinding>inflateInternal(inflater, R.layout.history_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<HistoryListFragmentBinding>inflateInternal(inflater, R.layout.history_list_fragment, null, false, component);
  }

  @NonNull
  public static HistoryListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HistoryListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from history_list_fragment, because ViewDataBinding.bind resolves the
    // binding by that layout id and the result is cast to this type.
    return (HistoryListFragmentBinding)bind(component, view, R.layout.history_list_fragment);
  }
}
