/*
 * Exposes the recent record prompt layout: a jump button container, a link text and two bindable
 * objects. The first is a RecentRecordModel that supplies style, reasons and player type; the
 * second is a RecentRecordStarter that is asked to start a recent record. Getters return the
 * stored fields, and the abstract setters let the subclass mark them dirty and rebind. All the
 * inflate and bind overloads resolve the same layout resource and use the default binding
 * component when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter;

public abstract class ViewCameraPlayerRecentRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnJump;

  @NonNull
  public final AppCompatTextView link;

  /**
   * Supplies the displayed texts and visibilities; it may be null, in which case the subclass
   * treats every model field as absent.
   */
  @Bindable
  protected RecentRecordModel mModel;

  /**
   * The subclass reads this only when the jump button is clicked and binds it to no view, so while
   * it is null that click does nothing.
   */
  @Bindable
  protected RecentRecordStarter mStarter;

  /**
   * Only btnJump and link are public; the subclass keeps the other bound views of the layout as
   * private fields.
   */
  protected ViewCameraPlayerRecentRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnJump, AppCompatTextView link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJump = btnJump;
    this.link = link;
  }

  public abstract void setModel(@Nullable RecentRecordModel Model);

  @Nullable
  public RecentRecordModel getModel() {
    return mModel;
  }

  public abstract void setStarter(@Nullable RecentRecordStarter Starter);

  @Nullable
  public RecentRecordStarter getStarter() {
    return mStarter;
  }

  /**
   * When a parent is given, it supplies the layout params, and attachToRoot decides whether the
   * inflated view is added to it.
   */
  @NonNull
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerRecentRecordBinding>inflateInternal(inflater, R.layout.view_camera_player_recent_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerRecentRecordBinding>inflateInternal(inflater, R.layout.view_camera_player_recent_record, null, false, component);
  }

  /**
   * Expects a view inflated from view_camera_player_recent_record.
   */
  public static ViewCameraPlayerRecentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerRecentRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCameraPlayerRecentRecordBinding)bind(component, view, R.layout.view_camera_player_recent_record);
  }
}
