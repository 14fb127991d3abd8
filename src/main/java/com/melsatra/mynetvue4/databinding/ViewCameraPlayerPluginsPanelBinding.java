/*
 * Exposes the views of the camera player plugins panel layout and two bindable flags, forbidden
 * swipe and indicator visibility, which a concrete subclass pushes into those views. Callers get
 * an instance in one of two ways: the inflate overloads inflate the layout, and bind attaches to a
 * view that is already inflated. All of these paths resolve the same layout resource and use the
 * default binding component unless one is given. Reads go straight to the protected fields, while
 * writes go through the abstract setters so the subclass can schedule a rebind.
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

import com.melsatra.android.view.NavigationTabStrip;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.view.PhotoViewPager;

public abstract class ViewCameraPlayerPluginsPanelBinding extends ViewDataBinding {
  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarRoot;

  @NonNull
  public final NavigationTabStrip pageIndicatorView;

  @NonNull
  public final PhotoViewPager viewPager;

  /**
   * Holds the last value passed to setForbiddenSwipe; the subclass copies it onto the pager on its
   * next rebind.
   */
  @Bindable
  protected boolean mForbiddenSwipe;

  /**
   * Holds the last value passed to setIsIndicatorVisible; the subclass turns true into a visible
   * tab strip and false into GONE.
   */
  @Bindable
  protected boolean mIsIndicatorVisible;

  /**
   * Receives views the subclass has already located; the local field count is the number of
   * observable objects the subclass watches, zero for this panel.
   */
  protected ViewCameraPlayerPluginsPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerBottomBarRoot,
      NavigationTabStrip pageIndicatorView, PhotoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerBottomBarRoot = cameraPlayerBottomBarRoot;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  public abstract void setForbiddenSwipe(boolean mForbiddenSwipe);

  public boolean getForbiddenSwipe() {
    return mForbiddenSwipe;
  }

  public abstract void setIsIndicatorVisible(boolean mIsIndicatorVisible);

  public boolean getIsIndicatorVisible() {
    return mIsIndicatorVisible;
  }

  /**
   * When a parent is given, it supplies the layout params, and attachToRoot decides whether the
   * inflated panel is added to it.
   */
  @NonNull
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerPluginsPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_plugins_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerPluginsPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_plugins_panel, null, false, component);
  }

  /**
   * Attaches to a view already inflated from view_camera_player_plugins_panel; the cast assumes
   * the view comes from that layout.
   */
  public static ViewCameraPlayerPluginsPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerPluginsPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCameraPlayerPluginsPanelBinding)bind(component, view, R.layout.view_camera_player_plugins_panel);
  }
}
