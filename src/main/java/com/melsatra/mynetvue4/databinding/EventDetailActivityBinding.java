/*
 * Declares the binding for the event_detail_activity layout. It exposes the bottom bar, the
 * RelativeLayout around it, the photo pager and the title bar as final fields. It also holds an
 * EventDetailPresenterInterface and an EventDetailModelInterface; their setters are left to the
 * concrete subclass, and the getters here return the stored values. The static inflate overloads
 * build a new view tree from that layout and bind to it, while bind attaches to a view tree
 * already inflated from it. The shorter overloads pass the default binding component on to the
 * full ones.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailModelInterface;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailPresenterInterface;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.PhotoViewPager;
import com.melsatra.mynetvue4.view.player.BottomBar;

public abstract class EventDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final RelativeLayout bottomLl;

  @NonNull
  public final PhotoViewPager imagePager;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected EventDetailPresenterInterface mPresenter;

  @Bindable
  protected EventDetailModelInterface mModel;

  /**
   * Receives the views in the order bottomBar, bottomLl, imagePager, titleBar. The subclass pulls
   * them from fixed slots of its mapped array, so this order must match those slots.
   */
  protected EventDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, RelativeLayout bottomLl, PhotoViewPager imagePager, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomLl = bottomLl;
    this.imagePager = imagePager;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implementation only stores the presenter and requests no rebind, because no
   * binding expression reads it.
   */
  public abstract void setPresenter(@Nullable EventDetailPresenterInterface presenter);

  @Nullable
  public EventDetailPresenterInterface getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass implementation marks the model dirty, so the title is refreshed on the next
   * rebind.
   */
  public abstract void setModel(@Nullable EventDetailModelInterface model);

  @Nullable
  public EventDetailModelInterface getModel() {
    return mModel;
  }

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventDetailActivityBinding>inflateInternal(inflater, R.layout.event_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventDetailActivityBinding>inflateInternal(inflater, R.layout.event_detail_activity, null, false, component);
  }

  public static EventDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventDetailActivityBinding)bind(component, view, R.layout.event_detail_activity);
  }
}
