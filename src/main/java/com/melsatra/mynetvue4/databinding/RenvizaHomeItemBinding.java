/*
 * Abstract data binding for the renviza_home_item layout, holding thirteen view references and two
 * bindable variables, an item and a presenter. The constructor stores the views passed in by the
 * concrete binding in a fixed parameter order. The getters return the stored variables, and the
 * setters are left abstract for the concrete binding to implement. The static inflate and bind
 * overloads all resolve to ViewDataBinding with the renviza_home_item layout id, and the shorter
 * ones supply DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.NvSwitch;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaPresenter;
import com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem;

/**
 * Binding for the renviza_home_item layout. Each view field is non-null once bound, and the item
 * and presenter variables may be null.
 */
public abstract class RenvizaHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final BGABadgeRelativeLayout deviceHistoryEvents;

  @NonNull
  public final NVTextView deviceNameTv;

  @NonNull
  public final BGABadgeRelativeLayout devicePlaybackEntry;

  @NonNull
  public final BGABadgeRelativeLayout deviceSettings;

  @NonNull
  public final AppCompatImageView deviceType;

  @NonNull
  public final TextView fromFriend;

  @NonNull
  public final TextView historyEventBadge;

  @NonNull
  public final LinearLayout mainTitleLayout;

  @NonNull
  public final ImageView maskImageBg;

  @NonNull
  public final NvSwitch rightSwitch;

  @NonNull
  public final ImageView statusImage;

  /**
   * Set through the abstract setItem and returned by getItem; it is null until one is set.
   */
  @Bindable
  protected RenviZaHomeItem mItem;

  /**
   * Set through setPresenter and read back by getPresenter; it is null until set.
   */
  @Bindable
  protected HomeRenviZaPresenter mPresenter;

  /**
   * Parameters follow the alphabetical order of the field names, and the concrete binding must
   * pass its views in exactly this order because each one is assigned by position.
   */
  protected RenvizaHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, LinearLayout bottomLl, BGABadgeRelativeLayout deviceHistoryEvents,
      NVTextView deviceNameTv, BGABadgeRelativeLayout devicePlaybackEntry,
      BGABadgeRelativeLayout deviceSettings, AppCompatImageView deviceType, TextView fromFriend,
      TextView historyEventBadge, LinearLayout mainTitleLayout, ImageView maskImageBg,
      NvSwitch rightSwitch, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.bottomLl = bottomLl;
    this.deviceHistoryEvents = deviceHistoryEvents;
    this.deviceNameTv = deviceNameTv;
    this.devicePlaybackEntry = devicePlaybackEntry;
    this.deviceSettings = deviceSettings;
    this.deviceType = deviceType;
    this.fromFriend = fromFriend;
    this.historyEventBadge = historyEventBadge;
    this.mainTitleLayout = mainTitleLayout;
    this.maskImageBg = maskImageBg;
    this.rightSwitch = rightSwitch;
    this.statusImage = statusImage;
  }

  /**
   * Implemented by the concrete binding, and accepts null.
   */
  public abstract void setItem(@Nullable RenviZaHomeItem item);

  @Nullable
  public RenviZaHomeItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable HomeRenviZaPresenter presenter);

  @Nullable
  public HomeRenviZaPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static RenvizaHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenvizaHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates renviza_home_item, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<RenvizaHomeItemBinding>inflateInternal(inflater, R.layout.renviza_home_item, root, attachToRoot, component);
  }

  @NonNull
  public static RenvizaHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenvizaHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<RenvizaHomeItemBinding>inflateInternal(inflater, R.layout.renviza_home_item, null, false, component);
  }

  public static RenvizaHomeItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenvizaHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a renviza_home_item layout.
    return (RenvizaHomeItemBinding)bind(component, view, R.layout.renviza_home_item);
  }
}
