/*
 * Gives typed access to the eight views of the activity_quick_add_device layout and the static
 * entry points that create this binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The short forms fill in the default
 * component, and the forms without a parent also pass a null root and no attach. bind wraps a view
 * that has already been inflated. The constructor only stores the view references handed to it,
 * which the subclass pulls out of the inflated hierarchy.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the activity_quick_add_device layout: its views btnStopPlayer, deviceList, ptzDown, ptzLeft, ptzPanel, ptzRight, ptzUp, videoContainer.
 */
public abstract class ActivityQuickAddDeviceBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final Button btnStopPlayer;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageButton ptzDown;

  @NonNull
  public final ImageButton ptzLeft;

  @NonNull
  public final LinearLayout ptzPanel;

  @NonNull
  public final ImageButton ptzRight;

  @NonNull
  public final ImageButton ptzUp;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because this layout
   * watches no observable values.
   */
  protected ActivityQuickAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStopPlayer, RecyclerView deviceList, ImageButton ptzDown, ImageButton ptzLeft, LinearLayout ptzPanel, ImageButton ptzRight, ImageButton ptzUp, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopPlayer = btnStopPlayer;
    this.deviceList = deviceList;
    this.ptzDown = ptzDown;
    this.ptzLeft = ptzLeft;
    this.ptzPanel = ptzPanel;
    this.ptzRight = ptzRight;
    this.ptzUp = ptzUp;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths end here; with attachToRoot false the new views are not added to
    // root, which then only supplies layout parameters.
    return ViewDataBinding.<ActivityQuickAddDeviceBinding>inflateInternal(inflater, R.layout.activity_quick_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the inflated view detached, and the caller places it.
    return ViewDataBinding.<ActivityQuickAddDeviceBinding>inflateInternal(inflater, R.layout.activity_quick_add_device, null, false, component);
  }

  public static ActivityQuickAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the library builds the matching binding for view, and the result is
    // then cast to this type.
    return (ActivityQuickAddDeviceBinding)bind(component, view, R.layout.activity_quick_add_device);
  }
}
