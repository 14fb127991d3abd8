/*
 * Declares the binding for the event_list_activity layout. It exposes the title bar, a Lottie
 * animation view, the pull-to-refresh frame and the grid RecyclerView as final fields. It holds no
 * bindable variables, so callers get typed view references but no bound data. The static inflate
 * overloads create the view tree from that layout, either attached to a parent or standalone, and
 * bind wraps a view tree already inflated from it. Each short overload forwards to the full one
 * with the default binding component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class EventListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final NvPtrFrameLayout historyPtrLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The four views arrive in the order RecyclerView, pull-to-refresh frame, Lottie view, title
   * bar. This matches the slots the subclass reads from its mapped array.
   */
  protected EventListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridRecyclerView, NvPtrFrameLayout historyPtrLayout,
      LottieAnimationView lottie, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridRecyclerView = gridRecyclerView;
    this.historyPtrLayout = historyPtrLayout;
    this.lottie = lottie;
    this.titleBar = titleBar;
  }

  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventListActivityBinding>inflateInternal(inflater, R.layout.event_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view that belongs to no parent, and the caller
    // must attach it.
    return ViewDataBinding.<EventListActivityBinding>inflateInternal(inflater, R.layout.event_list_activity, null, false, component);
  }

  public static EventListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventListActivityBinding)bind(component, view, R.layout.event_list_activity);
  }
}
